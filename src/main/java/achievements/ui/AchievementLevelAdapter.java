/*
 * Binds achievement levels to RecyclerView rows showing lock state, title, date and level icon.
 * onCreateViewHolder inflates the level layout, checks that each required child view exists, and
 * wraps them in a LevelItemViews held by a LevelViewHolder. onBindViewHolder switches between the
 * lock overlay and the date according to isAchieved, and formats the title. It then attaches an
 * AchievementLevelClick that forwards achieved levels to onItemClick. The owner fills levels, and
 * this class never notifies RecyclerView of changes itself.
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

import app.screen.LevelItemViews;
import app.heightpicker.ViewUtils;
import app.units.UnitConverter;

import kotlin.Unit;

import com.example.step.achievments.model.AchievementLevelModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import kotlin.text.StringsKt;

public final class AchievementLevelAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Filled or replaced by the owner. getItemCount and onBindViewHolder read it directly, so
     * changes need a notify call from outside.
     */
    public ArrayList<AchievementLevelModel> levels;
    /**
     * Receives the tapped level, and only for achieved levels.
     */
    public final Function1<AchievementLevelModel, Unit> onItemClick;

    public AchievementLevelAdapter(Context c, Function1<? super AchievementLevelModel, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(c, "context");
        this.context = c;
        this.onItemClick = (Function1<AchievementLevelModel, Unit>) onItemClick;
        this.levels = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.achivement_levels_items, viewGroup, false);
        // Tracks the id under lookup so the exception below can name the first view that was not
        // found.
        int i_findViewById = R.id.icLevel;
        ImageView level = (ImageView) UnitConverter.findChildViewById(v, R.id.icLevel);
        if (level != null) {
            i_findViewById = R.id.ic_lock;
            ImageView lock = (ImageView) UnitConverter.findChildViewById(v, R.id.ic_lock);
            if (lock != null) {
                ConstraintLayout root = (ConstraintLayout) v;
                i_findViewById = R.id.lock_view;
                View lockView = UnitConverter.findChildViewById(v, R.id.lock_view);
                if (lockView != null) {
                    i_findViewById = R.id.tw_date;
                    TextView date = (TextView) UnitConverter.findChildViewById(v, R.id.tw_date);
                    if (date != null) {
                        i_findViewById = R.id.tw_steps_label;
                        TextView stepLabel = (TextView) UnitConverter.findChildViewById(v, R.id.tw_steps_label);
                        if (stepLabel != null) {
                            i_findViewById = R.id.tw_title;
                            TextView title = (TextView) UnitConverter.findChildViewById(v, R.id.tw_title);
                            if (title != null) {
                                i_findViewById = R.id.tw_unit;
                                // tw_unit must exist in the layout even though the view is not
                                // kept in the binding. A layout without it fails here.
                                if ((TextView) UnitConverter.findChildViewById(v, R.id.tw_unit) != null) {
                                    // The inflated root is passed twice to the LevelItemViews
                                    // constructor.
                                    LevelItemViews itemBinding = new LevelItemViews(root, level, lock, root, lockView, date, stepLabel, title);
                                    return new LevelViewHolder(itemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i_findViewById)));
    }

    public final class LevelViewHolder extends RecyclerView.ViewHolder {
        public final LevelItemViews binding;

        public LevelViewHolder(LevelItemViews itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.levels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LevelViewHolder levelViewHolder = (LevelViewHolder) holder;
        Object obj = this.levels.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "achievementsLevelArray[position]");
        AchievementLevelModel model = (AchievementLevelModel) obj;
        // Achieved levels show the date and hide both lock views, and unachieved levels do the
        // reverse. After each bind, only one of the two states is visible.
        if (model.isAchieved()) {
            levelViewHolder.binding.icLock.setVisibility(View.GONE);
            levelViewHolder.binding.lockView.setVisibility(View.GONE);
            levelViewHolder.binding.twDate.setVisibility(View.VISIBLE);
        } else {
            levelViewHolder.binding.twDate.setVisibility(View.GONE);
            levelViewHolder.binding.icLock.setVisibility(View.VISIBLE);
            levelViewHolder.binding.lockView.setVisibility(View.VISIBLE);
        }
        // Unless StringsKt.equals holds for the title and the start string, the steps label shows and 'k' is
        // appended, so "10" becomes "10k".
        if (!StringsKt.equals(model.getLevelTitle(), this.context.getString(R.string.start), false)) {
            levelViewHolder.binding.twStepsLabel.setVisibility(View.VISIBLE);
            TextView textView = levelViewHolder.binding.twTitle;
            StringBuilder sb = new StringBuilder();
            sb.append(model.getLevelTitle());
            sb.append('k');
            textView.setText(sb.toString());
        } else {
            levelViewHolder.binding.twStepsLabel.setVisibility(View.GONE);
            levelViewHolder.binding.twTitle.setText(model.getLevelTitle());
        }
        // An empty date skips setText. The date view is shown only for achieved levels in any
        // case.
        if (model.getDate().length() > 0) {
            levelViewHolder.binding.twDate.setText(model.getDate());
        }
        // getIcLevel is used directly as a drawable resource id.
        levelViewHolder.binding.icLevel.setImageResource(model.getIcLevel());
        ConstraintLayout constraintLayout = levelViewHolder.binding.itemParent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemBinding.itemParent");
        // A new click lambda on each bind ties the handler to the model now in this row.
        ViewUtils.setClickAction(constraintLayout, false, new AchievementLevelClick(model, this));
    }
}
