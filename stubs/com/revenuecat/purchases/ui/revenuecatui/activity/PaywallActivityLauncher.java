// Stand-in for the billing service's paywall (not the real library): it shows the offering it is
// given by logging its identifier, and hands back a result in which nothing was bought.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.revenuecat.purchases.Offering;

public class PaywallActivityLauncher {
    private final Activity activity;
    private final PaywallResultHandler handler;

    public PaywallActivityLauncher(Activity activity, PaywallResultHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void launch(Offering offering) {
        Log.i("Paywall", "Showing offering " + offering.getIdentifier());
        new Handler(activity.getMainLooper()).post(() -> handler.onActivityResult(PaywallResult.CANCELLED));
    }
}
