/*
 * Static factory for the app's dialogs: update, call, confirm and settings prompts built on the ui
 * library's MessageDialog and SingleButtonDialog, a loading spinner, bottom sheets for single,
 * double and time choices, an option sheet and a number input box. Every two-button prompt ends in
 * showCustomDialog, which wraps both listeners so the dialog closes before caller code runs. The
 * choice sheets bind DialogItemModel lists to DialogItemAdapter and report back through
 * SelectionListener or the supplied callbacks. The static updater field links update clicks to
 * isUpdateRunning.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.uilib.dialog.MessageDialog;
import com.baidu.lbs.uilib.dialog.SingleButtonDialog;
import com.baidu.waimai.rider.base.ErrorMessages;
import com.baidu.waimai.rider.base.helper2.DialogItemAdapter;
import com.baidu.waimai.rider.base.callback.ItemSelectCallback;
import com.baidu.waimai.rider.base.model.DialogItemModel;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Dialogs {
    /**
     * This single static slot is set by CallClickListener when the forced-update button is pressed
     * and is read by isUpdateRunning. It stays null until then, and each later click replaces it.
     */
    static ApkDownloader updater;

    /**
     * Returns null when the context is null or the url is empty. An empty message falls back
     * to the default update prompt.
     */
    public static Dialog showUpdateDialog(Context context, String url, String version,
                                          String message, Runnable laterAction,
                                          boolean optional) {
        Dialog dialog = null;
        if ((context != null) && (!TextUtils.isEmpty(url))) {
            String str = null;
            // When optional is true the update is optional: the dialog can be cancelled with
            // back and the first button runs laterAction. When false the update is forced: the
            // dialog is not cancelable and the first button posts an event.
            if (optional) {
                if (AppUtils.isEmptyText(message))
                    str = "有新版本啦，快去更新";
                else
                    str = message;

                // The first button runs laterAction through RunnableClickListener. The second
                // button gets context, url and version through StartActionClickListener and is
                // coloured with the primary colour.
                dialog = showCustomDialog(context, "", str, "下次再说", "立即更新", new RunnableClickListener(laterAction), new StartActionClickListener(context, url, version), true, ErrorMessages.Colors.primaryButton);
            } else {
                if (AppUtils.isEmptyText(message))
                    str = "有新版本啦，快去更新";
                else
                    str = message;

                // Here the second button goes through CallClickListener, which records the new
                // ApkDownloader in updater, so isUpdateRunning turns true after that tap.
                dialog = showCustomDialog(context, "", str, "退出应用", "立即更新", new EventPostClickListener(), new CallClickListener(context, url, version), false, ErrorMessages.Colors.primaryButton);
            }
        }

        // The returned dialog is already on screen, because showCustomDialog calls show itself.
        return dialog;
    }

    /**
     * name is only the name shown in the title. The phone number must be
     * non-empty, otherwise a toast is shown and null is returned.
     */
    public static Dialog showCallDialog(Context context, String name, String phone) {
        Dialog dialog = null;
        // A null context also takes the toast branch, not only an empty phone.
        if ((context != null) && (!TextUtils.isEmpty(phone))) {
            try {
                // The phone number becomes the HTML-parsed message body. The first button has no
                // listener, so it only closes the dialog, and the second goes through
                // CallPhoneClickListener.
                dialog = showCustomDialog(context, "呼叫 " + name, phone, "取消", "呼叫", null, new CallPhoneClickListener(context, phone), true, ErrorMessages.Colors.primaryButton);

                dialog.show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                dialog = null;
            }
        } else {
            AppUtils.showToast("信息不全");
        }

        return dialog;
    }

    /**
     * The first listener is paired with positiveText and the second with negativeText. Either
     * listener may be null; the wrapper still dismisses the dialog.
     */
    public static Dialog showTwoButtonDialog(Context context, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        Dialog dialog = null;

        if (context == null) {
            return dialog;
        }

        // Failures while building or showing are printed instead of propagated, and the method
        // then returns null.
        try {
            dialog = showCustomDialog(context, "", message, positiveText, negativeText, positiveListener, negativeListener, true, ErrorMessages.Colors.primaryButton);

            dialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            dialog = null;
        }

        return dialog;
    }

    /**
     * Works like showTwoButtonDialog, but the first button has no listener and so only closes the
     * dialog. The second button uses the secondary colour instead of the primary one, and errors
     * likewise yield null.
     */
    public static Dialog showButtonDialog(Context context, String message, String positiveText, String negativeText, DialogInterface.OnClickListener negativeListener) {
        Dialog dialog = null;

        if (context == null) {
            return dialog;
        }

        try {
            dialog = showCustomDialog(context, "", message, positiveText, negativeText, null, negativeListener, true, ErrorMessages.Colors.secondaryButton);

            dialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            dialog = null;
        }

        return dialog;
    }

    /**
     * Cancel-style prompt: the first button carries a fixed cancel label and only closes the
     * dialog. The second shows negativeText, runs negativeListener and uses the primary colour.
     */
    public static Dialog showActionDialog(Context context, String message, String negativeText, DialogInterface.OnClickListener negativeListener) {
        return showTwoButtonDialog(context, message, "取消", negativeText, null, negativeListener);
    }

    /**
     * Has the same labels as showActionDialog but goes through showButtonDialog, so the second
     * button gets the secondary colour. Both variants can be cancelled with back.
     */
    public static Dialog showCancelableActionDialog(Context context, String message, String negativeText, DialogInterface.OnClickListener negativeListener) {
        return showButtonDialog(context, message, "取消", negativeText, negativeListener);
    }

    /**
     * The title is parsed as HTML, so markup in title is rendered rather than shown as
     * text. Tapping outside never closes this dialog; cancelable controls only the back key.
     */
    private static Dialog showMessageDialog(Context context, String title, String confirmText, DialogInterface.OnClickListener listener, boolean cancelable) {
        Dialog dialog = null;

        if (context == null) {
            return dialog;
        }

        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(context);

        singleButtonDialog.getTitleView().setText(Html.fromHtml(title));
        singleButtonDialog.getConfirmButton().setText(confirmText);
        // ConfirmDialogClickListener receives both the dialog and the caller's listener, which may
        // be null.
        singleButtonDialog.setButtonListener(new ConfirmDialogClickListener(singleButtonDialog, listener));
        singleButtonDialog.getDialog().setCanceledOnTouchOutside(false);
        singleButtonDialog.getDialog().setCancelable(cancelable);

        // A failing show is only printed and the dialog is still returned, so a non-null result
        // does not prove it is on screen.
        try {
            singleButtonDialog.getDialog().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return singleButtonDialog.getDialog();
    }

    /**
     * Uses a fixed confirm label and is not cancelable, so neither back nor an outside tap can
     * close it.
     */
    public static Dialog showConfirmDialog(Context context, String title, DialogInterface.OnClickListener listener) {
        return showMessageDialog(context, title, "确认", listener, false);
    }

    /** The name other packages call showConfirmDialog by. */
    public static Dialog showMessageDialog(Context context, String title, DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, title, listener);
    }

    /**
     * Same as showConfirmDialog, except that the back key cancels it.
     */
    public static Dialog showCancelableConfirmDialog(Context context, String title, DialogInterface.OnClickListener listener) {
        return showMessageDialog(context, title, "确认", listener, true);
    }

    /**
     * Like showCancelableConfirmDialog, but with a caller-chosen button label.
     */
    public static Dialog showCancelableMessageDialog(Context context, String title, String confirmText, DialogInterface.OnClickListener listener) {
        return showMessageDialog(context, title, confirmText, listener, true);
    }

    /**
     * Returns false until a forced-update click has created updater; after that it reports whether
     * that ApkDownloader says it is showing.
     */
    public static boolean isUpdateRunning() {
        return updater != null ? updater.isShowing() : false;
    }

    /**
     * Builds a non-cancelable prompt: the first button only closes, because NoOpClickListener sits
     * inside the closing wrapper, and the second passes the context to
     * AppUtils.openLocationSettings. The dialog is returned already shown.
     */
    public static Dialog showLocationServiceDialog(Context context) {
        if (context == null)
            return null;

        return showCustomDialog(context, "定位服务未开启", "请在系统设置中打开“定位服务”以允许“小度秒送”确认您的位置，使发单更方便快捷！", "取消", "设置", new NoOpClickListener(), new LocationSettingsListener(context), false, ErrorMessages.Colors.primaryButton);
    }

    public static Dialog showNetworkDialog(Context context) {
        if (context == null)
            return null;

        // The title comes from the networkDialogTitle resource through AppUtils.getString2. The
        // first button finishes the activity through ExitClickListener, so context must be an
        // Activity; the second calls AppUtils.openSettings.
        return showCustomDialog(context, AppUtils.getString2(ErrorMessages.ErrorTexts.networkDialogTitle), "请在系统设置中开启网络", "取消", "设置", new ExitClickListener(context), new NetworkSettingsListener(context), false, ErrorMessages.Colors.primaryButton);
    }

    public static Dialog showSettingsDialog(Context context, String message) {
        if (context == null)
            return null;

        // The caller's message is parsed as HTML. The first button just dismisses, and the second
        // calls AppUtils.openWifiSettings through SystemSettingsListener. The back key cannot
        // close this dialog.
        return showCustomDialog(context, "", message, "取消", "设置", new SettingsDismissListener(), new SystemSettingsListener(context), false, ErrorMessages.Colors.primaryButton);
    }

    /**
     * Central builder: an empty title or button text leaves MessageDialog's own default in place.
     * negativeTextColor is a colour resource id, resolved with AppUtils.getResColor and applied
     * only to the second button. The dialog is shown before its underlying Dialog is returned.
     */
    public static Dialog showCustomDialog(Context context, CharSequence title, CharSequence message, CharSequence positiveText, CharSequence negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, boolean cancelable, int negativeTextColor) {
        MessageDialog messageDialog = new MessageDialog(context);

        if (!AppUtils.isEmptyText(title))
            messageDialog.getTitleView().setText(String.valueOf(title));

        if (!AppUtils.isEmptyText(positiveText))
            messageDialog.getPositiveButton().setText(String.valueOf(positiveText));

        if (!AppUtils.isEmptyText(negativeText))
            messageDialog.getNegativeButton().setText(String.valueOf(negativeText));

        // The message is always set and parsed as HTML. A null message shows as empty text.
        messageDialog.getMessageView().setText(Html.fromHtml(message == null ? "" : String.valueOf(message)));

        messageDialog.getNegativeButton().setTextColor(AppUtils.getResColor(negativeTextColor));

        // Both listeners are wrapped even when null, so each button dismisses the dialog before
        // any caller code runs.
        messageDialog.setPositiveListener(new CustomConfirmListener(messageDialog, positiveListener));
        messageDialog.setNegativeListener(new CustomCancelListener(messageDialog, negativeListener));
        messageDialog.getDialog().setCancelable(cancelable);
        // Tapping outside never closes these dialogs, whatever cancelable is.
        messageDialog.getDialog().setCanceledOnTouchOutside(false);
        messageDialog.show();

        return messageDialog.getDialog();
    }

    /**
     * Builds the loading dialog but does not show it, so the caller must call show. It returns
     * null only for a null context.
     */
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = null;

        if (context == null) {
            return dialog;
        }

        // Only the loadingContainer view from the inflated layout becomes the content, and the
        // frame animation on loadingImage is started before display.
        View view = View.inflate(context, ErrorMessages.Layouts.loadingDialog, null);
        LinearLayout container = (LinearLayout) view.findViewById(ErrorMessages.Ids.loadingContainer);
        ImageView loadingImage = (ImageView) view.findViewById(ErrorMessages.Ids.loadingImage);

        loadingImage.setBackgroundResource(ErrorMessages.Anims.loading);
        ((AnimationDrawable) loadingImage.getBackground()).start();

        // The back key can cancel the spinner, but a tap outside cannot.
        dialog = new Dialog(context, ErrorMessages.Styles.loadingDialog);
        ((Dialog) dialog).setCancelable(true);

        ((Dialog) dialog).setCanceledOnTouchOutside(false);
        ((Dialog) dialog).setContentView(container, new LinearLayout.LayoutParams(-1, -1));

        return dialog;
    }

    /**
     * Returns null when AppUtils.isEmptyList reports the list empty. The sheet works on copies of
     * the items, so taps never change the caller's models. Choices leave only through
     * listener.onItemSelected when confirm is pressed; cancel, back or an outside tap report
     * nothing.
     */
    public static Dialog showSingleChoiceDialog(Context context, List<DialogItemModel> items, SelectionListener listener) {
        Dialog dialog = null;
        if ((!AppUtils.isEmptyList(items))) {
            // Each copy keeps the key, value and selected flag. The adapter,
            // ItemClickSelectListener and ConfirmSelectionListener all share this one copied list.
            List copiedItems = new ArrayList();
            int i = 0;
            while (i < items.size()) {
                copiedItems.add(new DialogItemModel(((DialogItemModel) items.get(i)).getKey(), ((DialogItemModel) items.get(i)).getValue(), ((DialogItemModel) items.get(i)).isSelected()));

                i++;
            }

            dialog = new Dialog(context, ErrorMessages.Styles.bottomDialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            View view = View.inflate(context, ErrorMessages.Layouts.singleChoiceDialog, null);
            int j = context.getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

            // The width is replaced by the screen width in pixels, so the bottom sheet spans the
            // display.
            layoutParams.width = j;
            dialog.setContentView(view, layoutParams);

            TextView cancelButton = (TextView) view.findViewById(ErrorMessages.Ids.cancelButton);
            view.findViewById(ErrorMessages.Ids.choiceTitle);

            TextView confirmButton = (TextView) view.findViewById(ErrorMessages.Ids.confirmButton);
            ListView listView = (ListView) view.findViewById(ErrorMessages.Ids.choiceList);
            DialogItemAdapter adapter = new DialogItemAdapter(context);

            adapter.setItems(copiedItems);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ItemClickSelectListener(copiedItems, listView, adapter));
            confirmButton.setOnClickListener(new ConfirmSelectionListener(copiedItems, listener, dialog));

            cancelButton.setOnClickListener(new DismissOnClickListener(dialog));

            // Scans the caller's original list for the first selected item: k ends at its index
            // and m becomes 1. For example, items a, b (selected), c give k = 1; with none
            // selected m stays 0 and the list starts at position 0.
            Iterator iterator = items.iterator();
            int k = 0;
            int m = 0;
            while (iterator.hasNext()) {
                DialogItemModel item = (DialogItemModel) iterator.next();
                if (item.isSelected()) {
                    m = 1;
                    break;
                }
                k++;
            }

            dialog.show();
            if (m != 0) {
                listView.setSelection(k);
            }
            else {
                listView.setSelection(0);
            }

        }

        return dialog;
    }

    /**
     * Returns null only when AppUtils.isEmptyList reports rightItems empty, and leftItems is used
     * as given. Unlike showSingleChoiceDialog, the caller's lists go straight to the adapters and
     * click listeners without copying, so flag changes made by those listeners land in the
     * caller's models.
     */
    public static Dialog showDoubleChoiceDialog(Context context, List<DialogItemModel> leftItems, List<DialogItemModel> rightItems, SelectionListener listener) {
        Dialog dialog = null;

        if (AppUtils.isEmptyList(rightItems)) {
            return dialog;
        }
        dialog = new Dialog(context, ErrorMessages.Styles.bottomDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        View view = View.inflate(context, ErrorMessages.Layouts.doubleChoiceDialog, null);
        int i = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

        layoutParams.width = i;
        dialog.setContentView(view, layoutParams);

        TextView cancelButton = (TextView) view.findViewById(ErrorMessages.Ids.cancelButton);
        view.findViewById(ErrorMessages.Ids.choiceTitle);

        TextView confirmButton = (TextView) view.findViewById(ErrorMessages.Ids.confirmButton);
        ImageView priceTableIcon = (ImageView) view.findViewById(ErrorMessages.Ids.priceTableIcon);

        priceTableIcon.setOnClickListener(new PriceTableClickListener(context));

        ListView leftListView = (ListView) view.findViewById(ErrorMessages.Ids.leftChoiceList);
        ListView rightListView = (ListView) view.findViewById(ErrorMessages.Ids.rightChoiceList);

        DialogItemAdapter adapter = new DialogItemAdapter(context);
        ((DialogItemAdapter) adapter).setItems(leftItems);
        leftListView.setAdapter(adapter);
        leftListView.setDividerHeight(0);
        // The left listener receives both lists as well as the left adapter, while the right
        // listener gets only its own list and adapter.
        leftListView.setOnItemClickListener(new MultiSelectClickListener(leftListView, leftItems, rightItems, (DialogItemAdapter) adapter));

        adapter = new DialogItemAdapter(context);
        ((DialogItemAdapter) adapter).setItems(rightItems);
        rightListView.setAdapter(adapter);
        rightListView.setDividerHeight(0);
        rightListView.setOnItemClickListener(new SingleSelectClickListener(rightListView, rightItems, (DialogItemAdapter) adapter));

        // Mind the argument order: ListSelectClickListener takes rightItems before leftItems.
        confirmButton.setOnClickListener(new ListSelectClickListener(rightItems, leftItems, listener, dialog));
        cancelButton.setOnClickListener(new DismissClickListener(dialog));

        // Counts the items before the first selected one, and next() is consumed inside the
        // condition. For example, x, y (selected) gives j = 1; with none selected, j ends at the
        // list size.
        Iterator leftIterator = leftItems.iterator();
        int j = 0;
        while ((((Iterator) leftIterator).hasNext()) &&
                (!((DialogItemModel) ((Iterator) leftIterator).next()).isSelected())) {
            j++;
        }

        leftListView.setSelection(j);

        // Runs the same scan on the right list, with its own counter i2.
        Iterator rightIterator = rightItems.iterator();
        int i2 = 0;
        while ((((Iterator) rightIterator).hasNext()) &&
                (!((DialogItemModel) ((Iterator) rightIterator).next()).isSelected())) {
            i2++;
        }

        rightListView.setSelection(i2);

        // Unlike the single-choice sheet, both scroll positions are set before show.
        dialog.show();

        return dialog;
    }

    /**
     * Returns null for an empty list. A tap goes through DismissItemClickListener with
     * listener and this dialog.
     */
    public static Dialog showTimeChoiceDialog(Context context, List<DialogItemModel> items, AdapterView.OnItemClickListener listener) {
        Dialog dialog = null;

        if (AppUtils.isEmptyList(items)) {
            return dialog;
        }

        dialog = new Dialog(context, ErrorMessages.Styles.bottomDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        View view = View.inflate(context, ErrorMessages.Layouts.timeChoiceDialog, null);
        int i = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

        layoutParams.width = i;
        dialog.setContentView(view, layoutParams);

        ((ImageView) view.findViewById(ErrorMessages.Ids.timeChoiceIcon)).setVisibility(View.GONE);

        ((TextView) view.findViewById(ErrorMessages.Ids.timeChoiceTitle)).setText("取货时间");

        ListView listView = (ListView) view.findViewById(ErrorMessages.Ids.timeChoiceList);

        DialogItemAdapter adapter = new DialogItemAdapter(context);
        ((DialogItemAdapter) adapter).setItems(items);
        listView.setAdapter(adapter);
        // DismissItemClickListener receives the caller's listener and this dialog, and the list
        // shows the caller's items uncopied.
        listView.setOnItemClickListener(new DismissItemClickListener(listener, dialog));

        // Counts the items before the first selected one.
        Iterator iterator = items.iterator();
        int j = 0;
        while ((((Iterator) iterator).hasNext()) &&
                (!((DialogItemModel) ((Iterator) iterator).next()).isSelected())) {
            j++;
        }

        dialog.show();

        // When nothing is selected, j equals the size and this guard falls back to 0. For example,
        // three unselected items give j = 3, and since 3 > 2, position 0 is used.
        if (j > items.size() - 1)
            listView.setSelection(0);
        else {
            listView.setSelection(j);
        }

        return dialog;
    }

    /**
     * secondChecked true checks the second option and false checks the first. secondVisible false
     * hides the second option row entirely.
     */
    public static void showOptionDialog(Context context, boolean secondChecked, boolean secondVisible, String title, ItemSelectCallback callback) {
        Dialog dialog = new Dialog(context, ErrorMessages.Styles.optionDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(ErrorMessages.Layouts.optionDialog, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.setContentView(layout, layoutParams);
        // The dialog is shown right after its content is set, and the views are looked up and
        // bound afterwards.
        dialog.show();
        LinearLayout firstOption = (LinearLayout) layout.findViewById(ErrorMessages.Ids.firstOption);
        ImageView firstOptionCheck = (ImageView) layout.findViewById(ErrorMessages.Ids.firstOptionCheck);
        ((TextView) layout.findViewById(ErrorMessages.Ids.optionTitle)).setText(title);

        LinearLayout secondOption = (LinearLayout) layout.findViewById(ErrorMessages.Ids.secondOption);
        ImageView secondOptionCheck = (ImageView) layout.findViewById(ErrorMessages.Ids.secondOptionCheck);

        // Exactly one check mark shows: the first when secondChecked is false, the second
        // otherwise. Hiding the second row does not change which check is visible.
        AppUtils.setVisible((View) firstOptionCheck, secondChecked ? false : true);
        AppUtils.setVisible((View) secondOptionCheck, secondChecked);
        // secondVisible only hides the row. Both row listeners receive the callback, the second
        // check image before the first, and the dialog.
        AppUtils.setVisible((View) secondOption, secondVisible);

        ((LinearLayout) firstOption).setOnClickListener(new LeftChoiceClickListener(callback, (ImageView) secondOptionCheck, (ImageView) firstOptionCheck, dialog));
        ((LinearLayout) secondOption).setOnClickListener(new RightChoiceClickListener(callback, (ImageView) secondOptionCheck, (ImageView) firstOptionCheck, dialog));
    }

    /**
     * initialValue prefills the field and limit is handed to the confirm
     * listener, defaulting to 500 when empty. Non-numeric text in either throws
     * NumberFormatException from parseDouble.
     */
    public static void showNumberInputDialog(Context context, String initialValue, String limit, NumberInputCallback callback) {
        Double.valueOf(0.0D);
        // This upper bound goes to NumberInputClickListener. For example, limit "120.5" gives
        // 120.5, while an empty limit keeps 500.
        Double maxValue = Double.valueOf(500.0D);

        if (!AppUtils.isEmptyText(limit)) {
            maxValue = Double.valueOf(Double.parseDouble(limit));
        }

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before setContentView on its window, so the custom layout replaces
        // the AlertDialog's content and the lookups below find views in that layout.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(ErrorMessages.Layouts.numberInputDialog);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().clearFlags(131072);
        QuickDelEditView input = (QuickDelEditView) dialog.findViewById(ErrorMessages.Ids.numberInput);
        ImageView closeButton = (ImageView) dialog.findViewById(ErrorMessages.Ids.numberInputClose);
        TextView confirmButton = (TextView) dialog.findViewById(ErrorMessages.Ids.numberInputConfirm);

        // The field is prefilled only when the value parses to more than zero, so "0" or a
        // negative value leaves it empty.
        if ((!AppUtils.isEmptyText(initialValue)) && (Double.parseDouble(initialValue) > 0.0D)) {
            input.setText(String.format(initialValue));
        }

        input.addTextChangedListener(new DecimalTextWatcher(input));
        // Keys are limited to digits and a dot, and DecimalTextWatcher watches every edit of the
        // same field.
        input.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        input.setInputType(8194);
        closeButton.setOnClickListener(new AlertDismissClickListener(dialog));

        // NumberInputClickListener gets the field, the bound, the callback and the dialog, while
        // the close button only goes through AlertDismissClickListener.
        confirmButton.setOnClickListener(new NumberInputClickListener(input, maxValue, callback, dialog));
    }

    /**
     * This callback is handed to NumberInputClickListener in showNumberInputDialog and receives a
     * double.
     */
    public static abstract interface NumberInputCallback {
        public abstract void onNumberEntered(double number);
    }

    /**
     * Result callback for the choice sheets. ConfirmSelectionListener calls onItemSelected with
     * the index in the copied list, once per selected item; onItemsSelected carries a left index
     * and one item from each side.
     */
    public static abstract interface SelectionListener {
        public abstract void onItemSelected(int index, DialogItemModel item);

        public abstract void onItemsSelected(int leftIndex, DialogItemModel leftItem, DialogItemModel rightItem);
    }
}
