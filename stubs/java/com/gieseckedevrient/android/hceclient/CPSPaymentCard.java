// Stand-in for the G+D HCE client library's com.gieseckedevrient.android.hceclient.CPSPaymentCard (a device engine; the names are the ones the wallet code calls on the vendor library): a card of the engine (id, state).
package com.gieseckedevrient.android.hceclient;

public class CPSPaymentCard {
    public enum CardState {
        READY, NOT_ACTIVATED
    }

    public enum PaymentMode {
        CONTACTLESS_PAYMENT
    }

    private final String id;

    public CPSPaymentCard(String id) {
        this.id = id;
    }

    public CardState a() {
        return CardState.NOT_ACTIVATED;
    }

    public String b() {
        return id;
    }

    public CPSPaymentTransaction a(PaymentMode mode) {
        return new CPSPaymentTransaction();
    }
}
