package com.example.step

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until read() gives a value: the app's work on Dispatchers.IO posts back to it. */
fun <T> await(read: () -> T?): T {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/**
 * Robolectric's window manager never tells a window that it is shown, so the views report their
 * window as gone and drawables such as the splash's animation do not run: tell it, as a device would.
 */
fun showWindow(activity: android.app.Activity) {
    org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(
        activity.window.decorView.parent, "dispatchAppVisibility",
        org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true)
    )
    shadowOf(Looper.getMainLooper()).idle()
}

/** Static state that outlives a test: the database singleton, whether the step service runs, the click debounce's last time, the file provider's roots, AppCompat's screens, the view model factory's Application. */
fun resetStatics() {
    com.example.step.database.StepsDatabase.instance?.close()
    com.example.step.database.StepsDatabase.instance = null
    // A service that Robolectric built and no test destroyed would read as running.
    com.example.step.service.StepDetectorService.isRunning = false
    org.robolectric.util.ReflectionHelpers.setStaticField(app.heightpicker.ViewUtils::class.java, "lastClickAt", -600L)
    // FileProvider keeps each authority's roots, which lie in this test's own files directory.
    org.robolectric.util.ReflectionHelpers.getStaticField<MutableMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
    // AndroidX's view model factory keeps the first Application it is given: view models made later
    // would open the database on that earlier test's files.
    org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
    // AppCompat keeps every screen's delegate, and a night-mode change recreates each of them.
    org.robolectric.util.ReflectionHelpers.getStaticField<MutableCollection<*>>(androidx.appcompat.app.AppCompatDelegate::class.java, "sActivityDelegates").clear()
}

/** How many observers a LiveData holds, active or not. */
fun observerCount(data: androidx.lifecycle.LiveData<*>): Int =
    org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.util.ReflectionHelpers.getField<Any>(data, "mObservers"), "size")

/** Takes the fragment's view down and builds it again, the fragment itself staying. */
fun rebuildView(fragment: androidx.fragment.app.Fragment) {
    fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
    fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
}
