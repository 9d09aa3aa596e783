// Stand-in for the billing service's client (not the real library): the store's offerings.
package com.revenuecat.purchases;

import java.util.Map;

public final class Offerings {
    private final Map<String, Offering> all;
    private final Offering current;

    Offerings(Map<String, Offering> all, Offering current) {
        this.all = all;
        this.current = current;
    }

    public Map<String, Offering> getAll() {
        return all;
    }

    public Offering getCurrent() {
        return current;
    }
}
