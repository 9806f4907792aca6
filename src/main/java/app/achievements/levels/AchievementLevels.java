/*
 * Computes progress toward the next achievement in four categories: lifetime steps, daily steps,
 * day streaks and total distance. Each progress method returns a Triple of (amount left, whole
 * percent done, target level); for distance the amount left is text. The three wrapper methods
 * place a raw total in a threshold band and pass that band's goal and level to the matching
 * progress method. Daily steps instead picks its target from which entries of an achievement list
 * are already achieved. The class keeps no state of its own between calls.
 */
package app.achievements.levels;

import kotlin.Triple;

import kotlin.collections.CollectionsKt;

import com.example.step.achievments.activity.AchievementsActivity;
import com.example.step.achievments.enums.DailyStepsLevel;
import com.example.step.achievments.enums.DaysLevel;
import com.example.step.achievments.enums.TotalDistanceLevel;
import com.example.step.achievments.enums.UserLevel;
import com.example.step.achievments.model.AchievementDataModel;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.ranges.IntRange;

import app.heightpicker.DistanceFormatter;

/**
 * Achievement level logic: per-category progress computations (userProgress,
 * dailyStepsProgress, streakProgress, distanceProgress) and the wrappers
 * userLevelProgress, streakProgressFor and distanceProgressFor that pick the next level.
 */
public final class AchievementLevels {

    /**
     * Low-level progress computation for a streak goal.
     * Returns (days left, percent done, level); falls back to the 7-day streak on error.
     */
    public static Triple<Long, Long, DaysLevel> streakProgress(int streakCount, int goalDays, DaysLevel level) {
        try {
            // Once the streak reaches or passes the goal, the result is (0, 100, level). Otherwise
            // the percent is truncated, not rounded: streakProgress(3, 7, StreakDAY7) gives (4,
            // 42, StreakDAY7), since 3 / 7 * 100 is about 42.86.
            return goalDays >= streakCount
                    ? new Triple<>(
                    (long) (goalDays - streakCount),
                    (long) (((double) streakCount / goalDays) * 100),
                    level
            )
                    : new Triple<>(0L, 100L, level);
        } catch (Exception e) {
            // Any exception yields the first streak level with its full 7 days left and 0 percent.
            return new Triple<>(7L, 0L, DaysLevel.StreakDAY7);
        }
    }

    public static Triple<String, Long, TotalDistanceLevel> distanceProgress(double current, double goal, TotalDistanceLevel level) {
        try {
            // Only the in-progress case formats a remaining distance; with current above goal the
            // text is the literal "0.0" and the percent is 100.
            if (goal >= current) {
                // remaining distance to the goal, as text
                double diffRaw = goal - current;
                String diffStr = DistanceFormatter.formatDistance(diffRaw);
                // The cast truncates toward zero, so 4.5 of 6 km gives 75 and 5.99 of 6 gives 99.
                long progress = (long) ((current / goal) * 100);
                return new Triple<>(diffStr, progress, level);
            } else {
                return new Triple<>("0.0", 100L, level);
            }
        } catch (Exception e) {
            // On any exception the result falls back to the first distance level, with "3.0" as
            // the text left and 0 percent.
            return new Triple<>("3.0", 0L, TotalDistanceLevel.SHORT_HIKE);
        }
    }

    public static Triple<Long, Long, UserLevel> userProgress(long current, long goal, UserLevel level) {
        try {
            // Same rule as streakProgress, with long values: userProgress(120000, 150000, L7)
            // gives (30000, 80, L7), and any current above goal gives (0, 100, level).
            return goal >= current
                    ? new Triple<>(goal - current, (long) (((double) current / goal) * 100), level)
                    : new Triple<>(0L, 100L, level);
        } catch (Exception e) {
            // The fallback on any exception is the first level, with 5000 left and 0 percent.
            return new Triple<>(5000L, 0L, UserLevel.L1);
        }
    }

    /**
     * Daily steps progress towards the first of the 12 levels not yet achieved in the given list.
     */
    public static Triple<Long, Long, DailyStepsLevel> dailyStepsProgress(long currentSteps, List<AchievementDataModel> achievementList) {

        // Rejects a null list before it is iterated.
        Intrinsics.checkNotNullParameter(achievementList, "achievementList");

        List<Integer> completed = new ArrayList<>();

        // 1-based positions of the achieved entries
        int index = 0;
        // Positions count from 1 in list order, so the entry at list index 0 maps to level slot 1;
        // an achieved first and second entry give {1, 2}.
        for (AchievementDataModel item : achievementList) {
            index++;
            if (item.isAchieved()) {
                completed.add(Integer.valueOf(index));
            }
        }

        // The set is used only for the membership checks in the scan below.
        Set<Integer> sortedCompleted = CollectionsKt.toSet(completed);

        int nextTargetIndex = -1;

        // Scans slots 1 to 12 in order and keeps the lowest one not achieved; with {1, 2} that is
        // 3. Entries past the twelfth never affect the choice, and if all twelve are achieved the
        // index stays -1.
        for (Integer value : new IntRange(1, 12)) {

            if (!sortedCompleted.contains(Integer.valueOf(value))) {
                nextTargetIndex = value;
                break;
            }
        }

        // These defaults are the result when every slot is achieved: nothing left, 100 percent,
        // ULTIMATE_GOAL.
        long leftover = 0L;
        long percent = 100L;
        DailyStepsLevel stepsLevel = DailyStepsLevel.ULTIMATE_GOAL;

        if (nextTargetIndex != -1 && nextTargetIndex <= 12) {
            int[] myArray = AchievementsActivity.stepGoals;
            // Slot n reads stepGoals[n - 1], so the array must hold at least as many goals as the
            // chosen slot number, up to 12.
            int currentGoal = myArray[nextTargetIndex - 1];
            long x = (long) currentGoal;
            if (x >= currentSteps) {
                leftover = x - currentSteps;
                // Example: if the goal read were 3000 and currentSteps were 1200, the result would
                // be 1800 left and 40 percent.
                percent = (long) ((((double) currentSteps) / currentGoal) * 100);
                // Slots 1 to 11 map to their own level; slot 12 falls to the default and gets
                // ULTIMATE_GOAL.
                switch (nextTargetIndex) {
                    case 1:
                        stepsLevel = DailyStepsLevel.STARTER;
                        break;
                    case 2:
                        stepsLevel = DailyStepsLevel.KEEP_FIT;
                        break;
                    case 3:
                        stepsLevel = DailyStepsLevel.ACTIVE;
                        break;
                    case 4:
                        stepsLevel = DailyStepsLevel.MOVING_UP;
                        break;
                    case 5:
                        stepsLevel = DailyStepsLevel.STEPPING_IT_UP;
                        break;
                    case 6:
                        stepsLevel = DailyStepsLevel.STRIDING_AHEAD;
                        break;
                    case 7:
                        stepsLevel = DailyStepsLevel.POWER_WALKING;
                        break;
                    case 8:
                        stepsLevel = DailyStepsLevel.ON_A_ROLL;
                        break;
                    case 9:
                        stepsLevel = DailyStepsLevel.WALKING_MACHINE;
                        break;
                    case 10:
                        stepsLevel = DailyStepsLevel.GOING_TO_DISTANCE;
                        break;
                    case 11:
                        stepsLevel = DailyStepsLevel.CHAMPION_WALKER;
                        break;
                    default:
                        stepsLevel = DailyStepsLevel.ULTIMATE_GOAL;
                        break;
                }
            } else {
                // Steps beyond the chosen slot's goal report ULTIMATE_GOAL at 100 percent whatever
                // the slot, instead of moving on to a later slot.
                leftover = 0L;
                percent = 100L;
                stepsLevel = DailyStepsLevel.ULTIMATE_GOAL;
            }
        }

        return new Triple<>(leftover, percent, stepsLevel);
    }


    /**
     * Maps steps to the next UserLevel by its thresholds,
     * then reuses userProgress to compute and return the progress triple.
     */
    public static Triple<Long, Long, UserLevel> userLevelProgress(long steps) {
        // Each band is half-open, [lower, upper), and aims at its upper bound with the level after
        // the band, so 0 to 4999 steps target L2 at 5000. Example: 7500 steps fall in the second
        // band and return (2500, 75, L3).
        if (steps >= 0 && steps < 5000) return userProgress(steps, 5000, UserLevel.L2);
        if (steps >= 5000 && steps < 10000) return userProgress(steps, 10000, UserLevel.L3);
        if (steps >= 10000 && steps < 30000) return userProgress(steps, 30000, UserLevel.L4);
        if (steps >= 30000 && steps < 50000) return userProgress(steps, 50000, UserLevel.L5);
        if (steps >= 50000 && steps < 100000) return userProgress(steps, 100000, UserLevel.L6);
        if (steps >= 100000 && steps < 150000) return userProgress(steps, 150000, UserLevel.L7);
        if (steps >= 150000 && steps < 200000) return userProgress(steps, 200000, UserLevel.L8);
        if (steps >= 200000 && steps < 270000) return userProgress(steps, 270000, UserLevel.L9);
        if (steps >= 270000 && steps < 350000) return userProgress(steps, 350000, UserLevel.L10);
        if (steps >= 350000 && steps < 450000) return userProgress(steps, 450000, UserLevel.L11);
        if (steps >= 450000 && steps < 550000) return userProgress(steps, 550000, UserLevel.L12);
        if (steps >= 550000 && steps < 650000) return userProgress(steps, 650000, UserLevel.L13);
        if (steps >= 650000 && steps < 750000) return userProgress(steps, 750000, UserLevel.L14);
        if (steps >= 750000 && steps < 900000) return userProgress(steps, 900000, UserLevel.L15);
        if (steps >= 900000 && steps < 1000000) return userProgress(steps, 1000000, UserLevel.L16);
        if (steps >= 1000000 && steps < 1100000) return userProgress(steps, 1100000, UserLevel.L17);
        if (steps >= 1100000 && steps < 1200000) return userProgress(steps, 1200000, UserLevel.L18);
        if (steps >= 1200000 && steps < 1500000) return userProgress(steps, 1500000, UserLevel.L19);
        if (steps >= 1500000 && steps < 2000000) return userProgress(steps, 2000000, UserLevel.L20);
        // From 2,000,000 up, the goal equals or trails the steps, so the result is (0, 100, L20).
        if (steps >= 2000000 && steps <= Long.MAX_VALUE) return userProgress(steps, 2000000, UserLevel.L20);
        // Only negative step counts get here, since the bands above cover every value from zero
        // up.
        return userProgress(steps, 2000000, UserLevel.L20);
    }

    /**
     * Wrapper for streak-based categories.
     */
    public static Triple<Long, Long, DaysLevel> streakProgressFor(int streakDays) {
        // Bands are half-open as in userLevelProgress: 10 days fall in [7, 14) and return (4, 71,
        // StreakDAY14), since 10 / 14 * 100 is about 71.4.
        if (streakDays >= 0 && streakDays < 7) return streakProgress(streakDays, 7, DaysLevel.StreakDAY7);
        if (streakDays >= 7 && streakDays < 14) return streakProgress(streakDays, 14, DaysLevel.StreakDAY14);
        if (streakDays >= 14 && streakDays < 30) return streakProgress(streakDays, 30, DaysLevel.StreakDAY30);
        if (streakDays >= 30 && streakDays < 60) return streakProgress(streakDays, 60, DaysLevel.StreakDAY60);
        if (streakDays >= 60 && streakDays < 100) return streakProgress(streakDays, 100, DaysLevel.StreakDAY100);
        if (streakDays >= 100 && streakDays < 180) return streakProgress(streakDays, 180, DaysLevel.StreakDAY180);
        if (streakDays >= 180 && streakDays < 365) return streakProgress(streakDays, 365, DaysLevel.StreakDAY365);
        // From 365 days on, the goal no longer exceeds the streak, so the result is (0, 100,
        // StreakDAY365).
        if (streakDays >= 365 && streakDays <= Long.MAX_VALUE) return streakProgress(streakDays, 365, DaysLevel.StreakDAY365);
        // Only negative counts reach this line.
        return streakProgress(streakDays, 7, DaysLevel.StreakDAY7);
    }

    /**
     * Wrapper for total distance achievements.
     */
    public static Triple<String, Long, TotalDistanceLevel> distanceProgressFor(double totalKm) {
        double km;
        try {
            // Rounds to two decimals so that a value between band edges, such as 2.996, becomes
            // 3.0 and lands in a band rather than a gap. roundToLong throws on NaN, which sets km
            // to 0.0.
            km = MathKt.roundToLong(totalKm * 100) / 100.0;
        } catch (Exception e) {
            km = 0.0;
        }

        // Bands choose the goal from the rounded km but pass the unrounded totalKm on. Example:
        // 4.5 km lands in the 3 to 5.99 band with goal 6, giving 1.5 formatted as the text left,
        // 75 percent and WALKING_TOUR.
        if (km >= 0 && km <= 2.99) return distanceProgress(totalKm, 3, TotalDistanceLevel.SHORT_HIKE);
        if (km >= 3 && km <= 5.99) return distanceProgress(totalKm, 6, TotalDistanceLevel.WALKING_TOUR);
        if (km >= 6 && km <= 11.99) return distanceProgress(totalKm, 12, TotalDistanceLevel.CHALLENGE_12KM);
        if (km >= 12 && km <= 19.99) return distanceProgress(totalKm, 20, TotalDistanceLevel.HALF_MARATHON);
        if (km >= 20 && km <= 49.99) return distanceProgress(totalKm, 50, TotalDistanceLevel.WALKING_MARATHON);
        if (km >= 50 && km <= 149.99) return distanceProgress(totalKm, 150, TotalDistanceLevel.LONG_DISTANCE_TREK);
        if (km >= 150 && km <= 299.99) return distanceProgress(totalKm, 300, TotalDistanceLevel.ACROSS_THE_STATE);
        if (km >= 300 && km <= 499.99) return distanceProgress(totalKm, 500, TotalDistanceLevel.ACROSS_THE_COUNTRY);
        if (km >= 500 && km <= 999.99) return distanceProgress(totalKm, 1000, TotalDistanceLevel.ACROSS_THE_WORLD);
        if (km >= 1000 && km <= 1499.99) return distanceProgress(totalKm, 1500, TotalDistanceLevel.HALFWAY_TO_EVEREST);
        if (km >= 1500 && km <= 3999.99) return distanceProgress(totalKm, 3999.99, TotalDistanceLevel.EVEREST_SUMMIT);
        // Totals past 3999.99 reach here and get ("0.0", 100, EVEREST_SUMMIT), because goal 3 is
        // below them.
        return distanceProgress(totalKm, 3, TotalDistanceLevel.EVEREST_SUMMIT);
    }
}
