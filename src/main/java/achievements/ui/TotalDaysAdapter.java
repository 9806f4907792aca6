/*
 * Binds total-days achievements to RecyclerView cells showing the day count, a unit label and a
 * level icon. onCreateViewHolder inflates the cell layout, checks each required child and wraps
 * them in a TotalDaysItemViews held by a TotalDaysViewHolder. onBindViewHolder shows the model
 * title, colours both texts and picks the icon by isAchieved. Every cell reports a tap as the
 * "total_days" category through TotalDaysClick.
 */
package achievements.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.TotalDaysItemViews;
import app.heightpicker.ViewUtils;
import app.achievements.levels.AchievementUtils;
import app.units.UnitConverter;

import kotlin.Unit;

import com.example.step.achievments.model.AchievementDataModel;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class TotalDaysAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Filled by the owner. Changes need a notify call from outside, since this class issues none.
     */
    public ArrayList<AchievementDataModel> items;
    /**
     * Receives a category string, which is always "total_days" from TotalDaysClick.
     */
    public final Function1<String, Unit> onItemClick;

    public TotalDaysAdapter(Context context, Function1<? super String, Unit> onItemClick) {
        // The context is stored without a null check. It is first used when an unachieved cell is
        // bound.
        this.context = context;
        this.onItemClick = (Function1<String, Unit>) onItemClick;
        this.items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.total_days_item, viewGroup, false);
        // Tracks the id under lookup so the exception below can name the view that was not found.
        int i_findViewById = R.id.ic_level;
        ImageView level = (ImageView) UnitConverter.findChildViewById(v, R.id.ic_level);
        if (level != null) {
            ConstraintLayout root = (ConstraintLayout) v;
            i_findViewById = R.id.tw_title;
            TextView title = (TextView) UnitConverter.findChildViewById(v, R.id.tw_title);
            if (title != null) {
                i_findViewById = R.id.tw_unit;
                TextView unit = (TextView) UnitConverter.findChildViewById(v, R.id.tw_unit);
                if (unit != null) {
                    // The inflated root is passed twice to the TotalDaysItemViews constructor.
                    TotalDaysItemViews itemBinding = new TotalDaysItemViews(root, level, root, title, unit);
                    return new TotalDaysViewHolder(itemBinding);
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i_findViewById)));
    }

    public final class TotalDaysViewHolder extends RecyclerView.ViewHolder {
        public final TotalDaysItemViews binding;

        public TotalDaysViewHolder(TotalDaysItemViews itemBinding) {
            super((ConstraintLayout) itemBinding.root);
            this.binding = itemBinding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TotalDaysViewHolder totalDaysViewHolder = (TotalDaysViewHolder) holder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "totalDaysArray[position]");
        AchievementDataModel model = (AchievementDataModel) obj;
        ((TextView) totalDaysViewHolder.binding.twTitle).setText(model.getTitle());
        // The title is set as given, with no formatting or suffix. Title and unit share one colour
        // in each state: a fixed colour plus the days icon for the model's enum when achieved, or
        // the unachieved colour plus the placeholder icon otherwise.
        if (model.isAchieved()) {
            ((TextView) totalDaysViewHolder.binding.twTitle).setTextColor(-1);
            ((TextView) totalDaysViewHolder.binding.twUnit).setTextColor(-1);
            ((ImageView) totalDaysViewHolder.binding.icLevel).setImageResource(AchievementUtils.getDaysIcon(model.getEnum()));
        } else {
            ((TextView) totalDaysViewHolder.binding.twTitle).setTextColor(ContextCompat.getColor(this.context, R.color.unachieved_level_text_color));
            ((TextView) totalDaysViewHolder.binding.twUnit).setTextColor(ContextCompat.getColor(this.context, R.color.unachieved_level_text_color));
            ((ImageView) totalDaysViewHolder.binding.icLevel).setImageResource(R.drawable.ic_unachievement);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) totalDaysViewHolder.binding.itemParent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemBinding.itemParent");
        // The handler carries no model, so a tap is reported the same way whether or not the cell
        // is achieved.
        ViewUtils.setClickAction(constraintLayout, false, new TotalDaysClick(this));
    }
}
