package com.example.step.reminder.waterReminder.repository

import app.reminder.dao.ReminderDao

/** The water reminder row and the drink logs, through their DAO. */
class WaterReminderRepository(val reminderDao: ReminderDao)
