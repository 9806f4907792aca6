package app.layout

import android.view.View

/** The BMI indicator's arrow and its label, whose constraints move together. */
class ViewPair(val primaryView: View, val secondaryView: View)
