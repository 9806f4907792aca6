/*
 * Holds a set of static helpers plus three small interface callbacks. The largest helper,
 * calculateBmi, reads height and weight from preferences through readPref, normalises them to
 * inches and pounds, rounds the height with roundNumber and writes the entered values back into
 * the user setup detail. evaluateColor blends colours in linear light using toLinear and toSrgb.
 * resolveContinuationResult turns a task's state into a result or a failure() value and resumes a
 * continuation. The elevation helpers sum ancestor elevations for ElevatedDrawable backgrounds;
 * the other helpers work only on their arguments.
 */
package app.measure

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelStoreOwner
import app.coroutines.Callback
import app.coroutines.context.ContinuationWrapper
import app.coroutines.context.NO_THREAD_ELEMENTS
import app.coroutines.context.restoreThreadContext
import app.coroutines.context.updateThreadContext
import app.events.EventCallback
import app.events.EventFactory
import app.events.EventReceiver
import app.feedback.FeedbackBinding
import app.flags.FlagRegistry
import app.heightpicker.PreferenceUtils
import app.layout.ViewPair
import app.result.Outcome
import app.scheduler.HistoryBinding
import app.scheduler.Task
import app.settings.SettingsSource
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import app.shape.ElevatedDrawable
import androidx.core.view.ViewCompat
import java.util.Locale
import pedometer.stepcounter.fitnessapp.stepstracker.R
import kotlin.math.roundToInt
import kotlin.reflect.KClass

class BmiCalculator : SettingsSource, FeedbackBinding, EventCallback {

    override fun getCurrentValue(): Any? {
        // The registry value is converted with toInt before it is returned.
        return FlagRegistry.instance.get().value().toInt()
    }

    /**
     * The argument must be an EventReceiver or the cast throws; the event is built with code 11
     * and two null arguments.
     */
    override fun configure(o: Any?) {
        (o as EventReceiver).deliver(EventFactory.create(11, null, null))
    }

    companion object {
        /**
         * INSTANCE, SHARED and DEFAULT are each constructed separately, so they are three distinct
         * objects.
         */
        @JvmField
        val INSTANCE = BmiCalculator()

        @JvmField
        val SHARED = BmiCalculator()

        @JvmField
        val DEFAULT = BmiCalculator()

        // Reads a stored preference of the requested type; unsupported types are rejected.
        private inline fun <reified T> readPref(key: String, default: T? = null): T {
            return when (T::class) {
                String::class -> PreferenceUtils.preferences.getString(key, default as String?) as T
                // Unlike the other branches, a default that is not an Int makes this cast throw
                // rather than fall back to zero.
                Int::class -> PreferenceUtils.preferences.getInt(key, default as Int? ?: 0) as T
                Boolean::class -> PreferenceUtils.preferences.getBoolean(key, default as? Boolean ?: false) as T
                Float::class -> PreferenceUtils.preferences.getFloat(key, default as? Float ?: 0.0f) as T
                Long::class -> PreferenceUtils.preferences.getLong(key, default as? Long ?: 0L) as T
                // Doubles are read through PreferenceUtils.getDoubleValue rather than directly
                // from the preferences object.
                Double::class -> PreferenceUtils.getDoubleValue(
                    PreferenceUtils.preferences, key, default as? Double ?: 0.0
                ) as T
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
        }

        @JvmStatic
        fun calculateBmi(): Double {
            val heightInches: Number
            val heightMajor: Int
            val heightMinor: Int
            val heightUnit: Int
            // A unit flag of 0 means feet and inches, anything else centimetres
            if (readPref<Int>("height_number3_value", 0) == 0) {
                // A missing or zero major value falls back to 5, and a missing minor value (read
                // as -1) falls back to 7, giving 5 ft 7 in.
                heightMajor = if (readPref<Int>("height_number1_value", 0) == 0) 5 else readPref<Int>("height_number1_value")
                heightMinor = if (readPref<Int>("height_number2_value", -1) == -1) 7 else readPref<Int>("height_number2_value")
                // The guard above already ensures the flag is 0 here, so heightUnit is always 0 in
                // this branch.
                heightUnit = if (readPref<Int>("height_number3_value", 0) == 0) 0 else readPref<Int>("height_number3_value")
                // With the defaults, 5 * 12 + 7 = 67 inches.
                heightInches = heightMajor * 12 + heightMinor
            } else {
                heightMajor = readPref<Int>("height_number1_value", 0)
                heightMinor = readPref<Int>("height_number2_value", 0)
                heightUnit = if (readPref<Int>("height_number3_value", 0) == 0) 0 else readPref<Int>("height_number3_value")
                // The two integers are joined as a decimal, so 170 and 5 give 170.5 cm, which is
                // 170.5 / 2.54 ≈ 67.13 inches; a minor of 5 and a minor of 50 give the same value.
                heightInches = "$heightMajor.$heightMinor".toDouble() / 2.54
            }

            val weightMajor: Int
            val weightMinor: Int
            val weightUnit: Int
            val weightPounds: Double
            // A unit flag of 0 means pounds, anything else kilograms
            if (readPref<Int>("weight_number3_value", 0) == 0) {
                // The defaults of 154 and 3 give 154.3 lbs.
                weightMajor = if (readPref<Int>("weight_number1_value", 0) == 0) 154 else readPref<Int>("weight_number1_value")
                weightMinor = if (readPref<Int>("weight_number2_value", -1) == -1) 3 else readPref<Int>("weight_number2_value")
                weightUnit = if (readPref<Int>("weight_number3_value", 0) == 0) 0 else readPref<Int>("weight_number3_value")
                weightPounds = "$weightMajor.$weightMinor".toDouble()
            } else {
                weightMajor = readPref<Int>("weight_number1_value", 0)
                weightMinor = readPref<Int>("weight_number2_value", 0)
                weightUnit = if (readPref<Int>("weight_number3_value", 0) == 0) 0 else readPref<Int>("weight_number3_value")
                // Kilograms are converted to pounds, so 70 and 0 give 70.0 * 2.2046226218 ≈ 154.32
                // lbs.
                weightPounds = (readPref<Int>("weight_number1_value", 0).toString() + "." +
                        readPref<Int>("weight_number2_value", 0)).toDouble() * 2.2046226218
            }

            // Height is rounded to whole inches before squaring, so 67.13 becomes 67.
            val roundedHeight = roundNumber(heightInches)
            var bmi = 0.0
            try {
                // 703 converts pounds per square inch into the BMI scale
                val formatted = String.format(
                    Locale("en"), "%.1f",
                    weightPounds / (roundedHeight.toInt() * roundedHeight.toInt()) * 703
                )
                bmi = formatted.toDouble()
            } catch (e: Exception) {
            }

            // The raw entered values are saved back into the setup detail; any failure here is
            // swallowed so the BMI is still returned.
            try {
                val detail = PreferenceUtils.getUserSetUpDetail()
                if (detail != null) {
                    // Only a flag of exactly 1 is labelled centimetres, and only the major part is
                    // kept, so 170.5 is saved as 170.0.
                    if (heightUnit == 1) {
                        detail.heightUnit = "cm"
                        detail.height = heightMajor.toDouble()
                    } else {
                        detail.heightUnit = "ft+in"
                        // Feet and inches are saved as one decimal, for example 5.7 for 5 ft 7 in.
                        detail.height = "$heightMajor.$heightMinor".toDouble()
                    }
                    // Both weight branches store the same unconverted major.minor value; only the
                    // unit label differs.
                    if (weightUnit == 0) {
                        detail.weightUnit = "lbs"
                        detail.weight = "$weightMajor.$weightMinor".toDouble()
                    } else {
                        detail.weightUnit = "kg"
                        detail.weight = "$weightMajor.$weightMinor".toDouble()
                    }
                    PreferenceUtils.saveUserSetUpDetail(detail)
                }
            } catch (e: Exception) {
            }
            return bmi
        }

        @JvmStatic
        fun createTreatment(type: Int): CornerTreatment {
            // Type 1 yields a cut corner, and every other value, including 0, yields a rounded
            // corner.
            return if (type != 0) {
                if (type != 1) RoundedCornerTreatment() else CutCornerTreatment()
            } else {
                RoundedCornerTreatment()
            }
        }

        @JvmStatic
        fun clearConstraints(constraintSet: ConstraintSet, views: ViewPair) {
            // The integers are ConstraintSet anchors: 6 is START, 7 is END, 4 is BOTTOM and 3 is
            // TOP. The secondary view loses only its horizontal anchors.
            constraintSet.clear(views.primaryView.id, 6)
            constraintSet.clear(views.primaryView.id, 7)
            constraintSet.clear(views.primaryView.id, 4)
            constraintSet.clear(views.primaryView.id, 3)
            constraintSet.clear(views.secondaryView.id, 6)
            constraintSet.clear(views.secondaryView.id, 7)
        }

        @JvmStatic
        fun evaluateColor(fraction: Float, startValue: Int, endValue: Int): Int {
            // Equal colours return at once and skip the conversions.
            if (startValue == endValue) {
                return startValue
            }
            val startAlpha = ((startValue shr 24) and 255) / 255.0f
            val startRed = toLinear(((startValue shr 16) and 255) / 255.0f)
            val startGreen = toLinear(((startValue shr 8) and 255) / 255.0f)
            val startBlue = toLinear((startValue and 255) / 255.0f)
            val endRed = toLinear(((endValue shr 16) and 255) / 255.0f)
            val endGreen = toLinear(((endValue shr 8) and 255) / 255.0f)
            val endBlue = toLinear((endValue and 255) / 255.0f)
            val alpha = Interpolation.blend(((endValue shr 24) and 255) / 255.0f, startAlpha, fraction, startAlpha)
            val red = Interpolation.blend(endRed, startRed, fraction, startRed)
            val green = Interpolation.blend(endGreen, startGreen, fraction, startGreen)
            val blue = Interpolation.blend(endBlue, startBlue, fraction, startBlue)
            val redSrgb = toSrgb(red) * 255.0f
            val greenSrgb = toSrgb(green) * 255.0f
            val blueSrgb = toSrgb(blue) * 255.0f
            // Channels are repacked as ARGB. Red, green and blue were converted to linear values
            // before blending and back to sRGB after, while alpha is blended without conversion.
            return Math.round(blueSrgb) or (Math.round(alpha * 255.0f) shl 24) or (Math.round(redSrgb) shl 16) or (Math.round(greenSrgb) shl 8)
        }

        @JvmStatic
        fun javaObjectType(c: KClass<*>): Class<*> {
            // Non-primitive classes are returned as they are; primitives map to their boxed
            // classes, so Int::class yields java.lang.Integer.
            return if (!c.java.isPrimitive) {
                c.java
            } else {
                val name = c.java.name
                when (name) {
                    "int" -> Int::class.javaObjectType
                    "boolean" -> Boolean::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "void" -> Void::class.javaObjectType
                    else -> c.java
                }
            }
        }

        @JvmStatic
        fun resolveContinuationResult(task: Task<*>, continuation: Callback, undispatched: Boolean) {
            // The task's state is split into either a failure() wrapper around its exception or
            // its plain result.
            val obj = task.takeState()
            val throwableException = task.exceptionFrom(obj)
            val o = if (throwableException != null) failure(throwableException) else task.resultFrom(obj)
            // The undispatched path requires the continuation to be a ContinuationWrapper; it
            // installs the delegate's thread context element before resuming.
            if (undispatched) {
                val wrapper = continuation as ContinuationWrapper
                val delegate = wrapper.delegate
                val contextElement = wrapper.contextElement
                val context = delegate.context
                val oldValue = updateThreadContext(context, contextElement)
                val completion = if (oldValue !== NO_THREAD_ELEMENTS) HistoryBinding.updateCompletion(delegate, context, oldValue) else null
                try {
                    wrapper.delegate.resumeWith(o)
                } finally {
                    // The old thread context is restored unless a completion exists and its
                    // clearThreadContext returns false.
                    if (completion == null || completion.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(o)
            }
        }

        @JvmStatic
        fun setElevation(view: View, elevation: Float) {
            val background = view.background
            if (background is ElevatedDrawable) {
                background.setElevation(elevation)
            }
        }

        @JvmStatic
        fun applyParentElevation(view: View) {
            // Views whose background is not an ElevatedDrawable are ignored.
            val background = view.background
            if (background is ElevatedDrawable) {
                applyParentElevation(view, background)
            }
        }

        @JvmStatic
        fun applyParentElevation(view: View, drawable: ElevatedDrawable) {
            val overlay = drawable.state.overlay
            // Nothing is computed unless the drawable's overlay exists and is enabled.
            if (overlay == null || !overlay.enabled) {
                return
            }
            var parentElevation = 0.0f
            var changed = true
            var parent = view.parent
            // Elevations of all View ancestors are summed, so parents at 4 and 2 give 6.
            while (parent is View) {
                parentElevation += ViewCompat.getElevation(parent as View)
                parent = parent.parent
            }
            val state = drawable.state
            // updateShadow is skipped when the summed elevation equals the stored one.
            if (state.parentElevation == parentElevation) {
                changed = false
            }
            if (changed) {
                state.parentElevation = parentElevation

                drawable.updateShadow()
            }
        }

        @JvmStatic
        fun hashCodeOf(set: Set<*>): Int {
            // The result is the sum of the element hashes, with null counting as 0. Iteration
            // order does not matter, and the sum wraps on overflow, as the java.util.Set hashCode
            // contract describes.
            var hash = 0
            for (o in set) {
                hash += o?.hashCode() ?: 0
            }
            return hash
        }

        @JvmStatic
        fun toLinear(f: Float): Float {
            // Below the 0.04045 threshold the curve is linear; above it a power of 2.4 applies, so
            // 0.5 maps to about 0.214.
            return if (f <= 0.04045f) {
                f / 12.92f
            } else {
                Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun toSrgb(f: Float): Float {
            // This is the inverse of toLinear: linear below 0.0031308, otherwise a power of 1/2.4
            // with a 1.055 scale and a 0.055 offset.
            return if (f <= 0.0031308f) {
                f * 12.92f
            } else {
                (Math.pow(f.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                // The exception carries no message.
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun failure(exception: Throwable): Any {
            // throwIfFailed rethrows the exception wrapped here.
            return Outcome.Failure(exception)
        }

        @JvmStatic
        fun isSupportedMode(mode: Int): Boolean {
            // Only modes 1 and 2 are accepted.
            return mode == 1 || mode == 2
        }

        @JvmStatic
        fun roundNumber(number: Number): Number {
            var result = number
            try {
                // On success the result is an Int. roundToInt throws for NaN, and the catch then
                // returns the original number unchanged.
                result = number.toDouble().roundToInt()
            } catch (e: Exception) {
            }
            return result
        }

        @JvmStatic
        fun setViewModelStoreOwner(view: View, owner: ViewModelStoreOwner?) {
            // The owner is stored as a view tag under the view-tree key, and passing null clears
            // the tag.
            view.setTag(R.id.view_tree_view_model_store_owner, owner)
        }

        @JvmStatic
        fun throwIfFailed(o: Any?) {
            // Any value that is not an Outcome.Failure passes through silently.
            if (o is Outcome.Failure) {
                throw o.exception
            }
        }
    }
}
