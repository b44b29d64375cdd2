/*
 * Host card emulation service that answers NFC reader commands through a contactless payment
 * transaction from the CPS client. processCommandApdu checks each command's length against its Lc
 * byte; a command that fails is held and joined with the next one, and the joined command is tried
 * once. processTransactionApdu fetches the client lazily, picks a payment card (the default, else
 * the first listed), opens one transaction and feeds each command to it; failures become UI
 * messages through reportState. The card and transaction sit in static fields shared across calls
 * until onDeactivated clears them. Commands starting 80 A8 also yield an amount that is passed to
 * HceManager as a price.
 */
package com.baidu.wallet.hce;

import android.annotation.TargetApi;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.StringUtils;
import com.baidu.wallet.hce.query.CardQueryManager;
import com.baidu.wallet.hce.datamodel.QueryAndOpenResponse;
import com.gieseckedevrient.android.hceclient.CPSClient;
import com.gieseckedevrient.android.hceclient.CPSPaymentCard;
import com.gieseckedevrient.android.hceclient.CPSPaymentTransaction;

import java.util.List;

@TargetApi(19)
public class BaiduWalletHceService extends HostApduService {
    /**
     * Shared by every instance and by the static clear methods; opened on the first command once a
     * card is chosen and reused until clearPayState drops it.
     */
    public static CPSPaymentTransaction currentTransaction = null;
    /**
     * Card chosen for the current session, kept across commands until clearPaymentCard.
     */
    public static CPSPaymentCard paymentCardToUse = null;
    /**
     * These codes match the literal types given to reportState: 0 client not ready, 1 no card, 2
     * no transaction, 4 card not READY, 5 exception.
     */
    public final int ERROR_CARD_INACTIVATED = 4;
    public final int ERROR_NOT_INITIALIZED = 0;
    public final int ERROR_NO_CARD = 1;
    public final int ERROR_NO_TOKEN = 3;
    public final int ERROR_NO_TRANSACTION = 2;
    public final int ERROR_RUNTIME_EXCEPTION = 5;
    /**
     * First part of a command that failed the length check, waiting to be joined with the next
     * command; null when nothing is held.
     */
    private byte[] pendingApdu = null;
    private CPSClient cpsClient = null;

    public BaiduWalletHceService() {
        this.cpsClient = null;
        LogUtil.i("BaiduWalletHceService", "BaiduWalletHceService is created");
    }

    /**
     * For type 1, loads the card number from the last query response, or sends UI message 9 when
     * the response or number is missing; type 4 loads that number, or an empty string without a
     * response; type 3 sends 11; every other type, such as 0, 2 and 5, sends 10.
     */
    private void reportState(int type) {
        if (type == 1) {
            QueryAndOpenResponse response = CardQueryManager.getInstance().getQueryAndOpenResponse();
            if (response == null || TextUtils.isEmpty(response.acquirer_card_no)) {
                HceManager.getInstance(this).sendUiMessage(9);
            } else {
                HceManager.getInstance(this).setCardAndLoad(response.acquirer_card_no);
            }
        } else if (type == 4) {
            QueryAndOpenResponse response2 = CardQueryManager.getInstance().getQueryAndOpenResponse();
            if (response2 != null) {
                HceManager.getInstance(this).setCardAndLoad(response2.acquirer_card_no);
            } else {
                HceManager.getInstance(this).setCardAndLoad("");
            }
        } else if (type == 3) {
            HceManager.getInstance(getApplicationContext()).sendUiMessage(11);
        } else {
            HceManager.getInstance(getApplicationContext()).sendUiMessage(10);
        }
    }

    /**
     * Null input and anything shorter than the 5-byte header fail before data[4] is read.
     */
    private boolean isValidCommand(byte[] data) {
        // Length must be the 5 header bytes plus Lc (data[4]), optionally plus one Le byte. For
        // example, Lc 0x0A allows 15 or 16 bytes. data[4] is read unsigned, so an Lc of 0x80 or
        // more matches as well.
        if (data == null || data.length < 5 || (data.length != (data[4] & 0xFF) + 5 && data.length != (data[4] & 0xFF) + 6)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the transaction's response, or null when UI message 3 returns -1, the client is not
     * ready, no card is found, the card is not READY, opening the transaction throws, or no
     * transaction exists.
     */
    private byte[] processTransactionApdu(byte[] commandApdu) {
        byte[] ret = null;
        // A -1 result here skips all processing and returns null without any state report.
        if (HceManager.getInstance(getApplicationContext()).sendUiMessage(3) != -1) {
            if (this.cpsClient == null) {
                this.cpsClient = HceManager.getInstance(this).getCpsClient();
            }
            if (this.cpsClient == null || !this.cpsClient.a()) {
                LogUtil.i("BaiduWalletHceService", "cpsClient is uninitialized");
                reportState(0);
            } else {
                // A card and transaction are chosen only when none is open, so later commands of
                // the same exchange reuse the open transaction.
                if (currentTransaction == null) {
                    if (paymentCardToUse == null) {
                        paymentCardToUse = this.cpsClient.e();
                    }
                    if (paymentCardToUse == null) {
                        // Makes the first listed card the default and re-reads it; if the client
                        // still reports no default, that card is used directly.
                        List<CPSPaymentCard> paycards = this.cpsClient.c();
                        if (paycards.size() > 0) {
                            LogUtil.i("BaiduWalletHceService", "no default card, use index of 0 instead");
                            this.cpsClient.a(paycards.get(0));
                            paymentCardToUse = this.cpsClient.e();
                            if (paymentCardToUse == null) {
                                paymentCardToUse = paycards.get(0);
                            }
                        }
                    }
                    if (paymentCardToUse == null) {
                        LogUtil.i("BaiduWalletHceService", "no card can use to pay");
                        reportState(1);
                        return null;
                    }
                    // Catching Throwable turns a failure in the state check or in opening the
                    // transaction into a type 5 report instead of letting it leave the service.
                    try {
                        if (paymentCardToUse.a() != CPSPaymentCard.CardState.READY) {
                            LogUtil.i("BaiduWalletHceService", "card inactived");
                            reportState(4);
                            return null;
                        }
                        currentTransaction = paymentCardToUse.a(CPSPaymentCard.PaymentMode.CONTACTLESS_PAYMENT);
                    } catch (Throwable th) {
                        LogUtil.i("BaiduWalletHceService", "catch Throwable:" + th.getStackTrace());
                        reportState(5);
                        return null;
                    }
                }
                if (currentTransaction != null) {
                    // Locking the transaction keeps command handling from overlapping
                    // clearPayState, which aborts and drops it under the same lock.
                    synchronized (currentTransaction) {
                        ret = currentTransaction.a(commandApdu);
                        handleBalanceResponse(commandApdu);
                    }
                } else {
                    LogUtil.i("BaiduWalletHceService", "currentTransaction is null");
                    reportState(2);
                }
            }
        }
        return ret;
    }

    /**
     * Only commands whose first two bytes are 0x80 and 0xA8 are read; the amount is taken from
     * indices 11 through 16, so at least 17 bytes are needed, and its hex text is converted from
     * fen to yuan.
     */
    private void handleBalanceResponse(byte[] cmdData) {
        if (cmdData != null && cmdData.length >= 2) {
            // The boxed copy serves only the header test; (byte) -128 is 0x80 and (byte) -88 is
            // 0xA8.
            Byte[] cmdDataB = new Byte[cmdData.length];
            for (int i = 0; i < cmdData.length; i++) {
                cmdDataB[i] = Byte.valueOf(cmdData[i]);
            }
            if (!cmdDataB[0].equals((byte) -128) || cmdDataB[1].compareTo((byte) -88) != 0) {
                return;
            }
            // the amount occupies bytes 11..16 of the command
            if (cmdData.length >= 17) {
                byte[] price = new byte[6];
                System.arraycopy(cmdData, 11, price, 0, 6);
                HceManager.getInstance(this).setPrice(StringUtils.fen2Yuan(BcdUtils.toHexString(price)));
            }
        }
    }

    /**
     * Aborts the open transaction only while it is still STARTED, then drops it so the next
     * command opens a fresh one; does nothing when none is open.
     */
    public static void clearPayState() {
        if (currentTransaction != null) {
            synchronized (currentTransaction) {
                if (currentTransaction.a() == CPSPaymentTransaction.TransactionState.STARTED) {
                    currentTransaction.a(CPSPaymentTransaction.AbortReason.APPLICATION_ABORT);
                    LogUtil.i("BaiduWalletHceService", "abortPaymentTransaction");
                }
                currentTransaction = null;
                LogUtil.i("BaiduWalletHceService", "clearPayState");
            }
        }
    }

    /**
     * The next transaction then selects a card again from the client's default or its list.
     */
    public static void clearPaymentCard() {
        paymentCardToUse = null;
        LogUtil.i("BaiduWalletHceService", "clearPaymentCard");
    }

    @Override // android.nfc.cardemulation.HostApduService
    public void onDeactivated(int iSel) {
        clearPayState();
        clearPaymentCard();
        HceManager.getInstance(this).sendUiMessage(12);
    }

    @Override // android.nfc.cardemulation.HostApduService
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        LogUtil.i("BaiduWalletHceService", "commandApdu = " + BcdUtils.toHexString(commandApdu));
        // Stays an empty array while the first part of a split command is held, or when the joined
        // command still fails the length check.
        byte[] ret = new byte[0];
        if (isValidCommand(commandApdu)) {
            ret = processTransactionApdu(commandApdu);
        } else if (this.pendingApdu == null) {
            this.pendingApdu = commandApdu;
        } else {
            byte[] transactionApdu = BcdUtils.concat(this.pendingApdu, commandApdu);
            if (isValidCommand(transactionApdu)) {
                ret = processTransactionApdu(transactionApdu);
            }
            this.pendingApdu = null;
        }
        if (ret != null) {
            LogUtil.i("BaiduWalletHceService", "ret = " + BcdUtils.toHexString(ret));
        }
        // Null is passed back whenever transaction processing returned null.
        return ret;
    }
}
