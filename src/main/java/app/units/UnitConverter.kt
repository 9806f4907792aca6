/*
 * Gathers several unrelated helpers in one class. The companion writes id-tagged fields into an
 * Android Parcel, converts between centimetres, feet and inches and between kilograms and pounds,
 * estimates stride, distance and calories from a user profile kept as JSON in preferences, and
 * offers argument checks and coroutine scope helpers. Variable-size parcel fields must be
 * bracketed by beginObjectHeader and finishObjectHeader around their payload. Every step estimate
 * gets its stride from getHeightValue, which rereads the stored profile on each call. The instance
 * side parses a serialized AES-CMAC key, creates Mac objects and thins a LatLng path.
 */
package app.units

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.example.step.model.UserSetUpDetail
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import enums.EnumOrdinals
import g9.p1_2
import g9.r1_2
import java.math.RoundingMode
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.crypto.Mac
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.reflect.KClass
import n7.z
import p8.as1
import p8.fu1
import p8.g51
import p8.ju1
import p8.jv1
import p8.ku1
import p8.kz1
import p8.mu1
import p8.qi2
import p8.qy1
import p8.v12
import p8.vs1
import p8.w02
import p8.wt1
import p8.xv
import p8.yt1
import app.measure.BooleanPrefs
import app.measure.DoublePrefs
import app.measure.FloatPrefs
import app.measure.IntPrefs
import app.measure.LongPrefs
import app.measure.PrefStringReader
import app.heightpicker.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import x8.rb_2

/**
 * Implements six interfaces. Most of their methods are no-ops or pass-throughs. The real work is
 * in the companion, the key parsing and the path simplification.
 */
class UnitConverter() : p1_2, j9.a_2, vs1, xv, kz1, qi2
{

    // Ignores its argument and builds the same empty instance as the no-arg constructor.
    constructor(source: as1) : this()

    companion object
    {
        // Lives in the companion, so every instance shares one nullable slot, which starts as
        // null.
        @JvmField
        var sharedState: w8.f_2? = null

        // DEFAULT and SECONDARY are two distinct instances created when the class loads.
        @JvmField
        val DEFAULT = UnitConverter()

        @JvmField
        val SECONDARY = UnitConverter()

        // Splits "12.5" into (12, 5); a missing or unparsable part becomes 0
        @JvmStatic
        fun splitDecimal(value: Double): Pair<Int, Int>
        {
            // A Double's string form may use exponent notation, for example 1.0E10. Its second
            // part "0E10" then fails toIntOrNull and falls back to 0.
            val parts: List<String> = value.toString().split(*arrayOf("."), limit = 0)
            val result = IntArray(2)
            result[0] = parts[0].toIntOrNull() ?: 0
            result[1] = parts.getOrElse(1) { "0" }.toIntOrNull() ?: 0
            return Pair(result[0], result[1])
        }

        @JvmStatic
        fun writeBoolean(parcel: Parcel, id: Int, value: Boolean)
        {
            // The low bits carry the id and the high half holds 4, matching the four bytes written
            // next. For id 3 the header int is 0x00040003.
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(if (value) 1 else 0)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?)
        {
            // A null bundle writes nothing, so the field is simply absent from the parcel. The
            // other nullable writers below follow the same rule.
            if (bundle == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeByte(parcel: Parcel, id: Int, value: Byte)
        {
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(value.toInt())
        }

        @JvmStatic
        fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?)
        {
            if (bytes == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeByteArray(bytes)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeFloat(parcel: Parcel, id: Int, value: Float)
        {
            parcel.writeInt(id or 0x40000)
            parcel.writeFloat(value)
        }

        @JvmStatic
        fun writeFloatObject(parcel: Parcel, id: Int, value: Float?)
        {
            // Unlike writeFloat, a null value writes no header at all.
            if (value == null)
            {
                return
            }
            parcel.writeInt(id or 0x40000)
            parcel.writeFloat(value)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?)
        {
            if (binder == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeInt(parcel: Parcel, id: Int, value: Int)
        {
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(value)
        }

        @JvmStatic
        fun writeIntArray(parcel: Parcel, id: Int, values: IntArray?)
        {
            if (values == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeIntArray(values)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeLong(parcel: Parcel, id: Int, value: Long)
        {
            // The high half is 8 here rather than 4, because a long payload takes eight bytes.
            parcel.writeInt(id or 0x80000)
            parcel.writeLong(value)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int)
        {
            if (parcelable == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?)
        {
            if (value == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeString(value)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeStringArray(parcel: Parcel, id: Int, values: Array<String?>?)
        {
            if (values == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeStringArray(values)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, id: Int, values: List<String?>?)
        {
            if (values == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeStringList(values)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeTypedArray(parcel: Parcel, id: Int, values: Array<out Parcelable?>?, flags: Int)
        {
            if (values == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            val length = values.size
            // The element count comes first, so a reader knows how many entries to expect, nulls
            // included.
            parcel.writeInt(length)
            for (index in 0 until length)
            {
                val parcelable = values[index]
                if (parcelable == null)
                {
                    // A null element is written as a single 0 int with no payload.
                    parcel.writeInt(0)
                }
                else
                {
                    writeSizedParcelable(parcel, parcelable, flags)
                }
            }
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeTypedList(parcel: Parcel, id: Int, values: List<Parcelable?>?)
        {
            if (values == null)
            {
                return
            }
            val start = beginObjectHeader(parcel, id)
            val size = values.size
            parcel.writeInt(size)
            for (index in 0 until size)
            {
                val parcelable = values[index]
                if (parcelable == null)
                {
                    parcel.writeInt(0)
                }
                else
                {
                    // Always passes flags 0, unlike writeTypedArray, which forwards the caller's
                    // flags.
                    writeSizedParcelable(parcel, parcelable, 0)
                }
            }
            finishObjectHeader(parcel, start)
        }

        // Returns the value among 1..3 whose zero-based position equals index, else 1
        @JvmStatic
        fun typeForIndex(index: Int): Int
        {
            // For index 0, 1 or 2 this returns index + 1. Any other index, negative ones included,
            // returns 1.
            val values = intArrayOf(1, 2, 3)
            for (position in 0 until 3)
            {
                val value = values[position]
                val ordinal = value - 1
                if (ordinal == index)
                {
                    return value
                }
            }
            return 1
        }

        // Writes the field header with a size placeholder and returns the payload start
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel, id: Int): Int
        {
            // A high half of 0xffff marks that the true byte length follows in the next int, not
            // in the header. The 0 written after it is that length's placeholder.
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Fills in the size placeholder written by beginObjectHeader
        @JvmStatic
        fun finishObjectHeader(parcel: Parcel, start: Int)
        {
            val dataPosition = parcel.dataPosition()
            // start - 4 is where beginObjectHeader left the placeholder. If start is 8 and 12
            // payload bytes were written, the position is 20, so 12 is stored at 4 and the
            // position returns to 20.
            parcel.setDataPosition(start - 4)
            parcel.writeInt(dataPosition - start)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun writeSizedParcelable(parcel: Parcel, parcelable: Parcelable, flags: Int)
        {
            val headerPosition = parcel.dataPosition()
            // The 1 is a placeholder that gets overwritten with the payload length. A zero-length
            // payload therefore ends up as 0, the same marker the typed writers use for null.
            parcel.writeInt(1)
            val startPosition = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val endPosition = parcel.dataPosition()
            parcel.setDataPosition(headerPosition)
            parcel.writeInt(endPosition - startPosition)
            parcel.setDataPosition(endPosition)
        }

        // Adds a job to the context when it has none
        @JvmStatic
        fun createScope(context: CoroutineContext): CoroutineScope
        {
            // Adding a Job gives the scope a parent job, so cancelling the scope cancels its
            // children. A context that already has a Job is used unchanged.
            val scopeContext = if (context[Job] == null) context + Job() else context
            return CoroutineScope(scopeContext)
        }

        @JvmStatic
        fun caloriesForSteps(steps: Int): Double
        {
            val detail = PreferenceUtils.getUserSetUpDetail()
            if (detail != null)
            {
                // type is fixed to Boolean::class, so only the BooleanPrefs branch runs and the
                // flag is read as a Boolean.
                val type: KClass<*> = Boolean::class
                val isRunning: Boolean = when (type)
                {
                    String::class -> PrefStringReader.read("isRunning", "") as Boolean
                    Int::class -> IntPrefs.read("isRunning", 0) as Boolean
                    Boolean::class -> BooleanPrefs.read("isRunning", false)
                    Float::class -> FloatPrefs.read("isRunning", 0.0f) as Boolean
                    Long::class -> LongPrefs.read("isRunning", 0L) as Boolean
                    Double::class -> DoublePrefs.read("isRunning", 0.0) as Boolean
                    else -> throw UnsupportedOperationException("Not yet implemented")
                }
                Log.e("isRunning", isRunning.toString())
                var weight = detail.weight
                detail.heightUnit == "cm"
                val factor: Double
                // Walking uses factor 0.517 and running 0.75. In both cases a weight stored in kg
                // is converted to pounds first.
                if (!isRunning)
                {
                    val isKg = detail.weightUnit == "kg"
                    factor = 0.517
                    if (isKg)
                    {
                        weight *= 2.2046226218
                    }
                }
                else
                {
                    val isKg = detail.weightUnit == "kg"
                    factor = 0.75
                    if (isKg)
                    {
                        weight *= 2.2046226218
                    }
                }
                // 5280 feet per mile divided by the stride in feet gives steps per mile, so weight
                // × factor is spread over a mile of steps. For 70 kg walking, 154.32 lb × 0.517 ≈
                // 79.79; with a stride of 2.4167 ft that is ≈ 2184.8 steps per mile, so 1000 steps
                // gives ≈ 36.5.
                return steps * (weight * factor / (5280 / getHeightValue()))
            }
            return 0.0
        }

        @JvmStatic
        fun distanceForSteps(steps: Int): Double
        {
            val gson = Gson()
            val json = PreferenceUtils.preferences.getString("userSetUpDetail", "")
            // Unlike caloriesForSteps, this parses the stored JSON directly. An empty or missing
            // string yields null and so 0.0.
            val detail = if (json != null && json.length > 0) gson.fromJson(json, UserSetUpDetail::class.java) else null
            if (detail != null)
            {
                // 3280.8398950131 is the number of feet in a kilometre, so stride feet × steps
                // gives kilometres. For 1000 steps at 2.4167 ft that is ≈ 0.737.
                return steps * getHeightValue() / 3280.8398950131
            }
            return 0.0
        }

        @JvmStatic
        fun cmToFeetInches(cmd: Double): Triple<Int, Int, Long>
        {
            val t = cmd.toString().trim { it <= ' ' }
            var feet = 0
            var inches = 0
            // A Double's string form is never empty, so the conversion always runs.
            if (t.isNotEmpty())
            {
                // For 180 cm: 70.87 inches, then feet = 5 and remaining ≈ 10.87, floored to 10.
                // The result is (5, 10, 10).
                val totalInches = cmd / 2.54
                feet = floor(totalInches / 12).toInt()
                val remainingInches = totalInches - (feet * 12)
                inches = floor(remainingInches).toInt()
            }

            // Formatting and splitting again only returns feet and inches as they already are. The
            // third value repeats the inches as a Long.
            val formattedString = "%d.%d".format(feet, inches)
            val parts: List<String> = formattedString.split(*arrayOf("."), limit = 0)
            val lastValue = inches.toLong()
            return Triple(parts[0].toInt(), parts[1].toInt(), lastValue)
        }

        @JvmStatic
        fun runInScope(block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any?
        {
            @Suppress("UNCHECKED_CAST")
            val scoped: suspend () -> Any? = { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
            return scoped.startCoroutineUninterceptedOrReturn(continuation)
        }

        @JvmStatic
        fun feetInchesToCm(feet: String, inches: String): Triple<Int, Int, Long>
        {
            var m = 0.0
            var m2 = 0.0
            try
            {
                // If feet fails to parse, the outer catch leaves both values at 0 and inches is
                // never read. If only inches fails, feet is kept and inches counts as 0.
                val parsedFeet = if (feet.trim { it <= ' ' }.isNotEmpty()) feet.toDouble() else 0.0
                var parsedInches = 0.0
                try
                {
                    if (inches.trim { it <= ' ' }.isNotEmpty())
                    {
                        parsedInches = inches.toDouble()
                    }
                }
                catch (e: NumberFormatException)
                {
                }
                m2 = parsedInches
                m = parsedFeet
            }
            catch (e: NumberFormatException)
            {
            }
            // For "5" and "11", 152.4 + 27.94 ≈ 180.34 cm.
            val totalCm = (m2 * 2.54) + (m * 30.48)

            val parts: List<String> = totalCm.toString()
                .split(*arrayOf("."), limit = 0)

            // The first two results come from the total floored to a tenth, for example (180, 3).
            // The third is the digits after the point of the unfloored total as printed.
            val newTotalCm = floorToTenth(totalCm)
            val parts1: List<String> = newTotalCm.toString().split(*arrayOf("."), limit = 0)

            val lastValue = parts[1].toLong()

            return Triple(parts1[0].toInt(), parts1[1].toInt(), lastValue)
        }

        @JvmStatic
        fun findChildViewById(rootView: View?, id: Int): View?
        {
            if (rootView !is ViewGroup)
            {
                return null
            }
            val childCount = rootView.childCount
            for (index in 0 until childCount)
            {
                // Searches each direct child's subtree in index order and returns the first match.
                // The root's own id is never checked.
                val view = rootView.getChildAt(index).findViewById<View>(id)
                if (view != null)
                {
                    return view
                }
            }
            return null
        }

        // Stride length in feet derived from the stored height and gender
        @JvmStatic
        fun getHeightValue(): Double
        {
            val gson = Gson()
            val json = PreferenceUtils.preferences.getString("userSetUpDetail", "")
            var isMale: Boolean = true
            var heightTotalInches: Int = 0
            var mLoginUserDetail: UserSetUpDetail? = null
            if (json != null && json.length > 0)
            {
                mLoginUserDetail = gson.fromJson(json, UserSetUpDetail::class.java)
            }
            if (mLoginUserDetail != null)
            {
                isMale = mLoginUserDetail.isMale

                // Any unit other than "cm" is treated as feet and inches read from the height
                // picker's int preferences.
                if (mLoginUserDetail.heightUnit != "cm")
                {
                    try
                    {
                        // Feet and inches are stored as one double, so 5.11 splits into (5, 11)
                        // but 5.10 reads back as 5.1, as 5 ft 1 in does. So the height sheet's own
                        // feet and inches are read (unset, the default 5 ft 7 in): 5 ft 11 in is (5, 11)
                        // and gives 71 inches.
                        val height = Pair(IntPrefs.read("height_number1_value", 5), IntPrefs.read("height_number2_value", 7))
                        heightTotalInches = (height.first * 12) + height.second
                    }
                    catch (e: Exception)
                    {
                    }
                }
                else
                {
                    // Centimetres go through cmToFeetInches, so the inches are floored. 180 cm
                    // counts as 70 inches.
                    val mLoginUserDetailHeightInches = cmToFeetInches(mLoginUserDetail.height)
                    heightTotalInches = (mLoginUserDetailHeightInches.first * 12) + mLoginUserDetailHeightInches.second
                }
            }
            // Height × 0.415 for male and × 0.41 otherwise gives the stride in inches. When no
            // profile is stored, the height stays 0 and the stride is 0.0.
            val gender = if (isMale) 0.415 else 0.41
            val minHeight = heightTotalInches * gender
            val wholeInches = minHeight.toInt()
            var result = 0.0
            var feet = 0
            try
            {
                // wholeInches / 12 is integer division, so only whole feet are kept. The remainder
                // in inches comes from the unrounded value.
                feet = wholeInches / 12
                result = minHeight % 12.0
            }
            catch (e: Exception)
            {
                return result
            }
            try
            {
                // Feet plus the whole inches as twelfths of a foot: 29.465 becomes 2 ft plus 5.465,
                // so the result is 2 + 5 / 12, about 2.42.
                result = feet + result.toInt() / 12.0
            }
            catch (e: Exception)
            {
                result = result / 12.0 + feet
            }
            return result
        }

        @JvmStatic
        fun kgToPounds(kg: Double): Triple<Int, Int, Long>
        {
            // For 70 kg, p ≈ 154.3236, which gives (154, 3, then the digits after the point of p
            // as printed).
            val p = kg * 2.2046226218

            val parts1: List<String> = floorToTenth(p).toString().split(*arrayOf("."),
                limit = 0)

            val parts: List<String> = p.toString().split(*arrayOf("."), limit = 0)

            // This assumes the string form has a fractional part after the point. Double.toString
            // always includes one, for example "154.0".
            val lastValue = parts[1].toLong()

            return Triple(parts1[0].toInt(), parts1[1].toInt(), lastValue)
        }

        @JvmStatic
        fun poundsToKg(p: Double): Triple<Int, Int, Long>
        {
            // The inverse of kgToPounds. For 154.3 lb, kg ≈ 69.99, floored to 69.9, giving (69, 9,
            // the raw fraction digits).
            val kg = p / 2.2046226218

            val parts1: List<String> = floorToTenth(kg).toString()
                .split(*arrayOf("."), limit = 0)

            val parts: List<String> = kg.toString().split(*arrayOf("."), limit = 0)

            val lastValue = parts[1].toLong()

            return Triple(parts1[0].toInt(), parts1[1].toInt(), lastValue)
        }

        @JvmStatic
        fun floorToTenth(number: Double): Double
        {
            val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
            df.roundingMode = RoundingMode.FLOOR
            return df.format(number).toDouble()
        }

        @JvmStatic
        fun Throwable.addSuppressedOnce(exception: Throwable)
        {
            // Throwable.addSuppressed throws IllegalArgumentException when a throwable is asked to
            // suppress itself. This check skips that case.
            if (this !== exception)
            {
                addSuppressed(exception)
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: Any?)
        {
            if (!condition)
            {
                // A null message becomes the text "null" through Kotlin's nullable toString.
                throw IllegalArgumentException(message.toString())
            }
        }

        // Returns the value unchanged so the check can be used inline. Zero passes.
        @JvmStatic
        fun checkNonNegative(value: Int): Int
        {
            if (value < 0)
            {
                throw IllegalArgumentException()
            }
            return value
        }

        @JvmStatic
        fun requireNonNegative(value: Int, message: String?): Int
        {
            if (value < 0)
            {
                throw IllegalArgumentException(message)
            }
            return value
        }

        @JvmStatic
        fun checkReferenceNotNull(reference: Any?, message: Any?): Any
        {
            if (reference == null)
            {
                // Returns the reference as non-null, so callers can use the result without a cast.
                throw NullPointerException(message.toString())
            }
            return reference
        }

        @JvmStatic
        fun checkState(condition: Boolean, message: String?)
        {
            if (!condition)
            {
                throw IllegalStateException(message)
            }
        }
    }

    override fun a_6(): Any?
    {
        r1_2.b
        return rb_2.y.a().d()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun b(algorithm: String, provider: Provider?): Any
    {
        // Without a provider, the first registered provider that supports the algorithm is used.
        // An unknown algorithm throws NoSuchAlgorithmException.
        return if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
    }

    @Throws(GeneralSecurityException::class)
    override fun h(serialization: yt1): z
    {
        mu1.a
        // This check is outside the try, so its IllegalArgumentException reaches the caller as-is.
        // Inside the try, one would be wrapped into GeneralSecurityException.
        if ((serialization as wt1).x != "type.googleapis.com/google.crypto.tink.AesCmacKey")
        {
            throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
        }
        try
        {
            val key = jv1.z(serialization.z, w02.c)
            // Only version 0 is accepted. Any other version is rejected before any parameters are
            // built.
            if (key.w() != 0)
            {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val b5 = ju1()
            b5.a(key.B().l())
            b5.b(key.A().w())
            val i = serialization.B
            // Maps the output prefix ordinals 1 to 4 onto four ku1 constants. Any other ordinal is
            // rejected, and the message names the value.
            val idInt = EnumOrdinals.ordinal(i)
            val b: ku1 = when (idInt)
            {
                1 -> ku1.b
                2 -> ku1.d
                3 -> ku1.e
                4 -> ku1.c
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + qy1.a(i))
            }
            b5.c = b
            val lu = b5.c()
            val fu = fu1()
            fu.a = lu
            fu.b = g51.o(key.B().h())
            // The builder receives the parameters, the key bytes from key.B().h() and
            // serialization.C before fu.a() builds the result.
            fu.c = serialization.C
            return fu.a()
        }
        catch (e: v12)
        {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        }
        catch (e: IllegalArgumentException)
        {
            throw GeneralSecurityException("Parsing AesCmacKey failed")
        }
    }

    // Douglas-Peucker simplification keeping the first and last point
    fun simplifyPath(points: List<LatLng>, tolerance: Double): List<LatLng>
    {
        // A path of zero, one or two points has nothing to drop, so the same list comes back.
        if (points.size < 3)
        {
            return points
        }
        val last = points.size - 1
        // Points are stored as indices, so a point kept twice counts once. Sorting restores path
        // order before mapping back to points.
        val kept: MutableSet<Int> = LinkedHashSet()
        kept.add(0)
        kept.add(last)
        markSignificantPoints(points, 0, last, kept, tolerance)
        return kept.sorted().map { points[it] }
    }

    fun markSignificantPoints(points: List<LatLng>, start: Int, end: Int, kept: MutableSet<Int>, tolerance: Double)
    {
        // With no point strictly between start and end, there is nothing to test.
        if (end <= start + 1)
        {
            return
        }
        var maxDistance = 0.0
        var farthest = start + 1
        for (index in start + 1 until end)
        {
            val first = points[start]
            val lastPoint = points[end]
            val point = points[index]
            val deltaLatitude = lastPoint.latitude - first.latitude
            val scaledLongitude = point.longitude * deltaLatitude
            val deltaLongitude = lastPoint.longitude - first.longitude
            // This is the planar distance from the point to the line through start and end,
            // measured in raw degrees. For start (0,0), end (0,2) and point (1,1): numerator |0 +
            // 0 - 2| = 2, hypot = 2, so the distance is 1. If start and end coincide the divisor
            // is 0: an off-line point then gets an infinite distance and is kept, while a point on
            // them gives NaN and is skipped.
            val distance = abs(first.latitude * deltaLongitude + (scaledLongitude - deltaLatitude * first.longitude) - deltaLongitude * point.latitude) /
                hypot(lastPoint.latitude - first.latitude, lastPoint.longitude - first.longitude)
            if (distance > maxDistance)
            {
                farthest = index
                maxDistance = distance
            }
        }
        // Only when the farthest point exceeds the tolerance is it kept. Each half is then handled
        // the same way, sharing the farthest index as a boundary.
        if (maxDistance > tolerance)
        {
            kept.add(farthest)
            markSignificantPoints(points, start, farthest, kept, tolerance)
            markSignificantPoints(points, farthest, end, kept, tolerance)
        }
    }

    // Ignores both arguments and does nothing, as e below also does.
    override fun c(e: Throwable, f1: String)
    {
    }

    override fun d(i: Long): Long
    {
        // Returns its argument unchanged.
        return i
    }

    override fun e(e: Throwable, f1: String, f2: Float)
    {
    }

    override fun k(i: j9.i_2): Any?
    {
        // Always returns null, whatever the argument.
        return null
    }
}
