/*
 * Holds the share screen's views: the card with its cover image and its steps, distance, time,
 * calorie and date text, the back and change-cover controls, the four share icons, and the ad
 * frame. The constructor only stores each argument and finds or checks nothing.
 */
package app.screen;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/** The views of the share screen (activity_share). */
public final class ShareBinding {
    public final ConstraintLayout rootView, shareImgParent;
    public final RelativeLayout backArrowParent;
    public final Button btnChangeCover;
    public final TextView caloriesTw, stepsTw, timeTw, twDate, twDistance;
    public final FrameLayout flAd;
    public final ImageView icFacebook, icInstagram, icMoreOptions, icTwitter;
    public final RoundedImageView mainImg;
    public final View view3, view4;

    /**
     * After rootView the arguments come alphabetically by view name, not in field order, so
     * swapping two of the same type (the four ImageViews, the five TextViews, the two Views or the
     * two ConstraintLayouts) still compiles but binds the wrong view.
     */
    public ShareBinding(ConstraintLayout rootView, RelativeLayout backArrowParent, Button btnChangeCover, TextView caloriesTw,
            FrameLayout flAd, ImageView icFacebook, ImageView icInstagram, ImageView icMoreOptions, ImageView icTwitter,
            RoundedImageView mainImg, ConstraintLayout shareImgParent, TextView stepsTw, TextView timeTw, TextView twDate,
            TextView twDistance, View view3, View view4) {
        this.rootView = rootView;
        this.backArrowParent = backArrowParent;
        this.btnChangeCover = btnChangeCover;
        this.caloriesTw = caloriesTw;
        this.flAd = flAd;
        this.icFacebook = icFacebook;
        this.icInstagram = icInstagram;
        this.icMoreOptions = icMoreOptions;
        this.icTwitter = icTwitter;
        this.mainImg = mainImg;
        this.shareImgParent = shareImgParent;
        this.stepsTw = stepsTw;
        this.timeTw = timeTw;
        this.twDate = twDate;
        this.twDistance = twDistance;
        this.view3 = view3;
        this.view4 = view4;
    }
}
