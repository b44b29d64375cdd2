// Stand-in for the G+D HCE client library's com.gieseckedevrient.android.hceclient.CPSClient (a device engine; the names are the ones the wallet code calls on the vendor library): the engine client. The engine library is not here: it never initializes, holds no cards and is never READY.
package com.gieseckedevrient.android.hceclient;

import java.util.ArrayList;
import java.util.List;

public class CPSClient {
    public interface a {
        void onInitializeCompleted(CPSError error, String message);
    }

    public enum ClientState {
        NOT_INITIALIZED, INITIALIZED, READY
    }

    /** Whether the client is initialized. */
    public boolean a() {
        return false;
    }

    public void a(a listener) {
        listener.onInitializeCompleted(CPSError.ERROR_NOT_INITIALIZED, "");
    }

    /** Starts the client. */
    public CPSError b() {
        return CPSError.ERROR_NOT_INITIALIZED;
    }

    /** The cards. */
    public List<CPSPaymentCard> c() {
        return new ArrayList<CPSPaymentCard>();
    }

    public ClientState d() {
        return ClientState.NOT_INITIALIZED;
    }

    /** The card to pay with. */
    public CPSPaymentCard e() {
        return null;
    }

    public void a(b request) {
    }

    public void a(String cardId, String pin) {
    }

    public void a(CPSPaymentCard card) {
    }

    public void a(String cardId) {
    }
}
