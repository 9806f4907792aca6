/*
 * Builds a shareable stats card, fills it either from a track record passed in the intent or from
 * a step count with derived distance, calories and time, and can show a photographed or picked
 * image through showCover. onCreate binds the layout by hand, attaches click handlers, subscribes
 * two LiveData streams and registers the camera and content-picker launchers that
 * handleShareOption later fires. Capturing goes through captureWithPermission, which below API 29
 * routes through EasyPermissions, so captureAndShare runs only once both storage permissions are
 * held. captureAndShare renders the card view into a JPEG in app-private storage and then launches
 * saveMediaBlock on the lifecycle scope.
 */
package com.example.step.ui.tracking.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.example.step.app.PedometerApp;
import com.example.step.database.TrackHistory;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.measure.DateHelper;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.screen.ShareBinding;

import app.heightpicker.DistanceFormatter;
import app.heightpicker.ViewUtils;

import app.transition.ActivityTransition;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import callbacks.PickSourceCallback;

import pub.devrel.easypermissions.EasyPermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

import app.share.media.BackClickAction;
import app.share.media.CameraResultCallback;
import app.share.media.ChangeCoverAction;
import app.share.media.DataLiveDataObserver;
import app.share.media.FacebookShareAction;
import app.share.media.InstagramShareAction;
import app.share.media.MoreOptionsAction;
import app.share.media.ShareActionsKt;
import app.share.media.ShareLiveDataObserver;
import app.share.media.TwitterShareAction;

import app.units.UnitConverter;

import app.home.handlers.AchievementsViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements PickSourceCallback so handleShareOption receives the chosen image source. It
 * implements the two EasyPermissions interfaces so storage-permission results come back to this
 * activity after requestStoragePermission.
 */
public final class ShareActivity extends AppCompatActivity implements PickSourceCallback,
        EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    public static final int EMPTY_INT; // инициализируется в static блоке ниже
    public String fromSource = "";
    public ShareBinding binding;
    public AchievementsViewModel viewModel;
    /**
     * Set only on the track-detail path of onCreate; it stays null when the activity is opened
     * from the home screen.
     */
    public TrackHistory trackHistory;
    /**
     * Both launchers are registered in onCreate. If registration throws, they stay null, and
     * handleShareOption's lateinit check then throws inside its own catch, so nothing happens.
     */
    public ActivityResultLauncher imagePickerLauncher;
    public ActivityResultLauncher cameraLauncher;
    public File tempPhotoFile;
    /**
     * Absolute path of the file most recently made by createImageFile; each camera request
     * overwrites it.
     */
    public String imagePath;

    static {
        EMPTY_INT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_share, null, false);
        // The layout is bound by hand; the first missing view aborts with its resource name.
        int missingId = R.id.back_arrow_parent;
        // Stays null unless every lookup succeeds, because breaking out of the labelled block
        // skips the constructor call below.
        ShareBinding viewBinding = null;
        lookup:
        {
            RelativeLayout backArrowParent = (RelativeLayout) UnitConverter.findChildViewById(view, R.id.back_arrow_parent);
            if (backArrowParent == null) break lookup;
            missingId = R.id.btn_change_cover;
            Button btnChangeCover = (Button) UnitConverter.findChildViewById(view, R.id.btn_change_cover);
            if (btnChangeCover == null) break lookup;
            missingId = R.id.calories_label;
            // Views that are only checked and not kept, such as labels, guidelines and containers,
            // are still mandatory: a layout without them fails the same way.
            if ((TextView) UnitConverter.findChildViewById(view, R.id.calories_label) == null) break lookup;
            missingId = R.id.calories_tw;
            TextView caloriesTw = (TextView) UnitConverter.findChildViewById(view, R.id.calories_tw);
            if (caloriesTw == null) break lookup;
            missingId = R.id.cardView;
            if ((CardView) UnitConverter.findChildViewById(view, R.id.cardView) == null) break lookup;
            missingId = R.id.fl_ad;
            FrameLayout flAd = (FrameLayout) UnitConverter.findChildViewById(view, R.id.fl_ad);
            if (flAd == null) break lookup;
            missingId = R.id.guideline14;
            if ((Guideline) UnitConverter.findChildViewById(view, R.id.guideline14) == null) break lookup;
            missingId = R.id.guideline8;
            if ((Guideline) UnitConverter.findChildViewById(view, R.id.guideline8) == null) break lookup;
            missingId = R.id.ic_back;
            if ((ImageView) UnitConverter.findChildViewById(view, R.id.ic_back) == null) break lookup;
            missingId = R.id.ic_facebook;
            ImageView icFacebook = (ImageView) UnitConverter.findChildViewById(view, R.id.ic_facebook);
            if (icFacebook == null) break lookup;
            missingId = R.id.ic_instagram;
            ImageView icInstagram = (ImageView) UnitConverter.findChildViewById(view, R.id.ic_instagram);
            if (icInstagram == null) break lookup;
            missingId = R.id.ic_logo;
            if ((ImageView) UnitConverter.findChildViewById(view, R.id.ic_logo) == null) break lookup;
            missingId = R.id.ic_more_options;
            ImageView icMoreOptions = (ImageView) UnitConverter.findChildViewById(view, R.id.ic_more_options);
            if (icMoreOptions == null) break lookup;
            missingId = R.id.ic_twitter;
            ImageView icTwitter = (ImageView) UnitConverter.findChildViewById(view, R.id.ic_twitter);
            if (icTwitter == null) break lookup;
            missingId = R.id.km_label;
            if ((TextView) UnitConverter.findChildViewById(view, R.id.km_label) == null) break lookup;
            missingId = R.id.main_img;
            RoundedImageView mainImg = (RoundedImageView) UnitConverter.findChildViewById(view, R.id.main_img);
            if (mainImg == null) break lookup;
            missingId = R.id.minute_per_kilometer_label;
            if ((TextView) UnitConverter.findChildViewById(view, R.id.minute_per_kilometer_label) == null) break lookup;
            missingId = R.id.minute_per_kilometer_tw;
            if ((TextView) UnitConverter.findChildViewById(view, R.id.minute_per_kilometer_tw) == null) break lookup;
            missingId = R.id.rootLayout;
            if ((ConstraintLayout) UnitConverter.findChildViewById(view, R.id.rootLayout) == null) break lookup;
            missingId = R.id.share_img_parent;
            ConstraintLayout shareImgParent = (ConstraintLayout) UnitConverter.findChildViewById(view, R.id.share_img_parent);
            if (shareImgParent == null) break lookup;
            missingId = R.id.steps_tw;
            TextView stepsTw = (TextView) UnitConverter.findChildViewById(view, R.id.steps_tw);
            if (stepsTw == null) break lookup;
            missingId = R.id.textView29;
            if ((TextView) UnitConverter.findChildViewById(view, R.id.textView29) == null) break lookup;
            missingId = R.id.time_label;
            if ((TextView) UnitConverter.findChildViewById(view, R.id.time_label) == null) break lookup;
            missingId = R.id.time_tw;
            TextView timeTw = (TextView) UnitConverter.findChildViewById(view, R.id.time_tw);
            if (timeTw == null) break lookup;
            missingId = R.id.titles_linear;
            if ((LinearLayout) UnitConverter.findChildViewById(view, R.id.titles_linear) == null) break lookup;
            missingId = R.id.tw_date;
            TextView twDate = (TextView) UnitConverter.findChildViewById(view, R.id.tw_date);
            if (twDate == null) break lookup;
            missingId = R.id.tw_distance;
            TextView twDistance = (TextView) UnitConverter.findChildViewById(view, R.id.tw_distance);
            if (twDistance == null) break lookup;
            missingId = R.id.tw_title;
            if ((TextView) UnitConverter.findChildViewById(view, R.id.tw_title) == null) break lookup;
            missingId = R.id.values_linear;
            if ((LinearLayout) UnitConverter.findChildViewById(view, R.id.values_linear) == null) break lookup;
            missingId = R.id.view3;
            View view3 = UnitConverter.findChildViewById(view, R.id.view3);
            if (view3 == null) break lookup;
            missingId = R.id.view4;
            View view4 = UnitConverter.findChildViewById(view, R.id.view4);
            if (view4 == null) break lookup;
            // Only the views read later are passed in. Casting the root assumes activity_share's
            // top element is a ConstraintLayout; otherwise this throws ClassCastException.
            viewBinding = new ShareBinding((ConstraintLayout) view, backArrowParent, btnChangeCover, caloriesTw, flAd,
                    icFacebook, icInstagram, icMoreOptions, icTwitter, mainImg, shareImgParent, stepsTw, timeTw,
                    twDate, twDistance, view3, view4);
        }
        if (viewBinding == null) {
            // getResourceName returns the package:id/entry form, so the message reads like
            // 'Missing required view with ID: <package>:id/tw_date'.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(getBinding().rootView);
        // Obtained through ViewModelProvider, so the same instance survives configuration changes;
        // the imageUri read further down relies on that.
        viewModel = new ViewModelProvider(this).get(AchievementsViewModel.class);
        RelativeLayout backArrowParent = getBinding().backArrowParent;
        Intrinsics.checkNotNullExpressionValue(backArrowParent, "binding.backArrowParent");
        // The handlers are built around this activity instance and attached before the intent is
        // read, so they are active whatever the 'from' extra holds.
        ViewUtils.setClickAction(backArrowParent, false, new BackClickAction(this));
        Button btnChangeCover = getBinding().btnChangeCover;
        Intrinsics.checkNotNullExpressionValue(btnChangeCover, "binding.btnChangeCover");
        ViewUtils.setClickAction(btnChangeCover, false, new ChangeCoverAction(this));
        ImageView icMoreOptions = getBinding().icMoreOptions;
        Intrinsics.checkNotNullExpressionValue(icMoreOptions, "binding.icMoreOptions");
        ViewUtils.setClickAction(icMoreOptions, false, new MoreOptionsAction(this));
        ImageView icFacebook = getBinding().icFacebook;
        Intrinsics.checkNotNullExpressionValue(icFacebook, "binding.icFacebook");
        ViewUtils.setClickAction(icFacebook, false, new FacebookShareAction(this));
        ImageView icTwitter = getBinding().icTwitter;
        Intrinsics.checkNotNullExpressionValue(icTwitter, "binding.icTwitter");
        ViewUtils.setClickAction(icTwitter, false, new TwitterShareAction(this));
        ImageView icInstagram = getBinding().icInstagram;
        Intrinsics.checkNotNullExpressionValue(icInstagram, "binding.icInstagram");
        ViewUtils.setClickAction(icInstagram, false, new InstagramShareAction(this));
        // The field was assigned just above, so this lateinit check passes here; the throw branch
        // only mirrors Kotlin's generated guard.
        AchievementsViewModel achievementsViewModel = viewModel;
        if (achievementsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData shareLiveData = achievementsViewModel.shareLiveData;
        ShareLiveDataObserver shareObserver = new ShareLiveDataObserver(this);
        // The observers are tied to this activity's lifecycle. LiveData delivers values only while
        // the activity is at least started and removes the observers when it is destroyed.
        shareLiveData.observe(this, new ShareObserverWrapper(shareObserver));
        PedometerApp.Companion companion = PedometerApp.Companion;
        // adStatus is a static, app-wide LiveData, so observing it needs no reference to the
        // Application instance.
        LiveData dataLiveData = PedometerApp.adStatus;
        DataLiveDataObserver dataObserver = new DataLiveDataObserver(this);
        dataLiveData.observe(this, new ShareObserverWrapper(dataObserver));
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("from");
            if (stringExtra != null) {
                // Switches on the hash of the extra, then confirms with equals, so a different
                // string with a colliding hash fills nothing. Any other value, or a missing extra,
                // leaves the stat views as laid out.
                switch (stringExtra.hashCode()) {
                    case -1815398052:
                        if (stringExtra.equals("TrackDetail")
                                && (TrackHistory) intent.getParcelableExtra("trackDetail") != null) {
                            trackHistory = (TrackHistory) intent.getParcelableExtra("trackDetail");
                            intent.getLongExtra("trackID", 0L);
                            TrackHistory trackHistory = this.trackHistory;
                            if (trackHistory != null) {
                                getBinding().twDate.setText(trackHistory.getDate());
                                getBinding().stepsTw.setText(String.valueOf(trackHistory.getSteps()));
                                getBinding().timeTw.setText(trackHistory.getDuration());
                                // Distance and calories are stored as strings. Double.parseDouble
                                // throws NumberFormatException on non-numeric text, which is not
                                // caught here and ends onCreate.
                                getBinding().twDistance.setText(DistanceFormatter.format(Double.parseDouble(trackHistory.getDistance())) + " km");
                                getBinding().caloriesTw.setText(DistanceFormatter.format(Double.parseDouble(trackHistory.getKcal())));
                            }
                        }
                        break;
                    case -1420551605:
                        if (stringExtra.equals("HomeScreen")) {
                            // With no 'steps' extra the count defaults to 0, which gives a time of
                            // 00:00:00.
                            int intExtra = intent.getIntExtra("steps", 0);
                            String formatDate = DateHelper.formatDate(DateHelper.INSTANCE.getCurrentDate());
                            // These formatted strings are parsed back with Double.parseDouble
                            // further down, so DistanceFormatter's output has to be plain decimal
                            // text.
                            String format = DistanceFormatter.format(UnitConverter.distanceForSteps(intExtra));
                            String format2 = DistanceFormatter.format(UnitConverter.caloriesForSteps(intExtra));
                            // Estimated walking time at 100 steps per minute.
                            long durationMillis = (long) (((double) intExtra) / 100 * 60000);
                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                            // Splits the milliseconds into hours, minutes and seconds by
                            // subtracting each whole unit. 7000 steps gives 4,200,000 ms: 1 hour,
                            // leaving 600,000 ms, which is 10 minutes and 0 seconds.
                            long hours = timeUnit.toHours(durationMillis);
                            long remainder = durationMillis - TimeUnit.HOURS.toMillis(hours);
                            long minutes = timeUnit.toMinutes(remainder);
                            long seconds = timeUnit.toSeconds(remainder - TimeUnit.MINUTES.toMillis(minutes));
                            // Each part is zero-padded to two digits, so the 7000-step case shows
                            // '01:10:00 ' with a trailing space. Hours of 100 or more are printed
                            // in full.
                            String strB = new StringBuilder()
                                    .append(hours < 10L ? "0" : "")
                                    .append(hours).append(':')
                                    .append(minutes < 10L ? "0" : "")
                                    .append(minutes).append(':')
                                    .append(seconds < 10L ? "0" : "")
                                    .append(seconds).append(' ')
                                    .toString();
                            TextView textView = getBinding().twDate;
                            textView.setText(formatDate);
                            TextView textView2 = getBinding().stepsTw;
                            textView2.setText(String.valueOf(intExtra));
                            TextView textView3 = getBinding().timeTw;
                            textView3.setText(strB);
                            TextView textView4 = getBinding().twDistance;
                            StringBuilder format3 = new StringBuilder();
                            // Parses and formats the distance again, giving the same shape as the
                            // track branch: the formatted number plus ' km'.
                            format3.append(DistanceFormatter.format(Double.parseDouble(format)));
                            format3.append(" km");
                            textView4.setText(format3.toString());
                            TextView textView5 = getBinding().caloriesTw;
                            textView5.setText(DistanceFormatter.format(Double.parseDouble(format2)));
                        }
                        break;
                }
            }
            // Runs after either branch. A cover URI already held by the ViewModel, for example
            // after rotation, replaces the image whichever path filled the stats.
            AchievementsViewModel achievementsViewModel2 = viewModel;
            if (achievementsViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Uri uri = achievementsViewModel2.imageUri;
            if (uri != null) {
                getBinding().mainImg.setImageURI(uri);
            }
        }
        try {
            // Registration has to happen before the activity is started, which is why it is done
            // here and not when an option is picked. Any exception is swallowed and leaves the
            // launcher null.
            cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CameraResultCallback(this));
        } catch (Exception e) {
        }
        try {
            // A cancelled pick delivers a null URI, which is ignored.
            imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> { if (uri != null) ShareActionsKt.showCover(this, uri); });
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        // The transition helper runs first, then the default back handling.
        ActivityTransition.finishWithTransition(this);
        super.onBackPressed();
    }

    /**
     * Every view access goes through this getter; calling it before onCreate assigns binding
     * throws UninitializedPropertyAccessException.
     */
    public final ShareBinding getBinding() {
        ShareBinding shareBinding = this.binding;
        if (shareBinding != null) {
            return shareBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Static entry point that takes the activity explicitly. Below API 29 both storage permissions
     * must already be held; otherwise a request starts and capturing waits for
     * onPermissionsGranted. From API 29 on, capturing runs at once.
     */
    public static final void captureWithPermission(ShareActivity activity) {
        if (Build.VERSION.SDK_INT < 29) {
            if (!EasyPermissions.hasPermissions(activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                activity.requestStoragePermission();
                return;
            }
        }
        activity.captureAndShare();
    }

    public final void captureAndShare() {
        ConstraintLayout constraintLayout = getBinding().shareImgParent;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.shareImgParent");
        Bitmap bitmap = null;
        try {
            // Sizes the bitmap from the last measure pass. Before layout the size is 0 and
            // createBitmap throws; the exception is caught and bitmap stays null, so nothing is
            // written.
            bitmap = Bitmap.createBitmap(constraintLayout.getMeasuredWidth(), constraintLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            // ARGB_8888 keeps full colour while drawing; the JPEG encoding below drops alpha.
            constraintLayout.draw(new Canvas(bitmap));
        } catch (Exception ignored) {
        }
        if (bitmap != null) {
            try {
                // Output goes to <filesDir>/ShareMedia/screenshot_bitmap.jpg. Because the name is
                // fixed, each capture overwrites the previous one.
                File file = new File(String.valueOf(getFilesDir()), "ShareMedia");
                if (!file.exists()) {
                    // The result of mkdirs is not checked; if the directory can't be made, opening
                    // the stream throws and the outer catch swallows it.
                    file.mkdirs();
                }
                File file2 = new File(file, "screenshot_bitmap.jpg");
                FileOutputStream stream = new FileOutputStream(file2);
                try {
                    // Quality 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    // Launched on the lifecycle scope, so the coroutine is cancelled if the
                    // activity is destroyed. It receives the ShareMedia directory, not the JPEG
                    // file itself.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ShareActionsKt.saveMediaBlock(this, file));
                    String string = getResources().getString(pedometer.stepcounter.fitnessapp.stepstracker.R.string.taking_screenshot);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.taking_screenshot)");
                    ViewUtils.showToast(this, string);
                } catch (Throwable th) {
                    // Mirrors Kotlin's use: on failure the stream is closed with the original
                    // throwable kept, then that throwable is rethrown to the outer catch, which
                    // drops it.
                    CloseableKt.closeFinally(stream, th);
                    throw th;
                }
                // On the normal path the stream is closed only after compress, the launch and the
                // toast.
                CloseableKt.closeFinally(stream, null);
            } catch (Exception e) {
            }
        }
    }

    public final File createImageFile() throws IOException {
        // Locale.ENGLISH keeps the timestamp in ASCII digits whatever the device locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        Intrinsics.checkNotNullExpressionValue(timeStamp, "SimpleDateFormat(\"yyyyMM…e.ENGLISH).format(Date())");
        // createTempFile puts random characters between prefix and suffix, giving names like
        // JPEG_<yyyyMMdd_HHmmss>_<random>.jpg that stay unique within the same second. If
        // getExternalFilesDir returns null, the file goes to the default temp directory.
        File createTempFile = File.createTempFile("JPEG_" + timeStamp + '_', ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        imagePath = createTempFile.getAbsolutePath();
        return createTempFile;
    }

    public final Uri getUriForFile2(File file) {
        // The authority '<package>.provider' must match a FileProvider declared for the app, and
        // the file must lie under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         …provider\", file\n        )");
        return uri;
    }

    @Override
    public final void handleShareOption(String option) {
        // Only 'camera' and 'gallery' are handled; any other value, including null, does nothing.
        if (Intrinsics.areEqual(option, "camera")) {
            try {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // If no app can handle the capture intent, nothing happens.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    File file = null;
                    try {
                        // An IOException is logged and leaves file null, so the camera is not
                        // opened.
                        file = createImageFile();
                    } catch (IOException e) {
                        Log.e("exception", String.valueOf(e.getMessage()));
                    }
                    if (file != null) {
                        Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                        Intrinsics.checkNotNullExpressionValue(photoUri, "getUriForFile(\n         …                        )");
                        // 'output' is the capture intent's destination extra. Passing a content
                        // URI lets the camera app write into this app's storage through the
                        // provider.
                        intent.putExtra("output", photoUri);
                        ActivityResultLauncher launcher = this.cameraLauncher;
                        if (launcher != null) {
                            launcher.launch(intent);
                        } else {
                            // A null launcher means registration failed in onCreate; the
                            // surrounding catch absorbs this throw.
                            Intrinsics.throwUninitializedPropertyAccessException("cameraLauncher");
                            throw null;
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else if (Intrinsics.areEqual(option, "gallery")) {
            try {
                ActivityResultLauncher launcher = this.imagePickerLauncher;
                if (launcher != null) {
                    // Limits the picker to image MIME types.
                    launcher.launch("image/*");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imagePickerLauncher");
                    throw null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final void requestStoragePermission() {
        // The request is made only below API 29, matching the check in captureWithPermission.
        // Request code 1000 and the rationale text go to EasyPermissions, which shows the
        // rationale first when the system says one is due.
        if (Build.VERSION.SDK_INT < 29) {
            EasyPermissions.requestPermissions(this, "Grant storage permission to share image", 1000, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List list) {
        // Captures whatever the request code and whichever permissions are in the list.
        captureAndShare();
    }

    @Override
    public final void onRationaleAccepted(int requestCode) {
        // Accepting the rationale starts the request again.
        requestStoragePermission();
    }

    @Override
    public final void onRationaleDenied(int requestCode) {
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
        // Once a permission is denied permanently the system prompt can't appear again, so the app
        // settings screen is offered instead. Any other denial leaves the capture undone.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
