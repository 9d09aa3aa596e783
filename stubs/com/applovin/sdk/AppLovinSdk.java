// Stand-in for the ad service's SDK (not the real library): the set-up keeps the application
// context that ad views and loads use, and tells whether the device has a network.
package com.applovin.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AppLovinSdk {
    private static Context context;

    private AppLovinSdk() { }

    public static void initializeSdk(Context context) {
        AppLovinSdk.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isConnected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
