/*
 * Names the daily-step achievement tiers, which DailyStepsLevelKt matches by name to pick display
 * labels.
 */
package com.example.step.achievments.enums;

public enum DailyStepsLevel
{
    NO_LEVEL,
    STARTER,
    KEEP_FIT,
    ACTIVE,
    MOVING_UP,
    STEPPING_IT_UP,
    STRIDING_AHEAD,
    POWER_WALKING,
    ON_A_ROLL,
    WALKING_MACHINE,
    GOING_TO_DISTANCE,
    CHAMPION_WALKER,
    ULTIMATE_GOAL
}
