// Stand-in for the billing service's client (not the real library). It answers unpaid: no
// entitlement is active unless a test's own call grants one. Its store holds two offerings,
// "default" (the current one) and "discount"; they load only while the device has a network.
// Answers come on the main thread.
package com.revenuecat.purchases;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Purchases {
    private static Purchases sharedInstance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> activeEntitlements = new HashMap<>();

    private Purchases(Context context) {
        this.context = context;
    }

    public static void configure(Context context, String apiKey) {
        sharedInstance = new Purchases(context.getApplicationContext());
    }

    public static Purchases getSharedInstance() {
        return sharedInstance;
    }

    /** For tests only: the app never calls this, so the app alone never unlocks anything. */
    public void grantEntitlementForTest(String entitlementId) {
        activeEntitlements.put(entitlementId, entitlementId);
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        CustomerInfo info = new CustomerInfo(new HashMap<>(activeEntitlements));
        main.post(() -> callback.onReceived(info));
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        main.post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                callback.onError(new PurchasesError("No network"));
                return;
            }
            Map<String, Offering> all = new LinkedHashMap<>();
            all.put("default", new Offering("default"));
            all.put("discount", new Offering("discount"));
            callback.onReceived(new Offerings(all, all.get("default")));
        });
    }
}
