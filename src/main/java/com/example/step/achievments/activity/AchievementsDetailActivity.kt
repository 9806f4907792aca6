/*
 * Shows the detail screen for one achievement, lets the user share a screenshot of it, and decides
 * whether to show an interstitial ad when leaving. onCreate reads the parcelable extras and the
 * "achievement_type" string to fill either the stats group or the level group, then wires the
 * click listeners and LiveData observers. Sharing starts at checkSharePermission: below Android Q
 * it asks for storage permission through EasyPermissions, and otherwise it calls
 * takeAndHandleScreenshot directly; when permission is later granted, the callbacks also lead to
 * takeAndHandleScreenshot. Back presses go through finishWithAd, which uses the shared
 * MainActivity.backPressCount counter and the "backpress_inter_count" threshold.
 */
package com.example.step.achievments.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.welsavel.adsmanager.advanced.getAdCount
import com.welsavel.adsmanager.advanced.isAdsDisabled
import com.example.step.achievments.model.AchievementDataModel
import com.example.step.achievments.model.AchievementLevelModel
import com.example.step.app.PedometerApp
import com.example.step.ui.mainActivity.MainActivity

import app.achievements.levels.AchievementUtils
import tasks.AdStatusObserver
import tasks.CancelClickListener
import tasks.CheckItClickListener
import tasks.DetailsObserver
import app.achievements.tasks.DismissNotificationCoroutine
import tasks.FacebookClickListener
import tasks.InstagramClickListener
import tasks.MoreOptionsClickListener
import app.achievements.tasks.ShareMediaCoroutine
import app.achievements.tasks.StartStopAnimationCoroutine
import app.achievements.tasks.StartStopMusicCoroutine
import tasks.TwitterClickListener
import app.achievements.viewmodel.AchievementsViewModel
import details.DetailsViewModel
import app.heightpicker.DistanceFormatter
import app.heightpicker.show
import app.heightpicker.ViewUtils
import databinding.AchievementsDetailBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.example.step.achievments.util.MusicManager

import pedometer.stepcounter.fitnessapp.stepstracker.BuildConfig
import pedometer.stepcounter.fitnessapp.stepstracker.R

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import java.io.File
import java.io.FileOutputStream

import app.transition.ActivityTransition

/**
 * Implements both EasyPermissions callback interfaces so that permission grants, denials and
 * rationale answers come back to this activity after onRequestPermissionsResult forwards them.
 */
class AchievementsDetailActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {
    /**
     * Its loaded flag lives in the ViewModel rather than the activity, so it survives a recreated
     * activity and keeps the celebration from replaying.
     */
    lateinit var achievementsViewModel: AchievementsViewModel

    var shareFile: File? = null
    var EMPTY: String? = ""
    /**
     * Filled from the "achievement_detail" extra; if that extra is missing, the three stats
     * branches of onCreate leave their texts at the layout defaults.
     */
    var achievementDetail: AchievementDataModel? = null
    /**
     * Activity-scoped ViewModel whose detailsLiveData is observed by DetailsObserver at the end of
     * onCreate.
     */
    lateinit var viewModel: DetailsViewModel

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Static so that code holding only the activity reference can start sharing. Below API 29
         * both read and write storage must already be granted to capture at once. Otherwise the
         * request is made, and the capture happens later in onPermissionsGranted.
         */
        @JvmStatic
        fun checkSharePermission(activity: AchievementsDetailActivity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!EasyPermissions.hasPermissions(
                        activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    activity.requestStoragePermission()
                } else {
                    activity.takeAndHandleScreenshot()
                }
            } else {
                activity.takeAndHandleScreenshot()
            }
        }
    }

    /**
     * Cycles the shared counter from 1 up to the threshold. For example, with a threshold of 3 it
     * goes 1, 2, 3, and the next call finds 3 >= 3 and resets it to 1. With a threshold of 0 or
     * less, every call resets it to 1.
     */
    fun advanceBackPressCount() {
        if (MainActivity.backPressCount >= getAdCount("backpress_inter_count")) {
            MainActivity.backPressCount = 1
        } else {
            MainActivity.backPressCount++
        }
    }

    /**
     * Request storage permission.
     */
    fun requestStoragePermission() {
        // On Q and above nothing is requested, which matches checkSharePermission skipping the
        // check there. The request code 1000 is not checked by any callback in this class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            EasyPermissions.requestPermissions(
                this, "Grant storage permission to share image", 1000,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * An ad shows only when the counter equals the threshold exactly, an ad pair exists, it is
     * loaded and ads are not disabled; in that case the counter goes back to 1. Every other path
     * calls advanceBackPressCount, so with a threshold of 3, a count of 3 and no loaded ad, it
     * also resets to 1. Every path applies the exit transition before finish().
     */
    fun finishWithAd() {
        if (MainActivity.backPressCount == getAdCount("backpress_inter_count")) {
            val adPair = PedometerApp.interAdPair
            adPair?.let { pair ->
                if (!isAdsDisabled(this) && pair.isLoaded) {
                    MainActivity.backPressCount = 1
                    pair.showAd(this)
                    PedometerApp.onInterAdShown()
                    ActivityTransition.applyExitTransition(this)
                    finish()
                } else {
                    advanceBackPressCount()
                    ActivityTransition.applyExitTransition(this)
                    finish()
                }
            } ?: run {
                advanceBackPressCount()
                ActivityTransition.applyExitTransition(this)
                finish()
            }
        } else {
            advanceBackPressCount()
            ActivityTransition.applyExitTransition(this)
            finish()
        }
    }

    /**
     * Shows the logo and hides the cancel control so the captured card carries branding but no
     * close button. Both are restored after drawing, whether or not the capture worked.
     */
    fun takeAndHandleScreenshot() {
        binding.icLogo.visibility = View.VISIBLE
        binding.cancelParent.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.Main) {
            // Suspends briefly on the main thread so the visibility changes can be laid out before
            // shareRoot is drawn into the bitmap.
            delay(50)
            val cl: ConstraintLayout = binding.shareRoot
            var screenshot: Bitmap? = null
            try {
                // Uses the measured size of shareRoot. If either dimension is 0, createBitmap
                // throws, screenshot stays null, and the file and share steps below are skipped.
                screenshot = Bitmap.createBitmap(
                    cl.getMeasuredWidth(), cl.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(screenshot)
                cl.draw(canvas)
            } catch (e: Exception) {

            }
            // Runs after the try/catch, so the normal controls come back even when capture failed.
            binding.icLogo.visibility = View.GONE
            binding.cancelParent.visibility = View.VISIBLE
            val mBitmap = screenshot
            mBitmap?.let { bitmap ->
                try {
                    // Writes into app-private storage and reuses the fixed name
                    // screenshot_bitmap.jpg, so each share overwrites the previous image.
                    // getShareUri turns such a file into a content URI.
                    val filePath = File(filesDir.toString(), "ShareMedia")
                    if (!filePath.exists()) filePath.mkdirs()
                    val shareFile = File(filePath, "screenshot_bitmap.jpg")
                    val fos = FileOutputStream(shareFile)
                    fos.use {
                        // Full-quality JPEG written into the stream that use{} closes.
                        // ShareMediaCoroutine receives the ShareMedia directory, not the file
                        // itself.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        lifecycleScope.launch(
                            block = ShareMediaCoroutine(
                                this@AchievementsDetailActivity,
                                filePath
                            )
                        )
                        // Shown only when writing the file did not throw before this point.
                        ViewUtils.showMessage(
                            this@AchievementsDetailActivity,
                            resources.getString(R.string.taking_screenshot)
                        )
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Assigned first thing in onCreate. takeAndHandleScreenshot and the listeners reach views
     * through it, so they must not run before onCreate.
     */
    lateinit var binding: AchievementsDetailBinding

    /**
     * Read only by the else branch of the "achievement_type" switch, and stays null if its extra
     * is absent.
     */
    var achievementLevelDetail: AchievementLevelModel? = null
    /**
     * Reset to an empty string when the "achievement_from" extra is missing, so the main-screen
     * check below sees a non-null value.
     */
    var achievementFrom: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AchievementsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status bar colour is parsed from a hex string at runtime rather than taken from a
        // resource.
        window?.statusBarColor = Color.parseColor("#005aed")
        // Both ViewModels are scoped to this activity, so they are kept across recreation and
        // cleared when it finishes for good.
        achievementsViewModel = ViewModelProvider(this)[AchievementsViewModel::class.java]
        viewModel = ViewModelProvider(this)[DetailsViewModel::class.java]
        val animationView = binding.animationView
        animationView.setAnimation(R.raw.achievement_completed_animation)
        // The player is a shared singleton. reset() returns it to the idle state that
        // setDataSource requires, whatever a previous screen left it in.
        val musicManager = MusicManager.getInstance()
        val mediaPlayer = musicManager.mediaPlayer
        mediaPlayer.reset()
        // The sound comes from an android.resource URI built from the package name and a numeric
        // resource id. prepare() then runs synchronously on the main thread.
        mediaPlayer.setDataSource(
            this,
            Uri.parse("android.resource://" + packageName + "/2131886080")
        )
        mediaPlayer.prepare()
        mediaPlayer.setVolume(1f, 1f)
        intent?.let { intent ->
            intent.getParcelableExtra<AchievementDataModel>("achievement_detail")?.let {
                achievementDetail = it
            }
            intent.getParcelableExtra<AchievementLevelModel>("achievement_level_detail")?.let {
                achievementLevelDetail = it
            }
            // Three types fill the stats group. A null type leaves both groups as the layout
            // defines them, and any other non-null value is treated as a level achievement.
            when (intent.getStringExtra("achievement_type")) {
                "daily_steps" -> {
                    binding.dailyStepsGroup.visibility = View.VISIBLE
                    binding.levelGroup.visibility = View.GONE
                    achievementDetail?.let { model ->
                        binding.achivementsLevel.text = model.description
                        binding.twDailyStepsUnit.text = resources.getString(R.string.steps)
                        // The displayed number is the formatted title plus "K". The same title is
                        // formatted again as the placeholder that the sentence embeds and that
                        // gets highlighted.
                        val formattedSteps =
                            DistanceFormatter.format(model.title)
                        binding.twDailySteps.text = (formattedSteps + "K")
                        val placeholder = DistanceFormatter.format(model.title)
                        val dailySteps =
                            resources.getString(R.string.steps_marks, placeholder)
                        // If highlighting throws, the plain formatted sentence is shown instead,
                        // so the description is never left empty by that failure.
                        try {
                            val list1 = mutableListOf<String>()
                            list1.add(placeholder)
                            binding.twLevelAchievedDescription.text = AchievementUtils.highlightTextWithColors(
                                dailySteps,
                                list1,
                                this,
                                true,
                                "daily_steps",
                                17
                            )
                        } catch (e: Exception) {
                            binding.twLevelAchievedDescription.text = dailySteps
                        }

                    }
                }

                "total_days" -> {
                    binding.dailyStepsGroup.visibility = View.VISIBLE
                    binding.levelGroup.visibility = View.GONE
                    achievementDetail?.let { model ->
                        binding.twDailyStepsUnit.text = resources.getString(R.string.days)
                        // Unlike daily steps, days and distance show the raw title, with no
                        // DistanceFormatter step and no "K" suffix.
                        binding.twDailySteps.text = model.title
                        binding.achivementsLevel.text = model.description
                        val dailySteps = resources.getString(R.string.days_mark, model.title)
                        try {
                            val list1 = mutableListOf<String>()
                            list1.add(model.title)
                            binding.twLevelAchievedDescription.text = AchievementUtils.highlightTextWithColors(
                                dailySteps,
                                list1,
                                this,
                                true,
                                "total_days",
                                17
                            )
                        } catch (e: Exception) {
                            binding.twLevelAchievedDescription.text = dailySteps
                        }

                    }
                }

                "total_distance" -> {
                    binding.dailyStepsGroup.visibility = View.VISIBLE
                    binding.levelGroup.visibility = View.GONE
                    achievementDetail?.let { model ->
                        binding.twDailyStepsUnit.text = resources.getString(R.string.km)
                        binding.twDailySteps.text = model.title
                        binding.achivementsLevel.text = model.description
                        val dailySteps = resources.getString(R.string.km_marks, model.title)
                        try {
                            val list1 = mutableListOf<String>()
                            list1.add(model.title)
                            binding.twLevelAchievedDescription.text = AchievementUtils.highlightTextWithColors(
                                dailySteps,
                                list1,
                                this,
                                true,
                                "total_distance",
                                17
                            )
                        } catch (e: Exception) {
                            binding.twLevelAchievedDescription.text = dailySteps
                        }

                    }
                }

                null -> Unit

                else -> {
                    binding.levelGroup.visibility = View.VISIBLE
                    binding.dailyStepsGroup.visibility = View.GONE
                    // A levelTitle equal to the localized "start" string marks the first level.
                    // That case hard-codes "L1"; any other title uses model.strLevel.
                    achievementLevelDetail?.let { model ->
                        if (model.levelTitle != this@AchievementsDetailActivity.resources.getString(
                                R.string.start
                            )
                        ) {
                            binding.achivementsLevel.visibility = View.VISIBLE
                            // strLevel is both inserted into level_reached and passed as the text
                            // to highlight, so the level label is what gets coloured.
                            val achievementSteps = resources.getString(
                                R.string.level_reached,
                                model.strLevel
                            )

                            try {
                                val list1 = mutableListOf<String>()
                                list1.add(model.strLevel)
                                // The tag passed is the literal "achievement_type", not the
                                // extra's value, for both level cases.
                                binding.twLevelAchievedDescription.text = AchievementUtils.highlightTextWithColors(
                                    achievementSteps,
                                    list1,
                                    this,
                                    true,
                                    "achievement_type",
                                    17
                                )
                            } catch (e: Exception) {
                                binding.twLevelAchievedDescription.text = achievementSteps
                            }

                            val getString = resources.getString(
                                R.string.steps_completed,
                                model.levelTitle
                            )
                            binding.achivementsLevel.text = getString
                            binding.twCurrentLevel.text = (model.strLevel)
                        } else {
                            // INVISIBLE rather than GONE keeps the label's space, so the layout
                            // does not shift for the first level.
                            binding.achivementsLevel.visibility = View.INVISIBLE
                            val achievementSteps = resources.getString(
                                R.string.first_level_achieved,
                                "L1"
                            )
                            try {
                                val list1 = mutableListOf<String>()
                                list1.add("L1")
                                binding.twLevelAchievedDescription.text = AchievementUtils.highlightTextWithColors(
                                    achievementSteps,
                                    list1,
                                    this,
                                    true,
                                    "achievement_type", 17
                                )
                            } catch (e: Exception) {
                                binding.twLevelAchievedDescription.text = achievementSteps
                            }

                        }
                    }
                }
            }

            intent.getStringExtra("achievement_from")?.let {
                achievementFrom = it
            } ?: kotlin.run { achievementFrom = "" }
            // Only when opened from the main screen, and only once per view model
            if (achievementFrom.isNotEmpty() && (achievementFrom == "main_screen")) {
                // Because the flag sits in the ViewModel, a rotation recreates the activity
                // without replaying the animation and sound. Opening from anywhere other than
                // "main_screen" never plays them.
                if (!achievementsViewModel.loaded) {
                    binding.animationParent.visibility = View.VISIBLE
                    binding.animationView.show()
                    // The animation coroutine gets the activity, while the music coroutine takes
                    // no arguments and runs on the main dispatcher.
                    lifecycleScope.launch(
                        block = StartStopAnimationCoroutine(this@AchievementsDetailActivity)
                    )
                    lifecycleScope.launch(Dispatchers.Main, block = StartStopMusicCoroutine())
                    achievementsViewModel.loaded = true
                }
            }
        }
        ViewUtils.setClickAction(binding.cancelParent, false, CancelClickListener(this))
        ViewUtils.setClickAction(binding.icMoreOptions, false, MoreOptionsClickListener(this))
        ViewUtils.setClickAction(binding.icFacebook, false, FacebookClickListener(this))
        ViewUtils.setClickAction(binding.icTwitter, false, TwitterClickListener(this))
        ViewUtils.setClickAction(binding.icInstagram, false, InstagramClickListener(this))
        ViewUtils.setClickAction(binding.checkItRoot, false, CheckItClickListener(this))
        // Both observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them when the activity is destroyed.
        viewModel.detailsLiveData.observe(this, DetailsObserver(this))
        PedometerApp.adStatus.observe(this, AdStatusObserver(this@AchievementsDetailActivity))

    }

    /**
     * Request permissions result permissions.
     *
     * @param requestCode  the request code
     * @param permissions  the permissions
     * @param grantResults the grant results
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied on this class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Launched on every resume, not only the first, so it also runs when returning from
            // the share sheet or the settings dialog.
            lifecycleScope.launch(
                Dispatchers.Main,
                block = DismissNotificationCoroutine(this@AchievementsDetailActivity)
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * A temporary denial does nothing. Only a permanently denied permission sends the user to the
     * app settings dialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * The request code is not checked, so any grant delivered here starts a capture.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        takeAndHandleScreenshot()
    }

    /**
     * The authority is the application id plus ".provider", which must match a FileProvider
     * declared for the app. getUriForFile throws if the file is outside that provider's configured
     * paths.
     */
    fun getShareUri(file: File): Uri {
        val uri = FileProvider.getUriForFile(this, "${BuildConfig.APPLICATION_ID}.provider", file)
        return uri
    }

    /**
     * Accepting the rationale repeats the same storage request. Declining it, below, does nothing.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        requestStoragePermission()
    }

    override fun onRationaleDenied(requestCode: Int) {}

    /**
     * Every back press goes through the ad counter logic instead of finishing directly.
     */
    override fun onBackPressed() {
        finishWithAd()
    }

}
