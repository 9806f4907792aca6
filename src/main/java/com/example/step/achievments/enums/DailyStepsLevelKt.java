/*
 * Turns a stored level name into the localized label for the matching DailyStepsLevel constant. On
 * every call the single method builds a map from each of the thirteen constants to a string
 * resource. It then walks that map's entries, comparing each key's toString() with the argument.
 * The first matching entry's label is returned, or null when no constant has that name.
 */
package com.example.step.achievments.enums;

import android.content.Context;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import pedometer.stepcounter.fitnessapp.stepstracker.R;


public final class DailyStepsLevelKt {

   public static final String getDailyStepsEnumString(String enumString, Context context) {
      // All thirteen labels are read through the given Context on every call, even though at most
      // one is returned, so the text always comes from that context's current resources. A null
      // context fails here before any lookup happens.
      Map levels = MapsKt.mapOf(new Pair[]{
         new Pair<>(DailyStepsLevel.NO_LEVEL, context.getResources().getString(R.string.daily_steps_level_No_Level)),
         new Pair<>(DailyStepsLevel.STARTER, context.getResources().getString(R.string.daily_steps_level_1)),
         new Pair<>(DailyStepsLevel.KEEP_FIT, context.getResources().getString(R.string.daily_steps_level_2)),
         new Pair<>(DailyStepsLevel.ACTIVE, context.getResources().getString(R.string.daily_steps_level_3)),
         new Pair<>(DailyStepsLevel.MOVING_UP, context.getResources().getString(R.string.daily_steps_level_4)),
         new Pair<>(DailyStepsLevel.STEPPING_IT_UP, context.getResources().getString(R.string.daily_steps_level_5)),
         new Pair<>(DailyStepsLevel.STRIDING_AHEAD, context.getResources().getString(R.string.daily_steps_level_6)),
         new Pair<>(DailyStepsLevel.POWER_WALKING, context.getResources().getString(R.string.daily_steps_level_7)),
         new Pair<>(DailyStepsLevel.ON_A_ROLL, context.getResources().getString(R.string.daily_steps_level_8)),
         new Pair<>(DailyStepsLevel.WALKING_MACHINE, context.getResources().getString(R.string.daily_steps_level_9)),
         new Pair<>(DailyStepsLevel.GOING_TO_DISTANCE, context.getResources().getString(R.string.daily_steps_level_10)),
         new Pair<>(DailyStepsLevel.CHAMPION_WALKER, context.getResources().getString(R.string.daily_steps_level_11)),
         new Pair<>(DailyStepsLevel.ULTIMATE_GOAL, context.getResources().getString(R.string.daily_steps_level_12))});
      Iterator iterator = levels.entrySet().iterator();

      Object found;
      // Linear search over entries in insertion order, which is the order mapOf keeps. For input
      // "KEEP_FIT" the loop stops on the third entry. Matching is exact and case-sensitive, so
      // "keep_fit" finds nothing. A null argument can never equal a constant's name, so it runs
      // the iterator dry.
      do {
         if(!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
      } while(!Objects.equals(((DailyStepsLevel)((Map.Entry)found).getKey()).toString(), enumString));

      // found holds either the matching entry or null, set when the iterator ran out before any
      // key's name equalled enumString.
      Map.Entry entry = (Map.Entry)found;
      // Callers must handle null, which comes back for any string that is not exactly a constant
      // name.
      return entry != null?(String)entry.getValue():null;
   }
}
