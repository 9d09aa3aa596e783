// Stand-in for the billing service's client (not the real library): why a request failed.
package com.revenuecat.purchases;

public final class PurchasesError {
    private final String message;

    PurchasesError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
