/*
 * Forwards a click on one music-app row to the adapter's item callback with that row's package
 * name. One listener is built per bound row and keeps the adapter and app it was given.
 */
package app.music;

import android.view.View;

import com.example.step.ui.tracking.music.MusicApp;

import kotlin.jvm.internal.Intrinsics;

public final class AppClickListener implements View.OnClickListener {
   public final MusicAppAdapter adapter;
   public final MusicApp appInfo;

   public AppClickListener(MusicAppAdapter adapter, MusicApp appInfo) {
      this.adapter = adapter;
      this.appInfo = appInfo;
   }

   @Override
   public final void onClick(View view) {
      MusicAppAdapter adapter = this.adapter;
      MusicApp appInfo = this.appInfo;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
      // The callback receives only the package name string, not the MusicApp object.
      adapter.onItemClick.invoke(appInfo.getPackageName());
   }
}
