/*
 * Inflates instruction_dialog with no parent and sorts its views into holders: the instruction
 * content with its close icon and two answer buttons, the helpful_thanks panel, the reasons radio
 * group, a two-pane holder given that same group, and the reason-thanks panel with its guideline.
 * The constructor is private and does every lookup, so inflate is the only way to get a binding.
 */
package screen;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.screen.PanelViews;
import app.screen.TwoPaneViews;
import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of instruction_dialog: the instruction, the reasons it did not help, and the two thanks panels. */
public final class InstructionBinding {
    public final ConstraintLayout root;
    public final ContentViews contentViews;
    public final FeedbackViews feedbackViews;
    public final TwoPaneViews twoPaneViews;
    public final PanelViews panelViews;
    public final RadioGroup reasons;

    private InstructionBinding(ConstraintLayout root) {
        this.root = root;
        contentViews = new ContentViews(root.findViewById(R.id.content_group), root.findViewById(R.id.tw_instruction_title),
                root.findViewById(R.id.tw_instruction_description), (ImageView) root.findViewById(R.id.ic_close),
                (Button) root.findViewById(R.id.btn_helpful), (Button) root.findViewById(R.id.btn_not_helpful));
        feedbackViews = new FeedbackViews(root.findViewById(R.id.helpful_thanks));
        // reasons is looked up first because twoPaneViews receives the same RadioGroup instance.
        reasons = root.findViewById(R.id.rg_reasons);
        twoPaneViews = new TwoPaneViews(root, reasons, root.findViewById(R.id.reasons_group));
        panelViews = new PanelViews(root, (ConstraintLayout) root.findViewById(R.id.reason_thanks),
                (Guideline) root.findViewById(R.id.guideline_thanks), (TextView) root.findViewById(R.id.tw_reason_thanks));
    }

    public static InstructionBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, which must be a
        // ConstraintLayout for the cast to hold.
        return new InstructionBinding((ConstraintLayout) inflater.inflate(R.layout.instruction_dialog, null, false));
    }
}
