/*
 * Initialises the ad settings helper with the application context. It must run before anything
 * reads or writes that helper's settings.
 */
package com.sellano.gongjub.util;

import android.app.Application;

import com.sellano.gongjub.ad.AdPermissionHelper;

/**
 * Sets up the app's modules with the application: the ad glue stand-in and its settings.
 */
public final class ModuleInitializer {
    private ModuleInitializer() {
    }

    public static void init(Application app) {
        AdPermissionHelper.get().init(app);
    }
}
