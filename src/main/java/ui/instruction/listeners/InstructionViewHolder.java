/*
 * Holds views from an instruction list item, found by resource id when the holder is created.
 */
package ui.instruction.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class InstructionViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView nameView;
    public ImageView iconView;
    public View dividerView;

    public InstructionViewHolder(View itemView) {
        super(itemView);

        this.rootView = itemView;
        // findViewById returns null when the item layout lacks the id, so any of these fields can
        // be null.
        this.nameView = (TextView) itemView.findViewById(R.id.tw_name);
        TextView descriptionView = (TextView) itemView.findViewById(R.id.tw_discription);
        this.iconView = (ImageView) itemView.findViewById(R.id.ic_icon);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.parent_constraint);
        // Only the root, name, icon and divider views are kept as fields for later binding.
        this.dividerView = itemView.findViewById(R.id.divider_view);
    }
}
