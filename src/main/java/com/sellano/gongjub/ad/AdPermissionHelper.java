/*
 * Keeps a single eagerly built instance that stores the personalised-recommendation switch in the
 * private "ad_settings" preferences file. The static getter and setter go through that instance's
 * preferences.
 */
package com.sellano.gongjub.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad permissions and the personalised-recommendation setting. Stand-in: there is no ad network
 * whose permissions to ask for; the setting is stored in SharedPreferences, on by default.
 */
public final class AdPermissionHelper {
    private static final AdPermissionHelper INSTANCE = new AdPermissionHelper();
    private static final String KEY_PERSONALIZED = "personalized";
    /**
     * Set only by init, so init must run before isPersonalizedOn or setPersonalizedOn is called.
     */
    private SharedPreferences preferences;

    public static AdPermissionHelper get() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public void requestPermissionIfNecessary(Activity activity) {
    }

    public static boolean isPersonalizedOn() {
        // A value that has never been written reads as true, so the switch starts on.
        return INSTANCE.preferences.getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedOn(boolean on) {
        // apply writes to disk in the background, but the new value can be read at once.
        INSTANCE.preferences.edit().putBoolean(KEY_PERSONALIZED, on).apply();
    }
}
