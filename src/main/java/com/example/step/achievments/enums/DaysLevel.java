/*
 * Streak-length achievement tiers, matched by name in DaysLevelKt to their descriptions.
 */
package com.example.step.achievments.enums;

public enum DaysLevel
{
    StreakDAY0TO6,
    StreakDAY7,
    StreakDAY14,
    StreakDAY30,
    StreakDAY60,
    StreakDAY100,
    StreakDAY180,
    StreakDAY365
}
