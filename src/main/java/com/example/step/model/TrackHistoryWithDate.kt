/*
 * Groups a list of TrackHistory records under one date string.
 */
package com.example.step.model

import com.example.step.database.TrackHistory

data class TrackHistoryWithDate( val date: String, val trackHistory:List<TrackHistory>)
