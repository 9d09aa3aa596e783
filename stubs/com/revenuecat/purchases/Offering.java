// Stand-in for the billing service's client (not the real library): a set of products on sale.
package com.revenuecat.purchases;

public final class Offering {
    private final String identifier;

    Offering(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
