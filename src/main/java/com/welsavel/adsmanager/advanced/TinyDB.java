/*
 * Wraps the app's default SharedPreferences so values can be stored and read by key. Plain types
 * go straight to the preferences editor. Doubles are saved as strings. Lists are joined into one
 * string, and objects become Gson JSON, so each getter must be paired with the put method that
 * wrote the same format. Almost every write uses apply(), which returns before the data reaches
 * disk; putBooleanCommit is the one exception. Readers fall back to fixed defaults when a key is
 * absent.
 */
package com.welsavel.adsmanager.advanced;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.preference.PreferenceManager;

import kotlin.collections.ArraysKt;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Keep
public final class TinyDB {

   public static final TinyDB.Companion Companion = new TinyDB.Companion();
   private final Context appContext;
   /**
    * Every instance built from the same app reads and writes the same default preferences file.
    */
   private SharedPreferences preferences;


   public TinyDB(Context appContext) {
      this.appContext = appContext;
      this.preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
   }

   /**
    * Creates a new wrapper on each call rather than sharing one instance.
    */
   public static final TinyDB getInstance(Context context) {
      return new TinyDB(context);
   }

   /**
    * Resolves the key text from a string resource id, then reads it with a default of false.
    */
   public final boolean getBoolean(int keyResId) {
      String key = this.appContext.getString(keyResId);
      return getBoolean(key);
   }

   /**
    * A missing key reads as "", whose parse throws NumberFormatException, so the default is
    * returned. A value "3.5" written by putDouble returns 3.5.
    */
   public final double getDouble(String key, double defaultValue) {
      String value = getString(key);
      try {
         Objects.requireNonNull(value);
         defaultValue = Double.parseDouble(value);
      } catch (NumberFormatException e) {
         // not a number: keep the default
      }
      return defaultValue;
   }

   // Lists are stored as one string whose items are joined by "\u201a\u2017\u201a".
   public final ArrayList<Double> getListDouble(String key) {
      // A missing key gives "", which TextUtils.split turns into an empty array and so an empty
      // list. A part that is not a number throws, because nothing here catches it.
      String[] parts = TextUtils.split(this.preferences.getString(key, ""), "\u201a\u2017\u201a");
      ArrayList<Double> doubleList = new ArrayList<>();
      for (String part : parts) {
         doubleList.add(Double.valueOf(Double.parseDouble(part)));
      }
      return doubleList;
   }

   public final ArrayList<Integer> getListInt(String key) {
      String[] parts = TextUtils.split(this.preferences.getString(key, ""), "\u201a\u2017\u201a");
      ArrayList<Integer> intList = new ArrayList<>();
      for (String part : parts) {
         intList.add(Integer.valueOf(Integer.parseInt(part)));
      }
      return intList;
   }

   /**
    * Each stored element is decoded on its own as JSON of mClass. A null listString, which only
    * occurs after getListString caught an exception, gives an empty list.
    */
   public final <T> ArrayList<T> getListObject(String key, Class<T> mClass) {
      Gson gson = new Gson();
      List<String> listString = getListString(key);
      ArrayList<T> objects = new ArrayList<>();
      if (listString != null) {
         for (String json : listString) {
            objects.add(gson.fromJson(json, mClass));
         }
      }
      return objects;
   }

   public final List<String> getListString(String key) {
      List<String> list = null;
      try {
         String[] parts = TextUtils.split(this.preferences.getString(key, ""), "\u201a\u2017\u201a");
         list = ArraysKt.toList(parts);
      } catch (Exception e) {
         // unreadable value: return null
      }
      return list;
   }

   /**
    * An absent key yields "", which Gson parses to null, so this throws NullPointerException
    * instead of returning null.
    */
   public final Object getObject(String key, Class<?> classOfT) {
      String json = getString(key);
      Object value = new Gson().fromJson(json, classOfT);
      Objects.requireNonNull(value);
      return value;
   }

   public final boolean isExternalStorageReadable() {
      String state = Environment.getExternalStorageState();
      // Readable when storage is mounted either read-write or read-only.
      return Objects.equals("mounted", state) || Objects.equals("mounted_ro", state);
   }

   public final void putBoolean(String key, boolean value) {
      checkForNullKey(key);
      this.preferences.edit().putBoolean(key, value).apply();
   }

   public final void putBooleanCommit(String key, boolean value) {
      checkForNullKey(key);
      // commit() writes synchronously, unlike the apply() used by the other setters; its success
      // result is discarded.
      this.preferences.edit().putBoolean(key, value).commit();
   }

   public final void putDouble(String key, double value) {
      checkForNullKey(key);
      // Stored as text so that getDouble, which parses a string, can read it back.
      putString(key, String.valueOf(value));
   }

   public final void putFloat(String key, float value) {
      checkForNullKey(key);
      this.preferences.edit().putFloat(key, value).apply();
   }

   public final void putInt(String key, int value) {
      checkForNullKey(key);
      this.preferences.edit().putInt(key, value).apply();
   }

   public final void putListDouble(String key, ArrayList<Double> doubleList) {
      checkForNullKey(key);
      Double[] values = doubleList.toArray(new Double[doubleList.size()]);
      // Each Double is written with its toString(), so the list [1.0, 2.5] is stored as "1.0" and
      // "2.5" around the separator. An empty list stores "", which reads back as an empty list.
      this.preferences.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", values)).apply();
   }

   public final void putListInt(String key, ArrayList<Integer> intList) {
      checkForNullKey(key);
      Integer[] values = intList.toArray(new Integer[intList.size()]);
      this.preferences.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", values)).apply();
   }

   public final <T> void putListObject(String key, ArrayList<T> objArray) {
      checkForNullKey(key);
      Gson gson = new Gson();
      ArrayList<String> jsonList = new ArrayList<>();
      // Each item becomes one JSON string, so getListObject can decode the items one by one.
      for (T item : objArray) {
         jsonList.add(gson.toJson(item));
      }
      putListString(key, jsonList);
   }

   public final void putListString(String key, ArrayList<String> stringList) {
      checkForNullKey(key);
      // Items must not contain the separator sequence; if one does, it reads back as several
      // items.
      String[] values = stringList.toArray(new String[stringList.size()]);
      this.preferences.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", values)).apply();
   }

   public final void putLong(String key, long value) {
      checkForNullKey(key);
      this.preferences.edit().putLong(key, value).apply();
   }

   public final void putObject(String key, Object obj) {
      checkForNullKey(key);
      String json = new Gson().toJson(obj);
      putString(key, json);
   }

   public final void putString(String key, String value) {
      checkForNullKey(key);
      // A null key or value throws NullPointerException before anything is written.
      checkForNullValue(value);
      this.preferences.edit().putString(key, value).apply();
   }

   public final boolean getBoolean(String key) {
      return this.preferences.getBoolean(key, false);
   }

   private final void checkForNullKey(String key) {
      Objects.requireNonNull(key);
   }

   private final void checkForNullValue(String value) {
      Objects.requireNonNull(value);
   }

   public final void clear() {
      // Removes every key in the default preferences file, including keys not written through this
      // class.
      this.preferences.edit().clear().apply();
   }

   public final boolean deleteImage(String path) {
      // Works on the file system, not on preferences. It returns false when the file could not be
      // deleted or did not exist.
      return new File(path).delete();
   }

   public final Map<String, ?> getAll() {
      return this.preferences.getAll();
   }

   public final float getFloat(String key) {
      return this.preferences.getFloat(key, 0.0F);
   }

   public final int getInt(String key) {
      // The default of -1 makes a stored -1 indistinguishable from a missing key.
      return this.preferences.getInt(key, -1);
   }

   public final long getLong(String key, long defaultValue) {
      return this.preferences.getLong(key, defaultValue);
   }

   public final String getString(String key) {
      return this.preferences.getString(key, "");
   }

   public final boolean isExternalStorageWritable() {
      return Objects.equals("mounted", Environment.getExternalStorageState());
   }

   public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      // SharedPreferences holds these listeners weakly, so callers must keep their own reference
      // for callbacks to continue.
      this.preferences.registerOnSharedPreferenceChangeListener(listener);
   }

   public final void remove(String key) {
      this.preferences.edit().remove(key).apply();
   }

   public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
   }

   public static final class Companion {
   }
}
