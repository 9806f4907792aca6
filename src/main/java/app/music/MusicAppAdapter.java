/*
 * A RecyclerView adapter that lists music apps. Each row is inflated from music_player_item and
 * shows the app's name and icon. Every bind attaches a fresh AppClickListener, which passes that
 * row's package name to the onItemClick callback held here. Rows are read from the item list by
 * position, and the row count is that list's size.
 */
package app.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.example.step.ui.tracking.music.MusicApp;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class MusicAppAdapter extends RecyclerView.Adapter<MusicAppAdapter.AppViewHolder> {
   public final List<MusicApp> items;
   /**
    * Called with the package name of a tapped row; AppClickListener invokes it.
    */
   public final Function1<String, Unit> onItemClick;

   public MusicAppAdapter(List<MusicApp> items, Function1<? super String, Unit> onItemClick) {
      this.items = items;
      this.onItemClick = (Function1<String, Unit>) onItemClick;
   }

   @Override
   public void onBindViewHolder(MusicAppAdapter.AppViewHolder holder, int position) {
      MusicApp app = (MusicApp)this.items.get(position);
      holder.appNameText.setText((CharSequence)app.getAppName());
      holder.appIcon.setImageDrawable(app.getAppIcon());
      // A new listener is set on every bind, so a recycled row view always reports the app now
      // bound to it rather than an earlier one.
      holder.itemView.setOnClickListener(new AppClickListener(this, app));
   }

   @Override
   public MusicAppAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row view to its parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_player_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new MusicAppAdapter.AppViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   /**
    * Looks up the name and icon views once, when the row is created, so binding only has to set
    * their contents; a missing view id fails the not-null check.
    */
   public static final class AppViewHolder extends RecyclerView.ViewHolder {
      public final ImageView appIcon;
      public final TextView appNameText;

      public AppViewHolder(View itemView) {
         super(itemView);
         View child = itemView.findViewById(R.id.app_name_text_view);
         Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.app_name_text_view)");
         this.appNameText = (TextView)child;
         child = itemView.findViewById(R.id.ic_icon);
         Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.ic_icon)");
         this.appIcon = (ImageView)child;
      }
   }
}
