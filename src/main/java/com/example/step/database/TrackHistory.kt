/*
 * Holds one recorded track (times, pace, steps, calories, distance, duration and route points) and
 * makes it a Parcelable so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel write and read the fields in the same order, with the route written as
 * a count followed by its points. id and isSelected are not written, so an unparceled copy has id
 * 0 and isSelected false.
 */
package com.example.step.database

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class TrackHistory(
    var date: String="",
    val start_time: String="",
    val end_time: String="",
    val minute_per_kilometer: String="",
    val steps: Int = 0,
    var kcal: String="",
    var distance: String="",
    val duration: String="",
    var polylineList: List<LatLng> = emptyList(),
    val isCalories: Boolean,
    val isRunning: Boolean,
    var showDate: Boolean = false
): Parcelable {

    /**
     * Declared in the body rather than the constructor, so this and isSelected are left out of
     * equals, hashCode, copy and the parcel.
     */
    var id: Long = 0

    var isSelected: Boolean = false
    fun updateCalories(updatedCalories: String) {
        // Update the calories value
        kcal = updatedCalories
    }

    fun updateDistance(updatedDistance: String) {
        // Update the distance value
        distance = updatedDistance
    }

    fun updatePolyline(polylineList: List<LatLng>) {
        // Update the polyline points
        this.polylineList = polylineList
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeString(start_time)
        out.writeString(end_time)
        out.writeString(minute_per_kilometer)
        out.writeInt(steps)
        out.writeString(kcal)
        out.writeString(distance)
        out.writeString(duration)

        // Write the polyline list
        out.writeInt(polylineList.size)
        for (latLng in polylineList) {
            out.writeParcelable(latLng, flags)
        }

        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isCalories) 1 else 0)
        out.writeInt(if (isRunning) 1 else 0)
        out.writeInt(if (showDate) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackHistory> = object : Parcelable.Creator<TrackHistory> {
            override fun createFromParcel(parcel: Parcel): TrackHistory {
                // Arguments are read in the exact write order; any mismatch would shift every
                // later field.
                return TrackHistory(
                    date = parcel.readString()!!,
                    start_time = parcel.readString()!!,
                    end_time = parcel.readString()!!,
                    minute_per_kilometer = parcel.readString()!!,
                    steps = parcel.readInt(),
                    kcal = parcel.readString()!!,
                    distance = parcel.readString()!!,
                    duration = parcel.readString()!!,
                    polylineList = List(parcel.readInt()) { parcel.readParcelable<LatLng>(TrackHistory::class.java.classLoader)!! },
                    isCalories = parcel.readInt() != 0,
                    isRunning = parcel.readInt() != 0,
                    showDate = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TrackHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
