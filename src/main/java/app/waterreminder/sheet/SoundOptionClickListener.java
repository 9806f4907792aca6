/*
 * Applies a chosen water amount: on invoke it copies the index held in the shared IntRef into the
 * activity, shows that amount in the total-water label in the activity's unit and then dismisses
 * the sheet.
 */
package app.waterreminder.sheet;

import com.example.step.reminder.waterReminder.activity.WaterReminderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SoundOptionClickListener extends Lambda implements Function1 {

    public final WaterReminderActivity activity;
    /**
     * The index is read from this shared reference only when invoke runs, so whatever value it
     * holds at the moment of the click is applied.
     */
    public final Ref.IntRef callback;
    public final BottomSheetDialog sheet;

    public SoundOptionClickListener(WaterReminderActivity activity, Ref.IntRef callback, BottomSheetDialog sheet) {
        super(1);
        this.activity = activity;
        this.callback = callback;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object p1) {
        activity.selectedAmountIndex = this.callback.element;
        // A unitType of 0 uses the first value of the chosen pair with " ml"; any other value uses
        // the second with " fl oz". For example, a pair ("250", "8") shows "250 ml" when unitType
        // is 0 and "8 fl oz" otherwise.
        if(activity.unitType == 0) {
            activity.getBinding().tvSelectedTotalWaterValue.setText((String) activity.waterAmountOptions.get(activity.selectedAmountIndex).getFirst() + " ml");
        }
        else {
            activity.getBinding().tvSelectedTotalWaterValue.setText((String) activity.waterAmountOptions.get(activity.selectedAmountIndex).getSecond() + " fl oz");
        }

        // Dismissed only after the index and label are updated, so the change is already visible
        // when the sheet closes.
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
