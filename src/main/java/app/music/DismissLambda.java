package app.music;

import android.view.View;

import bd.Unit;

import com.example.step.ui.tracking.music.MusicPlayerBottomSheetFragment;

import j3.Intrinsics;

import ld.Function1;

import md.Lambda;

/**
 * Any Exception thrown by R0() is swallowed, so this handler always returns Unit.
 */
public final class DismissLambda extends Lambda implements Function1 {
   public final MusicPlayerBottomSheetFragment fragment;

   public DismissLambda(MusicPlayerBottomSheetFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.f((View)value, "it");

      try {
         this.fragment.R0();
      } catch (Exception e) {
         ;
      }
      return Unit.INSTANCE;
   }
}
