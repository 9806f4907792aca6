/*
 * Runs the home screen of a step counter: it builds the layout, sends taps to the host
 * MainActivity, and keeps the step ring, weekly bars, level labels, BMI band and water-cup grid up
 * to date from shared view models and preferences. The step total is always re-read from
 * PrefsUtils by setUpTargetAchieverView, which redraws the ring, the goal card and the distance,
 * calorie and time labels on every update. The water grid is rebuilt by saveWaterLogs from the
 * goal and cup option lists set in loadWaterReminderValues, the reminder model and today's drink
 * logs, which arrive through observers. Permission requests run as a chain: the battery
 * optimization sheet leads to the notification permission, which leads to the exact-alarm check,
 * and success at the end is reported through MainActivity.exactAlarmCallback. Broadcast receivers
 * are registered in onStart and removed in onStop, and the preference listener is registered in
 * onResume.
 */
package com.example.step.ui.home

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import app.achievements.viewmodel.AchievementsViewModel as ADSViewModel
import adapters.StepsAdapter

import com.welsavel.adsmanager.advanced.getRemoteInt
import com.welsavel.adsmanager.advanced.isPurchased
import app.heightpicker.DistanceFormatter
import app.heightpicker.StepStatsUtil
import app.heightpicker.ViewUtils
import app.heightpicker.hide
import app.heightpicker.show
import app.heightpicker.showMessage
import app.layout.ViewPair
import app.units.UnitConverter
import com.example.step.database.DayDetail
import com.example.step.database.StepsDatabase
import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel
import com.example.step.service.StepDetectorService
import com.example.step.ui.instruction.InstructionFragment
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.userInfo.UserSetupScreen
import com.google.android.material.bottomsheet.BottomSheetDialog

import databinding.FragmentHomeBinding
import databinding.WaterReminderModuleAddedDialogBinding


import app.measure.BmiCalculator as BmiHelper
import app.measure.DateHelper

import home.HomeUiUpdateReceiver
import home.StepCountReceiver
import home.StepCountingViewModel
import home.WeeklyStepsAdapter

import info.InfoViewModel

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import listeners.BatteryOptimizationListener
import listeners.DayClickListener
import listeners.NoSensorListener
import listeners.ResetStepsListener

import pub.devrel.easypermissions.EasyPermissions

import utils.PermissionDialogs
import app.heightpicker.PreferenceUtils as PrefsUtils
import utils.StepsEvents
import utils.isServiceRunning

import app.waterreminder.tasks.WaterReminderViewModel as WaterCounterViewModel

import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * Implements the listener interfaces itself so that adapters, receivers and dialogs can call
 * straight back into the screen; the fragment is passed as `this` to both broadcast receivers and
 * to WeeklyStepsAdapter for day clicks.
 */
class HomeFragment : Fragment(), ResetStepsListener, NoSensorListener,
    EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks,
    BatteryOptimizationListener, DayClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Assigned in onCreateView, and almost every method here reads views through it, so a call
     * made before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Shared with the activity. listenerActiveLiveData drives the start and stop buttons and
     * stopping the service, while selectedTab and selectedDayIndex tell the report screen what to
     * open.
     */
    lateinit var viewModel: StepCountingViewModel
    lateinit var achievementsViewModel: ADSViewModel
    /**
     * Latest step total. The emitted-count observer writes it, setUpTargetAchieverView overwrites
     * it with the stored preference value, and resetTodaySteps sets it to 0 before redrawing.
     */
    var stepCount = 0
    /**
     * Adapter for the water cup grid, created in onCreateView only while an activity is attached.
     * saveWaterLogs dereferences it with !!, inside a try block, so while it is null the grid
     * simply does not change.
     */
    var stepsAdapter: StepsAdapter? = null
    /**
     * Stays null until the first getWeeklyDetailArray coroutine reaches the main thread, and a new
     * one replaces it on every reload; updateDailyPercentage does nothing while it is null.
     */
    var weeklyStepsAdapter: WeeklyStepsAdapter? = null
    /**
     * Read only on the repeat path of the goal-reached branch: while it is false, a target
     * animation that is still playing gets cancelled.
     */
    var animationRunning = false
    /**
     * Closed and cleared by dismiss, which runs on tab changes, on onPause, on the back key and
     * before opening the instructions or the report screen.
     */
    var popupView: PopupWindow? = null
    /**
     * Despite its name this holds the day-detail DAO. It is resolved lazily on first use, and
     * because that calls requireActivity the fragment must be attached at that moment; it serves
     * the weekly read and the delete and reinsert of today's row.
     */
    val userSetUpDetailLiveData by lazy {
        StepsDatabase.getInstance(requireActivity()).dayDetailDao()
    }
    /**
     * Per-day totals for the current week from StepStatsUtil.weeklyStepTotals. They are written on
     * the IO thread and then handed to a new WeeklyStepsAdapter on the main thread.
     */
    var weeklySteps = ArrayList<Int>()

    /**
     * Has the same value as the request code passed to startActivityForResult in
     * onAllowBatteryOptimization and checked in onActivityResult, but both of those use the
     * literal 1200, so changing this field alone does not change them.
     */
    val batteryOptPermission = 1200
    /** The play/pause debounce, in milliseconds, is the same 1200. */
    val batteryRequestCode get() = batteryOptPermission
    var lastTapTime = 0L
    /** Whether the step service has not been started since home was created. */
    var isFirstLoad = true
    /** Set while the goal animation is being cut short. */
    var isAnimationSkipped = false
    /**
     * The receivers are built in onCreateView with this fragment. onStart registers them only when
     * they are non-null, but onStop unregisters them with !!, so they must exist before the
     * fragment stops.
     */
    var stepCountReceiver: StepCountReceiver? = null
    var homeUiUpdateReceiver: HomeUiUpdateReceiver? = null
    var dialog: Dialog? = null
    var animationDelay: Long = 0

    var suspendingRoutine = true

    /**
     * Registered in onCreateView and sends the result of the exact-alarm settings screen to
     * manageAndroidPermissionResult. While it is null, the launch in checkExactAlarmPermission
     * does nothing.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    lateinit var waterReminderViewModel: WaterCounterViewModel
    /**
     * Selects the unit column in the water option pairs: 0 reads each pair's first string and any
     * other value reads the second. It is copied from viewModel.mCurrentTheme, which the reminder
     * observer keeps equal to the reminder's waterReminderUnit.
     */
    var mCurrentTheme = 0

    /**
     * Pairs of numeric strings, one per unit. The reminder model holds indexes into these lists
     * for its goal and cup size, and each drink log's drinkAmount is also an index into the cup
     * list, not a volume.
     */
    var waterReminderGoalValues = ArrayList<Pair<String, String>>()
    var cupCapacityPickerValues = ArrayList<Pair<String, String>>()
    /**
     * Set only by the reminder observer. Until then, any read in the water calculators throws
     * inside their try blocks and is swallowed, so the grid is left empty instead of crashing.
     */
    lateinit var waterReminderModel: WaterReminderModel
    var maxWaterAmount = 0

    /**
     * A private copy of today's drink logs, made with ArrayList(it) so that changes here never
     * touch the view model's list.
     */
    var drankWaterAmount = ArrayList<DrinkWaterLogs>()
    /**
     * While this is true, hideWaterReminderAnimation hides the views but leaves the stored
     * "animation showing" flag set.
     */
    var waterAnimationPending = false

    /**
     * Handles the return from the system exact-alarm settings screen. Whatever the result code, it
     * checks canScheduleExactAlarms again and reports only success: if the permission is still
     * missing, the callback is not called at all, and a null result does nothing. The launcher is
     * started only from the API 31+ branch of checkExactAlarmPermission, which is where
     * canScheduleExactAlarms exists.
     */
    fun manageAndroidPermissionResult(result: ActivityResult?) {
        if (result != null) {
            if (result.resultCode == Activity.RESULT_OK) {
                val alarmManager: AlarmManager? =
                    ContextCompat.getSystemService(requireActivity(), AlarmManager::class.java)
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    MainActivity.exactAlarmCallback?.onResult(true)
                }
            } else {
                val alarmManager: AlarmManager? =
                    ContextCompat.getSystemService(requireActivity(), AlarmManager::class.java)
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    MainActivity.exactAlarmCallback?.onResult(true)
                }
            }
        }
    }

    /**
     * Advances a shared counter that cycles from 1 to the remote config limit "instruction_count".
     * With a limit of 3 it goes 1, 2, 3, 1, and with a limit of 0 or less it stays at 1.
     */
    fun updateInstructionCount() {
        if (MainActivity.INSTRUCTION_COUNT >= getRemoteInt("instruction_count")) {
            MainActivity.INSTRUCTION_COUNT = 1
        } else {
            MainActivity.INSTRUCTION_COUNT += 1
        }
    }

    /**
     * Closes any open popup first, so it does not stay over the screen that opens next.
     */
    fun openInstructions() {
        dismiss()
        startActivity(Intent(requireActivity(), InstructionFragment::class.java))
    }

    /**
     * On API 33+ it asks for POST_NOTIFICATIONS through EasyPermissions with request code 1100,
     * and the answer comes back through onPermissionsGranted or onPermissionsDenied, both of which
     * go on to the exact-alarm check. Older versions have no runtime notification permission, so
     * this reports success straight away and skips the exact-alarm check.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            EasyPermissions.requestPermissions(
                this, requireActivity().resources.getString(R.string.notification_permission_Rationale),
                1100, "android.permission.POST_NOTIFICATIONS"
            )
        } else {
            MainActivity.exactAlarmCallback?.onResult(true)
        }
    }

    /**
     * Runs from onAttach and from onResume. With no saved setup it marks a new user, opens the
     * setup screen and finishes the host activity, so home is never left on screen without a step
     * goal.
     */
    fun checkUserSetup() {
        if (PrefsUtils.getUserSetUpDetail() == null) {
            PrefsUtils.setCurrentUser(true)
            startActivity(Intent(requireActivity(), UserSetupScreen::class.java))
            requireActivity().finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkUserSetup()
    }

    fun initViewModels() {
        // The step and water view models are scoped to the activity, shared with its other screens
        // and with the water cups' adapter. The others live with this fragment.
        viewModel = ViewModelProvider(requireActivity())[StepCountingViewModel::class.java]
        achievementsViewModel = ViewModelProvider(this)[ADSViewModel::class.java]
        // Creates the info view model in this fragment's store so it lives as long as the
        // fragment; no reference to it is kept here.
        ViewModelProvider(this)[InfoViewModel::class.java]
        waterReminderViewModel = ViewModelProvider(requireActivity())[WaterCounterViewModel::class.java]
    }

    /**
     * The order matters. The binding and view models come first, because every later step uses
     * them; the ring and goal card are then drawn from preferences before any observer fires; and
     * the cup adapter exists before the water observers, which rebuild the grid through it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        initViewModels()

        val currentActivity = activity
        if (currentActivity != null) {
            // Hides the premium entry once a purchase is recorded. If no activity is attached, the
            // icon keeps its layout default.
            if (isPurchased(currentActivity)) {
                binding.icPremium.visibility = View.GONE
            } else {
                binding.icPremium.visibility = View.VISIBLE
            }
        }
        // Sets the goal text and the ring maximum before setUpTargetAchieverView fills in
        // progress, so progress is measured against the saved goal.
        updateStepProgress()
        setUpTargetAchieverView()

        setupBMIInfo()
        // Start only sets the shared flag to true, and the listenerActive observer below then
        // swaps the buttons. Stop goes through stopStepCounting, which sets the flag to false.
        ViewUtils.setClickAction(binding.icStart, false) {
            viewModel.listenerActiveLiveData.setValue(true)
        }
        ViewUtils.setClickAction(binding.icStop, false) {
            stopStepCounting()
        }
        ViewUtils.setClickAction(binding.icSettingsBg, false) {
            (requireActivity() as MainActivity).headerOptions()
        }
        ViewUtils.setClickAction(binding.icPremium, false) {
            (requireActivity() as MainActivity).navigateToPremium()
        }
        // The tracking card moves the instruction counter forward before it opens the
        // instructions.
        ViewUtils.setClickAction(binding.trackingConstraint, false) {
            updateInstructionCount()
            openInstructions()
        }
        ViewUtils.setClickAction(binding.twEditBmi, false) {
            (requireActivity() as MainActivity).getBmiBottomSheet()
        }
        ViewUtils.setClickAction(binding.parentConstraint, false) {
            (requireActivity() as MainActivity).gotoReportDetailScreen()
        }
        // A null index makes openDayDetail pick today's weekday.
        ViewUtils.setClickAction(binding.currentStepsContent, false) {
            openDayDetail(null)
        }
        ViewUtils.setClickAction(binding.weeklyDetailCard, true) {
            (requireActivity() as MainActivity).gotoReportDetailScreen()
        }
        ViewUtils.setClickAction(binding.achievementCard, false) {
            (requireActivity() as MainActivity).gotoAchievementTab()
        }
        ViewUtils.setClickAction(binding.icEditWaterReminder, false) {
            (requireActivity() as MainActivity).openWaterReminder()
        }
        // Loads the option lists and asks for the reminder and the drink logs, whose observers
        // below fill the cup grid.
        loadWaterReminderValues()

        achievementsViewModel.updateAchievements()
        achievementsViewModel.loadLevels()

        getWeeklyDetailArray()
        if (activity != null) {
            // Lays out six cups per row.
            binding.rcWaterReminder.layoutManager = GridLayoutManager(requireActivity(), 6)
            // The adapter's callback rebuilds the whole grid through saveWaterLogs after a cup is
            // changed.
            stepsAdapter = StepsAdapter(requireActivity()) { saveWaterLogs() }
            binding.rcWaterReminder.adapter = stepsAdapter
        }

        // The emitted count is stored, but setUpTargetAchieverView then reads the count from
        // preferences again, so the labels show the stored value.
        viewModel.currentDataEmittedLiveData.observe(viewLifecycleOwner) {
            stepCount = it
            setUpTargetAchieverView()
            updateDailyPercentage()
        }

        // Any tab change closes the popup, including the change that openDayDetail makes itself.
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            dismiss()
        }

        // LiveData hands the current value to a new observer, so if the flag is already false when
        // the view is created, the step service is stopped right away and the start button is
        // shown.
        viewModel.listenerActiveLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.icStop.visibility = View.VISIBLE
                binding.icStart.visibility = View.GONE
            } else {
                binding.icStop.visibility = View.GONE
                binding.icStart.visibility = View.VISIBLE
                stopStepService(requireContext())
            }
        }

        // A unit change reloads the option lists and the water data, and the grid is then rebuilt
        // in the new unit's values.
        viewModel.mCurrentTheme.observe(viewLifecycleOwner) {
            mCurrentTheme = it
            loadWaterReminderValues()
        }

        // This hook captures the fragment; onDestroyView clears it.
        StepsEvents.onWeekChanged = {
            getWeeklyDetailArray()
        }

        achievementsViewModel.currentLevel.observe(this) {
            binding.twLevel.text = it.toString()
        }

        achievementsViewModel.stepsLeft.observe(this) {
            binding.twLevelStepsLeft.text = it.toString()
        }

        // Requires the view model's reminder LiveData to be non-null. The unit is written to
        // mCurrentTheme only when it differs: the theme observer reloads the reminder, which calls
        // this observer again, and without the check the two would keep triggering each other.
        waterReminderViewModel.reminderDetail!!.observe(this) {
            if (it != null) {
                waterReminderModel = it
                if (viewModel.mCurrentTheme.value != it.waterReminderUnit) viewModel.mCurrentTheme.value = it.waterReminderUnit
                // The whole water card follows the reminder's "show on home" switch.
                binding.waterCard.visibility = if (it.isShowOnHomeEnable) View.VISIBLE else View.GONE
                saveWaterLogs()
            }
        }

        // Each new log list replaces the copy and rebuilds the grid, so added or removed cups show
        // at once.
        waterReminderViewModel.drinkLogList.observe(this) {
            drankWaterAmount = ArrayList(it)
            saveWaterLogs()
        }

        waterReminderViewModel.waterCapacity.observe(this) {
            binding.currentWaterLevel.text = it.toString()
        }

        // true shows the splash, which then hides itself after a delay; false hides it straight
        // away.
        waterReminderViewModel.showWaterAnimation.observe(this) {
            if (it) {
                showWaterReminderAnimation()
            } else {
                hideWaterReminderAnimation()
            }
        }

        // Deferred to a main-thread coroutine. While weeklyStepsAdapter is still null, which is
        // the usual case this early, it changes nothing.
        lifecycleScope.launch(Dispatchers.Main) {
            updateDailyPercentage()
        }

        stepCountReceiver = StepCountReceiver(this)
        homeUiUpdateReceiver = HomeUiUpdateReceiver(this)

        // The bottom sheet appears only when all three checks pass: no grant has been recorded in
        // preferences, PowerManager reports that the app is not exempt, and the "show" preference
        // is still true. Both buttons turn that preference off through the listener methods. The
        // sheet cannot be cancelled, so it stays on screen until one of them is tapped.
        if (!PrefsUtils.getValue("battery_optimization_permission", false)) {
            val context = requireActivity()
            val powerManager =
                context.applicationContext.getSystemService("power") as PowerManager
            if (!powerManager.isIgnoringBatteryOptimizations(context.applicationContext.packageName)) {
                if (PrefsUtils.getValue("show_battery_optimization_dialog", true)) {
                    val batteryActivity = activity
                    if (batteryActivity != null) {
                        val bottomSheet = BottomSheetDialog(batteryActivity)
                        val dialogView = batteryActivity.layoutInflater
                            .inflate(R.layout.battery_optimization_permission_dialog, null)
                        bottomSheet.setContentView(dialogView)
                        val btnAllow: Button = dialogView.findViewById(R.id.btn_allow)
                        val cancelParent: RelativeLayout = dialogView.findViewById(R.id.cancel_parent)
                        ViewUtils.setClickAction(btnAllow, false) {
                            bottomSheet.dismiss()
                            onAllowBatteryOptimization()
                        }
                        ViewUtils.setClickAction(cancelParent, false) {
                            bottomSheet.dismiss()
                            onCancelBatteryOptimization()
                        }
                        bottomSheet.setContentView(dialogView)
                        bottomSheet.setCancelable(false)
                        bottomSheet.show()
                    }
                }
            }
        }

        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                manageAndroidPermissionResult(it)
            }

        // A one-time notice about the water reminder. Both flags are written right after show, so
        // it does not appear on the next creation. The share button closes it and triggers the
        // edit-water click, which opens the reminder screen.
        if (PrefsUtils.getValue("should_show_water_reminder_dialog", false)) {
            val waterActivity = activity
            if (waterActivity != null) {
                val dialogBinding =
                    WaterReminderModuleAddedDialogBinding.inflate(waterActivity.layoutInflater)
                val waterDialog = Dialog(waterActivity, R.style.TransparentAlertDialog)
                waterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                waterDialog.setCancelable(false)
                waterDialog.setContentView(dialogBinding.root)
                ViewUtils.setClickAction(dialogBinding.icClose, false) {
                    waterDialog.dismiss()
                }
                ViewUtils.setClickAction(dialogBinding.twShare, false) {
                    waterDialog.dismiss()
                    binding.icEditWaterReminder.performClick()
                }
                waterDialog.show()
                PrefsUtils.putValue("water_reminder_dialog_shown", true)
                PrefsUtils.putValue("should_show_water_reminder_dialog", false)
            }
        }

        return binding.root
    }

    /**
     * Shows the splash and sets the stored flag to true, then a lifecycle-bound coroutine hides it
     * after 2000 ms. If the fragment is destroyed before that, the coroutine is cancelled.
     */
    fun showWaterReminderAnimation() {
        binding.waterReminderAnimationParent.visibility = View.VISIBLE
        binding.waterReminderAnimationView.show()
        lifecycleScope.launch {
            delay(2000)
            hideWaterReminderAnimation()
        }
        PrefsUtils.setWaterAnimationShowing(true)
    }

    /**
     * Clears the stored flag only when nothing is pending, so a queued animation keeps the flag
     * set even while the views are hidden.
     */
    fun hideWaterReminderAnimation() {
        binding.waterReminderAnimationParent.visibility = View.GONE
        binding.waterReminderAnimationView.hide()
        if (!waterAnimationPending) {
            PrefsUtils.setWaterAnimationShowing(false)
        }
    }

    /**
     * Moves the play/pause counter forward in the same 1 to limit cycle as updateInstructionCount,
     * using the remote limit "play_pause_steps_count", then shows the stop message. Setting the
     * flag to false makes the observer swap the buttons and stop the service.
     */
    fun stopStepCounting() {

        if (MainActivity.PLAY_PAUSE_CLICK_COUNT >= getRemoteInt("play_pause_steps_count")) {
            MainActivity.PLAY_PAUSE_CLICK_COUNT = 1
        } else {
            MainActivity.PLAY_PAUSE_CLICK_COUNT += 1
        }

        Log.e("playpausecounter", MainActivity.PLAY_PAUSE_CLICK_COUNT.toString())
        requireContext().showMessage(
            requireActivity().resources.getString(R.string.step_counter_stop)
        )
        viewModel.listenerActiveLiveData.setValue(false)
    }

    /**
     * Stops the service only if the running-service check finds it; an exception thrown by
     * stopService is ignored.
     */
    fun stopStepService(context: Context) {
        if (context.isServiceRunning(StepDetectorService::class.java)) {
            try {
                context.stopService(Intent(context, StepDetectorService::class.java))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shows the progress group and hides the achieved group.
     */
    fun showGoalProgressCard() {
        binding.afterTargetAchievedGroup.visibility = View.GONE
        binding.beforeTargetAchievedGroup.visibility = View.VISIBLE
    }

    /**
     * On API 31+ without the permission, a null AlarmManager counts as not allowed, and a dialog
     * offers the system exact-alarm screen for this package; its result goes to
     * manageAndroidPermissionResult. The dialog's second action does nothing, so the callback is
     * not called. When the permission is held, or on API below 31, success is reported directly.
     */
    fun checkExactAlarmPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 31) {
            val alarmManager: AlarmManager? =
                ContextCompat.getSystemService(activity, AlarmManager::class.java)
            if (alarmManager == null || !alarmManager.canScheduleExactAlarms()) {
                PermissionDialogs.showExactAlarmDialog(activity, { _: Boolean ->
                    val intent = Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
                    intent.data = Uri.parse("package:pedometer.stepcounter.fitnessapp.stepstracker")
                    activityResultLauncher?.launch(intent)
                }, { _: Boolean -> })
            } else {
                MainActivity.exactAlarmCallback?.onResult(true)
            }
        } else {
            MainActivity.exactAlarmCallback?.onResult(true)
        }
    }

    /**
     * Clears the reference as well as closing the window, so a second call, or a later isShowing
     * check, finds nothing.
     */
    fun dismiss() {
        popupView?.dismiss()
        popupView = null
    }

    fun dismissPopup() = dismiss()

    /**
     * Builds the cup grid in this order: today's logged cups, then placeholder cups to reach the
     * goal, then one item flagged isLastItem. With a goal of 2000 and a 250 cup in the current
     * unit and no logs, that gives 8 placeholders and the last item, 9 in all. With 3 logs of 250,
     * it gives 3 logged cups, (2000 − 750) / 250 = 5 placeholders and the last item, again 9. Any
     * exception leaves the grid as it was.
     */
    fun saveWaterLogs() {
        try {
            val waterReminderList = ArrayList<DrinkWaterLogs>()

            val maxCups = calculateMaxCups()

            if (drankWaterAmount.isEmpty()) {
                for (i in 0 until maxCups) {
                    // Placeholders store the cup-size index as drinkAmount and are flagged
                    // isInitialIcon, which keeps them apart from real logs.
                    waterReminderList.add(
                        DrinkWaterLogs(
                            time = Date().time,
                            drinkAmount = waterReminderModel.waterReminderCupCapacity,
                            isInitialIcon = true,
                            date = DateHelper.getCurrentDate()
                        )
                    )
                }

                waterReminderList.add(
                    DrinkWaterLogs(
                        time = Date().time,
                        drinkAmount = waterReminderModel.waterReminderCupCapacity,
                        isInitialIcon = false,
                        isLastItem = true,
                        date = DateHelper.getCurrentDate()
                    )
                )

                stepsAdapter!!.setNewListWithTheme(
                    waterReminderList,
                    mCurrentTheme,
                    getCupCapacityValues()
                )
            } else {
                // Copies id, time, amount, initial flag and date from each log; the other
                // constructor fields keep their default values.
                for (index in 0 until drankWaterAmount.size) {
                    waterReminderList.add(
                        DrinkWaterLogs(
                            id = drankWaterAmount[index].id,
                            time = drankWaterAmount[index].time,
                            drinkAmount = drankWaterAmount[index].drinkAmount,
                            isInitialIcon = drankWaterAmount[index].isInitialIcon,
                            date = drankWaterAmount[index].date
                        )
                    )
                }
                // If the drunk amount is over the goal the result is negative, for example (2000 −
                // 2250) / 250 = −1, and the loop below adds no placeholders.
                val remainingCups = calculateRemainingCups()

                for (i in 0 until remainingCups) {
                    waterReminderList.add(
                        DrinkWaterLogs(
                            time = Date().time,
                            drinkAmount = waterReminderModel.waterReminderCupCapacity,
                            isInitialIcon = true,
                            date = DateHelper.getCurrentDate()
                        )
                    )
                }

                waterReminderList.add(
                    DrinkWaterLogs(
                        time = Date().time,
                        drinkAmount = waterReminderModel.waterReminderCupCapacity,
                        isInitialIcon = false,
                        isLastItem = true,
                        date = DateHelper.getCurrentDate()
                    )
                )

                stepsAdapter!!.setNewListWithTheme(
                    waterReminderList,
                    mCurrentTheme,
                    getCupCapacityValues()
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Adds up each log's volume by looking up its drinkAmount index in the current unit's column.
     * If any lookup or parse fails, the result is 0, not a partial sum, because totalAmount is
     * assigned only after the whole loop has finished.
     */
    fun getTotalDrankAmount(): Int {
        var totalAmount = 0
        try {
            var sum = 0
            if (mCurrentTheme == 0) {
                for (cup in drankWaterAmount) {
                    sum += cupCapacityPickerValues[cup.drinkAmount].first.toInt()
                }
            } else {
                for (cup in drankWaterAmount) {
                    sum += cupCapacityPickerValues[cup.drinkAmount].second.toInt()
                }
            }
            totalAmount = sum
        } catch (e: Exception) {
        }
        return totalAmount
    }

    /**
     * Goal volume divided by cup volume, both taken from the option lists at the reminder's stored
     * indexes. Integer division rounds down, so 2000 / 300 gives 6. Any failure, including a zero
     * cup size, a bad index or a missing model, returns 0.
     */
    fun calculateMaxCups(): Int {
        var cups = 0
        try {
            cups = if (mCurrentTheme == 0) {
                waterReminderGoalValues[waterReminderModel.waterReminderGoal].first.toInt() /
                        cupCapacityPickerValues[waterReminderModel.waterReminderCupCapacity].first.toInt()
            } else {
                waterReminderGoalValues[waterReminderModel.waterReminderGoal].second.toInt() /
                        cupCapacityPickerValues[waterReminderModel.waterReminderCupCapacity].second.toInt()
            }
        } catch (e: Exception) {
        }
        return cups
    }

    /**
     * Same division as calculateMaxCups, but on the part of the goal not yet drunk. Failures
     * return 0.
     */
    fun calculateRemainingCups(): Int {
        var cups = 0
        try {
            val totalDrankAmount = getTotalDrankAmount()
            cups = if (mCurrentTheme == 0) {
                (waterReminderGoalValues[waterReminderModel.waterReminderGoal].first.toInt() - totalDrankAmount) /
                        cupCapacityPickerValues[waterReminderModel.waterReminderCupCapacity].first.toInt()
            } else {
                (waterReminderGoalValues[waterReminderModel.waterReminderGoal].second.toInt() - totalDrankAmount) /
                        cupCapacityPickerValues[waterReminderModel.waterReminderCupCapacity].second.toInt()
            }
        } catch (e: Exception) {
        }
        return cups
    }

    /**
     * Returns the cup-size labels in the current unit, in option order, for the adapter; on
     * failure it returns an empty list.
     */
    fun getCupCapacityValues(): ArrayList<String> {
        try {
            val updatedValue: ArrayList<String> = ArrayList()
            if (mCurrentTheme == 0) {
                for (item in cupCapacityPickerValues.indices) {
                    val currentItem = cupCapacityPickerValues[item]
                    updatedValue.add(item, currentItem.first)
                }
            } else {
                for (item in cupCapacityPickerValues.indices) {
                    val currentItem = cupCapacityPickerValues[item]
                    updatedValue.add(item, currentItem.second)
                }
            }
            return updatedValue
        } catch (e: Exception) {
            return ArrayList()
        }
    }

    /**
     * Replaces the option lists first, so that the reminder and log observers, which reloading
     * triggers, rebuild the grid against the current unit's values.
     */
    fun loadWaterReminderValues() {
        waterReminderGoalValues = waterReminderViewModel.getTargetOptions()
        cupCapacityPickerValues = waterReminderViewModel.getAmountOptions()
        waterReminderViewModel.loadWaterReminderDetail()
        waterReminderViewModel.loadDrinkLogs()
    }

    /**
     * Only request code 1200 on API above 23 is handled here. When the app is now exempt, the
     * grant is saved so the sheet check in onCreateView is skipped from then on. Either way the
     * chain goes on to the notification permission.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val powerManager =
            requireActivity().applicationContext.getSystemService("power") as PowerManager
        val packageName = requireActivity().applicationContext.packageName
        if (requestCode == 1200 && Build.VERSION.SDK_INT > 23) {
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                PrefsUtils.putValue("battery_optimization_permission", true)
                requestNotificationPermission()
            } else {
                requestNotificationPermission()
            }
        }
    }

    /**
     * Reads this week's day rows on the IO thread, using DateHelper.getWeekRange(0, true) for the
     * date bounds, totals them, and then builds a new adapter on the main thread with this
     * fragment as the day-click listener.
     */
    fun getWeeklyDetailArray() {
        lifecycleScope.launch(Dispatchers.IO) {
            val weekRange = DateHelper.getWeekRange(0, true)
            val days = userSetUpDetailLiveData.getDaysBetween(
                DateHelper.parseDate(weekRange.first),
                DateHelper.parseDate(weekRange.second)
            )
            weeklySteps = StepStatsUtil.weeklyStepTotals(days).first
            withContext(Dispatchers.Main) {
                weeklyStepsAdapter = WeeklyStepsAdapter(requireActivity(), this@HomeFragment, weeklySteps)
                binding.rcWeeklyProgress.adapter = weeklyStepsAdapter
            }
        }
    }

    /**
     * Shows a non-cancellable notice unless the "is_no_sensor_dialog_shown" preference is already
     * true. This method reads that flag but does not set it.
     */
    override fun onNoSensorFound() {
        if (!PrefsUtils.getValue("is_no_sensor_dialog_shown", false)) {
            val currentActivity = activity
            if (currentActivity != null) {
                val noSensorDialog = Dialog(currentActivity, R.style.CustomDialogStyle)
                noSensorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                noSensorDialog.setCancelable(false)
                noSensorDialog.setContentView(R.layout.no_sensor_supported_screen)
                val cancelButton = noSensorDialog.findViewById<View>(R.id.btn_cancel) as Button
                ViewUtils.setClickAction(cancelButton, true) {
                    noSensorDialog.dismiss()
                }
                noSensorDialog.show()
            }
        }
    }

    /**
     * Sets the tab before the day index and before navigating, so the report screen finds both
     * values ready. A null index resolves to today's weekday through StepStatsUtil.weekdayIndex.
     */
    fun openDayDetail(index: Int?) {
        viewModel.selectedTab.setValue(1)
        if (index != null) {
            viewModel.selectedDayIndex.setValue(index)
            activity?.let { (it as MainActivity).gotoReportDetailScreen() }
        } else {
            val dayIndex = StepStatsUtil.weekdayIndex(DateHelper.getCurrentDate())
            viewModel.selectedDayIndex.setValue(dayIndex)
            activity?.let { (it as MainActivity).gotoReportDetailScreen() }
        }
    }

    /**
     * Picks a band from the computed BMI, then colours the label and arrow, sets the text, and
     * re-anchors both through one ConstraintSet applied to the top layout. For example, 22.3 falls
     * in 18.5..24.9, so the label is centred over bmiView4 with the normal-weight text.
     */
    fun setupBMIInfo() {
        val bmiValue = BmiHelper.calculateBmi()
        binding.bmiValue.text = bmiValue.toString()
        val bmiLayout = binding.bmiLayout
        val context = requireActivity()
        val constraintSet = ConstraintSet()
        val bmiTopLayout = bmiLayout.bmiTopLayout
        constraintSet.clone(bmiTopLayout)
        // The state label and arrow move under the band that holds the value
        if (bmiValue in 16.0..16.9) {
            bmiLayout.twState.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.bmi_color_two)
            bmiLayout.icIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.bmi_color_two))
            bmiLayout.twState.text = context.resources.getString(R.string.severally_under_weight)
            BmiHelper.clearConstraints(constraintSet, ViewPair(bmiLayout.icIndicatorArrow, bmiLayout.twState))
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.START, bmiLayout.bmiView2.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.END, bmiLayout.bmiView2.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.TOP, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.END, bmiLayout.twState.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.START, bmiLayout.twState.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.BOTTOM, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(bmiTopLayout)
        } else if (bmiValue in 17.0..18.4) {
            bmiLayout.twState.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.bmi_color_three)
            bmiLayout.icIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.bmi_color_three))
            bmiLayout.twState.text = context.resources.getString(R.string.under_weight)
            BmiHelper.clearConstraints(constraintSet, ViewPair(bmiLayout.icIndicatorArrow, bmiLayout.twState))
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.START, bmiLayout.bmiView3.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.END, bmiLayout.bmiView3.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.TOP, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.END, bmiLayout.twState.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.START, bmiLayout.twState.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.BOTTOM, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(bmiTopLayout)
        } else if (bmiValue in 18.5..24.9) {
            bmiLayout.twState.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.bmi_color_four)
            bmiLayout.icIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.bmi_color_four))
            bmiLayout.twState.text = context.resources.getString(R.string.normal_weight)
            BmiHelper.clearConstraints(constraintSet, ViewPair(bmiLayout.icIndicatorArrow, bmiLayout.twState))
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.START, bmiLayout.bmiView4.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.END, bmiLayout.bmiView4.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.TOP, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.END, bmiLayout.twState.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.START, bmiLayout.twState.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.BOTTOM, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(bmiTopLayout)
        } else if (bmiValue in 25.0..29.9) {
            bmiLayout.twState.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.bmi_color_five)
            bmiLayout.icIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.bmi_color_five))
            bmiLayout.twState.text = context.resources.getString(R.string.over_weight)
            BmiHelper.clearConstraints(constraintSet, ViewPair(bmiLayout.icIndicatorArrow, bmiLayout.twState))
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.START, bmiLayout.bmiView5.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.END, bmiLayout.bmiView5.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.TOP, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.END, bmiLayout.twState.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.START, bmiLayout.twState.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.BOTTOM, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(bmiTopLayout)
        } else if (bmiValue in 30.0..34.9) {
            bmiLayout.twState.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.bmi_color_six)
            bmiLayout.icIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.bmi_color_six))
            bmiLayout.twState.text = context.resources.getString(R.string.obese_class_1)
            BmiHelper.clearConstraints(constraintSet, ViewPair(bmiLayout.icIndicatorArrow, bmiLayout.twState))
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.START, bmiLayout.bmiView6.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.END, bmiLayout.bmiView6.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.TOP, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.END, bmiLayout.twState.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.START, bmiLayout.twState.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.BOTTOM, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(bmiTopLayout)
        } else if (bmiValue in 35.0..39.9) {
            bmiLayout.twState.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.bmi_color_sevan)
            bmiLayout.icIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.bmi_color_sevan))
            bmiLayout.twState.text = context.resources.getString(R.string.obese_class_2)
            BmiHelper.clearConstraints(constraintSet, ViewPair(bmiLayout.icIndicatorArrow, bmiLayout.twState))
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.START, bmiLayout.bmiView7.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.END, bmiLayout.bmiView7.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.TOP, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.END, bmiLayout.twState.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.START, bmiLayout.twState.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.BOTTOM, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(bmiTopLayout)
        } else if (bmiValue < 16.0) {
            bmiLayout.twState.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.bmi_color_one)
            bmiLayout.icIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.bmi_color_one))
            bmiLayout.twState.text = context.resources.getString(R.string.very_severally_under_weight)
            BmiHelper.clearConstraints(constraintSet, ViewPair(bmiLayout.icIndicatorArrow, bmiLayout.twState))
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.TOP, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.START, bmiLayout.twState.id, ConstraintSet.START)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.BOTTOM, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.setMargin(bmiLayout.icIndicatorArrow.id, ConstraintSet.START, ViewUtils.dpToPx(context, 6))
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.START, bmiLayout.bmiTopLayout.id, ConstraintSet.START)
            constraintSet.setMargin(bmiLayout.twState.id, ConstraintSet.START, ViewUtils.dpToPx(context, 12))
            constraintSet.applyTo(bmiTopLayout)
        } else if (bmiValue >= 40.0) {
            bmiLayout.twState.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.bmi_color_eight)
            bmiLayout.icIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.bmi_color_eight))
            bmiLayout.twState.text = context.resources.getString(R.string.obese_class_3)
            BmiHelper.clearConstraints(constraintSet, ViewPair(bmiLayout.icIndicatorArrow, bmiLayout.twState))
            bmiLayout.icIndicatorArrow.setColorFilter(ContextCompat.getColor(context, R.color.bmi_color_eight))
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.TOP, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.END, bmiLayout.twState.id, ConstraintSet.END)
            constraintSet.connect(bmiLayout.icIndicatorArrow.id, ConstraintSet.BOTTOM, bmiLayout.twState.id, ConstraintSet.BOTTOM)
            constraintSet.setMargin(bmiLayout.icIndicatorArrow.id, ConstraintSet.END, ViewUtils.dpToPx(context, 6))
            constraintSet.connect(bmiLayout.twState.id, ConstraintSet.END, bmiLayout.bmiTopLayout.id, ConstraintSet.END)
            constraintSet.setMargin(bmiLayout.twState.id, ConstraintSet.END, ViewUtils.dpToPx(context, 12))
            constraintSet.applyTo(bmiTopLayout)
        }
    }

    /**
     * Besides setting the goal text and the ring maximum, it stores today's weekday index, which
     * updateDailyPercentage uses to find today's bar.
     */
    fun updateStepProgress() {
        val userSetup = PrefsUtils.getUserSetUpDetail()
        if (userSetup != null && activity != null) {
            binding.targetStepContent.text = userSetup.steps.toString()
            binding.arcProgress.max = userSetup.steps
            PrefsUtils.putValue(
                "current_date_index",
                StepStatsUtil.weekdayIndex(DateHelper.getCurrentDate())
            )
        }
    }

    /**
     * Runs only while the date-change flag is set. It reloads the water data, clears the flag
     * before the week update starts, and redraws the weekly bars once the view model reports back.
     */
    fun checkDate() {
        if (PrefsUtils.getValue("is_date_change", false)) {
            loadWaterReminderValues()
            PrefsUtils.putValue("is_date_change", false)
            viewModel.updateWeekDetails {
                getWeeklyDetailArray()
            }
        }
    }

    /**
     * Integer percentage of the goal, with 6000 used when there is no setup: 4500 steps gives 75,
     * and 7000 steps gives 116, since nothing caps the value. Today's bar is updated and redrawn
     * only when the value has changed.
     */
    fun updateDailyPercentage() {
        val currentSteps = PrefsUtils.getFSteps()

        val targetSteps = PrefsUtils.getUserSetUpDetail()?.steps ?: 6000

        val percentage = if (targetSteps > 0) {
            (currentSteps * 100) / targetSteps
        } else {
            0
        }

        val adapter = weeklyStepsAdapter
        if (adapter != null) {
            val dayOfWeek = PrefsUtils.getValue("current_date_index", 0)
            if (adapter.days[dayOfWeek].percentage != percentage) {
                adapter.days[dayOfWeek].percentage = percentage
                adapter.notifyItemChanged(dayOfWeek)
            }
        }
    }

    /**
     * Reacts only to the user setup key. It redraws the goal, the ring and the week, and posts to
     * the shared userDetailChanged LiveData for other observers.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "userSetUpDetail") {
            updateStepProgress()
            setUpTargetAchieverView()
            getWeeklyDetailArray()
            userDetailChanged.setValue(true)
        }
    }

    /**
     * Closes the popup so it does not outlive the visible screen.
     */
    override fun onPause() {
        super.onPause()
        val window = popupView
        if (window != null && window.isShowing) {
            dismiss()
        }
    }

    /** The week handler set with the view holds this fragment, so it goes with the view. */
    override fun onDestroyView() {
        super.onDestroyView()
        StepsEvents.onWeekChanged = null
    }

    /**
     * Reads the stored step count on the IO dispatcher, but runBlocking makes the calling thread
     * wait for that read, so the labels below always use the fresh value. The count is then capped
     * at the goal: below the goal the progress card is shown, and at or above it the achieved
     * group is shown. For example, with a goal of 6000, a count of 6500 is capped to 6000 and
     * takes the goal-reached branch.
     */
    fun setUpTargetAchieverView() {
        val stepsJob = lifecycleScope.launch(Dispatchers.IO) {
            stepCount = PrefsUtils.getFSteps()
        }
        runBlocking { stepsJob.join() }
        binding.currentStepsContent.text = stepCount.toString()
        var currentSteps = stepCount
        if (currentSteps > 0) {
            val userInfo = PrefsUtils.getUserSetUpDetail()
            if (userInfo != null) {
                if (currentSteps > userInfo.steps) {
                    currentSteps = userInfo.steps
                }
                if (currentSteps < userInfo.steps) {
                    showGoalProgressCard()
                }
                if (currentSteps <= userInfo.steps) {
                    binding.arcProgress.progress = currentSteps
                }
                if (currentSteps == userInfo.steps) {
                    // The celebration runs only while the stored flag is true. Both animations
                    // last 3000 ms and the flag is cleared at once, so later calls take the
                    // quieter branch below.
                    if (PrefsUtils.getValue("Should_Show_Completion_Animation", true)) {
                        binding.beforeTargetAchievedGroup.visibility = View.GONE
                        binding.afterTargetAchievedGroup.visibility = View.VISIBLE
                        binding.animationViewTargetAchieved.show()
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(3000)
                            binding.animationViewTargetAchieved.hide()
                        }
                        binding.animationParent.visibility = View.VISIBLE
                        binding.animationView.show()
                        lifecycleScope.launch {
                            delay(3000)
                            binding.animationParent.visibility = View.GONE
                        }
                        PrefsUtils.setShouldShowCompletionAnimation(false)
                        try {
                            // Marks the chosen goal entry for animation, using the index stored
                            // under "step_picker" with a default of 10. If that index is outside
                            // the list, the last entry is marked instead.
                            if (PrefsUtils.isInitialUserSteps()) {
                                val stepsGoals = PrefsUtils.getStepsGoals()
                                stepsGoals[PrefsUtils.getValue("step_picker", 10)].setAnimate(true)
                                PrefsUtils.saveStepsGoals(stepsGoals)
                                PrefsUtils.putValue("initial_user_steps", false)
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            val stepsGoals = PrefsUtils.getStepsGoals()
                            stepsGoals[stepsGoals.size - 1].setAnimate(true)
                            PrefsUtils.saveStepsGoals(stepsGoals)
                            PrefsUtils.putValue("initial_user_steps", false)
                        } catch (e: Exception) {
                        }
                    } else {
                        binding.beforeTargetAchievedGroup.visibility = View.GONE
                        binding.afterTargetAchievedGroup.visibility = View.VISIBLE

                        // On later calls at the goal, the achieved group is shown without
                        // replaying the animation, and one that is still playing is cancelled.
                        if (!animationRunning) {
                            val targetAchievedView = binding.animationViewTargetAchieved
                            if (targetAchievedView.isAnimating) {
                                targetAchievedView.cancelAnimation()
                            }
                        }
                    }
                }
            }
        } else {
            // No steps yet, as after a reset or on a new day: the ring is empty and the goal open.
            binding.arcProgress.progress = 0
            showGoalProgressCard()
        }
        // Distance, calories and time use stepCount before capping, so at 6500 steps with a 6000
        // goal the ring is full but the labels reflect 6500.
        achievementsViewModel.updateAchievements()
        achievementsViewModel.loadLevels()
        binding.distanceTw.text = DistanceFormatter.format(UnitConverter.distanceForSteps(stepCount))
        binding.caloriesTw.text = DistanceFormatter.format(UnitConverter.caloriesForSteps(stepCount))
        binding.timeTw.text = StepStatsUtil.walkingTime(stepCount, true)
    }

    /**
     * Runs the setup check again and registers for preference changes, then redraws progress each
     * time the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        checkUserSetup()
        PrefsUtils.preferences.registerOnSharedPreferenceChangeListener(this)
        binding.arcProgress.setUnfinishedStrokeColor(
            ContextCompat.getColor(
                requireActivity(), R.color.progress_border_color
            )
        )
        setUpTargetAchieverView()
        updateDailyPercentage()

        // The date check runs only while the "is_yesterday_dialog_shown" preference is false.
        if (!PrefsUtils.getValue("is_yesterday_dialog_shown", true)) {
            checkDate()
        }
        // When the saved date is not today, "date_change_steps" is set back to 0.
        if (DateHelper.getCurrentDate() != PrefsUtils.getCurrentDate()) {
            PrefsUtils.putValue("date_change_steps", 0)
        }
        try {
            // Scrolls back to the top. On API 28+ this happens directly; below that it is posted
            // so that it runs after layout.
            if (Build.VERSION.SDK_INT >= 28) {
                binding.homeScrollView.stopNestedScroll(0)
                binding.homeScrollView.fullScroll(View.FOCUS_UP)
            } else {
                binding.homeScrollView.post {
                    binding.homeScrollView.stopNestedScroll(0)
                    binding.homeScrollView.fullScroll(View.FOCUS_UP)
                }
            }
        } catch (e: Exception) {
        }
        // The view can be gone by this point, so the key handling below is set up only when it
        // exists.
        if (view == null) {
            return
        }
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Back closes the popup and consumes the event only while the popup is showing; otherwise
        // the key is passed on.
        requireView().setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP &&
                popupView?.isShowing == true
            ) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    /**
     * Turns the sheet off for good, then opens the system request to exempt this package, with
     * code 1200 so that onActivityResult can continue the chain. A launch failure is logged and
     * nothing more happens.
     */
    override fun onAllowBatteryOptimization() {
        PrefsUtils.setShowBatteryOptimizationDialog(false)
        try {
            val intent = Intent()
            intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
            intent.data = Uri.parse("package:" + requireActivity().packageName)
            startActivityForResult(intent, 1200)
        } catch (e: Exception) {
            Log.e("exception", e.message.toString())
        }
    }

    /**
     * Listens through LocalBroadcastManager, so only broadcasts sent inside this process reach the
     * receivers. Each registration is removed in onStop.
     */
    override fun onStart() {
        super.onStart()
        stepCountReceiver?.let {
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(it, IntentFilter("com.example.step.counter"))
        }
        homeUiUpdateReceiver?.let {
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(it, IntentFilter("com.example.ACTION_HOME_SCREEN_UI_UPDATE"))
        }
    }

    /**
     * Hides the menu popup, then removes both receivers; the !! means onCreateView must already
     * have created them.
     */
    override fun onStop() {
        super.onStop()
        hideMenuPopup()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(stepCountReceiver!!)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(homeUiUpdateReceiver!!)
    }

    /**
     * Turns the sheet off and goes straight on to the notification permission.
     */
    override fun onCancelBatteryOptimization() {
        PrefsUtils.setShowBatteryOptimizationDialog(false)
        requestNotificationPermission()
    }

    /**
     * Does nothing unless the displayed count is above 0. If counting is paused (the flag is
     * false), it starts the service so the reset is processed and records is_service_stop as true;
     * otherwise it records false. It then signals the service, replaces today's row with a fresh
     * DayDetail, waits 500 ms, refreshes achievements and redraws from the stored count.
     */
    override fun resetTodaySteps() {
        if (binding.currentStepsContent.text.toString().toInt() > 0) {
            try {
                PrefsUtils.putValue("is_steps_reset", true)
                if (viewModel.listenerActiveLiveData.value == false) {
                    try {
                        val context = requireActivity()
                        // startForegroundService is needed from API 26, when a plain startService
                        // from the background is refused.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ContextCompat.startForegroundService(
                                context,
                                Intent(context, StepDetectorService::class.java)
                            )
                        } else {
                            context.startService(Intent(context, StepDetectorService::class.java))
                        }
                    } catch (e: Exception) {
                    }
                    PrefsUtils.setServiceStarted(true)
                    PrefsUtils.putValue("is_service_stop", true)
                } else {
                    PrefsUtils.putValue("is_service_stop", false)
                }
                StepDetectorService.stepsResetLiveData.setValue(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    userSetUpDetailLiveData.deleteByDate(DateHelper.getCurrentDate())
                    userSetUpDetailLiveData.insert(
                        DayDetail(DateHelper.getCurrentDate(), DateHelper.getDayName())
                    )
                    withContext(Dispatchers.Main) {
                        delay(500)
                    }
                    achievementsViewModel.updateAchievements()
                    achievementsViewModel.loadLevels()
                    withContext(Dispatchers.Main) {
                        stepCount = 0
                        setUpTargetAchieverView()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Granted or denied, the chain goes on to the exact-alarm check.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        checkExactAlarmPermission(requireActivity())
    }

    override fun onDayClicked(position: Int) {
        openDayDetail(position)
    }

    /**
     * Hides the inline menu layout only if it is visible.
     */
    fun hideMenuPopup() {
        if (binding.homeMenuItem.menuPopupLayout.visibility == View.VISIBLE) {
            binding.homeMenuItem.menuPopupLayout.visibility = View.GONE
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {}

    override fun onRationaleDenied(requestCode: Int) {}

    /**
     * Denial continues the same way as a grant, so the exact-alarm check still runs.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        checkExactAlarmPermission(requireActivity())
    }

    /**
     * Hands the system result to EasyPermissions, which calls this fragment's granted or denied
     * callbacks.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Stored on the class, so these values are shared by every instance and outlive any single
     * view or fragment.
     */
    companion object {
        var selectedPosition = 0
        var refreshHome = MutableLiveData<Boolean>()
        var userDetailChanged = MutableLiveData<Boolean>()
    }
}
