package com.example.step.achievments.enums;

import android.content.Context;

import collections.MapUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import tuples.StringPair;

public final class DailyStepsLevelKt {

   /**
    * Returns the label for the constant whose name equals enumString exactly. Unknown, differently
    * cased or null input gives null.
    */
   public static final String getDailyStepsEnumString(String enumString, Context context) {
      // Rebuilt on every call from thirteen string resources. NO_LEVEL uses the No_Level text, and
      // the rest run 1 to 12 in declaration order.
      Map levels = MapUtils.mapOf(new StringPair[]{
         new StringPair<>(DailyStepsLevel.NO_LEVEL, context.getResources().getString(R.string.daily_steps_level_No_Level)),
         new StringPair<>(DailyStepsLevel.STARTER, context.getResources().getString(R.string.daily_steps_level_1)),
         new StringPair<>(DailyStepsLevel.KEEP_FIT, context.getResources().getString(R.string.daily_steps_level_2)),
         new StringPair<>(DailyStepsLevel.ACTIVE, context.getResources().getString(R.string.daily_steps_level_3)),
         new StringPair<>(DailyStepsLevel.MOVING_UP, context.getResources().getString(R.string.daily_steps_level_4)),
         new StringPair<>(DailyStepsLevel.STEPPING_IT_UP, context.getResources().getString(R.string.daily_steps_level_5)),
         new StringPair<>(DailyStepsLevel.STRIDING_AHEAD, context.getResources().getString(R.string.daily_steps_level_6)),
         new StringPair<>(DailyStepsLevel.POWER_WALKING, context.getResources().getString(R.string.daily_steps_level_7)),
         new StringPair<>(DailyStepsLevel.ON_A_ROLL, context.getResources().getString(R.string.daily_steps_level_8)),
         new StringPair<>(DailyStepsLevel.WALKING_MACHINE, context.getResources().getString(R.string.daily_steps_level_9)),
         new StringPair<>(DailyStepsLevel.GOING_TO_DISTANCE, context.getResources().getString(R.string.daily_steps_level_10)),
         new StringPair<>(DailyStepsLevel.CHAMPION_WALKER, context.getResources().getString(R.string.daily_steps_level_11)),
         new StringPair<>(DailyStepsLevel.ULTIMATE_GOAL, context.getResources().getString(R.string.daily_steps_level_12))});
      Iterator iterator = levels.entrySet().iterator();

      Object found;
      // Linear scan that stops at the first key whose name matches, leaving found null when none
      // does.
      do {
         if(!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
      } while(!Objects.equals(((DailyStepsLevel)((Map.Entry)found).getKey()).toString(), enumString));

      Map.Entry entry = (Map.Entry)found;
      return entry != null?(String)entry.getValue():null;
   }
}
