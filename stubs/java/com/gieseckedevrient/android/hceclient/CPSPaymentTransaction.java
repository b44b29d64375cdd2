// Stand-in for the G+D HCE client library's com.gieseckedevrient.android.hceclient.CPSPaymentTransaction (a device engine; the names are the ones the wallet code calls on the vendor library): a card payment in progress; with no engine it answers no APDU.
package com.gieseckedevrient.android.hceclient;

public class CPSPaymentTransaction {
    public enum TransactionState {
        STARTED, COMPLETED, ABORTED
    }

    public enum AbortReason {
        APPLICATION_ABORT
    }

    private TransactionState state = TransactionState.STARTED;

    public synchronized TransactionState a() {
        return state;
    }

    public synchronized void a(AbortReason reason) {
        state = TransactionState.ABORTED;
    }

    public byte[] a(byte[] commandApdu) {
        return new byte[] {0x6F, 0x00};
    }
}
