// Stand-in for the ad service's SDK (not the real library): a loaded or shown ad.
package com.applovin.mediation;

public final class MaxAd {
    private final MaxAdFormat format;

    public MaxAd(MaxAdFormat format) {
        this.format = format;
    }

    public MaxAdFormat getFormat() {
        return format;
    }
}
