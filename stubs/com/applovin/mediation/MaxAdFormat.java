// Stand-in for the ad service's SDK (not the real library): ad formats, and the adaptive banner
// size for the screen's full width (in dp), computed as the banner stand-in AdSize does.
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

public enum MaxAdFormat {
    BANNER, INTERSTITIAL;

    public AdSize getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density));
    }
}
