/*
 * Takes a package name, closes the bottom sheet, and then asks the package manager for that
 * package's launch intent. If an intent exists it is started; otherwise a no-music-player message
 * is shown. Exceptions raised after the dismiss are logged rather than thrown, and the result is
 * Unit.
 */
package app.music;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.Unit;

import com.example.step.ui.tracking.music.MusicPlayerBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import app.heightpicker.ViewUtils;

public final class LaunchPlayerLambda extends Lambda implements Function1 {
   public final MusicPlayerBottomSheetFragment fragment;

   public LaunchPlayerLambda(MusicPlayerBottomSheetFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      String packageName = (String)value;
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      // The dismiss call sits outside the try, so an exception here is not caught and reaches the
      // caller.
      this.fragment.dismiss();

      try {
         Context notNullActivity = this.fragment.requireActivity();
         Intent launchIntent = notNullActivity.getPackageManager().getLaunchIntentForPackage(packageName);
         // getLaunchIntentForPackage returns null when the package has no launchable activity, so
         // that case shows a message instead of starting anything.
         if (launchIntent != null) {
            this.fragment.startActivity(launchIntent);
         } else {
            String message = notNullActivity.getResources().getString(R.string.no_music_player);
            Intrinsics.checkNotNullExpressionValue(message, "notNullActivity.resource…R.string.no_music_player)");
            ViewUtils.showMessage(notNullActivity, message);
         }
      } catch (Exception e) {
         Log.e("LaunchMusicPlayerException", e.toString());
      }
      return Unit.INSTANCE;
   }
}
