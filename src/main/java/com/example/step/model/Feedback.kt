/*
 * Pairs a title with its tag; isSelected is immutable, so changing it needs copy().
 */
package com.example.step.model

data class Feedback(var title: String, var titleTag: String, val isSelected: Boolean = false)
