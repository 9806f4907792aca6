/*
 * Holds one achievement level's display data and lets it be written to and rebuilt from an Android
 * Parcel. writeToParcel and CREATOR use the same order: levelTitle, date, flag, icLevel, strLevel,
 * so changing the order on only one side mixes up the fields.
 */
package com.example.step.achievments.model

import android.os.Parcel
import android.os.Parcelable

data class AchievementLevelModel(
    var levelTitle:String,
    var date:String,
    var isAchieved:Boolean,
    var icLevel:Int,
    var strLevel:String
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(levelTitle)
        out.writeString(date)
        // isAchieved is written as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (isAchieved) 1 else 0)
        out.writeInt(icLevel)
        out.writeString(strLevel)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AchievementLevelModel> {
            override fun createFromParcel(parcel: Parcel) = AchievementLevelModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<AchievementLevelModel>(size)
        }
    }
}
