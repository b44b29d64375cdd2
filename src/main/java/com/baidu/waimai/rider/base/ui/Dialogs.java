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

/**
 * Static factory methods for the app's dialogs. Most of them return null when the context is
 * missing or the required input is empty. Callers must check for null before using the result.
 */
public final class Dialogs {
    /**
     * Holds the most recent downloader started from the forced-update dialog, so that
     * isUpdateRunning() can query it.
     */
    static ApkDownloader updater;

    /**
     * Returns null when the context is null or the url (paramString1) is empty. An empty message
     * (paramString3) falls back to the default update prompt.
     */
    public static Dialog showUpdateDialog(Context paramContext, String paramString1, String paramString2,
                                          String paramString3, Runnable paramRunnable,
                                          boolean paramBoolean) {
        Dialog localDialog = null;
        if ((paramContext != null) && (!TextUtils.isEmpty(paramString1))) {
            String str = null;
            // When paramBoolean is true the update is optional: the dialog can be cancelled with
            // back and the first button runs paramRunnable. When false the update is forced: the
            // dialog is not cancelable and the first button posts an event.
            if (paramBoolean) {
                if (AppUtils.isEmptyText(paramString3))
                    str = "有新版本啦，快去更新";
                else
                    str = paramString3;

                // The third text goes on the positive button and the fourth on the negative one,
                // which is the only button that gets the colour argument.
                localDialog = showCustomDialog(paramContext, "", str, "下次再说", "立即更新", new RunnableClickListener(paramRunnable), new StartActionClickListener(paramContext, paramString1, paramString2), true, ErrorMessages.Colors.primaryButton);
            } else {
                if (AppUtils.isEmptyText(paramString3))
                    str = "有新版本啦，快去更新";
                else
                    str = paramString3;

                // Only this forced path goes through CallClickListener, so only this path sets
                // Dialogs.updater.
                localDialog = showCustomDialog(paramContext, "", str, "退出应用", "立即更新", new EventPostClickListener(), new CallClickListener(paramContext, paramString1, paramString2), false, ErrorMessages.Colors.primaryButton);
            }
        }

        return localDialog;
    }

    /**
     * paramString1 is only the name shown in the title. The number (paramString2) must be
     * non-empty, otherwise a toast is shown and null is returned.
     */
    public static Dialog showCallDialog(Context paramContext, String paramString1, String paramString2) {
        Dialog localDialog = null;
        if ((paramContext != null) && (!TextUtils.isEmpty(paramString2))) {
            try {
                localDialog = showCustomDialog(paramContext, "呼叫 " + paramString1, paramString2, "取消", "呼叫", null, new CallPhoneClickListener(paramContext, paramString2), true, ErrorMessages.Colors.primaryButton);

                localDialog.show();
            } catch (Throwable localThrowable) {
                localThrowable.printStackTrace();
                localDialog = null;
            }
        } else {
            AppUtils.showToast("信息不全");
        }

        return localDialog;
    }

    /**
     * The first listener is paired with paramString2 and the second with paramString3. Either
     * listener may be null; the wrapper still dismisses the dialog.
     */
    public static Dialog showTwoButtonDialog(Context paramContext, String paramString1, String paramString2, String paramString3, DialogInterface.OnClickListener paramOnClickListener1, DialogInterface.OnClickListener paramOnClickListener2) {
        Dialog localDialog = null;

        if (paramContext == null) {
            return localDialog;
        }

        try {
            localDialog = showCustomDialog(paramContext, "", paramString1, paramString2, paramString3, paramOnClickListener1, paramOnClickListener2, true, ErrorMessages.Colors.primaryButton);

            localDialog.show();
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
            localDialog = null;
        }

        return localDialog;
    }

    /**
     * Same as showTwoButtonDialog, except the first button has no listener and uses the secondary
     * button colour.
     */
    public static Dialog showButtonDialog(Context paramContext, String paramString1, String paramString2, String paramString3, DialogInterface.OnClickListener paramOnClickListener) {
        Dialog localDialog = null;

        if (paramContext == null) {
            return localDialog;
        }

        try {
            localDialog = showCustomDialog(paramContext, "", paramString1, paramString2, paramString3, null, paramOnClickListener, true, ErrorMessages.Colors.secondaryButton);

            localDialog.show();
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
            localDialog = null;
        }

        return localDialog;
    }

    public static Dialog showActionDialog(Context paramContext, String paramString1, String paramString2, DialogInterface.OnClickListener paramOnClickListener) {
        return showTwoButtonDialog(paramContext, paramString1, "取消", paramString2, null, paramOnClickListener);
    }

    public static Dialog showCancelableActionDialog(Context paramContext, String paramString1, String paramString2, DialogInterface.OnClickListener paramOnClickListener) {
        return showButtonDialog(paramContext, paramString1, "取消", paramString2, paramOnClickListener);
    }

    /**
     * The title is parsed as HTML, so markup in paramString1 is rendered rather than shown as
     * text. Tapping outside never closes this dialog; paramBoolean controls only the back key.
     */
    private static Dialog showMessageDialog(Context paramContext, String paramString1, String paramString2, DialogInterface.OnClickListener paramOnClickListener, boolean paramBoolean) {
        Dialog localDialog = null;

        if (paramContext == null) {
            return localDialog;
        }

        SingleButtonDialog localMessageDialog = new SingleButtonDialog(paramContext);

        localMessageDialog.getTitleView().setText(Html.fromHtml(paramString1));
        localMessageDialog.getConfirmButton().setText(paramString2);
        localMessageDialog.setButtonListener(new ConfirmDialogClickListener(localMessageDialog, paramOnClickListener));
        localMessageDialog.getDialog().setCanceledOnTouchOutside(false);
        localMessageDialog.getDialog().setCancelable(paramBoolean);

        // A failed show() is only logged, and the dialog is still returned. The other builders
        // return null in that case.
        try {
            localMessageDialog.getDialog().show();
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return localMessageDialog.getDialog();
    }

    public static Dialog showConfirmDialog(Context paramContext, String paramString, DialogInterface.OnClickListener paramOnClickListener) {
        return showMessageDialog(paramContext, paramString, "确认", paramOnClickListener, false);
    }

    /** The name other packages call showConfirmDialog by. */
    public static Dialog showMessageDialog(Context paramContext, String paramString, DialogInterface.OnClickListener paramOnClickListener) {
        return showConfirmDialog(paramContext, paramString, paramOnClickListener);
    }

    public static Dialog showCancelableConfirmDialog(Context paramContext, String paramString, DialogInterface.OnClickListener paramOnClickListener) {
        return showMessageDialog(paramContext, paramString, "确认", paramOnClickListener, true);
    }

    public static Dialog showCancelableMessageDialog(Context paramContext, String paramString1, String paramString2, DialogInterface.OnClickListener paramOnClickListener) {
        return showMessageDialog(paramContext, paramString1, paramString2, paramOnClickListener, true);
    }

    /**
     * Returns false until a forced update has created a downloader.
     */
    public static boolean isUpdateRunning() {
        return updater != null ? updater.isShowing() : false;
    }

    public static Dialog showLocationServiceDialog(Context paramContext) {
        if (paramContext == null)
            return null;

        return showCustomDialog(paramContext, "定位服务未开启", "请在系统设置中打开“定位服务”以允许“小度秒送”确认您的位置，使发单更方便快捷！", "取消", "设置", new NoOpClickListener(), new LocationSettingsListener(paramContext), false, ErrorMessages.Colors.primaryButton);
    }

    public static Dialog showNetworkDialog(Context paramContext) {
        if (paramContext == null)
            return null;

        return showCustomDialog(paramContext, AppUtils.getString2(ErrorMessages.ErrorTexts.networkDialogTitle), "请在系统设置中开启网络", "取消", "设置", new ExitClickListener(paramContext), new NetworkSettingsListener(paramContext), false, ErrorMessages.Colors.primaryButton);
    }

    public static Dialog showSettingsDialog(Context paramContext, String paramString) {
        if (paramContext == null)
            return null;

        return showCustomDialog(paramContext, "", paramString, "取消", "设置", new SettingsDismissListener(), new SystemSettingsListener(paramContext), false, ErrorMessages.Colors.primaryButton);
    }

    /**
     * Shows the dialog itself, so the show() calls made by wrappers come on top of this one. The
     * context is not null-checked here; the callers check it.
     */
    public static Dialog showCustomDialog(Context paramContext, CharSequence paramCharSequence1, CharSequence paramCharSequence2, CharSequence paramCharSequence3, CharSequence paramCharSequence4, DialogInterface.OnClickListener paramOnClickListener1, DialogInterface.OnClickListener paramOnClickListener2, boolean paramBoolean, int paramInt) {
        MessageDialog localMessageDialog = new MessageDialog(paramContext);

        // Empty title or button texts leave the MessageDialog defaults in place.
        if (!AppUtils.isEmptyText(paramCharSequence1))
            localMessageDialog.getTitleView().setText(String.valueOf(paramCharSequence1));

        if (!AppUtils.isEmptyText(paramCharSequence3))
            localMessageDialog.getPositiveButton().setText(String.valueOf(paramCharSequence3));

        if (!AppUtils.isEmptyText(paramCharSequence4))
            localMessageDialog.getNegativeButton().setText(String.valueOf(paramCharSequence4));

        // The message is always set and parsed as HTML. A null message shows as empty text.
        localMessageDialog.getMessageView().setText(Html.fromHtml(paramCharSequence2 == null ? "" : String.valueOf(paramCharSequence2)));

        localMessageDialog.getNegativeButton().setTextColor(AppUtils.getResColor(paramInt));

        // Both wrappers dismiss the dialog before forwarding the click, so a null listener simply
        // closes it.
        localMessageDialog.setPositiveListener(new CustomConfirmListener(localMessageDialog, paramOnClickListener1));
        localMessageDialog.setNegativeListener(new CustomCancelListener(localMessageDialog, paramOnClickListener2));
        localMessageDialog.getDialog().setCancelable(paramBoolean);
        // Tapping outside never closes these dialogs, whatever paramBoolean is.
        localMessageDialog.getDialog().setCanceledOnTouchOutside(false);
        localMessageDialog.show();

        return localMessageDialog.getDialog();
    }

    /**
     * Returns the dialog without showing it; the caller must call show(). Back cancels it, but
     * tapping outside does not.
     */
    public static Dialog showLoadingDialog(Context paramContext) {
        Dialog localObject = null;

        if (paramContext == null) {
            return localObject;
        }

        View localView = View.inflate(paramContext, ErrorMessages.Layouts.loadingDialog, null);
        LinearLayout localLinearLayout = (LinearLayout) localView.findViewById(ErrorMessages.Ids.loadingContainer);
        ImageView localImageView = (ImageView) localView.findViewById(ErrorMessages.Ids.loadingImage);

        // The background must be set before it can be cast to AnimationDrawable and started.
        localImageView.setBackgroundResource(ErrorMessages.Anims.loading);
        ((AnimationDrawable) localImageView.getBackground()).start();

        // Only the inner container becomes the content view, at match_parent in both directions.
        localObject = new Dialog(paramContext, ErrorMessages.Styles.loadingDialog);
        ((Dialog) localObject).setCancelable(true);

        ((Dialog) localObject).setCanceledOnTouchOutside(false);
        ((Dialog) localObject).setContentView(localLinearLayout, new LinearLayout.LayoutParams(-1, -1));

        return localObject;
    }

    /**
     * Returns null for an empty or null list. The context is not null-checked.
     */
    public static Dialog showSingleChoiceDialog(Context paramContext, List<DialogItemModel> paramList, SelectionListener paramSelectListener) {
        Dialog dialog = null;
        if ((!AppUtils.isEmptyList(paramList))) {
            // Works on copies, so taps change only the copies until confirm. The listener receives
            // the copied models, not the caller's objects.
            List localList = new ArrayList();
            int i = 0;
            while (i < paramList.size()) {
                localList.add(new DialogItemModel(((DialogItemModel) paramList.get(i)).getKey(), ((DialogItemModel) paramList.get(i)).getValue(), ((DialogItemModel) paramList.get(i)).isSelected()));

                i++;
            }

            dialog = new Dialog(paramContext, ErrorMessages.Styles.bottomDialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            View localView1 = View.inflate(paramContext, ErrorMessages.Layouts.singleChoiceDialog, null);
            // The layout width is fixed to the screen width in pixels, so the bottom sheet spans
            // the full display.
            int j = paramContext.getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);

            localLayoutParams.width = j;
            dialog.setContentView(localView1, localLayoutParams);

            TextView localTextView1 = (TextView) localView1.findViewById(ErrorMessages.Ids.cancelButton);
            localView1.findViewById(ErrorMessages.Ids.choiceTitle);

            TextView localTextView3 = (TextView) localView1.findViewById(ErrorMessages.Ids.confirmButton);
            ListView localListView = (ListView) localView1.findViewById(ErrorMessages.Ids.choiceList);
            DialogItemAdapter localDialogChoiceListAdapter = new DialogItemAdapter(paramContext);

            localDialogChoiceListAdapter.setItems(localList);
            localListView.setAdapter(localDialogChoiceListAdapter);
            localListView.setOnItemClickListener(new ItemClickSelectListener(localList, localListView, localDialogChoiceListAdapter));
            localTextView3.setOnClickListener(new ConfirmSelectionListener(localList, paramSelectListener, dialog));

            localTextView1.setOnClickListener(new DismissOnClickListener(dialog));

            // Finds the first selected item. For example, [false, true, false] gives k = 1. With
            // no selection m stays 0 and the list starts at 0.
            Iterator localIterator = paramList.iterator();
            int k = 0;
            int m = 0;
            while (localIterator.hasNext()) {
                DialogItemModel localDialogItemModel = (DialogItemModel) localIterator.next();
                if (localDialogItemModel.isSelected()) {
                    m = 1;
                    break;
                }
                k++;
            }

            // The scroll position is applied after show(), once the list is attached.
            dialog.show();
            if (m != 0) {
                localListView.setSelection(k);
            }
            else {
                localListView.setSelection(0);
            }

        }

        return dialog;
    }

    /**
     * Only the right list is checked for emptiness. The left list is used as given, and a null
     * left list fails at setItems or iterator().
     */
    public static Dialog showDoubleChoiceDialog(Context paramContext, List<DialogItemModel> paramList1, List<DialogItemModel> paramList2, SelectionListener paramSelectListener) {
        Dialog localDialog = null;

        if (AppUtils.isEmptyList(paramList2)) {
            return localDialog;
        }
        localDialog = new Dialog(paramContext, ErrorMessages.Styles.bottomDialog);
        localDialog.setCancelable(true);
        localDialog.setCanceledOnTouchOutside(true);
        localDialog.getWindow().setGravity(Gravity.BOTTOM);

        View localView = View.inflate(paramContext, ErrorMessages.Layouts.doubleChoiceDialog, null);
        int i = paramContext.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams localObject2 = new LinearLayout.LayoutParams(-1, -2);

        localObject2.width = i;
        localDialog.setContentView(localView, localObject2);

        TextView localTextView1 = (TextView) localView.findViewById(ErrorMessages.Ids.cancelButton);
        localView.findViewById(ErrorMessages.Ids.choiceTitle);

        TextView localTextView3 = (TextView) localView.findViewById(ErrorMessages.Ids.confirmButton);
        ImageView localImageView = (ImageView) localView.findViewById(ErrorMessages.Ids.priceTableIcon);

        localImageView.setOnClickListener(new PriceTableClickListener(paramContext));

        ListView localListView1 = (ListView) localView.findViewById(ErrorMessages.Ids.leftChoiceList);
        ListView localListView2 = (ListView) localView.findViewById(ErrorMessages.Ids.rightChoiceList);

        // The caller's lists are bound directly, so taps change the caller's DialogItemModel
        // objects even if the dialog is cancelled.
        DialogItemAdapter localObject1 = new DialogItemAdapter(paramContext);
        ((DialogItemAdapter) localObject1).setItems(paramList1);
        localListView1.setAdapter(localObject1);
        localListView1.setDividerHeight(0);
        localListView1.setOnItemClickListener(new MultiSelectClickListener(localListView1, paramList1, paramList2, (DialogItemAdapter) localObject1));

        localObject1 = new DialogItemAdapter(paramContext);
        ((DialogItemAdapter) localObject1).setItems(paramList2);
        localListView2.setAdapter(localObject1);
        localListView2.setDividerHeight(0);
        localListView2.setOnItemClickListener(new SingleSelectClickListener(localListView2, paramList2, (DialogItemAdapter) localObject1));

        localTextView3.setOnClickListener(new ListSelectClickListener(paramList2, paramList1, paramSelectListener, localDialog));
        localTextView1.setOnClickListener(new DismissClickListener(localDialog));

        // Counts the items before the first selected one. [false, false, true] gives 2; with no
        // selection j equals the list size.
        Iterator localObject3 = paramList1.iterator();
        int j = 0;
        while ((((Iterator) localObject3).hasNext()) &&
                (!((DialogItemModel) ((Iterator) localObject3).next()).isSelected())) {
            j++;
        }

        localListView1.setSelection(j);

        Iterator localObject4 = paramList2.iterator();
        int i2 = 0;
        while ((((Iterator) localObject4).hasNext()) &&
                (!((DialogItemModel) ((Iterator) localObject4).next()).isSelected())) {
            i2++;
        }

        localListView2.setSelection(i2);

        localDialog.show();

        return localDialog;
    }

    /**
     * Returns null for an empty list. A tap goes through DismissItemClickListener with
     * paramChoiceListener and this dialog.
     */
    public static Dialog showTimeChoiceDialog(Context paramContext, List<DialogItemModel> paramList, AdapterView.OnItemClickListener paramChoiceListener) {
        Dialog localDialog = null;

        if (AppUtils.isEmptyList(paramList)) {
            return localDialog;
        }

        localDialog = new Dialog(paramContext, ErrorMessages.Styles.bottomDialog);
        localDialog.setCancelable(true);
        localDialog.setCanceledOnTouchOutside(true);
        localDialog.getWindow().setGravity(Gravity.BOTTOM);

        View localView = View.inflate(paramContext, ErrorMessages.Layouts.timeChoiceDialog, null);
        int i = paramContext.getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams localObject2 = new LinearLayout.LayoutParams(-1, -2);

        localObject2.width = i;
        localDialog.setContentView(localView, localObject2);

        ((ImageView) localView.findViewById(ErrorMessages.Ids.timeChoiceIcon)).setVisibility(View.GONE);

        ((TextView) localView.findViewById(ErrorMessages.Ids.timeChoiceTitle)).setText("取货时间");

        ListView localListView = (ListView) localView.findViewById(ErrorMessages.Ids.timeChoiceList);

        DialogItemAdapter localObject1 = new DialogItemAdapter(paramContext);
        ((DialogItemAdapter) localObject1).setItems(paramList);
        localListView.setAdapter(localObject1);
        localListView.setOnItemClickListener(new DismissItemClickListener(paramChoiceListener, localDialog));

        // When no item is selected, j ends up equal to the size. For example, 4 unselected items
        // give j = 4.
        Iterator localObject3 = paramList.iterator();
        int j = 0;
        while ((((Iterator) localObject3).hasNext()) &&
                (!((DialogItemModel) ((Iterator) localObject3).next()).isSelected())) {
            j++;
        }

        localDialog.show();

        // Any j past the last index (only the no-selection case) falls back to 0.
        if (j > paramList.size() - 1)
            localListView.setSelection(0);
        else {
            localListView.setSelection(j);
        }

        return localDialog;
    }

    /**
     * paramBoolean1 true checks the second option and false checks the first. paramBoolean2 false
     * hides the second option row entirely.
     */
    public static void showOptionDialog(Context paramContext, boolean paramBoolean1, boolean paramBoolean2, String paramString, ItemSelectCallback paramItemSelectCallback) {
        Dialog dialog = new Dialog(paramContext, ErrorMessages.Styles.optionDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout localLinearLayout = (LinearLayout) LayoutInflater.from(paramContext).inflate(ErrorMessages.Layouts.optionDialog, null);

        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, -2);

        localLayoutParams.width = paramContext.getResources().getDisplayMetrics().widthPixels;
        dialog.setContentView(localLinearLayout, localLayoutParams);
        // Shown before the views are looked up and bound; the views come from the already inflated
        // layout, not from the window.
        dialog.show();
        LinearLayout localObject1 = (LinearLayout) localLinearLayout.findViewById(ErrorMessages.Ids.firstOption);
        ImageView localObject2 = (ImageView) localLinearLayout.findViewById(ErrorMessages.Ids.firstOptionCheck);
        ((TextView) localLinearLayout.findViewById(ErrorMessages.Ids.optionTitle)).setText(paramString);

        LinearLayout localObject3 = (LinearLayout) localLinearLayout.findViewById(ErrorMessages.Ids.secondOption);
        ImageView localObject4 = (ImageView) localLinearLayout.findViewById(ErrorMessages.Ids.secondOptionCheck);

        AppUtils.setVisible((View) localObject2, paramBoolean1 ? false : true);
        AppUtils.setVisible((View) localObject4, paramBoolean1);
        AppUtils.setVisible((View) localObject3, paramBoolean2);

        ((LinearLayout) localObject1).setOnClickListener(new LeftChoiceClickListener(paramItemSelectCallback, (ImageView) localObject4, (ImageView) localObject2, dialog));
        ((LinearLayout) localObject3).setOnClickListener(new RightChoiceClickListener(paramItemSelectCallback, (ImageView) localObject4, (ImageView) localObject2, dialog));
    }

    /**
     * paramString1 prefills the field and paramString2 is the limit handed to the confirm
     * listener, defaulting to 500 when empty. Non-numeric text in either throws
     * NumberFormatException from parseDouble.
     */
    public static void showNumberInputDialog(Context paramContext, String paramString1, String paramString2, NumberInputCallback paramNumberInputCallback) {
        Double.valueOf(0.0D);
        Double localDouble = Double.valueOf(500.0D);

        if (!AppUtils.isEmptyText(paramString2)) {
            localDouble = Double.valueOf(Double.parseDouble(paramString2));
        }

        AlertDialog localAlertDialog = new AlertDialog.Builder(paramContext).create();
        // The content view is replaced only after show(), because AlertDialog installs its own
        // layout when first shown and would override an earlier one.
        localAlertDialog.show();
        localAlertDialog.setCanceledOnTouchOutside(false);
        localAlertDialog.getWindow().setContentView(ErrorMessages.Layouts.numberInputDialog);
        localAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 131072 is FLAG_ALT_FOCUSABLE_IM. Clearing it lets the soft keyboard open for the input
        // field inside this AlertDialog.
        localAlertDialog.getWindow().clearFlags(131072);
        QuickDelEditView localQuickDelEditView = (QuickDelEditView) localAlertDialog.findViewById(ErrorMessages.Ids.numberInput);
        ImageView localImageView = (ImageView) localAlertDialog.findViewById(ErrorMessages.Ids.numberInputClose);
        TextView localTextView = (TextView) localAlertDialog.findViewById(ErrorMessages.Ids.numberInputConfirm);

        // Prefills only values above zero. "0" or "-1" leave the field empty.
        if ((!AppUtils.isEmptyText(paramString1)) && (Double.parseDouble(paramString1) > 0.0D)) {
            localQuickDelEditView.setText(String.format(paramString1));
        }

        localQuickDelEditView.addTextChangedListener(new DecimalTextWatcher(localQuickDelEditView));
        localQuickDelEditView.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        // 8194 is TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_FLAG_DECIMAL (8192), which
        // brings up a decimal number keypad.
        localQuickDelEditView.setInputType(8194);
        localImageView.setOnClickListener(new AlertDismissClickListener(localAlertDialog));

        localTextView.setOnClickListener(new NumberInputClickListener(localQuickDelEditView, localDouble, paramNumberInputCallback, localAlertDialog));
    }

    /**
     * Receives the confirmed value from showNumberInputDialog.
     */
    public static abstract interface NumberInputCallback {
        public abstract void onNumberEntered(double number);
    }

    /**
     * onItemSelected serves the single-choice dialog; onItemsSelected serves the two-list dialog.
     */
    public static abstract interface SelectionListener {
        public abstract void onItemSelected(int index, DialogItemModel item);

        public abstract void onItemsSelected(int leftIndex, DialogItemModel leftItem, DialogItemModel rightItem);
    }
}
