// Stand-in for the G+D HCE client library's com.gieseckedevrient.android.hceclient.CPSApplicationInterface: the engine's events to the app.
package com.gieseckedevrient.android.hceclient;

public interface CPSApplicationInterface {
    enum OperationEvent {
        OPERATION_COMPLETED
    }

    enum ClientEvent {
        CLIENT_READY
    }

    enum PaymentCardEvent {
        CARD_ADDED, KEY_TOKEN_CONSUMED
    }

    enum PaymentTransactionEvent {
        TRANSACTION_STARTED, TRANSACTION_COMPLETED_SUCCESS, TRANSACTION_COMPLETED_APPLICATION_ABORTED
    }

    void onOperationEvent(OperationEvent event);

    void onOperationError(CPSError error, String message);

    void onClientEvent(ClientEvent event);

    void onPaymentCardEvent(PaymentCardEvent event, CPSPaymentCard card);

    void onPaymentCardError(CPSError error, CPSPaymentCard card, String message);

    void onPaymentTransactionEvent(PaymentTransactionEvent event, CPSPaymentTransaction transaction);

    void onPaymentTransactionError(CPSError error, CPSPaymentTransaction transaction, String message);

    void pushNotificationIdArrived();
}
