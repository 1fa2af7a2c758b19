/*
 * Offers an eagerly built singleton whose setters accept an activity and an auto-show flag. They
 * keep neither value, so calling them changes nothing.
 */
package com.sellano.gongjub.ad;

import android.app.Activity;

/**
 * Banner loader. Stand-in: no ad network is present, so there is nothing to load or show and the
 * settings are not used (see AdBaseActivity).
 */
public final class BannerAdManager {
    private static final BannerAdManager INSTANCE = new BannerAdManager();

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
    }

    public void setAutoShow(boolean autoShow) {
    }
}
