/*
 * Holds typed references to the views of the user_setup_screen layout. inflate inflates it with no
 * parent and casts the root to LinearLayout, and the private constructor finds each view by id
 * once. An id that is missing from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of user_setup_screen. */
public final class UserSetupScreenBinding {
    public final LinearLayout root;
    public final ImageView icBack, icTick;
    public final ConstraintLayout selectorLayout;
    /**
     * Both are typed as RadioButton, so their checked state can be read directly. Keeping only one
     * of them checked depends on the layout or the caller, since the binding does not group them.
     */
    public final RadioButton icMen, icWomen;
    public final TextView ageContentTw, heightContentTw, weightContentTw, stepsContentTw;
    public final View targetStepsGroup;
    public final Button btnStart;

    private UserSetupScreenBinding(LinearLayout root) {
        this.root = root;
        icBack = root.findViewById(R.id.ic_back);
        icTick = root.findViewById(R.id.ic_tick);
        selectorLayout = root.findViewById(R.id.selector_layout);
        icMen = root.findViewById(R.id.ic_men);
        icWomen = root.findViewById(R.id.ic_women);
        ageContentTw = root.findViewById(R.id.age_content_tw);
        heightContentTw = root.findViewById(R.id.height_content_tw);
        weightContentTw = root.findViewById(R.id.weight_content_tw);
        stepsContentTw = root.findViewById(R.id.steps_content_tw);
        targetStepsGroup = root.findViewById(R.id.target_steps_group);
        btnStart = root.findViewById(R.id.btn_start);
    }

    public static UserSetupScreenBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach root itself.
        return new UserSetupScreenBinding((LinearLayout) inflater.inflate(R.layout.user_setup_screen, null, false));
    }
}
