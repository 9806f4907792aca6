package helpers

import com.example.step.achievments.activity.AchievementsActivity

/*
 * Callbacks of the achievements screen's two back-press interstitial loads. The screen keeps no
 * state of its own for the ad (PedometerApp.interAdPair holds a loaded one), so they do nothing;
 * the ads stand-in only ever reports failure.
 */
fun AdLoadedCallback(activity: AchievementsActivity): () -> Unit = {}
fun AdFailedCallback(activity: AchievementsActivity): () -> Unit = {}
fun AdShownCallback(activity: AchievementsActivity): () -> Unit = {}
fun AdClosedCallback(activity: AchievementsActivity): () -> Unit = {}
fun RepeatAdLoadedCallback(activity: AchievementsActivity): () -> Unit = {}
fun RepeatAdFailedCallback(activity: AchievementsActivity): () -> Unit = {}
fun RepeatAdShownCallback(activity: AchievementsActivity): () -> Unit = {}
fun RepeatAdClosedCallback(activity: AchievementsActivity): () -> Unit = {}
