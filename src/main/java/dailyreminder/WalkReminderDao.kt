package dailyreminder

/** The daily_walk_reminder table (daily walk alarms); its queries come with the alarm screens. */
interface WalkReminderDao
