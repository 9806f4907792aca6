/*
 * Holds a user's step count, weight, height, the unit string for each, age and a male flag, and
 * makes them passable between Android components as a Parcel. The CREATOR companion rebuilds an
 * object through the Parcel constructor, which must read the fields in the same order and types
 * that writeToParcel writes them.
 */
package com.example.step.model

import android.os.Parcel
import android.os.Parcelable

data class UserSetUpDetail(
    var steps: Int,
    var weight: Double,
    var weightUnit: String,
    var height: Double,
    var heightUnit: String,
    var age: Int,
    var isMale: Boolean
) : Parcelable {
    /**
     * The unit strings are read with a non-null assertion, so a Parcel holding null at those
     * positions throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(steps)
        parcel.writeDouble(weight)
        parcel.writeString(weightUnit)
        parcel.writeDouble(height)
        parcel.writeString(heightUnit)
        parcel.writeInt(age)
        // Parcel has no boolean writer here, so true is written as 1 and false as 0; reading
        // treats any nonzero byte as true.
        parcel.writeByte(if (isMale) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun updateHeightUnit(heightUnit: String) {
        this.heightUnit = heightUnit
    }

    fun updateWeightUnit(weightUnit: String) {
        this.weightUnit = weightUnit
    }

    /**
     * The companion is named CREATOR because Android looks up a static field by that name to
     * unparcel Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<UserSetUpDetail> {
        override fun createFromParcel(parcel: Parcel): UserSetUpDetail {
            return UserSetUpDetail(parcel)
        }

        override fun newArray(size: Int): Array<UserSetUpDetail?> {
            return arrayOfNulls(size)
        }
    }
}
