/*
 * Gives screens hooks for banner and interstitial ads. showInterstitialAd calls onAdClosed
 * synchronously, so a subclass that overrides onAdClosed runs its follow-up at once.
 */
package com.sellano.gongjub.ad;

import android.view.ViewGroup;

import com.sellano.gongjub.base.BaseActivity;

/**
 * Ad glue of the screens. Stand-in: no ad network is rebuilt, so a banner container stays empty and
 * an interstitial "closes" at once, which runs onAdClosed right after showInterstitialAd.
 */
public abstract class AdBaseActivity extends BaseActivity {

    protected void showBanner(ViewGroup... containers) {
    }

    protected void showInterstitialAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }
}
