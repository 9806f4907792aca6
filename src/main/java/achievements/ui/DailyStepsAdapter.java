/*
 * Binds daily-steps achievements to small cells inside a row of MoreAchievementsAdapter.
 * onCreateViewHolder inflates the cell layout, checks each required child and wraps them in a
 * DailyStepsItemViews. onBindViewHolder formats the step title with a "K" suffix, shows a repeat
 * counter, and picks colour and icon by achievement state. Every cell, achieved or not, reports a
 * tap as the "daily_steps" category through onItemClick.
 */
package achievements.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.DailyStepsItemViews;
import app.heightpicker.DistanceFormatter;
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

public final class DailyStepsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * MoreAchievementsAdapter assigns up to four entries here before calling notifyDataSetChanged.
     */
    public ArrayList<AchievementDataModel> items;
    /**
     * Receives a category name rather than a model. DailyStepsClick always passes "daily_steps".
     */
    public final Function1<String, Unit> onItemClick;

    public DailyStepsAdapter(Context context, Function1<? super String, Unit> onItemClick) {
        // The context is stored without a null check. It is first used when an unachieved cell is
        // bound.
        this.context = context;
        this.onItemClick = (Function1<String, Unit>) onItemClick;
        this.items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daily_steps_item, viewGroup, false);
        // Tracks the id being looked up so the exception below names the view that was not found.
        int i_findViewById = R.id.achievement_counter_root;
        LinearLayout achievementCounterRoot = (LinearLayout) UnitConverter.findChildViewById(v, R.id.achievement_counter_root);
        if (achievementCounterRoot != null) {
            i_findViewById = R.id.ic_level;
            ImageView level = (ImageView) UnitConverter.findChildViewById(v, R.id.ic_level);
            if (level != null) {
                ConstraintLayout root = (ConstraintLayout) v;
                i_findViewById = R.id.tw_achievement_counter;
                TextView achievementCounter = (TextView) UnitConverter.findChildViewById(v, R.id.tw_achievement_counter);
                if (achievementCounter != null) {
                    i_findViewById = R.id.tw_title;
                    TextView title = (TextView) UnitConverter.findChildViewById(v, R.id.tw_title);
                    if (title != null) {
                        // The inflated root is passed twice to the DailyStepsItemViews
                        // constructor.
                        DailyStepsItemViews itemBinding = new DailyStepsItemViews(root, achievementCounterRoot, level, root, achievementCounter, title);
                        return new DailyStepsViewHolder(itemBinding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i_findViewById)));
    }

    public final class DailyStepsViewHolder extends RecyclerView.ViewHolder {
        public final DailyStepsItemViews binding;

        public DailyStepsViewHolder(DailyStepsItemViews itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyStepsViewHolder dailyStepsViewHolder = (DailyStepsViewHolder) holder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "dailyStepsArray[position]");
        AchievementDataModel model = (AchievementDataModel) obj;
        // A formatted title of "10" is shown as "10K".
        String formatForDailySteps = DistanceFormatter.format(model.getTitle());
        dailyStepsViewHolder.binding.twTitle.setText(formatForDailySteps + 'K');
        // A counter of 2 shows "2X". Zero or less hides the counter container.
        if (model.getCounter() > 0) {
            dailyStepsViewHolder.binding.achievementCounterRoot.setVisibility(View.VISIBLE);
            dailyStepsViewHolder.binding.twAchievementCounter.setText(model.getCounter() + "X");
        } else {
            dailyStepsViewHolder.binding.achievementCounterRoot.setVisibility(View.GONE);
        }
        // Achieved cells get a fixed colour and the icon for the model's enum. Other cells get the
        // unachieved colour and the placeholder icon.
        if (model.isAchieved()) {
            dailyStepsViewHolder.binding.twTitle.setTextColor(-1);
            dailyStepsViewHolder.binding.icLevel.setImageResource(AchievementUtils.getDailyStepsIcon(model.getEnum()));
        } else {
            dailyStepsViewHolder.binding.twTitle.setTextColor(ContextCompat.getColor(this.context, R.color.unachieved_level_text_color));
            dailyStepsViewHolder.binding.icLevel.setImageResource(R.drawable.ic_unachievement);
        }
        ConstraintLayout constraintLayout = dailyStepsViewHolder.binding.itemParent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemBinding.itemParent");
        // The click lambda carries no model, so every cell in the list sends the same category.
        ViewUtils.setClickAction(constraintLayout, false, new DailyStepsClick(this));
    }
}
