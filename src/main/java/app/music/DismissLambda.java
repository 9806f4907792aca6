/*
 * A one-argument callback that closes the given bottom-sheet fragment and returns Unit. It checks
 * that the view it receives is not null and otherwise ignores it.
 */
package app.music;

import android.view.View;

import kotlin.Unit;

import com.example.step.ui.tracking.music.MusicPlayerBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DismissLambda extends Lambda implements Function1 {
   public final MusicPlayerBottomSheetFragment fragment;

   public DismissLambda(MusicPlayerBottomSheetFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((View)value, "it");

      // Any exception thrown by dismiss is swallowed, so the caller still gets Unit back.
      try {
         this.fragment.dismiss();
      } catch (Exception e) {
         ;
      }
      return Unit.INSTANCE;
   }
}
