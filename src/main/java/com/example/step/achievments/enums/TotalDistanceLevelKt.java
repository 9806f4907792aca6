/*
 * Converts a stored distance level name into the localized label of the matching
 * TotalDistanceLevel constant. On every call the single method maps each of the twelve constants
 * to a string resource. It then iterates the entries until a key's toString() equals the argument.
 * The matching label is returned, or null when the string names no constant.
 */
package com.example.step.achievments.enums;

import android.content.Context;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import pedometer.stepcounter.fitnessapp.stepstracker.R;


public final class TotalDistanceLevelKt {

   public static final String getTotalDistanceEnumString(String enumString, Context context) {
      // Every label is fetched from the given Context's resources on each call, not cached, so
      // repeated lookups repeat all twelve resource reads. A null context throws here.
      Map levels = MapsKt.mapOf(new Pair[]{
         new Pair<>(TotalDistanceLevel.INITIAL_DISTANCE, context.getResources().getString(R.string.total_distance_level_No_Level)),
         new Pair<>(TotalDistanceLevel.SHORT_HIKE, context.getResources().getString(R.string.total_distance_level_1)),
         new Pair<>(TotalDistanceLevel.WALKING_TOUR, context.getResources().getString(R.string.total_distance_level_2)),
         new Pair<>(TotalDistanceLevel.CHALLENGE_12KM, context.getResources().getString(R.string.total_distance_level_3)),
         new Pair<>(TotalDistanceLevel.HALF_MARATHON, context.getResources().getString(R.string.total_distance_level_4)),
         new Pair<>(TotalDistanceLevel.WALKING_MARATHON, context.getResources().getString(R.string.total_distance_level_5)),
         new Pair<>(TotalDistanceLevel.LONG_DISTANCE_TREK, context.getResources().getString(R.string.total_distance_level_6)),
         new Pair<>(TotalDistanceLevel.ACROSS_THE_STATE, context.getResources().getString(R.string.total_distance_level_7)),
         new Pair<>(TotalDistanceLevel.ACROSS_THE_COUNTRY, context.getResources().getString(R.string.total_distance_level_8)),
         new Pair<>(TotalDistanceLevel.ACROSS_THE_WORLD, context.getResources().getString(R.string.total_distance_level_9)),
         new Pair<>(TotalDistanceLevel.HALFWAY_TO_EVEREST, context.getResources().getString(R.string.total_distance_level_10)),
         new Pair<>(TotalDistanceLevel.EVEREST_SUMMIT, context.getResources().getString(R.string.total_distance_level_11))});
      Iterator iterator = levels.entrySet().iterator();

      // Linear, case-sensitive search in the map's insertion order. For input "HALF_MARATHON" the
      // fifth entry matches and its total_distance_level_4 text is returned. A null or misspelled
      // name never matches, so the iterator runs out and found is left null.
      Object found;
      do {
         if(!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
      } while(!Objects.equals(((TotalDistanceLevel)((Map.Entry)found).getKey()).toString(), enumString));

      // found is either the matching entry or null from an exhausted iterator.
      Map.Entry entry = (Map.Entry)found;
      // The null result must be handled by callers, since any unrecognized name produces it.
      return entry != null?(String)entry.getValue():null;
   }
}
