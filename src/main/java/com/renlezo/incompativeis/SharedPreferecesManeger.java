/*
 * Static helpers that open the chosen preference file through the given Activity on each call and
 * read, write or remove a single key.
 */
package com.renlezo.incompativeis;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Helpers over two preference files, "app" and "settings". Writes use
 * apply, so they finish in the background.
 */
public class SharedPreferecesManeger {
    public static void set(Activity ctx, String setName, String value){
        SharedPreferences prefs = ctx.getSharedPreferences("app", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(setName, value);
        editor.apply();
    }
    public static String get(Activity ctx, String setName){
        SharedPreferences prefs = ctx.getSharedPreferences("app", Activity.MODE_PRIVATE);
        // A missing key returns the four-letter text "null", not a Java null, so callers compare
        // against that string, and a stored value of "null" looks the same as a missing one.
        return prefs.getString(setName, "null");
    }
    public static String getSettings(Activity ctx, String setName){
        SharedPreferences prefs = ctx.getSharedPreferences("settings", Activity.MODE_PRIVATE);
        // Uses the same "null" text default as get, but reads from the "settings" file.
        return prefs.getString(setName, "null");
    }
    public static void setSettings(Activity ctx, String setName, String value){
        SharedPreferences prefs = ctx.getSharedPreferences("settings", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(setName, value);
        editor.apply();
    }
    /**
     * Longs go into the same "app" file as strings; reading a key of one type with the getter for
     * the other throws ClassCastException.
     */
    public static void setLong(Activity ctx, String setName, long value){
        SharedPreferences prefs = ctx.getSharedPreferences("app", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(setName, value);
        editor.apply();
    }
    public static long getLong(Activity ctx, String setName){
        SharedPreferences prefs = ctx.getSharedPreferences("app", Activity.MODE_PRIVATE);
        // A default of 0 makes a missing key look the same as a stored zero.
        return prefs.getLong(setName, 0);
    }
    public static void remove(Activity ctx, String setName){
        // Acts only on the "app" file, so keys written with setSettings are left untouched.
        SharedPreferences prefs = ctx.getSharedPreferences("app", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(setName);
        editor.apply();
    }
}
