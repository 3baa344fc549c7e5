/*
 * Holds one eagerly created instance whose saveToken writes a token into the app's default shared
 * preferences under Constants.TOKEN. Because it uses apply(), the write is committed in the
 * background and any failure is not reported to the caller.
 */
package com.renmerix.dreamschool.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.renmerix.dreamschool.interfaces.Constants;

public class Singleton {

    private static final Singleton instance = new Singleton();

    private Singleton() {
    }

    public static Singleton getInstance() {
        return instance;
    }

    public void saveToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.TOKEN, token).apply();
    }
}
