/*
 * Holds the views of the edit-workout dialog as passed to the constructor, with no inflation or
 * lookup of its own.
 */
package app.screen;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the edit-workout dialog (edit_workout_dialog). */
public final class EditWorkoutDialogBinding {
    public final ConstraintLayout root;
    public final Button btnCancel, btnSave;
    public final EditText etCalories, etDistance;

    /**
     * Both EditTexts share a type, so swapping calories and distance in a call still compiles and
     * binds the wrong fields.
     */
    public EditWorkoutDialogBinding(ConstraintLayout root, Button btnCancel, Button btnSave, EditText etCalories, EditText etDistance) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etCalories = etCalories;
        this.etDistance = etDistance;
    }
}
