// Stand-in for the mobile ads library's banner size (not the real library): an anchored adaptive
// banner for a width in dp is about a sixth of that width high, 50 to 90 dp and at most 15% of
// the screen's height (but never under 50 dp).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxHeight = Math.max(50, Math.min(90, (int) (metrics.heightPixels / metrics.density * 0.15f)));
        return new AdSize(Math.max(50, Math.min(maxHeight, Math.round(width / 6.4f))));
    }

    public int getHeight() {
        return height;
    }
}
