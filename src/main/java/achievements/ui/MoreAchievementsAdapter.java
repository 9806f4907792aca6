/*
 * Lays out achievements in rows of up to four, each row holding its own nested RecyclerView driven
 * by a new DailyStepsAdapter. onBindViewHolder takes a slice of the shared items list by row index
 * and hands it to the inner adapter. It also connects the inner tap handler through
 * DailyStepsSelectClick, so any cell tap reaches this adapter's onItemClick as "daily_steps".
 */
package achievements.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import binding.RowBinding;

import com.example.step.achievments.model.AchievementDataModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MoreAchievementsAdapter extends RecyclerView.Adapter {
    /**
     * Not set by the constructor. The owner must assign it before rows bind, or each row gets a
     * null inner adapter.
     */
    public Context context;
    public ArrayList<AchievementDataModel> items;
    public final Function1<String, Unit> onItemClick;

    public MoreAchievementsAdapter(Function1<? super String, Unit> onItemClick) {
        this.onItemClick = (Function1<String, Unit>) onItemClick;
        this.items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RowBinding binding = RowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new RowViewHolder(binding);
    }

    public final class RowViewHolder extends RecyclerView.ViewHolder {
        public final RowBinding binding;

        public RowViewHolder(RowBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }

    // One row for every four achievements
    @Override
    public final int getItemCount() {
        // Nine items give 9 / 4.0 = 2.25, rounded up to 3 rows. An empty list gives 0 rows.
        return (int) ((float) Math.ceil(this.items.size() / 4.0f));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The slice is computed from getBindingAdapterPosition, not from the position argument.
        RowViewHolder rowViewHolder = (RowViewHolder) holder;
        // Collects the up to four achievements shown in this row
        ArrayList items = new ArrayList();
        // With rowViewHolder.getBindingAdapterPosition() = 2, endIndex is 12, end1 is 11 and start is 8, covering indices
        // 8 to 11. Indices past the list end are skipped, so the last row may hold fewer than
        // four.
        int endIndex = (rowViewHolder.getBindingAdapterPosition() + 1) * 4;
        int end1 = endIndex - 1;
        int start = end1 - 3;
        if (start <= end1) {
            while (true) {
                if (start < this.items.size()) {
                    items.add(this.items.get(start));
                }
                if (start == end1) {
                    break;
                } else {
                    start++;
                }
            }
        }
        Context context = this.context;
        // A new inner adapter is built on each bind, so rows share no adapter state.
        DailyStepsAdapter dailyStepsAdapter = context != null ? new DailyStepsAdapter(context, new DailyStepsSelectClick(this)) : null;
        if (dailyStepsAdapter != null) {
            dailyStepsAdapter.items = items;
            dailyStepsAdapter.notifyDataSetChanged();
        }
        RecyclerView dailyStepsRecyclerView = (RecyclerView) rowViewHolder.binding.recyclerView;
        // A null adapter here leaves the row's nested list with no adapter.
        dailyStepsRecyclerView.setAdapter(dailyStepsAdapter);
    }
}
