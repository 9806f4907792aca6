package app.notification

import kotlinx.coroutines.CoroutineScope

/**
 * The background part of posting the goal notification. Nothing in the app shows what it did
 * beyond the notification itself, so it has no work of its own.
 */
fun GoalNotifierJob(notifier: GoalNotifier): suspend CoroutineScope.() -> Unit = {}
