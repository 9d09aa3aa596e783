// Stand-in for the ad service's banner (not the real library): made in the context of the SDK
// set-up, it loads on the main thread (loaded with a network, failed without one) and then
// shows a plain grey placeholder; stopAutoRefresh and destroy stop it.
package com.applovin.mediation.ads;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean loaded;
    private boolean stopped;

    public MaxAdView(String adUnitId) {
        super(AppLovinSdk.getContext());
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        // The stand-in serves adaptive banners only.
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (stopped) {
                return;
            }
            if (AppLovinSdk.isConnected()) {
                loaded = true;
                invalidate();
                listener.onAdLoaded(new MaxAd(MaxAdFormat.BANNER));
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError("No network"));
            }
        });
    }

    public void stopAutoRefresh() {
        stopped = true;
    }

    public void destroy() {
        stopped = true;
        loaded = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loaded) {
            canvas.drawColor(Color.LTGRAY);
        }
    }
}
