/*
 * Maps a streak level name to its localized description. Each call builds a map from every one of
 * the eight DaysLevel constants to a string resource. It walks the entries in insertion order and
 * returns the value whose key's toString() equals the argument.
 */
package com.example.step.achievments.enums;

import android.content.Context;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import pedometer.stepcounter.fitnessapp.stepstracker.R;


public final class DaysLevelKt {

   public static final String getDaysLevelEnumDescription(String enumString, Context context) {
      // The map is rebuilt and every resource resolved on each call. For input "StreakDAY30" the
      // fourth entry matches and the total_day_level_3 text is returned.
      Map levels = MapsKt.mapOf(new Pair[]{
         new Pair<>(DaysLevel.StreakDAY0TO6, context.getResources().getString(R.string.total_day_level_No_Level)),
         new Pair<>(DaysLevel.StreakDAY7, context.getResources().getString(R.string.total_day_level_1)),
         new Pair<>(DaysLevel.StreakDAY14, context.getResources().getString(R.string.total_day_level_2)),
         new Pair<>(DaysLevel.StreakDAY30, context.getResources().getString(R.string.total_day_level_3)),
         new Pair<>(DaysLevel.StreakDAY60, context.getResources().getString(R.string.total_day_level_4)),
         new Pair<>(DaysLevel.StreakDAY100, context.getResources().getString(R.string.total_day_level_5)),
         new Pair<>(DaysLevel.StreakDAY180, context.getResources().getString(R.string.total_day_level_6)),
         new Pair<>(DaysLevel.StreakDAY365, context.getResources().getString(R.string.total_day_level_7))});
      Iterator iterator = levels.entrySet().iterator();

      Object found;
      do {
         if(!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
      } while(!Objects.equals(((DaysLevel)((Map.Entry)found).getKey()).toString(), enumString));

      Map.Entry entry = (Map.Entry)found;
      // Null is returned for a null, unknown or differently cased name, for example "streakday30".
      return entry != null?(String)entry.getValue():null;
   }
}
