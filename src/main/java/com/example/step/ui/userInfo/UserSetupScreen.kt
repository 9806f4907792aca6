package com.example.step.ui.userInfo

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welsavel.adsmanager.advanced.getRemoteCount
import com.welsavel.adsmanager.advanced.isPremiumUser
import com.example.step.app.PedometerApp
import com.example.step.database.DayDetail
import com.example.step.database.StepsDatabase
import com.example.step.model.UserSetUpDetail
import com.example.step.ui.mainActivity.MainActivity
import achievements.AchievementsScheduler
import app.achievements.viewmodel.AchievementsViewModel
import app.transition.ActivityTransition
import base.BaseActivity
import daydetail.DayDetailDao
import databinding.UserSetupScreenBinding
import app.measure.DateHelper
import app.measure.PrefStringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pedometer.stepcounter.fitnessapp.stepstracker.R
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import setup.AppStateHandler
import setup.GenderHandler
import utils.AppUtils
import app.heightpicker.HeightValues
import app.heightpicker.PreferenceUtils
import app.heightpicker.ViewUtils
import app.ui.weight.AgePickerClickHandler
import app.ui.weight.HeightPickerClickHandler
import app.ui.weight.WeightDialogClick
import viewmodel.UserSetupViewModel
import java.util.Locale

class UserSetupScreen : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {
    lateinit var binding: UserSetupScreenBinding

    private val database: DayDetailDao by lazy {
        // This is created on first use, which can be on the IO thread inside saveTodayDetail.
        StepsDatabase.getInstance(this).dayDetailDao()
    }
    lateinit var viewModel: UserSetupViewModel

    private var fromScreen = "main_screen"

    companion object {
        const val DEFAULT_INDEX = 0

        fun saveTodayDetail(activity: UserSetupScreen) {
            // Insert an empty record for today, all other values keep their defaults
            val dayDetails = DayDetail(DateHelper.getCurrentDate(), DateHelper.currentTime())

            activity.database.insert(dayDetails)
        }


        // Function to sync the gender setting with the UserSetUpDetail object
        fun syncGenderToDetail(activity: UserSetupScreen) {

            try {
                // With no saved detail nothing is written. Any exception here is swallowed.
                val userData = PreferenceUtils.getUserSetUpDetail()
                userData?.isMale = activity.viewModel.isMale

                userData?.let{PreferenceUtils.saveUserSetUpDetail(it) }
            } catch (e: Exception) {
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Results must be passed on to EasyPermissions, or none of its grant, deny or rationale
        // callbacks in this class would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    /**
     * A settings dialog is offered only when a permission was permanently denied, because asking
     * again would show no prompt.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()

        }
    }

    // Adjusts the layout when female is selected
    private fun applyFemaleLayout() {
        val (set, layout) = buildSelectorConstraints()
        resetSelectorConstraints(set)

        // This pins the tick's top and end to the same sides of the women icon, with a 16dp top
        // margin, so it sits at that icon's top-end corner.
        set.connect(binding.icTick.id, 3, binding.icWomen.id, 3)
        set.connect(binding.icTick.id, 7, binding.icWomen.id, 7)
        set.setMargin(binding.icTick.id, 3, ViewUtils.dpToPx(this, 16))
        set.applyTo(layout)
    }

    // Adjusts the layout when male is selected
    private fun applyMaleLayout() {
        val (set, layout) = buildSelectorConstraints()
        resetSelectorConstraints(set)

        // Same placement as the female layout, with the men icon as the anchor.
        set.connect(binding.icTick.id, 3, binding.icMen.id, 3)
        set.connect(binding.icTick.id, 7, binding.icMen.id, 7)
        set.setMargin(binding.icTick.id, 3, ViewUtils.dpToPx(this, 16))
        set.applyTo(layout)
    }


    // Sets the background drawable for a radio button based on resource ID
    private fun setRadioBackground(button: RadioButton, resId: Int) {
        button.background = ContextCompat.getDrawable(this, resId)
    }

    // Clears the tick's end and top constraints to prepare for new constraints
    private fun resetSelectorConstraints(set: ConstraintSet) {
        // ConstraintSet side 7 is END and side 3 is TOP. Both must be cleared before the tick is
        // attached to the other icon, or the old anchors would stay next to the new ones.
        set.clear(binding.icTick.id, 7)
        set.clear(binding.icTick.id, 3)
    }

    // Builds and returns a pair containing ConstraintSet and ConstraintLayout
    private fun buildSelectorConstraints(): Pair<ConstraintSet, ConstraintLayout> {
        val set = ConstraintSet()
        val layout = binding.selectorLayout
        // The set is cloned from the live layout so every other constraint is kept and only the
        // tick's anchors change.
        set.clone(layout)
        return Pair(set, layout)
    }


    // Parses the text of a TextView and splits it into two parts: the value and the unit
    private fun parseValueWithUnit(textView: TextView): Pair<Double, String> {
        val text = textView.text.toString()
        val parts = text.split(" ").toTypedArray()
        // The text must be "<number> <unit>", for example "170 cm" gives (170.0, "cm"). A missing
        // space or a non-numeric first part throws.
        val value = parts[0].toDouble() // Value extracted as Double
        val unit = parts[1]             // Unit extracted as String
        return Pair(value, unit)
    }

    private fun countBackPress() {
        // Count back presses, starting over once the limit is reached
        if (MainActivity.backPressCount >= getRemoteCount("backpress_inter_count")) {
            // With a remote limit of 3 the count runs 1, 2, 3 and then goes back to 1, never 0.
            MainActivity.backPressCount = 1 // Reset the count if it exceeds the limit
        } else {
            MainActivity.backPressCount++ // Increment the count if it's below the limit
        }

    }
    private fun saveDetailAndNavigate() {
        // Step 1: Only save when no work is pending
        if (!PreferenceUtils.hasPendingWork()) {
            // Nothing is saved and nothing navigates while work is pending, so a tap here can do
            // nothing.
            val steps: Int
            // Step 2: Parse correspond values and units
            val (height,hUnit) = parseValueWithUnit(binding.heightContentTw)
            val (weight,wUnit) = parseValueWithUnit(binding.weightContentTw)
            val age = binding.ageContentTw.text.toString()

            // Step3: Check where the user is coming from: from the main screen use the entered steps, otherwise keep the saved steps


            steps = if (fromScreen == "main_screen") {

                // Use the steps shown on this screen
                binding.stepsContentTw.text.toString().toInt()
            } else {

                // Keep the steps saved earlier
                PreferenceUtils.getUserSetUpDetail()?.steps ?: 0
            }


            // Step 5: Save the user setup detail
            PreferenceUtils.saveUserSetUpDetail(
                UserSetUpDetail(
                    steps,
                    weight,
                    wUnit,
                    height,
                    hUnit,
                    age.toInt(),
                    viewModel.isMale
                )
            )


            // Step 7: Set the first install preference to false
            PreferenceUtils.putValue(
                "first_install",
                false
            )

            // Step8:Check if the user coming from settings then simply finish it
            if (fromScreen=="settings") {
                // From settings the screen just closes and returns to the caller, instead of
                // opening MainActivity.
                finish()
            }else {
                ViewUtils.openActivity(this, MainActivity::class.java, this)
            }

        }
    }


    private fun requestActivityPermission() {

        when {
            // Request the platform permission for api level greater than or equal to 29
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                EasyPermissions.requestPermissions(
                    this,
                    resources.getString(R.string.physical_activity_Rationale),
                    1000,
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
            }
            Build.VERSION.SDK_INT < 29 -> {
                EasyPermissions.requestPermissions(this, resources.getString(R.string.physical_activity_Rationale), 10, "com.google.android.gms.permission.ACTIVITY_RECOGNITION")
            }

        }
    }

    override fun onRationaleAccepted(requestCode: Int) {

        // The permission is requested again each time this runs.
        requestActivityPermission()
    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        validateAndMoveToNextScreen()
    }

    private fun onSettingsBackPressed(){
        if (fromScreen == "settings") {
            // An ad is considered only when the count equals the remote limit exactly. A premium
            // user, an unloaded ad or no ad at all falls back to normal counting.
            if (MainActivity.backPressCount == getRemoteCount("backpress_inter_count")) {

                val interdata = PedometerApp
                val logEventsHelper = interdata.interAdPair

                logEventsHelper?.let { interAd ->
                    if (!isPremiumUser(this) && interAd.isLoaded) {
                        // After an ad is shown the count starts again at 1, the same as after
                        // reaching the limit.
                        MainActivity.backPressCount = 1
                        interAd.showAd(this)
                        interdata.onInterAdShown()
                        ActivityTransition.applyExitTransition(this)
                        validateAndMoveToNextScreen() // Move it to the next screen
                    } else {
                        countBackPress() // Handle back press count
                        ActivityTransition.applyExitTransition(this)
                        validateAndMoveToNextScreen() // Move it to the next screen
                    }
                } ?: run {
                    countBackPress() // Handle back press count if interAd is null
                    ActivityTransition.applyExitTransition(this)
                    validateAndMoveToNextScreen() // Move it to the next screen
                }



            } else {
                countBackPress()
                ActivityTransition.applyExitTransition(this)

                validateAndMoveToNextScreen()

            }

        }
    }

    private fun validateAndMoveToNextScreen() {
        val isFirstInstall: Boolean =
            PreferenceUtils.preferences.getBoolean("first_install", true)
        // Step 1: On first install save today's record first
        if (isFirstInstall) {

            // Step 2: Run on a background thread using IO dispatcher, retrying once after a second
            val job = lifecycleScope.launch(Dispatchers.IO) {
                try {
                    saveTodayDetail(this@UserSetupScreen)
                } catch (e: Exception) {
                    delay(1000)
                    saveTodayDetail(this@UserSetupScreen)

                }
            }

            // Step 3: After the job is completed, save the details and navigate
            // (on the main thread, and only while this screen lives)
            lifecycleScope.launch {
                job.join()
                saveDetailAndNavigate()

            }

        } else {
            saveDetailAndNavigate()
        }
    }

    




    override fun onBackPressed() {
        onSettingsBackPressed()
        super.onBackPressed()
    }

    // Start of onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UserSetupScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[UserSetupViewModel::class.java]

        val viewModel1 = ViewModelProvider(this)[AchievementsViewModel::class.java]
        // Step 1: Run the pending work before the screen is used
       if( PreferenceUtils.hasPendingWork())
        {
            // onCreate waits for the scheduling to finish before it reads any state below.
            val job= lifecycleScope.launch(Dispatchers.IO) {
                AchievementsScheduler.scheduleDailyAchievementsNotification(this@UserSetupScreen)
            }
            // Wait until the job has finished
           runBlocking { job.join() }
        }




        // Step 3:Get from screen where it was coming from?
        intent?.getStringExtra("from")?.let {
            fromScreen = it
        }

        // Step 4: Observe the app-level state
        val interdata = PedometerApp
        interdata.pedometerLiveData.observe(this, Observer(AppStateHandler(this)))
        // Step 5: Observe ViewModel properties
        viewModel.genderLiveData.observe(this, Observer(GenderHandler(this)))

        // Step 6: Determine alignment based on system locale language i.e for RTL and LTR text Alignment
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 0) {
            // LTR language
            binding.ageContentTw.textDirection = View.TEXT_DIRECTION_LTR
            binding.heightContentTw.textDirection = View.TEXT_DIRECTION_LTR
            binding.weightContentTw.textDirection = View.TEXT_DIRECTION_LTR
            binding.stepsContentTw.textDirection = View.TEXT_DIRECTION_LTR
        } else {
            // RTL language
            binding.ageContentTw.textDirection = View.TEXT_DIRECTION_RTL
            binding.heightContentTw.textDirection = View.TEXT_DIRECTION_RTL
            binding.weightContentTw.textDirection = View.TEXT_DIRECTION_RTL
            binding.stepsContentTw.textDirection = View.TEXT_DIRECTION_RTL
        }

        // Step 7: Set the status bar color
        setStatusBarColor(this, R.color.status_bar_color_setting)

        // Step 8: If nothing is saved yet then use the default age, steps, height and weight values
        binding.ageContentTw.text =
            PrefStringReader.read("initial_age", "")
                .ifEmpty { HeightValues.DEFAULT_AGE }


        binding.stepsContentTw.text =
            PrefStringReader.read("initial_steps", "")
                .ifEmpty { HeightValues.DEFAULT_STEPS }
        binding.heightContentTw.text =
            PrefStringReader.read("initial_height", "")
                .ifEmpty { HeightValues.DEFAULT_HEIGHT }
        binding.weightContentTw.text =
            PrefStringReader.read("initial_weight", "")
                .ifEmpty { HeightValues.DEFAULT_WEIGHT }


        // Step 9:If user is coming from settings then hide the target steps views
        if (fromScreen == "settings") {
            // From settings the saved gender replaces the view model value before the gender
            // layout below is chosen. Nothing changes if no detail is saved.
            PreferenceUtils.getUserSetUpDetail()?.let { viewModel.isMale = it.isMale }
            // Step 9.1: Show the back button
            binding.icBack.visibility = View.VISIBLE
            // Step 9.2: Hide the target steps views
            binding.targetStepsGroup.visibility = View.GONE

        } else {
            // Step 9.3: Hide back button **if the user is not coming from settings screen**
            binding.icBack.visibility = View.GONE
            binding.targetStepsGroup.visibility = View.VISIBLE
            // Step 9.4: save the initial day when the user first time install it
            // Check if the preference flag for the first install is not set
            val isFirstInstall: Boolean =
                PreferenceUtils.preferences.getBoolean("first_install", true)


            // The initial day is set only on first install, but the initial date is saved every
            // time this screen opens outside settings.
            if (isFirstInstall) {
                // Save the current day as the initial day
                PreferenceUtils.saveInitialDay(DateHelper.getCurrentDate())
            }

            // Also save the current date
            PreferenceUtils.saveInitialDate(DateHelper.getCurrentDate())

        }

        // Step 9: Show the selected gender and the unselected one
        if (viewModel.isMale) {
            applyMaleLayout()
            if (AppUtils.isDarkMode(this)) setRadioBackground(
                binding.icMen,
                R.drawable.ic_selected_male
            ) else setRadioBackground(binding.icMen, R.drawable.ic_selected_male)
            if (AppUtils.isDarkMode(this)) setRadioBackground(
                binding.icWomen, R.drawable.ic_unselect_female_dark
            ) else setRadioBackground(binding.icWomen, R.drawable.ic_unselected_female)
        } else {
            // Female is selected
            applyFemaleLayout()
            if (AppUtils.isDarkMode(this)) setRadioBackground(
                binding.icWomen,
                R.drawable.ic_selected_female
            ) else setRadioBackground(binding.icWomen, R.drawable.ic_selected_female)
            if (AppUtils.isDarkMode(this)) setRadioBackground(
                binding.icMen, R.drawable.ic_unselect_male_dark
            ) else setRadioBackground(binding.icMen, R.drawable.ic_unselected_male)
        }

        // Step 10:Handling all the click listeners of our UI views
        // Step 10.1: Start of back press button click
        ViewUtils.setClickAction(binding.icBack, false) { onSettingsBackPressed() }

        ViewUtils.setClickAction(binding.icMen, false) { // Step 10.2: If user selects for gender than bind with our female and male icon layout.
            viewModel.isMale = true
            applyMaleLayout()
            setRadioBackground(binding.icMen, R.drawable.ic_selected_male)
            setRadioBackground(binding.icWomen, if (AppUtils.isDarkMode(this)) R.drawable.ic_unselect_female_dark else R.drawable.ic_unselected_female)
        }


        // Binding with our female icon view Layout
        ViewUtils.setClickAction(binding.icWomen, false) {
            viewModel.isMale = false
            applyFemaleLayout()
            setRadioBackground(binding.icWomen, R.drawable.ic_selected_female)
            setRadioBackground(binding.icMen, if (AppUtils.isDarkMode(this)) R.drawable.ic_unselect_male_dark else R.drawable.ic_unselected_male)
        }

        // Binding with height textView for click
        ViewUtils.setClickAction(binding.heightContentTw, false, HeightPickerClickHandler(this))

        // Binding with weight textView for click
        ViewUtils.setClickAction(binding.weightContentTw, false, WeightDialogClick(this))

        // Binding with age TextView text for click
        ViewUtils.setClickAction(binding.ageContentTw, false, AgePickerClickHandler(this))
        // Binding with steps TextView text for click
        ViewUtils.setClickAction(binding.stepsContentTw, false) { HeightValues.showStepGoalDialog(this, binding.stepsContentTw, fromScreen, null) }
        // Step 10.3: Binding with the start button click

        ViewUtils.setClickAction(binding.btnStart, false) { requestActivityPermission() }
    }
}
