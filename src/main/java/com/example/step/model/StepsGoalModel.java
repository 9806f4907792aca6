/*
 * Mutable holder for a step-goal value as text plus a flag for whether its display should animate;
 * toString yields just the value, so it can be shown directly as text.
 */
package com.example.step.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StepsGoalModel {
    private String value;
    private boolean animate;

    public StepsGoalModel(String value, boolean animate) {
        this.value = value;
        this.animate = animate;
    }

    // Default-argument form: animate falls back to false when bit 2 of the mask is set
    public StepsGoalModel(String value, boolean animate, int mask, DefaultConstructorMarker marker) {
        // Worked masks: mask 3 gives 3 & 2 = 2, so animate becomes false whatever was passed; mask
        // 1 gives 0, so the passed animate is kept.
        this(value, (mask & 2) != 0 ? false : animate);
    }

    public final boolean getAnimate() {
        return animate;
    }

    public final String getValue() {
        return value;
    }

    public final void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns value unchanged, so a null value gives a null string.
        return value;
    }
}
