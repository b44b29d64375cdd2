/*
 * Builds a wallet home screen from a JSON configuration and keeps it up to date as the user
 * returns to it. On create, a cached or bundled copy of the configuration is loaded and drawn
 * right away. Each resume then sends a bean request, and its answer is merged into the shared
 * homeConfig, stored and drawn again. Drawing runs in a fixed order: the title area first, then
 * three inner sections for assets, pay codes and services. Those sections share click handling
 * that updates stored "seen" timestamps in HomeConfigPrefs and then routes each item by its type.
 */
package com.baidu.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.home.beans.WalletHomeBean;
import com.baidu.home.beans.WalletHomeBeanFactory;
import com.baidu.home.datamodel.HomeCfgResponseVip;
import com.baidu.home.datamodel.HomeCfgResponseVip.CashBack;
import com.baidu.home.datamodel.HomeCfgResponseVip.Category;
import com.baidu.home.datamodel.HomeCfgResponseVip.Group;
import com.baidu.home.datamodel.HomeCfgResponseVip.GroupTitle;
import com.baidu.home.datamodel.HomeCfgResponseVip.Item;
import com.baidu.home.datamodel.HomeCfgResponseVip.User;
import com.baidu.home.prefs.HomeConfigPrefs;
import com.baidu.home.ui.widget.FocusImageViewGroup;
import com.baidu.home.ui.widget.GridLayout;
import com.baidu.paysdk.storage.PayDataCache;
import com.baidu.paysdk.storage.WalletPrefs;
import com.baidu.paysdk.ui.LightappBrowseActivity;
import com.baidu.wallet.api.BaiduWallet;
import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.widget.BdActionBar;
import com.baidu.wallet.base.widget.NetImageView;
import com.baidu.wallet.core.beans.BeanConstants;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.plugins.pluginfake.PluginBeanActivity;
import com.baidu.wallet.core.plugins.pluginupgrade.PluginUpgradeUtils;
import com.baidu.wallet.core.utils.DisplayUtils;
import com.baidu.wallet.core.utils.FileCopyUtils;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.JsonUtils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;
import com.baidu.wallet.core.utils.ResUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Acts as the activity and as the click listener for the title views. It also receives bean
 * results through handleResponse and handleFailure, because fetchBeans registers it as the
 * response callback. Every render reads the single homeConfig field.
 */
public class WalletHomeActivityVip extends PluginBeanActivity implements
        OnClickListener {

    /**
     * Used as the log tag, as the statistics page name in onPause and onResume, and as the group
     * key for created beans, so that onDestroy can drop them with removeAllBeans(TAG).
     */
    private static final String TAG = WalletHomeActivityVip.class
            .getSimpleName();

    private ScrollView scrollView;
    private TextView topGap;

    /**
     * Reads the string as a signed decimal int, not as hex, then forces the alpha byte to 0xFF.
     * For example, "16711680" is 0x00FF0000 and becomes opaque 0xFFFF0000. A non-numeric string
     * throws NumberFormatException, which each caller catches so it can keep the previous color.
     */
    private int parseColor(String colorStr) throws Exception {
        int paycode = Integer.parseInt(colorStr);
        // Without this OR, any value below 0x01000000 would have alpha 0 and draw fully
        // transparent text.
        paycode |= 0xFF000000;
        return paycode;
    }

    /**
     * Copies the login state held by the BaiduWallet singleton into AccountManager. Later checks
     * such as renderTitle and loadConfig ask AccountManager, not BaiduWallet, so this must run
     * before them to give a consistent answer.
     */
    private void syncAccount(Context mAct) {
        if (BaiduWallet.getInstance().isLogin()) {
            AccountManager.getInstance(mAct).saveBdussOrToken(
                    BaiduWallet.getInstance().getLoginType(),
                    BaiduWallet.getInstance().getLoginToken());
        } else {
            AccountManager.getInstance(mAct).logout();
        }
    }

    /**
     * Fills the header views from the title group and the user block of the response. The branch
     * is chosen by AccountManager's login flag. When logged in, missing fields clear the text.
     * When logged out, missing fields fall back to resource strings and yellow resource colors. A
     * null response leaves every header view as it was.
     */
    private void renderTitle(HomeCfgResponseVip response) {

        if (response != null) {
            GroupTitle titleInfo = response.getTitleInfo();
            BdActionBar actionBar = (BdActionBar) findViewById(ResUtils.id(
                    mAct, "bdactionbar"));
            // The resource tip is set first so that it remains whenever the title group has no
            // safe_title of its own.
            actionBar.setTitleCenterSafeTipText(ResUtils
                    .getString(mAct, "wallet_home_title_safe_tip"));

            // User has login
            if (AccountManager.getInstance(mAct).isLogin()) {
                if (titleInfo != null) {
                    if (!TextUtils.isEmpty(titleInfo.user_title)) {
                        userTitle.setText(titleInfo.user_title);
                        if (!TextUtils.isEmpty(titleInfo.user_title_color)) {
                            try {
                                int paycode = parseColor(titleInfo.user_title_color);
                                userTitle.setTextColor(paycode);
                            } catch (Exception e) {
                                LogUtil.d(TAG, "parse color error"
                                        + titleInfo.user_title_color);
                            }
                        }
                    } else {
                        // The same TextViews are reused on every render, so an empty field must
                        // clear text left by an earlier response.
                        userTitle.setText("");
                    }

                    if (!TextUtils.isEmpty(titleInfo.user_level)) {
                        userLevel.setText(titleInfo.user_level);
                        if (!TextUtils.isEmpty(titleInfo.user_level_color)) {
                            try {
                                int paycode = parseColor(titleInfo.user_level_color);
                                userLevel.setTextColor(paycode);
                            } catch (Exception e) {
                                LogUtil.d(TAG, "parse color error"
                                        + titleInfo.user_level_color);
                            }
                        }
                    } else {
                        userLevel.setText("");
                    }

                    if (!TextUtils.isEmpty(titleInfo.user_name)) {
                        userName.setText(titleInfo.user_name);
                        if (!TextUtils.isEmpty(titleInfo.user_name_color)) {
                            try {
                                int paycode = parseColor(titleInfo.user_name_color);
                                userName.setTextColor(paycode);
                            } catch (Exception e) {
                                LogUtil.d(TAG, "parse color error"
                                        + titleInfo.user_name_color);
                            }
                        }
                    } else {
                        userName.setText("");
                    }
                    if (!TextUtils.isEmpty(titleInfo.safe_title)) {
                        actionBar.setTitleCenterSafeTipText(titleInfo.safe_title);
                    }
                    if (!TextUtils.isEmpty(titleInfo.bkImage)) {
                        if (!TextUtils.isEmpty(response.android_prefix)) {
                            userBg.setImageUrl(response.android_prefix
                                    + titleInfo.bkImage);
                        }
                    }
                }

                // Default for a logged-in account: the login button is hidden and the default
                // cashback line is shown. The server's user block can reverse this just below.
                loginButton.setVisibility(View.GONE);
                cashbackText.setVisibility(View.VISIBLE);
                cashbackText.setText(ResUtils.getString(mAct,
                        "wallet_home_login_cashback_default"));
                User user = response.user;
                // The local account can be logged in while the server's user block reports
                // is_login "0". In that case the login button is shown again and the cashback line
                // is hidden.
                if (user != null && "0".equals(user.is_login)) {
                    loginButton.setVisibility(View.VISIBLE);
                    cashbackText.setVisibility(View.GONE);
                }
                if (user != null && "1".equals(user.is_login)) {
                    CashBack cashBack = user.cashback;
                    if (cashBack != null
                            && !TextUtils.isEmpty(cashBack.cashback_desc)) {
                        // cashback_desc is split on ';' and the pieces are joined without
                        // separators. Only the second piece is recorded for highlighting. For
                        // example, "Got ;12.50; back" gives info "Got 12.50 back", with firstIndex
                        // 4 and lastIndex 9.
                        String cashBackInfo = cashBack.cashback_desc;
                        String info = "";
                        int firstIndex = -1;
                        int lastIndex = -1;

                        try {
                            String desc[] = cashBackInfo.split(";");
                            if (desc != null) {
                                if (desc.length > 0
                                        && !TextUtils.isEmpty(desc[0])) {
                                    info = info + desc[0];
                                }
                                // An empty second piece leaves both indexes at -1, so no color
                                // span is applied. Pieces from the third onward are appended as
                                // plain text.
                                if (desc.length > 1
                                        && !TextUtils.isEmpty(desc[1])) {
                                    firstIndex = info.length();
                                    info = info + desc[1];
                                    lastIndex = info.length();
                                }

                                if (desc.length > 2) {
                                    for (int i = 2; i < desc.length; i++) {
                                        info = info + desc[i];
                                    }
                                }
                            }

                        } catch (Exception e) {
                            LogUtil.logd(TAG, e.getMessage());
                        }

                        SpannableString spanInfo = new SpannableString(info);
                        // The span is applied only when the middle piece actually added
                        // characters, which keeps setSpan inside the string bounds.
                        if (firstIndex >= 0 && firstIndex < lastIndex) {
                            // With amounts hidden, only the middle piece is replaced by "****",
                            // keeping the text around it. "Got 12.50 back" becomes "Got ****
                            // back".
                            if (WalletPrefs.isAmountHidden(mAct)) {
                                String prefixCash = info.substring(0,
                                        firstIndex);
                                String suffixCash = info.substring(lastIndex,
                                        info.length());
                                if (TextUtils.isEmpty(prefixCash)) {
                                    prefixCash = "";
                                }
                                if (TextUtils.isEmpty(suffixCash)) {
                                    suffixCash = "";
                                }
                                String hideInfo = prefixCash + "****"
                                        + suffixCash;
                                spanInfo = new SpannableString(hideInfo);
                                // The masked text has a different length, so the end of the span
                                // moves to firstIndex + 4. In the example that is 8, which covers
                                // exactly the four asterisks.
                                lastIndex = firstIndex + "****".length();
                            }
                            spanInfo.setSpan(
                                    new ForegroundColorSpan(ResUtils.getColor(
                                            mAct,
                                            "bd_wallet_home_cashback_text_color")),
                                    firstIndex, lastIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        cashbackText.setText(spanInfo);

                    }
                }
            }

            else { // User has no login
                // Logged out: any field the title group leaves empty gets the default resource
                // text and color, so the header never shows blank labels.
                if (titleInfo != null) {
                    if (!TextUtils.isEmpty(titleInfo.user_title)) {
                        userTitle.setText(titleInfo.user_title);
                        if (!TextUtils.isEmpty(titleInfo.user_title_color)) {
                            try {
                                int paycode = parseColor(titleInfo.user_title_color);
                                userTitle.setTextColor(paycode);
                            } catch (Exception e) {
                                LogUtil.d(TAG, "parse color error"
                                        + titleInfo.user_title_color);
                            }
                        }
                    } else {
                        userTitle.setText(ResUtils.getString(mAct,
                                "wallet_home_user_title"));
                        userTitle.setTextColor(ResUtils.getColor(mAct,
                                "bd_wallet_home_user_title_text_yellow"));
                    }

                    if (!TextUtils.isEmpty(titleInfo.user_level)) {
                        userLevel.setText(titleInfo.user_level);
                        if (!TextUtils.isEmpty(titleInfo.user_level_color)) {
                            try {
                                int paycode = parseColor(titleInfo.user_level_color);
                                userLevel.setTextColor(paycode);
                            } catch (Exception e) {
                                LogUtil.d(TAG, "parse color error"
                                        + titleInfo.user_level_color);
                            }
                        }
                    } else {
                        userLevel.setText(ResUtils.getString(mAct,
                                "wallet_home_user_level"));
                        userLevel.setTextColor(ResUtils.getColor(mAct,
                                "bd_wallet_home_user_level_text_yellow"));
                    }

                    if (!TextUtils.isEmpty(titleInfo.user_name)) {
                        userName.setText(titleInfo.user_name);
                        if (!TextUtils.isEmpty(titleInfo.user_name_color)) {
                            try {
                                int paycode = parseColor(titleInfo.user_name_color);
                                userName.setTextColor(paycode);
                            } catch (Exception e) {
                                LogUtil.d(TAG, "parse color error"
                                        + titleInfo.user_name_color);
                            }
                        }
                    } else {
                        userName.setText(ResUtils.getString(mAct,
                                "wallet_home_user_name"));
                        userName.setTextColor(ResUtils.getColor(mAct,
                                "bd_wallet_home_user_name_text_yellow"));
                    }
                    if (!TextUtils.isEmpty(titleInfo.safe_title)) {
                        actionBar.setTitleCenterSafeTipText(titleInfo.safe_title);
                    }
                    if (!TextUtils.isEmpty(titleInfo.bkImage)) {
                        if (!TextUtils.isEmpty(response.android_prefix)) {
                            userBg.setImageUrl(response.android_prefix
                                    + titleInfo.bkImage);
                        }
                    } else {
                        // Unlike the logged-in branch, a missing bkImage here resets the
                        // background to the bundled drawable. A logged-out header therefore never
                        // keeps an image loaded from the network.
                        userBg.setImageResource(ResUtils.drawable(mAct,
                                "wallet_home_title_bg"));
                    }
                } else {
                    // With no title group at all, every header view gets the logged-out defaults
                    // together.
                    userTitle.setText(ResUtils.getString(mAct,
                            "wallet_home_user_title"));
                    userTitle.setTextColor(ResUtils.getColor(mAct,
                            "bd_wallet_home_user_title_text_yellow"));
                    userLevel.setText(ResUtils.getString(mAct,
                            "wallet_home_user_level"));
                    userLevel.setTextColor(ResUtils.getColor(mAct,
                            "bd_wallet_home_user_level_text_yellow"));
                    userName.setText(ResUtils.getString(mAct,
                            "wallet_home_user_name"));
                    userName.setTextColor(ResUtils.getColor(mAct,
                            "bd_wallet_home_user_name_text_yellow"));
                    actionBar.setTitleCenterSafeTipText(ResUtils.getString(mAct,
                            "wallet_home_title_safe_tip"));
                    userBg.setImageResource(ResUtils.drawable(mAct,
                            "wallet_home_title_bg"));
                }

                // Logged-out users always see the login button and never see the cashback line,
                // whatever the response contains.
                loginButton.setVisibility(View.VISIBLE);
                cashbackText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone into epoch milliseconds. It
     * returns 0 for an empty string or a parse failure. Callers compare the result with stored
     * timestamps using ">", so 0 never counts as newer than any stored value of 0 or more.
     */
    private long parseTime(String dateStr) {
        long time = 0;
        if (!TextUtils.isEmpty(dateStr)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date date;
            try {
                date = simpleDateFormat.parse(dateStr);
                if (date != null) {
                    time = date.getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    /**
     * Reads the bundled assets/service.cfg and parses it as JSON. It returns null on empty content
     * or on any I/O or JSON error. Both streams are closed in finally, whatever the outcome.
     */
    private HomeCfgResponseVip loadCachedConfig(Context context) {
        InputStream ins = null;
        Reader reader = null;
        try {
            ins = context.getAssets().open("service.cfg");
            reader = new InputStreamReader(ins);
            String result = FileCopyUtils.copyToString(reader);
            HomeCfgResponseVip responseBean = null;
            if (!TextUtils.isEmpty(result)) {
                responseBean = (HomeCfgResponseVip) JsonUtils.fromJson(result,
                        HomeCfgResponseVip.class);
            }
            return responseBean;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Common base for the three sections. It holds the context and the container each section
     * renders into, inflates child views, and validates input. It also handles item clicks: it
     * reports them through the subclass hook, updates stored timestamps, and opens the item's
     * target.
     */
    private abstract class BaseSection implements OnClickListener {
        private ViewGroup rootGroup;
        private Context context;
        private LayoutInflater inflater;

        /**
         * The inflater is created lazily by the first inflate call, so constructing a section does
         * no layout work.
         */
        public BaseSection(Context context, ViewGroup layoutGroup) {
            this.context = context;
            this.rootGroup = layoutGroup;
        }

        protected Context getContext() {
            return context;
        }

        /**
         * Inflates without attaching to the parent, so the parent's layout params are applied, and
         * then adds the view explicitly. Only views given a non-null item get the item as their
         * tag and this section as their click listener. Banner views pass null and so get neither.
         */
        protected View inflateItem(String res, ViewGroup parent, Item item) {
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            View result = inflater.inflate(ResUtils.layout(context, res),
                    parent, false);
            if (item != null) {
                result.setTag(item);
                result.setOnClickListener(this);
            }
            parent.addView(result);
            return result;
        }

        /**
         * Attaches the inflated layout directly to the section's root group, after whatever
         * children it already holds.
         */
        protected void inflateLayout(String res) {
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            inflater.inflate(ResUtils.layout(context, res), getRootGroup());
        }

        /**
         * Logs an error for a null category, and otherwise defers to category.hasData(). A false
         * result makes callers skip that part of the render.
         */
        protected boolean hasCategoryData(Category category) {
            boolean result = false;
            if (category == null) {
                LogUtil.errord(TAG,
                        getClass().getName() + ": Category is null.");
            } else if (category.hasData()) {
                result = true;
            }
            return result;
        }

        protected ViewGroup getRootGroup() {
            return rootGroup;
        }

        /**
         * The do/while(false) block acts as a breakable block. The first missing piece, in the
         * order context, root group, response, is logged on its own and ends the check with false.
         */
        protected boolean checkResponse(HomeCfgResponseVip response) {
            boolean valid = false;
            do {
                if (context == null) {
                    LogUtil.errord(TAG, getClass().getName()
                            + ": mContext is null.");
                    break;
                }
                if (rootGroup == null) {
                    LogUtil.errord(TAG, getClass().getName()
                            + ": mRootViewGroup is null.");
                    break;
                }
                if (response == null) {
                    LogUtil.errord(TAG, getClass().getName()
                            + ": response is null.");
                    break;
                }
                valid = true;
            } while (false);
            return valid;
        }

        @Override
        public void onClick(View v) {
            // Declared outside the branch but only filled in for link_addr "32". Otherwise it
            // stays 0.
            long cashbackTime = 0;
            Object tag = v.getTag();
            if (tag != null) {
                LogUtil.d(TAG, getClass().getName() + ": onClick. v = " + v
                        + ", tag = " + tag);
                if (tag != null && tag instanceof Item) {
                    Item item = (Item) tag;
                    boolean needRecord = true;
                    // The subclass reports the click before any navigation, so the event is
                    // counted even when the network check below returns early.
                    reportItemClick(item);
                    // 更新已查看的时间戳
                    if (!TextUtils.isEmpty(item.link_addr) && item.link_addr.equals("32")) {
                        // For link_addr "32" the server's balance and cashback times are parsed,
                        // with 0 when absent. They are then compared with the times stored in
                        // HomeConfigPrefs, which buildAssetValues also reads to decide the asset
                        // markers.
                        long balanceTime=0;
                        if (homeConfig != null && homeConfig.user != null
                                && homeConfig.user.balance != null
                                && !TextUtils
                                .isEmpty(homeConfig.user.balance.recv_create_time)) {
                            balanceTime = parseTime(homeConfig.user.balance.recv_create_time);
                        }
                        if (homeConfig != null && homeConfig.user != null
                                && homeConfig.user.cashback != null
                                && !TextUtils
                                .isEmpty(homeConfig.user.cashback.cashback_time)) {
                            cashbackTime = parseTime(homeConfig.user.cashback.cashback_time);
                        }
                        long cashbackPrefsVal = HomeConfigPrefs
                                .getCashbackTime(mAct);
                        long balanceValPrefsVal = HomeConfigPrefs
                                .getBalanceTime(mAct);
                        // Only one timestamp advances per click when one is newer, and cashback
                        // takes precedence. For example, if the server cashback time is 2000
                        // against 1000 stored and the balance time is 3000 against 1000 stored,
                        // only cashback becomes 2000. The balance time is saved on a later click.
                        if (cashbackTime > cashbackPrefsVal) {
                            // 添加红包时间
                            HomeConfigPrefs.saveCashbackTime(context, cashbackTime);
                        } else if (balanceTime > balanceValPrefsVal) {
                            // 余额
                            HomeConfigPrefs.saveBalanceTime(context, balanceTime);
                        } else{
                            // When neither server time is newer, both stored values are
                            // overwritten with the current server values, including 0 for a
                            // missing field.
                            HomeConfigPrefs.saveCashbackTime(context, cashbackTime);
                            HomeConfigPrefs.saveBalanceTime(context, balanceTime);
                        }
                    } else if (!TextUtils.isEmpty(item.link_addr) && item.link_addr.equals("64")) {
                        // Coupon clicks store the raw coupon_time string. buildAssetValues later
                        // parses it with strToInt to compare it with the server value.
                        if (homeConfig != null && homeConfig.user != null
                                && homeConfig.user.coupon != null
                                && !TextUtils
                                .isEmpty(homeConfig.user.coupon.coupon_time)) {
                            HomeConfigPrefs.saveCouponTime(context,
                                    homeConfig.user.coupon.coupon_time);
                        }
                    }
                    // Routing by item.type: "3" opens a wallet service by link_addr, "1" opens the
                    // address in LightappBrowseActivity, and "2" opens a page through BaiduWallet.
                    // Any other type, or an empty link, does nothing and is not recorded.
                    if ("3".equals(item.type)
                            && !TextUtils.isEmpty(item.link_addr)) {
                        BaiduWallet.getInstance().gotoWalletService(context,
                                item.link_addr, "");

                    } else if ("1".equals(item.type)
                            && !TextUtils.isEmpty(item.link_addr)) {
                        // Only the two link types that open a URL or page check the network. A
                        // failed check toasts and returns before the click is recorded.
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            GlobalUtils.toast(context, ResUtils.getString(
                                    context, "ebpay_no_network"));
                            return;
                        }
                        Intent intent = new Intent(context,
                                LightappBrowseActivity.class);
                        intent.putExtra("jump_url",
                                item.link_addr);
                        context.startActivity(intent);
                    } else if ("2".equals(item.type)
                            && !TextUtils.isEmpty(item.link_addr)) {
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            GlobalUtils.toast(context, ResUtils.getString(
                                    context, "ebpay_no_network"));
                            return;
                        }
                        BaiduWallet.getInstance().startPage(context,
                                item.link_addr);
                    } else {
                        needRecord = false;
                    }
                    // Saves a click entry under the item's name with the value 1. It runs only
                    // after a successful dispatch.
                    if (needRecord) {
                        HomeConfigPrefs.saveItemClick(context, item.name, 1);
                    }
                }
            }
        }

        /**
         * 上报点击事件
         */
        protected abstract void reportItemClick(Item item);
    }

    /**
     * Renders up to four fixed asset tiles. It first builds display values and marker sets keyed
     * by link_addr from the user block, then places them on the tiles in the order the response's
     * asset list gives.
     */
    private class AssetSection extends BaseSection {

        /**
         * Tile view ids, in the order of the tiles. Position i of the response's asset list is
         * drawn into views[i].
         */
        private final String assets[] = { "wallet_home_asset_balance",
                "wallet_home_asset_bankcard", "wallet_home_asset_discount",
                "wallet_home_asset_history" };

        private ViewGroup views[] = new ViewGroup[assets.length];
        private String mNoneStr = "";
        private boolean mFirstRendering = true;

        /**
         * Looks up the four tile views once, inside the asset container passed in. A missing id
         * would leave a null entry that later resets would hit.
         */
        public AssetSection(Context context, ViewGroup layoutGroup) {
            super(context, layoutGroup);
            for (int i = 0; i < assets.length; i++) {
                views[i] = (ViewGroup) layoutGroup.findViewById(ResUtils.id(
                        getContext(), assets[i]));
            }
            mNoneStr = ResUtils.getString(getContext(),
                    "wallet_home_none");
        }

        /**
         * 转化字符串为Long型数字,包括空值,格式等校验
         * 
         * @return 解析成功返回表示的long型值;解析失败返回默认值
         */
        private long strToInt(String str, long defaultInt) {
            long vaule = defaultInt;
            if (!TextUtils.isEmpty(str)) {
                try {
                    // Long.valueOf accepts only an optional sign and decimal digits. Values such
                    // as "1.5" or "" keep the default.
                    vaule = Long.valueOf(str);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return vaule;
        }

        /**
         * Hides the title, value and marker of a tile. This lets tiles beyond the length of the
         * response list stay blank instead of showing old data.
         */
        private void resetAssetView(ViewGroup view) {
            TextView title = (TextView) view.findViewById(ResUtils.id(
                    getContext(), "wallet_home_asset_title"));
            TextView value = (TextView) view.findViewById(ResUtils.id(
                    getContext(), "wallet_home_asset_value_bg"));
            NetImageView point = (NetImageView) view.findViewById(ResUtils.id(
                    getContext(), "wallet_asset_new"));
            title.setVisibility(View.GONE);
            point.setVisibility(View.GONE);
            value.setVisibility(View.GONE);
        }
        /**
         * Shows a tile's title and value and picks its marker image. At the call site, balanceNew
         * receives membership in mAssetPoints and cashbackNew receives membership in mAssetNews.
         */
        private void updateAssetView(ViewGroup view, String titleStr,
                String valueStr, boolean balanceNew, boolean cashbackNew,
                String iconUrl) {
            LogUtil.d(TAG, "Update Asset Config View: " + view.toString()
                    + " title: " + titleStr + " valueStr: " + valueStr
                    + " showBalanceNew :" + balanceNew + " showNewCashBack: "
                    + cashbackNew);
            TextView title = (TextView) view.findViewById(ResUtils.id(
                    getContext(), "wallet_home_asset_title"));
            TextView value = (TextView) view.findViewById(ResUtils.id(
                    getContext(), "wallet_home_asset_value_bg"));

            NetImageView point = (NetImageView) view.findViewById(ResUtils.id(
                    getContext(), "wallet_asset_new"));
            title.setVisibility(View.VISIBLE);
            value.setVisibility(View.VISIBLE);
            point.setVisibility(View.VISIBLE);
            title.setText(titleStr);
            // When both flags are set, the cashback marker wins. The balance marker shows only
            // without it, and with neither flag the marker is hidden.
            if (cashbackNew) {
                point.setVisibility(View.VISIBLE);
                point.setImageResource(ResUtils.drawable(mAct, "wallet_home_cashbacknew"));
            } else if (balanceNew) {
               point.setVisibility(View.VISIBLE);
               point.setImageResource(ResUtils.drawable(mAct, "wallet_home_balancenew"));
            } else {
                point.setVisibility(View.GONE);
            }
            // Values equal to the bind-card or receivable prompt strings are drawn small and red
            // as calls to action. All other values are drawn at 20, grey when amounts are hidden
            // and dark otherwise.
            if (ResUtils.getString(getContext(), "wallet_home_bindcard")
                    .equals(valueStr)
                    || ResUtils
                            .getString(getContext(), "wallet_home_receiveble")
                            .equals(valueStr)) {
                value.setTextSize(14);
                value.setTextColor(Color.parseColor("#e71f19"));
            } else {
                value.setTextSize(20);
                if (WalletPrefs.isAmountHidden(getContext())) {
                    value.setTextColor(Color.parseColor("#999999"));
                } else {
                    value.setTextColor(Color.parseColor("#222222"));
                }
            }
            // A key with no entry in mAssetValues arrives here as null and is shown as empty text.
            if (TextUtils.isEmpty(valueStr)) {
                value.setText("");
            } else {
                value.setText(valueStr);
            }

        }

        /** 缓存资产上的文本,这些文本可能为数字/文字/空.空字符串表示没有获取到值,待渲染时在显示上类型区分 */
        private final Map mAssetValues = new HashMap();
        // 需要显示定位点的资产(现金券)的link_addr
        private final Set mAssetPoints = new HashSet();
        // 有新数据的资产list_addr
        private final Set mAssetNews = new HashSet();

        /**
         * Rebuilds the three lookups from scratch on every render, so markers from an earlier
         * response cannot linger. All keys are link_addr strings matching the asset list items.
         */
        private void buildAssetValues(User user) {
            // 当前会话用户内存中拼装资产内容的集合
            if (!mAssetValues.isEmpty())
                mAssetValues.clear();
            // 高亮显示资产的集合
            if (mAssetPoints != null)
                mAssetPoints.clear();
            //数据提示展示的集合
            if (mAssetNews != null)
                mAssetNews.clear();
            
            // The value map is filled only when the server user block says is_login "1". Any other
            // case, including a null user, gets "0" for all four keys.
            if (user != null && "1".equals(user.is_login)) {
                boolean isFingerOn = WalletPrefs.isAmountHidden(getContext());
                // Visible amounts: defaults are filled in first ("0", or the bind-card prompt for
                // "4"), then replaced by server values where present.
                if (!isFingerOn) {
                    mAssetValues.put("32",
                            "0");
                    mAssetValues.put("4",
                            ResUtils.getString(getContext(),
                                    "wallet_home_bindcard"));
                    mAssetValues.put("64",
                            "0");
                    mAssetValues.put("16",
                            "0");

                        // A cashback time newer than the stored one flags key "32" as new. After a
                        // "32" click stores that time, the flag clears on the next render.
                        if (user.cashback != null && user.cashback.hasCashBack()) {// 根据时间戳决定是否提示新数据
                            long cashbackInt = parseTime(user.cashback.cashback_time);
                            long maxInt = HomeConfigPrefs
                                    .getCashbackTime(mAct);
                            if (cashbackInt > maxInt) {
                                mAssetNews
                                        .add("32");
                            }
                        }

                    // The balance value comes from can_amount3 when present. A recv_create_time
                    // newer than the stored balance time adds the "32" point marker.
                    if (user.balance != null && user.balance.hasCanAmount()) {
                        if (!TextUtils.isEmpty(user.balance.can_amount3)) {
                            mAssetValues.put(
                                    "32",
                                    user.balance.can_amount3);
                        }

                        long remoteRecvTime = parseTime(user.balance.recv_create_time);
                        if (remoteRecvTime > HomeConfigPrefs.getBalanceTime(WalletHomeActivityVip.this.mAct)) {
                            mAssetPoints
                                    .add("32");
                        }
                    }
                    // A positive card count replaces the bind-card prompt with the number. For
                    // example, 2 cards shows "2".
                    if (user.bind_card_num > 0) {
                        mAssetValues.put(
                                "4", user.bind_card_num+"");
                    }
                    // Coupon values are used only when coupon_count parses to a positive number.
                    // The display text comes from the separate coupon_count3 field.
                    if (user.coupon != null
                            && strToInt(user.coupon.coupon_count, 0) > 0) {
                        if (!TextUtils.isEmpty(user.coupon.coupon_count3)) {
                            mAssetValues.put(
                                    "64",
                                    user.coupon.coupon_count3);
                        }
                        if (!TextUtils.isEmpty(user.coupon.coupon_time)) {
                            // Both coupon times are compared as plain decimal longs, not as dates.
                            // A stored value that cannot be parsed counts as 0, so any positive
                            // server time then adds the "64" marker.
                            long couponRefreshTime = strToInt(
                                    HomeConfigPrefs.getCouponTime(getContext()), 0);
                            long couponInt = strToInt(user.coupon.coupon_time,
                                    0);
                            if (couponRefreshTime < couponInt) {
                                mAssetPoints
                                        .add("64");
                            }
                        }
                    }
                    if (user.transation != null) {
                        // A positive receivable count shows the receivable prompt and takes
                        // priority over the transaction count. A transaction count is shown only
                        // when its display field is non-empty.
                        long receivebale_count = strToInt(
                                user.transation.receivebale_count, 0);
                        long transation_count = strToInt(
                                user.transation.transation_count, 0);
                        if (receivebale_count > 0) {
                            mAssetValues.put(
                                    "16",
                                    ResUtils.getString(getContext(),
                                            "wallet_home_receiveble"));
                        } else if (transation_count > 0
                                && !TextUtils
                                        .isEmpty(user.transation.transation_count3)) {
                            mAssetValues.put(
                                    "16",
                                    user.transation.transation_count3);
                        }
                    }
                } else {
                    // Hidden amounts mask all four values. The new and point markers are still
                    // computed with the same timestamp rules, so activity stays visible without
                    // showing numbers.
                    mAssetValues.put("32",
                            "****");
                    mAssetValues.put("4",
                            "****");
                    mAssetValues.put("64",
                            "****");
                    mAssetValues.put("16",
                            "****");
                        if (user.cashback != null
                                && user.cashback.hasCashBack()) {// 根据时间戳决定是否提示新数据
                            long cashbackTime = parseTime(user.cashback.cashback_time);
                            long cashbackMaxTime = HomeConfigPrefs.getCashbackTime(mAct);
                            if (cashbackTime > cashbackMaxTime) {
                                mAssetNews
                                        .add("32");
                            }
                        }
                    if (user.balance != null && user.balance.hasCanAmount() && parseTime(user.balance.recv_create_time) 
                            > HomeConfigPrefs.getBalanceTime(WalletHomeActivityVip.this.mAct)) {
                        mAssetPoints.add("32");
                    }
                    if (user.coupon != null
                            && strToInt(user.coupon.coupon_count, 0) > 0) {
                        if (!TextUtils.isEmpty(user.coupon.coupon_time)) {
                            long couponRefreshTime = strToInt(
                                    HomeConfigPrefs.getCouponTime(getContext()), 0);
                            long couponInt = strToInt(user.coupon.coupon_time,
                                    0);
                            if (couponRefreshTime < couponInt) {
                                mAssetPoints
                                        .add("64");
                            }
                        }
                    }
                }
            } else {
                // Not logged in according to the server: every tile shows "0" and no markers are
                // set.
                mAssetValues.put("32", "0");
                mAssetValues.put("4", "0");
                mAssetValues.put("64", "0");
                mAssetValues.put("16", "0");
            }
            LogUtil.d(TAG, "mAssetPoints :" + mAssetPoints.toString());
        }

        /**
         * Maps asset link_addr values to fixed statistics event ids. Unmapped values report
         * nothing. It only records the event; navigation happens in BaseSection.onClick.
         */
        @Override
        protected void reportItemClick(Item item) {
            Context context = getContext();
            if (item == null || context == null)
                return;
            if (!TextUtils.isEmpty(item.link_addr)) {
                String id = "";
                if (item.link_addr.equals("32")) {
                    id = "newHomeClickBalance";
                }

                if (item.link_addr.equals("4")) {
                    id = "newHomeClickCards";
                }
                if (item.link_addr.equals("8192")) {
                    id = "newHomeClickCashBack";
                }
                if (item.link_addr.equals("64")) {
                    id = "newHomeClickCoupon";
                }
                if (item.link_addr.equals("16")) {
                    id = "newHomeClickTradeList";
                }
                if (!TextUtils.isEmpty(id)) {
                    PayStatisticsUtil.onEvent(context, id);
                }
            }
        }

        public void renderAssets(HomeCfgResponseVip response) {
            // The section starts hidden and is shown again only once valid asset data is found.
            // Invalid input therefore leaves it hidden, not showing stale tiles.
            getRootGroup().setVisibility(View.GONE);
            if (checkResponse(response)) {
            	// The lookups are built before the category check, so they reflect the current
            	// user even when no tiles are drawn.
            	buildAssetValues(response.user);
               
                if (hasCategoryData(response.assets3)) {
                    getRootGroup().setVisibility(View.VISIBLE);
                    // Only the first group of assets3 is used. Extra groups are ignored.
                    Item list[] = response.assets3.data[0].list;

                    //先把内容重置
                    for(int i = 0; i < views.length; i++) {
                        // Every tile is reset first. A list shorter than four then leaves the
                        // remaining tiles hidden, and the loop below stops at the smaller of the
                        // two lengths.
                        resetAssetView(views[i]);
                    }
                    
                    // 全量替换资产版块
                    for (int i = 0; i < list.length && i < views.length; i++) {
                        updateAssetView(views[i], list[i].name,
                                (String) mAssetValues.get(list[i].link_addr),
                                mAssetPoints.contains(list[i].link_addr),
                                mAssetNews.contains(list[i].link_addr),
                                list[i].corner_addr);
                        // The tile itself carries the item tag and this listener, so tile clicks
                        // go through BaseSection.onClick with the list item.
                        views[i].setTag(list[i]);
                        views[i].setOnClickListener(this);
                    }
                    mFirstRendering = false;
                }
            }
        }
    }

    /**
     * Renders the pay code area: an optional banner from the first banner group, then a two-column
     * grid of pay code items. The container is cleared on each render.
     */
    class PaycodeSection extends BaseSection {

        public PaycodeSection(Context context, ViewGroup layoutGroup) {
            super(context, layoutGroup);
        }

        /**
         * Builds a banner from group 0 of the banner category. The close button carries the banner
         * view as its tag so its listener can find what to remove. The page listener is given the
         * indicator row so it can move the selected dot.
         */
        private void addBannerSection(Category response, String prefix) {
            int pos = bannerGroupPos(response);
            if (pos >= 0) {
                Item list[] = response.data[0].list;
                View bannerView = inflateItem("wallet_home_banner_vip",
                        getRootGroup(), null);
                FocusImageViewGroup bannerGallery = (FocusImageViewGroup) bannerView
                        .findViewById(ResUtils.id(getContext(),
                                "wallet_home_banner_gallery"));

                LinearLayout indicatorsLayout = (LinearLayout) bannerView
                        .findViewById(ResUtils.id(getContext(),
                                "wallet_home_banner_indicators"));

                ImageView closeButton = (ImageView) bannerView
                        .findViewById(ResUtils.id(getContext(),
                                "wallet_home_banner_close"));
                closeButton.setTag(bannerView);
                closeButton.setOnClickListener(new BannerCloseListener(this));

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerGallery
                        .getLayoutParams();
                int width = DisplayUtils.getDisplayWidth(getContext());
                // The height keeps a 720:135 ratio of the display width. For example, a 1080-pixel
                // display gives 1080 * 135 / 720 = 202 after integer division.
                int height = width * 135 / 720;
                if (params == null) {
                    params = new FrameLayout.LayoutParams(width, height);
                } else {
                    params.width = width;
                    params.height = height;
                }
                bannerGallery.setLayoutParams(params);
                bannerGallery.setFocusConfigInfo(list, prefix);

                int indicatorResId = ResUtils.drawable(getContext(),
                        "wallet_home_indicators");
                LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                        DisplayUtils.dip2px(getContext(), 8),
                        DisplayUtils.dip2px(getContext(), 8));

                if (list.length > 1) {
                    // One 8dp dot per banner item, with only the first one selected at start. A
                    // single item hides the row, since there is nothing to page through.
                    for (int i = 0; i < list.length; i++) {
                        View indicator = new View(getContext());
                        indicator.setBackgroundResource(indicatorResId);
                        indicator.setSelected(i == 0);
                        indicatorsLayout.addView(indicator, indicatorParams);
                        indicatorParams.leftMargin = DisplayUtils.dip2px(
                                getContext(), 10);
                    }
                    indicatorsLayout.setVisibility(View.VISIBLE);
                } else {
                    indicatorsLayout.setVisibility(View.GONE);
                }
                bannerGallery
                        .setCurrFocusImagePos(new BannerPageListener(this,
                                indicatorsLayout));
            }
        }

        /**
         * Returns group 0's group_pos, or -1 when the user closed this banner, the category lacks
         * data, or group 0's list is null or empty. Stored key 1 holds the closed state for this
         * banner. A negative group_pos from the server also suppresses it.
         */
        private int bannerGroupPos(Category response) {
            int pos = -1;
            if (1 == HomeConfigPrefs.getBannerClosed(
                    getContext(), 1)) {
                LogUtil.d(TAG, getClass().getName() + ": banner is closed.");
            } else if (hasCategoryData(response)) {
                if (response.data != null && response.data.length > 0
                        && response.data[0].list != null) {
                    if (response.data[0].list != null
                            && response.data[0].list.length == 0) {
                        // Nothing to do
                    } else {
                        pos = response.data[0].group_pos;
                    }
                }
            }
            return pos;
        }

        @Override
        protected void reportItemClick(Item item) {
            Context context = getContext();
            if (item == null || context == null)
                return;
            if (!TextUtils.isEmpty(item.link_addr)) {
                String id = "";
                if (item.link_addr.equals("512")) {
                    id = "newHomePageBScanC";
                }
                if (item.link_addr.equals("2048")) {
                    id = "newHomePageQRCode";
                }
                if (!TextUtils.isEmpty(id)) {
                    PayStatisticsUtil.onEvent(context, id);
                }
            }
        }

        /**
         * Does nothing on a failed check, so the previous views remain. Otherwise the banner is
         * added before the grid, followed by a separator. Without pay code data, only the banner
         * can appear.
         */
        public void renderPaycode(HomeCfgResponseVip response) {
            if (checkResponse(response)) {
                getRootGroup().removeAllViews();
                if (hasCategoryData(response.paycode3)) {
                    int pos = bannerGroupPos(response.banner3);
                    if (pos >= 0) {
                        addBannerSection(response.banner3,
                                response.android_prefix);
                    }
                    GridLayout gridLayout = new GridLayout(getContext());

                    gridLayout.setColumnCount(2);
                    gridLayout.setHorizontalSpacing(1);
                    gridLayout.setVerticalSpacing(1);
                    gridLayout.setBackgroundColor(ResUtils
                            .getColor(getContext(),
                                    "bd_wallet_home_inner_separator"));
                    gridLayout.setEmptyAreaColor(ResUtils.getColor(
                            getContext(), "bd_wallet_home_item_normal_bg"));
                    getRootGroup().addView(gridLayout);
                    inflateLayout("wallet_home_outer_horizontal_seperator");

                    Item list[] = response.paycode3.data[0].list;

                    for (int i = 0; i < list.length; i++) {
                        Item item = list[i];
                        // Each cell starts with the bundled logo and switches to the network image
                        // only when a logo path exists. Logo paths are relative to android_prefix.
                        View itemView = inflateItem("wallet_home_o2o_item_vip",
                                gridLayout, item);
                        ((NetImageView) itemView.findViewById(ResUtils.id(
                                getContext(), "wallet_home_o2o_img")))
                                .setImageResource(ResUtils.drawable(
                                        getContext(), "wallet_home_img_logo"));
                        if (!TextUtils.isEmpty(item.logo)) {
                            ((NetImageView) itemView.findViewById(ResUtils.id(
                                    getContext(), "wallet_home_o2o_img")))
                                    .setImageUrl(response.android_prefix
                                            + item.logo);
                        }
                        if (!TextUtils.isEmpty(item.name)) {
                            ((TextView) itemView.findViewById(ResUtils.id(
                                    getContext(), "wallet_home_o2o_txt")))
                                    .setText(item.name);
                        }
                    }
                } else {
                    if (bannerGroupPos(response.banner3) >= 0) {
                        addBannerSection(response.banner3,
                                response.android_prefix);
                    }
                }
            }
        }
    }

    /**
     * Renders service groups as four-column grids, followed by an optional banner from the second
     * banner group. The closed state for this banner is stored under key 2, apart from the pay
     * code banner.
     */
    class ServiceSection extends BaseSection {

        public ServiceSection(Context context, ViewGroup layoutGroup) {
            super(context, layoutGroup);
        }

        private void addBannerSection(Category response, String imagePrefix) {
            int pos = bannerGroupPos(response);
            // renderServices calls this whenever the position is 0 or more, but only positions 2
            // and up actually add the banner view.
            if (pos >= 2) {
                Item list[] = response.data[1].list;
                View bannerView = inflateItem("wallet_home_banner_vip",
                        getRootGroup(), null);
                FocusImageViewGroup bannerGallery = (FocusImageViewGroup) bannerView
                        .findViewById(ResUtils.id(getContext(),
                                "wallet_home_banner_gallery"));

                LinearLayout indicatorsLayout = (LinearLayout) bannerView
                        .findViewById(ResUtils.id(getContext(),
                                "wallet_home_banner_indicators"));

                ImageView closeButton = (ImageView) bannerView
                        .findViewById(ResUtils.id(getContext(),
                                "wallet_home_banner_close"));
                closeButton.setTag(bannerView);
                closeButton.setOnClickListener(new ServiceBannerCloseListener(this));

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerGallery
                        .getLayoutParams();
                int width = DisplayUtils.getDisplayWidth(getContext());
                int height = width * 135 / 720;
                if (params == null) {
                    params = new FrameLayout.LayoutParams(width, height);
                } else {
                    params.width = width;
                    params.height = height;
                }
                bannerGallery.setLayoutParams(params);
                bannerGallery.setFocusConfigInfo(list, imagePrefix);

                int indicatorResId = ResUtils.drawable(getContext(),
                        "wallet_home_indicators");
                LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                        DisplayUtils.dip2px(getContext(), 8),
                        DisplayUtils.dip2px(getContext(), 8));

                if (list.length > 1) {
                    for (int i = 0; i < list.length; i++) {
                        View indicator = new View(getContext());
                        indicator.setBackgroundResource(indicatorResId);
                        indicator.setSelected(i == 0);
                        indicatorsLayout.addView(indicator, indicatorParams);
                        indicatorParams.leftMargin = DisplayUtils.dip2px(
                                getContext(), 10);
                    }
                    indicatorsLayout.setVisibility(View.VISIBLE);
                } else {
                    indicatorsLayout.setVisibility(View.GONE);
                }
                bannerGallery
                        .setCurrFocusImagePos(new ServiceBannerPageListener(this,
                                indicatorsLayout));
            }
        }

        /**
         * Same rules as the pay code version, but it reads banner group 1 and closed key 2. A
         * banner category with a single group therefore yields -1 here.
         */
        private int bannerGroupPos(Category response) {
            int pos = -1;
            if (1 == HomeConfigPrefs.getBannerClosed(getContext(), 2)) {
                LogUtil.d(TAG, getClass().getName() + ": banner is closed.");
            } else if (hasCategoryData(response)) {
                if (response.data != null && response.data.length > 1
                        && response.data[1].list != null) {
                    if (response.data[1].list != null
                            && response.data[1].list.length == 0) {
                        // Nothing to do
                    } else {
                        pos = response.data[1].group_pos;
                    }
                }
            }
            return pos;
        }

        /**
         * Rounds the item count up to a multiple of 4 so every grid row is full. Five items become
         * 8, with three null cells at the end; 8 stays 8; 0 stays 0.
         */
        private Item[] padItems(Item items[]) {
            int len = 0;
            if (items != null) {
                if (items.length % 4 == 0) {
                    len = items.length / 4 * 4;
                } else {
                    len = (items.length / 4 + 1) * 4;
                }
            }

            Item result[] = new Item[len];
            for (int i = 0; i < len; i++) {
                if (i < items.length) {
                    result[i] = items[i];
                }
            }
            return result;
        }

        /**
         * Adds one grid per group, at full width. The logo is set to the bundled image only when a
         * network logo exists, so an item without a logo keeps the layout's own icon.
         */
        private void addServiceGroup(Group group, String prefix) {
            GridLayout group_layout = new GridLayout(getContext());

            group_layout.setColumnCount(4);
            group_layout.setHorizontalSpacing(1);
            group_layout.setVerticalSpacing(1);
            group_layout.setBackgroundColor(ResUtils.getColor(getContext(),
                    "bd_wallet_home_inner_separator"));
            group_layout.setEmptyAreaColor(ResUtils.getColor(getContext(),
                    "bd_wallet_home_item_normal_bg"));
            ViewGroup.LayoutParams lpFill = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getRootGroup().addView(group_layout, lpFill);

            Item list[] = padItems(group.list);
            for (int i = 0; i < list.length; i++) {
                Item item = list[i];
                View itemView = inflateItem("wallet_home_service_item_vip",
                        group_layout, item);
                // Padding cells hide the icon, the label and the corner. They also get no tag or
                // listener, since inflateItem skips both for null items.
                if (item == null) {
                    ((NetImageView) itemView.findViewById(ResUtils.id(
                            getContext(), "wallet_service_icon")))
                            .setVisibility(View.GONE);
                    ((TextView) itemView.findViewById(ResUtils.id(getContext(),
                            "wallet_service_type"))).setVisibility(View.GONE);
                    itemView.findViewById(
                            ResUtils.id(getContext(), "wallet_service_new"))
                            .setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.logo)) {
                        ((NetImageView) itemView.findViewById(ResUtils.id(
                                getContext(), "wallet_service_icon")))
                                .setImageResource(ResUtils.drawable(
                                        getContext(), "wallet_home_img_logo"));
                        ((NetImageView) itemView.findViewById(ResUtils.id(
                                getContext(), "wallet_service_icon")))
                                .setImageUrl(prefix + item.logo);
                    }

                    if (!TextUtils.isEmpty(item.name)) {
                        ((TextView) itemView.findViewById(ResUtils.id(
                                getContext(), "wallet_service_type")))
                                .setText(item.name);
                    }

                    // has_corner "1" with an address loads a remote corner image, "-1" shows the
                    // bundled "new" badge, and anything else hides the corner.
                    if ("1".equals(item.has_corner)
                            && !TextUtils.isEmpty(item.corner_addr)) {

                        ((NetImageView) itemView.findViewById(ResUtils.id(
                                getContext(), "wallet_service_new")))
                                .setImageUrl(prefix + item.corner_addr);
                        itemView.findViewById(
                                ResUtils.id(getContext(), "wallet_service_new"))
                                .setVisibility(View.VISIBLE);
                    } else if ("-1".equals(item.has_corner)) {
                        ((NetImageView) itemView.findViewById(ResUtils.id(
                                getContext(), "wallet_service_new")))
                                .setImageResource(ResUtils.drawable(
                                        getContext(),
                                        "wallet_home_service_new"));
                        itemView.findViewById(
                                ResUtils.id(getContext(), "wallet_service_new"))
                                .setVisibility(View.VISIBLE);
                    } else {
                        itemView.findViewById(
                                ResUtils.id(getContext(), "wallet_service_new"))
                                .setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Services report one shared event id with the item name attached, not a separate id for
         * each link.
         */
        @Override
        protected void reportItemClick(Item item) {
            Context context = getContext();
            if (item == null || context == null)
                return;
            if (!TextUtils.isEmpty(item.name)) {
                PayStatisticsUtil.onEvent(context, "newHomePageService", null,
                        item.name);
            }
        }

        /**
         * Groups are drawn first, then a separator, then the service banner. Without group data,
         * the banner is drawn when allowed, and otherwise only the separator.
         */
        public void renderServices(HomeCfgResponseVip response) {
            if (checkResponse(response)) {
                // Clear old views.
                getRootGroup().removeAllViews();
                if (hasCategoryData(response.sdk_life3)) {
                    Group[] groups = response.sdk_life3.data;
                    // The bound runs one past the end, and the inner check skips that last pass.
                    // Each group is added exactly once, in array order.
                    for (int i = 0; i <= groups.length; i++) {
                        if (i < groups.length) {
                            addServiceGroup(groups[i], response.android_prefix);
                        }
                    }
                    inflateLayout("wallet_home_outer_horizontal_seperator");
                    if (bannerGroupPos(response.banner3) >= 0) {
                        addBannerSection(response.banner3,
                                response.android_prefix);
                    }
                } else {
                    if (bannerGroupPos(response.banner3) >= 0) {
                        addBannerSection(response.banner3,
                                response.android_prefix);
                    } else {
                        inflateLayout("wallet_home_outer_horizontal_seperator");
                    }
                }
            }
        }
    }

    private FrameLayout userLayout;
    private TextView userTitle;
    private TextView userLevel;
    private TextView userName;
    private NetImageView userBg;
    private TextView cashbackText;
    private Button loginButton;

    private PaycodeSection paycodeSection;
    private AssetSection assetSection;
    private ServiceSection serviceSection;
    /**
     * The merged configuration shared by all renders. It is replaced or merged by loadConfig,
     * renderAll, handleResponse and handleFailure.
     */
    private HomeCfgResponseVip homeConfig;

    /**
     * Sets up the home action bar and wires its second right-hand zone to SafePayClickListener.
     */
    private void initActionBar() {
        initHomeActionBar("ebpay_bd_wallet");
        BdActionBar actionBar = (BdActionBar) findViewById(ResUtils.id(mAct,
                "bdactionbar"));
        actionBar.setRightImgZone2NotifyText(ResUtils.getString(mAct, "wallet_home_safe_pay"));
        actionBar.setRightImgZone2OnClickListener(new SafePayClickListener(
                WalletHomeActivityVip.this));
    }

    /**
     * Must run after setContentView, because each section looks up its container and bindViews
     * finds the header views. The sections must exist before loadConfig calls renderAll.
     */
    private void initSections() {
        ViewGroup paycodeLayout = (ViewGroup) findViewById(ResUtils.id(mAct,
                "wallet_home_paycode_layout"));
        ViewGroup serviceLayout = (ViewGroup) findViewById(ResUtils.id(mAct,
                "wallet_home_service_layout"));
        ViewGroup assetLayout = (ViewGroup) findViewById(ResUtils.id(mAct,
                "wallet_home_asset_layout"));

        assetSection = new AssetSection(mAct, assetLayout);
        paycodeSection = new PaycodeSection(mAct, paycodeLayout);
        serviceSection = new ServiceSection(mAct, serviceLayout);

        bindViews();

        scrollView = (ScrollView) findViewById(ResUtils.id(mAct,
                "wallet_home_content"));
        topGap = (TextView) findViewById(ResUtils.id(mAct,
                "wallet_home_topgap"));
    }

    /**
     * The activity, not a section, listens to the cashback line, the header and the login button.
     * Those clicks go to the activity's onClick.
     */
    private void bindViews() {
        userLayout = (FrameLayout) findViewById(ResUtils.id(mAct,
                "wallet_home_user_layout"));
        userTitle = (TextView) findViewById(ResUtils.id(mAct,
                "wallet_home_user_title"));
        userLevel = (TextView) findViewById(ResUtils.id(mAct,
                "wallet_home_user_level"));
        userName = (TextView) findViewById(ResUtils.id(mAct,
                "wallet_home_user_name"));
        userBg = (NetImageView) findViewById(ResUtils.id(mAct,
                "wallet_home_user_bg"));
        cashbackText = (TextView) findViewById(ResUtils.id(
                mAct, "wallet_home_user_cashback"));
        loginButton = (Button) findViewById(ResUtils.id(mAct,
                "wallet_home_login"));

        cashbackText.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    /**
     * Loads the configuration in order of preference. The first choice is the cache-dir copy if it
     * parses and passes doCheckValidity; an invalid copy is deleted. The bundled asset is the
     * fallback. The title group from either source is discarded. For a logged-in account, the
     * title and user blocks are then taken from the per-user response cache.
     */
    private void loadConfig() {
        InputStream ins = null;
        Reader reader = null;
        try {
            File localFile = new File(mAct.getCacheDir()
                    + "/service.cfg");
            boolean loadFromAssets = true;
            if (localFile.exists() && localFile.isFile()) {
                reader = new FileReader(localFile);
                String result = FileCopyUtils.copyToString(reader);
                // The reader is closed and cleared here so that finally does not close it twice,
                // and so the asset branch can reuse the variable.
                reader.close();
                reader = null;
                if (!TextUtils.isEmpty(result)) {
                    try {
                        homeConfig = (HomeCfgResponseVip) JsonUtils.fromJson(result,
                                HomeCfgResponseVip.class);
                        // 不使用文件缓存中的title_info3
                        homeConfig.title_info3 = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        homeConfig = null;
                    }
                }

                // A cache file that fails to parse or fails validation is deleted, so it is not
                // read again on the next launch.
                if (homeConfig != null && homeConfig.doCheckValidity()) {
                    loadFromAssets = false;
                } else {
                    localFile.delete();
                }
            }

            if (loadFromAssets) {
                ins = mAct.getAssets().open(
                        "service.cfg");
                reader = new InputStreamReader(ins);
                String result = FileCopyUtils.copyToString(reader);
                if (!TextUtils.isEmpty(result)) {
                    homeConfig = (HomeCfgResponseVip) JsonUtils.fromJson(result,
                            HomeCfgResponseVip.class);
                    // 不使用默认配置中的title_info3
                    homeConfig.title_info3 = null;
                }
            }

            // The title and user blocks come only from the cache kept per user key. A different
            // account therefore never sees another user's data from the shared file.
            if (AccountManager.getInstance(mAct).isLogin()) {
                String response = HomeResponseCache.getResponse(
                        mAct,
                        WalletPrefs.getUserKey(mAct));
                if (!TextUtils.isEmpty(response)) {

                    HomeCfgResponseVip temp = (HomeCfgResponseVip) JsonUtils
                            .fromJson(response, HomeCfgResponseVip.class);
                    // When either side is missing, the cached user data is dropped and the config
                    // keeps a null title group.
                    if (temp != null && homeConfig != null) {
                        homeConfig.title_info3 = temp.title_info3;
                        homeConfig.user = temp.user;
                    }
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (homeConfig != null) {

            // The config is merged with itself before the first render. Any I/O or JSON failure
            // above still reaches this point, and rendering is skipped only when nothing loaded.
            homeConfig.combineResponse(mAct, homeConfig);
            renderAll();
        }
    }

    /**
     * 触发Bean进行一次请求
     */
    final void fetchBeans() {
        // Requests the home data with a bean created under request id 49156 and grouped by TAG.
        // For each category that currently has data, its fingerprint is passed along; otherwise
        // null is passed. With no config at all, no fingerprints are set before execution.
        WalletHomeBean homeBean = (WalletHomeBean) WalletHomeBeanFactory
                .getInstance().getBean(mAct,
                        49156, TAG);

        if (homeConfig != null) {
            if (homeConfig.paycode3 != null
                    && homeConfig.paycode3.data != null
                    && homeConfig.paycode3.data.length > 0) {
                homeBean.setPaycodeFingerprint(homeConfig.paycode3.fingerprint);
            } else {
                homeBean.setPaycodeFingerprint(null);
            }
            if (homeConfig.title_info3 != null
                    && homeConfig.title_info3.data != null
                    && homeConfig.title_info3.data.length > 0) {
                homeBean.setTitleFingerprint(homeConfig.title_info3.fingerprint);
            } else {
                homeBean.setTitleFingerprint(null);
            }

            if (homeConfig.banner3 != null && homeConfig.banner3.data != null
                    && homeConfig.banner3.data.length > 0) {
                homeBean.setBannerFingerprint(homeConfig.banner3.fingerprint);
            } else {
                homeBean.setBannerFingerprint(null);
            }

            if (homeConfig.assets3 != null && homeConfig.assets3.data != null
                    && homeConfig.assets3.data.length > 0) {
                homeBean.setAssetsFingerprint(homeConfig.assets3.fingerprint);
            } else {
                homeBean.setAssetsFingerprint(null);
            }
            if (homeConfig.sdk_life3 != null && homeConfig.sdk_life3.data != null
                    && homeConfig.sdk_life3.data.length > 0) {
                homeBean.setServiceFingerprint(homeConfig.sdk_life3.fingerprint);
            } else {
                homeBean.setServiceFingerprint(null);
            }
        }
        // The callback is set before execBean, so the result reaches handleResponse or
        // handleFailure on this activity.
        homeBean.setResponseCallback(this);
        homeBean.execBean();
    }

    /**
     * 渲染
     */
    private void renderAll() {
        // 是否需要从本地获取配置
        if (homeConfig == null || !homeConfig.doCheckValidity()) {
            // Falls back to the bundled asset whenever the current config is missing or invalid.
            // This can replace a config that has already been merged.
            homeConfig = loadCachedConfig(mAct);
        }

        
      //如果资产版块没有数据，那么获取缓存
        if (homeConfig != null 
                && (homeConfig.assets3 == null
                || homeConfig.assets3.data == null || homeConfig.assets3.data.length == 0)) {
            // Only the assets category is borrowed from the bundled file. This keeps the asset
            // tiles populated while the rest of the current config stays as it is.
            HomeCfgResponseVip cacheConfig = loadCachedConfig(mAct);
            if (cacheConfig != null){
                homeConfig.assets3 = cacheConfig.assets3;
            }
        }
        
        // The title is drawn before the sections. renderAssets rebuilds its lookups from
        // homeConfig.user, so the user block must be final before this point.
        renderTitle(homeConfig);
        assetSection.renderAssets(homeConfig);
        paycodeSection.renderPaycode(homeConfig);
        serviceSection.renderServices(homeConfig);
        String mTipDefault = ResUtils.getString(mAct,
                "wallet_home_shading_tip_default");
        String mTipDlg = mTipDefault;
        if (homeConfig != null && homeConfig.user != null
                && homeConfig.user.alive != null) {
            String days = homeConfig.user.alive.days;
            String title = "";
            if (!TextUtils.isEmpty(days)
                    && !TextUtils.isEmpty(homeConfig.user.alive.unit)) {
                title = String.format(
                        ResUtils.getString(mAct, "wallet_home_shading_tip_days"),
                        days);
                title += homeConfig.user.alive.unit;
            }
            mTipDlg = title;
        }
    }

    @Override
    public void handleFailure(int reqId, int errCode, String message) {
        // Error code 5003 clears the local login, reloads the config only if the current one is
        // invalid, and redraws as logged out. Other failures leave the screen unchanged.
        if (errCode == 5003) {
            AccountManager.getInstance(getActivity()).logout();
            if (homeConfig == null || !homeConfig.doCheckValidity()) {
                loadConfig();
            }
            renderAll();
        }
    }

    @Override
    public void handleResponse(int reqId, Object response, String message) {
        if (homeConfig != null) {
            // A new response is merged into the existing config. Only the very first response
            // replaces it outright.
            homeConfig.combineResponse(mAct, (HomeCfgResponseVip)response);
        } else {
            homeConfig = (HomeCfgResponseVip) response;
        }
        // An invalid result falls back to loadConfig, which can render from a cached or bundled
        // copy. A valid result is stored first, so the next launch can read it, and then drawn.
        if (homeConfig == null || !homeConfig.doCheckValidity()) {
            LogUtil.d(TAG, "handleResponse. return.");
            loadConfig();
        } else {
            homeConfig.doStoreResponse(mAct);
            renderAll();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Sets a flag in the shared PayDataCache before the normal back handling runs.
        PayDataCache.getInstance().setmPpHome(true);
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every header click is blocked while offline, including the login button, with a toast
        // instead.
        if (!NetworkUtils.isNetworkAvailable(mAct)) {
            GlobalUtils.toast(mAct,
                    ResUtils.getString(mAct, "ebpay_no_network"));
            return;
        }

        if (v == loginButton) {
            PayStatisticsUtil.onEvent(mAct, "newHome3ClickLogin");
            LoginClickListener loginLis = new LoginClickListener(
                    WalletHomeActivityVip.this);
            BaiduWallet wallet = BaiduWallet.getInstance();
            wallet.login(loginLis);
        } else if (v == userLayout) {
            PayStatisticsUtil.onEvent(mAct, "newHome3ClickTitle");
            if (homeConfig != null) {
                GroupTitle titleInfo = homeConfig.getTitleInfo();
                if (titleInfo != null) {
                    if ("3".equals(titleInfo.type)
                            && !TextUtils.isEmpty(titleInfo.link_addr)) {

                        BaiduWallet.getInstance().gotoWalletService(mAct,
                                titleInfo.link_addr, "");
                    } else if ("1".equals(titleInfo.type)
                            && !TextUtils.isEmpty(titleInfo.link_addr)) {
                        Intent intent = new Intent(mAct,
                                LightappBrowseActivity.class);
                        intent.putExtra("jump_url",
                                titleInfo.link_addr);
                        mAct.startActivity(intent);
                    } else if ("2".equals(titleInfo.type)
                            && !TextUtils.isEmpty(titleInfo.link_addr)) {
                        BaiduWallet.getInstance().startPage(mAct,
                                titleInfo.link_addr);
                    }
                }
            }
        } else if (v == cashbackText) {
            PayStatisticsUtil.onEvent(mAct, "newHome3ClickCashBack");
            // The cashback line always opens wallet service "8192", whatever the response
            // contains.
            BaiduWallet.getInstance().gotoWalletService(mAct, "8192", "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate.");

        // The layout must be set first, because initActionBar and initSections both look up views
        // in it.
        setContentView(ResUtils.layout(mAct, "wallet_home_main_vip"));
        initActionBar();
        initSections();
        
        // In plugin builds, a plugin configuration request is started before the home config
        // loads. Any exception it throws is logged and ignored, so creation continues.
        if(BeanConstants.IS_WALLET_PLUGIN){
            try {
                PluginUpgradeUtils.getInstance().getPluginConfigFromServer(mAct, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Draws from local data right away. The network refresh comes later, from fetchBeans in
        // onResume.
        loadConfig();
    }

    @Override
    public void onDestroy() {
        // Removes every bean created with this TAG, so a pending request cannot call back into a
        // destroyed activity.
        BeanManager.getInstance().removeAllBeans(TAG);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        PayStatisticsUtil.onPageEnd(mAct, TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        PayStatisticsUtil.onPageStart(mAct, TAG);
        // The account is synced before fetchBeans, so the request and the renders it triggers see
        // the current login state. This runs on every resume, so returning from login reloads the
        // screen.
        syncAccount(mAct);
        BeanConstants.mHasHomePage = false;
        fetchBeans();
    }
}
