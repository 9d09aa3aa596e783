// Stand-in for the billing service's client (not the real library): what the customer has.
package com.revenuecat.purchases;

import java.util.Map;

public final class CustomerInfo {
    private final Entitlements entitlements;

    CustomerInfo(Map<String, String> active) {
        entitlements = new Entitlements(active);
    }

    public Entitlements getEntitlements() {
        return entitlements;
    }

    /** The active entitlements, by identifier. */
    public static final class Entitlements {
        private final Map<String, String> active;

        Entitlements(Map<String, String> active) {
            this.active = active;
        }

        public Map<String, String> getActive() {
            return active;
        }
    }
}
