/*
 * Holds the splash screen's root and its Lottie animation view. inflate inflates the layout and
 * finds the animation view before building the binding.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of activity_splash_screen. */
public final class ActivitySplashScreenBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;

    private ActivitySplashScreenBinding(final ConstraintLayout root, final LottieAnimationView animationView) {
        this.root = root;
        this.animationView = animationView;
    }

    public static ActivitySplashScreenBinding inflate(final LayoutInflater inflater) {
        final ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_splash_screen, null, false);
        // The id here is animationView, in camel case, unlike the snake_case ids used elsewhere.
        return new ActivitySplashScreenBinding(root, root.findViewById(R.id.animationView));
    }
}
