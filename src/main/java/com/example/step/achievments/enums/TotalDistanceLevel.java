/*
 * Cumulative-distance achievement tiers; TotalDistanceLevelKt finds each one's label by comparing
 * its name with a string.
 */
package com.example.step.achievments.enums;

public enum TotalDistanceLevel
{
    INITIAL_DISTANCE,
    SHORT_HIKE,
    WALKING_TOUR,
    CHALLENGE_12KM,
    HALF_MARATHON,
    WALKING_MARATHON,
    LONG_DISTANCE_TREK,
    ACROSS_THE_STATE,
    ACROSS_THE_COUNTRY,
    ACROSS_THE_WORLD,
    HALFWAY_TO_EVEREST,
    EVEREST_SUMMIT
}
