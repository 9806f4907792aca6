/*
 * Binds achievement entries to RecyclerView rows and styles each row by a category string that the
 * owner sets. onCreateViewHolder inflates the row layout, checks that each required child view
 * exists, and wraps them in an ItemLayoutViews held by a DataViewHolder. onBindViewHolder fills
 * the counter, title and description text. It then applies a unit label, top margin, text colour
 * and icon for the category, chosen by whether the entry is achieved, and picks a background from
 * the model's background code. Taps go through AchievementDataClick, which forwards only achieved
 * entries to onItemClick. The owner replaces items and category and then calls refresh to redraw
 * every row.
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

import app.screen.ItemLayoutViews;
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

public final class AchievementDataAdapter extends RecyclerView.Adapter {
    /**
     * Selects the styling branch in onBindViewHolder. It starts empty, and only "total_distance",
     * "total_days" and "daily_steps" get unit, margin, colour and icon changes.
     */
    public String category;
    public final Context context;
    /**
     * Backing list read by getItemCount and onBindViewHolder. Replacing it shows nothing new until
     * refresh is called.
     */
    public ArrayList<AchievementDataModel> items;
    /**
     * Receives the tapped entry, and is called only for entries whose isAchieved is true.
     */
    public final Function1<AchievementDataModel, Unit> onItemClick;

    public AchievementDataAdapter(Context context, Function1<? super AchievementDataModel, Unit> onItemClick) {
        super();
        // Throws if context is null. onItemClick gets no such check.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.onItemClick = (Function1<AchievementDataModel, Unit>) onItemClick;
        this.items = new ArrayList<>();
        // While the category is empty, no switch case in onBindViewHolder matches.
        this.category = "";
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false so that RecyclerView can add the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.achivement_more_items, viewGroup, false);
        // Holds the id of the view being looked up, so the exception after the lookups names the
        // first one that was not found.
        int i_findViewById = R.id.achievement_counter_root;
        LinearLayout achievementCounterRoot = (LinearLayout) UnitConverter.findChildViewById(v, R.id.achievement_counter_root);
        if (achievementCounterRoot != null) {
            i_findViewById = R.id.ic_level;
            ImageView level = (ImageView) UnitConverter.findChildViewById(v, R.id.ic_level);
            if (level != null) {
                // The cast requires the layout root to be a ConstraintLayout, and this root is
                // passed twice to the ItemLayoutViews constructor.
                ConstraintLayout root = (ConstraintLayout) v;
                i_findViewById = R.id.tw_achievement_counter;
                TextView achievementCounter = (TextView) UnitConverter.findChildViewById(v, R.id.tw_achievement_counter);
                if (achievementCounter != null) {
                    i_findViewById = R.id.tw_discription;
                    TextView description = (TextView) UnitConverter.findChildViewById(v, R.id.tw_discription);
                    if (description != null) {
                        i_findViewById = R.id.tw_title;
                        TextView title = (TextView) UnitConverter.findChildViewById(v, R.id.tw_title);
                        if (title != null) {
                            i_findViewById = R.id.tw_unit;
                            TextView unit = (TextView) UnitConverter.findChildViewById(v, R.id.tw_unit);
                            if (unit != null) {
                                ItemLayoutViews itemBinding = new ItemLayoutViews(root, achievementCounterRoot, level, root, achievementCounter, description, title, unit);
                                return new DataViewHolder(itemBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the saved id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i_findViewById)));
    }

    public final class DataViewHolder extends RecyclerView.ViewHolder {
        public final ItemLayoutViews binding;

        public DataViewHolder(ItemLayoutViews itemBinding) {
            super((ConstraintLayout) itemBinding.header);
            this.binding = itemBinding;
        }
    }

    /**
     * Redraws every row. Call it after changing items or category, since neither field notifies
     * RecyclerView on its own.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder having produced every holder this adapter binds.
        DataViewHolder dataViewHolder = (DataViewHolder) holder;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "dailyStepsArray[position]");
        AchievementDataModel model = (AchievementDataModel) obj;
        // A counter of 3 shows the counter container with "3X". Zero or a negative value hides it
        // with GONE, so it takes no space.
        if (model.getCounter() > 0) {
            ((LinearLayout) dataViewHolder.binding.body).setVisibility(View.VISIBLE);
            ((TextView) dataViewHolder.binding.subtitle).setText(model.getCounter() + "X");
        } else {
            ((LinearLayout) dataViewHolder.binding.body).setVisibility(View.GONE);
        }
        // Only daily steps titles go through DistanceFormatter. The switch below then appends "K"
        // to that formatted text.
        if (Intrinsics.areEqual(this.category, "daily_steps")) {
            String formatForDailySteps = DistanceFormatter.format(model.getTitle());
            ((TextView) dataViewHolder.binding.badge).setText(formatForDailySteps);
        } else {
            ((TextView) dataViewHolder.binding.badge).setText(model.getTitle());
        }
        ((TextView) dataViewHolder.binding.icon).setText(model.getDescription());
        String str = this.category;
        ItemLayoutViews itemLayoutViews = dataViewHolder.binding;
        boolean isAchieved = model.isAchieved();
        // A switch on a String compares hash codes first, and each case confirms the match with
        // equals. A different string with a matching hash therefore breaks out with nothing
        // styled.
        switch (str.hashCode()) {
            case -804761968:
                if (str.equals("total_distance")) {
                    TextView textView = (TextView) itemLayoutViews.badge;
                    Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.twTitle");
                    // Distance and days rows get a top margin value of 13 and daily steps rows 18,
                    // passed to AchievementUtils.applyTopMargin together with the context.
                    AchievementUtils.applyTopMargin(textView, 13.0f, this.context);
                    ((TextView) itemLayoutViews.action).setVisibility(View.VISIBLE);
                    TextView twUnit = (TextView) itemLayoutViews.action;
                    // The unit label comes from a string resource, not from the model, so every
                    // distance row shows the same unit.
                    StringResources.setTextFromResource(this.context, R.string.km_achievement, twUnit);
                    // Achieved rows get a fixed colour on both texts and an icon chosen from the
                    // model's enum. Unachieved rows get the unachieved text colour and a shared
                    // placeholder icon.
                    if (isAchieved) {
                        ((TextView) itemLayoutViews.action).setTextColor(-1);
                        ((TextView) itemLayoutViews.badge).setTextColor(-1);
                        ((ImageView) itemLayoutViews.footer).setImageResource(AchievementUtils.getDistanceIcon(model.getEnum()));
                        break;
                    } else {
                        ((TextView) itemLayoutViews.badge).setTextColor(ContextCompat.getColor(this.context, R.color.unachieved_level_text_color));
                        ((TextView) itemLayoutViews.action).setTextColor(ContextCompat.getColor(this.context, R.color.unachieved_level_text_color));
                        ((ImageView) itemLayoutViews.footer).setImageResource(R.drawable.ic_unachievement);
                        break;
                    }
                }
                // The hash matched but the text did not, so the row is left unstyled by this
                // switch.
                break;
            case -705873806:
                if (str.equals("total_days")) {
                    TextView twTitle = (TextView) itemLayoutViews.badge;
                    Intrinsics.checkNotNullExpressionValue(twTitle, "itemBinding.twTitle");
                    AchievementUtils.applyTopMargin(twTitle, 13.0f, this.context);
                    ((TextView) itemLayoutViews.action).setVisibility(View.VISIBLE);
                    TextView twUnit2 = (TextView) itemLayoutViews.action;
                    StringResources.setTextFromResource(this.context, R.string.days_achievement, twUnit2);
                    if (isAchieved) {
                        ((TextView) itemLayoutViews.badge).setTextColor(-1);
                        ((TextView) itemLayoutViews.action).setTextColor(-1);
                        ((ImageView) itemLayoutViews.footer).setImageResource(AchievementUtils.getDaysIcon(model.getEnum()));
                        break;
                    } else {
                        ((TextView) itemLayoutViews.badge).setTextColor(ContextCompat.getColor(this.context, R.color.unachieved_level_text_color));
                        ((TextView) itemLayoutViews.action).setTextColor(ContextCompat.getColor(this.context, R.color.unachieved_level_text_color));
                        ((ImageView) itemLayoutViews.footer).setImageResource(R.drawable.ic_unachievement);
                        break;
                    }
                }
                break;
            case 95640961:
                if (str.equals("daily_steps")) {
                    TextView textView2 = (TextView) itemLayoutViews.badge;
                    Intrinsics.checkNotNullExpressionValue(textView2, "itemBinding.twTitle");
                    // Daily steps rows hide the unit label and append "K" to the title text set
                    // above. A formatted title of "10" therefore shows as "10K", which depends on
                    // that earlier setText having run first.
                    AchievementUtils.applyTopMargin(textView2, 18.0f, this.context);
                    ((TextView) itemLayoutViews.action).setVisibility(View.GONE);
                    ((TextView) itemLayoutViews.badge).setText(((Object) ((TextView) itemLayoutViews.badge).getText()) + "K");
                    if (isAchieved) {
                        ((TextView) itemLayoutViews.badge).setTextColor(-1);
                        ((ImageView) itemLayoutViews.footer).setImageResource(AchievementUtils.getDailyStepsIcon(model.getEnum()));
                        break;
                    } else {
                        ((TextView) itemLayoutViews.badge).setTextColor(ContextCompat.getColor(this.context, R.color.unachieved_level_text_color));
                        ((ImageView) itemLayoutViews.footer).setImageResource(R.drawable.ic_unachievement);
                        break;
                    }
                }
                break;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) itemLayoutViews.title;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemBinding.itemParent");
        // A new click lambda is attached on every bind, so the tap handler always refers to the
        // model now shown in this row.
        ViewUtils.setClickAction(constraintLayout, false, new AchievementDataClick(model, this));
        // Background code 0 picks the left-rounded drawable, 1 the normal one and 2 the right-side
        // one. Any other value keeps the fully rounded default, so a code of 1 yields
        // more_achievements_nomral_bg.
        int background = model.getBackground();
        int i = R.drawable.more_achievements_round_bg;
        if (background != 0) {
            if (background != 1) {
                if (background == 2) {
                    i = R.drawable.more_achievements_right_bg;
                }
            } else {
                i = R.drawable.more_achievements_nomral_bg;
            }
        } else {
            i = R.drawable.more_achievements_left_round_bg;
        }
        // Applied to the holder's itemView, the root passed to DataViewHolder.
        dataViewHolder.itemView.setBackgroundResource(i);
    }
}
