/*
 * Holds one walk reminder, both as a Room row in the daily_walk_reminder table keyed by alarmId
 * and as a Parcelable. schedule packs every field into the extras of a broadcast to
 * DailyWalkAlarmBroadcastReceiver and arms it with AlarmManager for the next occurrence of
 * hour:minute, with alarmId as the PendingIntent request code. cancelAlarm builds a PendingIntent
 * for the same receiver and request code and cancels it. Both calls change the started flag only
 * in memory, so callers must then save the object, as AlarmsListActivity does through
 * AlarmViewModel.update. getRecurringDaysText and getTimeRemainingMessage turn the fields into
 * localized display text.
 */
package com.example.step.reminder.dailyWalkReminder.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.example.step.reminder.dailyWalkReminder.broadcastreceiver.DailyWalkAlarmBroadcastReceiver;

import java.util.Calendar;
import java.util.Locale;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import app.heightpicker.LocaleUtils;
import kotlin.text.StringsKt;

@Keep
@Entity(tableName = "daily_walk_reminder")
public class Alarm
        implements Parcelable {
    /**
     * Android looks up CREATOR by name to rebuild Parcelable objects; it delegates to the private
     * parcel constructor.
     */
    public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>() {

        public Alarm createFromParcel(Parcel parcel) {
            return new Alarm(parcel);
        }


        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };
    private boolean friday;
    private boolean monday;
    private boolean recurring;
    private boolean saturday;
    private boolean started;
    private boolean sunday;
    private boolean thursday;
    private boolean tuesday;
    private boolean wednesday;
    /**
     * alarmId is also the PendingIntent request code, so two alarms sharing an id would replace
     * each other's system alarm.
     */
    @PrimaryKey
    private int alarmId;
    private int alarmVoice;
    private int hour;
    private int minute;
    private long created;
    private String description;
    private String title;

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel stores no field names,
     * so changing one order without the other mixes up values.
     */
    private Alarm(Parcel parcel) {
        this.alarmId = parcel.readInt();
        this.hour = parcel.readInt();
        this.minute = parcel.readInt();
        this.started = parcel.readByte() != 0;
        this.recurring = parcel.readByte() != 0;
        this.monday = parcel.readByte() != 0;
        this.tuesday = parcel.readByte() != 0;
        this.wednesday = parcel.readByte() != 0;
        this.thursday = parcel.readByte() != 0;
        this.friday = parcel.readByte() != 0;
        this.saturday = parcel.readByte() != 0;
        this.sunday = parcel.readByte() != 0;
        this.title = parcel.readString();
        this.created = parcel.readLong();
        this.description = parcel.readString();
        this.alarmVoice = parcel.readInt();
    }

    /**
     * Only stores values; passing started as true does not arm any system alarm, which only
     * schedule does.
     */
    public Alarm(int alarmId, int hour, int minute, String title, String description, long created, boolean started, boolean recurring, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday, int alarmVoice) {
        this.alarmId = alarmId;
        this.hour = hour;
        this.minute = minute;
        this.started = started;
        this.recurring = recurring;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.title = title;
        this.description = description;
        this.created = created;
        this.alarmVoice = alarmVoice;
    }


    /**
     * The intent names the same receiver but carries no extras; PendingIntent matching ignores
     * extras, so with the same request code this reaches the broadcast set by schedule. Callers
     * pass the alarm's own id as requestCode.
     */
    public void cancelAlarm(Context context, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        Intent intent = new Intent(context, DailyWalkAlarmBroadcastReceiver.class);
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getBroadcast(context, requestCode, intent, (int) 67108864) : PendingIntent.getBroadcast(context, requestCode, intent, (int) 134217728);
        alarmManager.cancel(pendingIntent);
        // started is cleared even when no alarm was armed.
        this.started = false;
    }


    public int describeContents() {
        return 0;
    }

    public int getAlarmId() {
        return this.alarmId;
    }

    public int getAlarmVoice() {
        return this.alarmVoice;
    }

    public long getCreated() {
        return this.created;
    }

    public String getDescription() {
        return this.description;
    }

    public int getHour() {
        return this.hour;
    }

    public int getMinute() {
        return this.minute;
    }


    /**
     * Returns null for a one-time alarm, so callers must handle null; a recurring alarm with no
     * weekday set gives an empty string. Days are added from Monday to Sunday, each after a ", "
     * separator. Example: with only Tuesday and Friday set, the text is ", " plus Tuesday, ", "
     * plus Friday before the trim below.
     */
    public String getRecurringDaysText(Context context) {
        String daysText = "";
        if (!this.recurring) {
            return null;
        }
        try {
            if (this.monday) {
                String mondayText = daysText + context.getResources().getString(R.string.monday);
                daysText = mondayText;
            }
            if (this.tuesday) {
                daysText = daysText + ", ";
                daysText = daysText + context.getResources().getString(R.string.tuesday);
            }
            if (this.wednesday) {
                daysText = daysText + ", ";
                daysText = daysText + context.getResources().getString(R.string.wednesday);
            }
            if (this.thursday) {
                daysText = daysText + ", ";
                daysText = daysText + context.getResources().getString(R.string.thrusday);
            }
            if (this.friday) {
                daysText = daysText + ", ";
                daysText = daysText + context.getResources().getString(R.string.friday);
            }
            if (this.saturday) {
                daysText = daysText + ", ";
                daysText = daysText + context.getResources().getString(R.string.saturday);
            }
            if (this.sunday) {
                daysText = daysText + ", ";
                daysText = daysText + context.getResources().getString(R.string.sunday);
            }
            // With Monday unset, the text starts with ", ", which is cut before capitalising.
            if (daysText.startsWith(",")) {
                daysText = StringsKt.capitalize(daysText.substring(2), new Locale(LocaleUtils.getLanguageCode(context)));
               return daysText;
            }
            // Capitalising uses the app's chosen language instead of the device default, since
            // case rules differ between languages.
            daysText = StringsKt.capitalize(daysText, new Locale(LocaleUtils.getLanguageCode(context)));
        } catch (Exception exception) {
        }
        // After an exception, the text built so far is returned without capitalising.
        return daysText;
    }

    /**
     * Works on the alarm passed in, not on this object. The day count comes from the caller as
     * dayCount, and only the hours and minutes are derived here.
     */
    public String getTimeRemainingMessage(Alarm alarm, Context context, int dayCount) {
        String message;
        try {
            String oneTimeMessage;
            Calendar nowCalendar = Calendar.getInstance();
            // The target is a clone of now, so its seconds are zeroed but its milliseconds stay
            // equal to now's.
            Calendar  cal = (Calendar) nowCalendar.clone();
            cal.set(Calendar.HOUR_OF_DAY, alarm.hour);
            cal.set(Calendar.MINUTE, alarm.minute);
            cal.set(Calendar.SECOND, 0);
            // A time earlier today is pushed a week ahead, and the modulo below drops whole days,
            // so only the hour and minute gap remains. Example: now 10:30 and alarm 09:15 give 6
            // days 22:45 ahead, so hours is 22 and mins is 45.
            if (cal.before(nowCalendar)) {
                cal.add(Calendar.DAY_OF_YEAR, 7);
            }


            // Example for a near alarm: now 08:00:40 and alarm 08:01 give 20 seconds, so hours and
            // mins are both 0 and the less-than-a-minute message is chosen.
            long durationInMillis = cal.getTimeInMillis() - nowCalendar.getTimeInMillis();
            long days = dayCount;
            long hours = durationInMillis % 86400000L / 3600000L;
            long mins = durationInMillis % 3600000L / 60000L;

            if (mins >= 60L) {
                hours += mins / 60L;
                mins %= 60L;
            }
            if (alarm.isRecurring()) {


                // A non-zero dayCount picks one of four variants by whether days and hours are
                // above 1, each formatted with days, hours and mins in that order. With dayCount
                // 0, the same hour and minute messages as a one-time alarm are used.
                if (days != 0L) {
                    if (days > 1L && hours > 1L) {
                        String daysMessage = context.getResources().getString(R.string.alarm_message_days_hours_minutes_plural, days, hours, mins);
                        return daysMessage;
                    }
                    if (days > 1L && hours <= 1L) {
                        message = context.getResources().getString(R.string.alarm_message_days_hour_minutes_plural, days, hours, mins);
                        return message;
                    } else if (days <= 1L && hours > 1L) {
                        message = context.getResources().getString(R.string.alarm_message_days_hours_minutes_singular, days, hours, mins);
                        return message;
                    } else if (days <= 1L && hours <= 1L) {
                        message = context.getResources().getString(R.string.alarm_message_days_hour_minutes_singular, days, hours, mins);
                        return message;
                    }
                }
                  else {

                    if (hours == 0L && mins == 0L) {
                        message = context.getResources().getString(R.string.alarm_message_less_than_a_minutes);
                        return message;
                    }
                    if (hours == 0L && mins > 0L) {
                        message = context.getResources().getString(R.string.alarm_message_minutes, Long.valueOf(mins));
                        return message;
                    }
                    // Example: now 08:00 and alarm 09:30 give hours 1 and mins 30, which selects
                    // the singular hour message.
                    if (hours == 1L) {
                        message = context.getResources().getString(R.string.alarm_message_hours_minutes_singular, hours, mins);
                        return message;
                    }
                    if (hours > 1L) {
                        message = context.getResources().getString(R.string.alarm_message_hours_minutes, hours, mins);
                        return message;
                    }
                }
            }
            else {
                if (hours == 0L && mins == 0L) {
                    oneTimeMessage = context.getResources().getString(R.string.alarm_message_less_than_a_minutes);
                    return oneTimeMessage;
                }
                if (hours == 0L && mins > 0L) {
                    oneTimeMessage = context.getResources().getString(R.string.alarm_message_minutes, Long.valueOf(mins));
                    return oneTimeMessage;
                }
                if (hours == 1L) {
                    oneTimeMessage = context.getResources().getString(R.string.alarm_message_hours_minutes_singular, hours, mins);
                    return oneTimeMessage;
                }

                if (hours > 1L) {
                    oneTimeMessage = context.getResources().getString(R.string.alarm_message_hours_minutes, hours, mins);

                    return oneTimeMessage;
                }
            }
            return "";

        } catch (Exception e) {
            // Any exception while computing or formatting returns the generic error string
            // instead.
            message = context.getResources().getString(R.string.something_went_wrong);
        }

        return message;

    }





    public String getTitle() {
        return this.title;
    }

    public boolean isFriday() {
        return this.friday;
    }

    public boolean isMonday() {
        return this.monday;
    }

    public boolean isRecurring() {
        return this.recurring;
    }

    public boolean isSaturday() {
        return this.saturday;
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isSunday() {
        return this.sunday;
    }

    public boolean isThursday() {
        return this.thursday;
    }

    public boolean isTuesday() {
        return this.tuesday;
    }

    public boolean isWednesday() {
        return this.wednesday;
    }

    /**
     * The extra keys here are the ones DailyWalkAlarmBroadcastReceiver reads; if a key is renamed
     * on only one side, the receiver silently gets its default value.
     */
    public void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, DailyWalkAlarmBroadcastReceiver.class);
        intent.putExtra("RECURRING", this.recurring);
        intent.putExtra("MONDAY", this.monday);
        intent.putExtra("TUESDAY", this.tuesday);
        intent.putExtra("WEDNESDAY", this.wednesday);
        intent.putExtra("THURSDAY", this.thursday);
        intent.putExtra("FRIDAY", this.friday);
        intent.putExtra("SATURDAY", this.saturday);
        intent.putExtra("SUNDAY", this.sunday);
        intent.putExtra("TITLE", this.title);
        intent.putExtra("DESCRIPTION", this.description);
        intent.putExtra("ALARMID", this.alarmId);
        intent.putExtra("HOUR", this.hour);
        intent.putExtra("MINUTE", this.minute);
        intent.putExtra("ALARMVOICE", this.alarmVoice);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent fullScreenIntent;

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same id,
        // so rescheduling after an edit sends the new values. From Android 12 (API 31) a
        // mutability flag is required, which is why FLAG_IMMUTABLE is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            fullScreenIntent = PendingIntent.getBroadcast(context, this.alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            fullScreenIntent = PendingIntent.getBroadcast(context, this.alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        calendar.set(Calendar.MINUTE, this.minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // If today's hour:minute is not in the future, the next day is used. Example: at 18:10 an
        // alarm for 07:00 goes to 07:00 tomorrow, while at 06:50 it stays today. Weekdays are not
        // checked here; the receiver filters on them when the alarm fires.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        }


        // Setting an exact alarm can throw on newer Android versions when the app lacks permission
        // for it; here the exception is only logged.
        try {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), fullScreenIntent);

            Log.e("dailyWalkAlarm", "schedule");
        } catch (Exception exception) {
            Log.e("dailyWalkAlarm", "exception");

        }

        // started becomes true even when arming threw above.
        this.started = true;
    }


    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmVoice(int alarmVoice) {
        this.alarmVoice = alarmVoice;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Field order must match the parcel constructor; each boolean goes as one byte, 1 for true and
     * 0 for false.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.alarmId);
        parcel.writeInt(this.hour);
        parcel.writeInt(this.minute);
        parcel.writeByte(this.started ? (byte) 1 : 0);
        parcel.writeByte(this.recurring ? (byte) 1 : 0);
        parcel.writeByte(this.monday ? (byte) 1 : 0);
        parcel.writeByte(this.tuesday ? (byte) 1 : 0);
        parcel.writeByte(this.wednesday ? (byte) 1 : 0);
        parcel.writeByte(this.thursday ? (byte) 1 : 0);
        parcel.writeByte(this.friday ? (byte) 1 : 0);
        parcel.writeByte(this.saturday ? (byte) 1 : 0);
        parcel.writeByte(this.sunday ? (byte) 1 : 0);
        parcel.writeString(this.title);
        parcel.writeLong(this.created);
        parcel.writeString(this.description);
        parcel.writeInt(this.alarmVoice);
    }
}
