/*
 * Holds two mutable static settings, a flag and a key, that any class can read or change. The
 * class cannot be instantiated.
 */
package com.sellano.gongjub.ad;

/**
 * Ad and analytics settings. Stand-in: the ads stay enabled in the code paths, but no ad network
 * is present (see AdBaseActivity).
 */
public final class AdConfig {
    public static boolean disableAd = false;
    public static String umengKey = "";

    private AdConfig() {
    }
}
