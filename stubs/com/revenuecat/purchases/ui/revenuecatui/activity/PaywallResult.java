// Stand-in for the billing service's paywall (not the real library): how a paywall closed.
package com.revenuecat.purchases.ui.revenuecatui.activity;

public final class PaywallResult {
    /** Closed with nothing bought. */
    public static final PaywallResult CANCELLED = new PaywallResult();

    private PaywallResult() { }
}
