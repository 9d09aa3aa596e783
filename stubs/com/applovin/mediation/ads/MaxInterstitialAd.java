// Stand-in for the ad service's full-screen ad (not the real library): a load answers on the main
// thread (ready with a network, failed without one); showing a ready ad reports it displayed and
// then hidden, as when the user closes it, and uses it up. After destroy, loads answer nothing.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            if (AppLovinSdk.isConnected()) {
                ready = true;
                listener.onAdLoaded(new MaxAd(MaxAdFormat.INTERSTITIAL));
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError("No network"));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd(MaxAdFormat.INTERSTITIAL);
        if (!ready) {
            main.post(() -> listener.onAdDisplayFailed(ad, new MaxError("Ad not ready")));
            return;
        }
        ready = false;
        main.post(() -> {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
