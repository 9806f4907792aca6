/*
 * Carries one achievement's display data and lets it be written to and rebuilt from an Android
 * Parcel. writeToParcel writes title, description, flag, counter, background and enum in that
 * order, and CREATOR reads them back in the same order, so both sides must change together.
 */
package com.example.step.achievments.model

import android.os.Parcel
import android.os.Parcelable

data class AchievementDataModel(
    var title:String,
    var description:String,
    var isAchieved:Boolean,
    var counter:Int=0,
    var background:Int,
    var enum:String
):Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // The Boolean travels as an Int, and createFromParcel turns any nonzero value back into
        // true.
        out.writeInt(if (isAchieved) 1 else 0)
        out.writeInt(counter)
        out.writeInt(background)
        out.writeString(enum)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AchievementDataModel> {
            // Each read must line up with the matching write, since a Parcel has no field names.
            override fun createFromParcel(parcel: Parcel) = AchievementDataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<AchievementDataModel>(size)
        }
    }
}
