/*
 * Carries a step count with current calories as Double, default calories as String, and track
 * type.
 */
package com.example.step.model

data class StepsDataEvent(
    var steps: Int,
    var currentCalories: Double,
    var defaultCalories: String,
    var trackType:String
)
