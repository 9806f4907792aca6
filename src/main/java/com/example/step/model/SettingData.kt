/*
 * Describes a setting entry with image, name and description; extra description defaults empty,
 * isDrinkWater false.
 */
package com.example.step.model

data class SettingData(
    var image: Int,
    var name: String,
    var description: String,
    var titleExtraDescription: String="",
    var isDrinkWater: Boolean=false
)
