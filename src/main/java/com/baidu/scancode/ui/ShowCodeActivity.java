/*
 * Shows the user's payment code as a QR image and a linear barcode, keeps it fresh, and watches
 * for the result of a merchant scan. onCreate builds the views and a bank list from PayCodeCache.
 * onResume starts two self-rescheduling Handler loops: refreshRunnable requests a new pay-type
 * response each minute, and pollRunnable queries the payment result for codeContent every five
 * seconds; onPause removes all four runnables. Replies reach handleResponse and handleFailure
 * keyed by action number; pay-type responses are saved to PayCodeCache, and refreshBarcode then
 * reads the code back from the cache. codeContent, selectedBank and usePrimaryCode are the state
 * these paths share.
 */
package com.baidu.scancode.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pay.PayCallBack;
import com.baidu.paysdk.api.BaiduPay;
import com.baidu.paysdk.beans.PayBeanFactory;
import com.baidu.paysdk.beans.UserInfoBean;
import com.baidu.paysdk.datamodel.DirectPayContentResponse;
import com.baidu.paysdk.datamodel.PayRequest;
import com.baidu.paysdk.storage.PayDataCache;
import com.baidu.paysdk.ui.PayResultActivity;
import com.baidu.scancode.cache.PayCodeCache;
import com.baidu.scancode.beans.GetPayTypeInfoBean;
import com.baidu.scancode.beans.QueryScanCodeResultBean;
import com.baidu.scancode.beans.ScanCodeBeanFactory;
import com.baidu.scancode.datamodel.BankListAdapter;
import com.baidu.scancode.datamodel.GetPayTypeInfoResponse;
import com.baidu.scancode.datamodel.QueryPayResultResponse;
import com.baidu.scancode.datamodel.ScanCodeBankInfo;
import com.baidu.scancode.datamodel.ScanCodePayStyleInfo;
import com.baidu.scancode.datamodel.ScanCodeTransInfo;
import com.baidu.scancode.zxing.QrCodeGenerator;
import com.baidu.uaq.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.base.widget.BdActionBar;
import com.baidu.wallet.base.widget.PromptDialog;
import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.core.beans.BeanConstants;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.eventbus.EventBus;
import com.baidu.wallet.core.plugins.pluginfake.PluginBeanActivity;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;
import com.baidu.wallet.core.utils.PassUtil;
import com.baidu.wallet.core.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick serves the images, the footer, the change text, the tips layout and the code
 * layout, so its branch order decides which view wins.
 */
public class ShowCodeActivity extends PluginBeanActivity implements
		View.OnClickListener {

	/**
	 * Used both as the log tag and as the owner tag passed to every getBean call, which lets
	 * onDestroy drop all of this screen's beans at once.
	 */
	static final String TAG = ShowCodeActivity.class.getSimpleName();

	private ImageView showCodeImage;
	private ImageView scanCodeImage;
	private ImageView qrCodeImage;
	private ListView bankInfoListView;

	private View footerView;

	ImageView bankCardTriggle;
	private TextView bankInfoText;
	RelativeLayout bankListLayout;
	private RelativeLayout bankInfoLayout;
	private RelativeLayout refreshTipsLayout;

	/**
	 * barcodeBitmap holds the square QR image shown in qrCodeImage, while qrCodeBitmap holds the
	 * linear barcode shown in scanCodeImage; recycleBitmaps releases all three together.
	 */
	private Bitmap barcodeBitmap = null;
	private Bitmap logoBitmap = null;
	private Bitmap qrCodeBitmap = null;

	private TextView bankInfoChangeText;

	enum FreshType {
		FIRST_REFRESH, AUTO_REFRESH, MANPOWER_REFRESH, AFTER_BIND_CARD
	}

	BankListAdapter bankAdapter;
	Handler handler = new Handler();
	/**
	 * Both delays are 60 * 1 * 1000 = 60000 ms, one minute; pollInterval is 5000 ms.
	 */
	long refreshDelay = 60 * 1 * 1000;
	long retryDelay = 60 * 1 * 1000;
	long pollInterval = 5 * 1000;

	/**
	 * Current pay method; refreshPayCode reads its pay_type and card_no, so it must be set before
	 * a card-specific request is made.
	 */
	ScanCodeBankInfo selectedBank;

	private String codeContent;
	/**
	 * true reads the primary cached code, false the secondary one. It turns false when the cache
	 * is empty, when the server returns 65312 or 65235, or when a barcode extra is given; nothing
	 * in this class sets it back to true.
	 */
	boolean usePrimaryCode = true;
	/**
	 * One-shot flag: onResume sets it so the next refreshBarcode skips its toast, and
	 * refreshBarcode clears it again.
	 */
	private boolean skipRefreshToast = false;

	private QueryScanCodeResultBean queryBean;

	private GetPayTypeInfoBean payTypeInfoBean;
	private UserInfoBean userInfoBean;

	/**
	 * Remember the codeContent for which the change-card dialog and the failure toast were last
	 * shown, so each appears once per code rather than on every five-second poll.
	 */
	private String lastDialogCode;
	private String lastFailureCode;

	/**
	 * A non-empty "barcode" extra in onCreate makes the screen start on the secondary code.
	 */
	private String initialBarcode = "";

	/**
	 * Each run shows the progress dialog and requests a new code for no particular card. Because
	 * the runnable reposts itself, every other caller removes it before posting, which keeps a
	 * single copy in the queue.
	 */
	Runnable refreshRunnable = new Runnable() {

		@Override
		public void run() {
			refreshPayCode(null);
			handler.postDelayed(refreshRunnable, refreshDelay);
		}
	};

	/**
	 * Same self-rescheduling pattern as refreshRunnable, every five seconds; while codeContent is
	 * empty queryPayResult sends nothing, but the loop keeps running.
	 */
	private Runnable pollRunnable = new Runnable() {

		@Override
		public void run() {
			queryPayResult();
			handler.postDelayed(pollRunnable, pollInterval);
		}
	};

	/**
	 * One-shot redraw from cache, posted by onResume only while the primary code is in use.
	 */
	private Runnable resumeRunnable = new Runnable() {
		@Override
		public void run() {
			refreshBarcode();
		}
	};

	/**
	 * Posted after a -8 failure on action 53250 or 53254. It only redraws from cache while the primary code
	 * is still in use; otherwise the refresh loop supplies the code.
	 */
	private Runnable retryRunnable = new Runnable() {

		@Override
		public void run() {
			if (usePrimaryCode) {
				refreshBarcode();
			}
		}
	};

	/**
	 * Turns the balance entry into a list row with pay_type "1" and isBankCard false; a null
	 * balance gives null, so the caller simply leaves it out.
	 */
	private ScanCodeBankInfo balanceToBankInfo(ScanCodePayStyleInfo.BalanceInfo balance) {
		ScanCodeBankInfo bankInfo = null;
		if (balance == null) {
			return bankInfo;
		}

		bankInfo = new ScanCodeBankInfo();
		bankInfo.enabled = balance.enabled;
		bankInfo.display_name = balance.display_name;
		bankInfo.selected = balance.selected;
		bankInfo.isBankCard = false;
		bankInfo.pay_type = "1";

		return bankInfo;
	}

	/**
	 * Balance comes first, then the non-null easypay cards in their order; for example balance
	 * plus cards [A, null, B] gives [balance, A, B]. A null pay gives null, while a pay with
	 * nothing in it gives an empty list.
	 */
	private List payStyleToBankList(ScanCodePayStyleInfo pay) {
		List bankList = null;
		if (pay == null) {
			return bankList;
		}
		ScanCodeBankInfo[] bankCardArray = pay.easypay;

		bankList = new ArrayList();

		ScanCodeBankInfo balBankInfo = balanceToBankInfo(pay.balance);
		if (balBankInfo != null) {
			bankList.add(balBankInfo);
		}

		if (bankCardArray != null && bankCardArray.length > 0) {
			for (ScanCodeBankInfo bank : bankCardArray) {
				if (bank != null) {
					bankList.add(bank);
				}
			}
		}

		return bankList;
	}

	/**
	 * The count is checked before setBankList, so it reflects the old list and undoes the hiding
	 * done by setupBankList when the cache was empty. The barcode is redrawn from the freshly
	 * saved cache before the list is swapped, and the saved selection index is reapplied to the
	 * new list.
	 */
	private void applyPayTypeResponse(GetPayTypeInfoResponse response) {
		int defaultIndex = PayCodeCache.getSelectedIndex(mAct);
		if (bankAdapter.getCount() <= 0) {
			bankInfoLayout.setVisibility(View.VISIBLE);
		}
		selectedBank = PayCodeCache.getBankInfo(defaultIndex, mAct);
		refreshBarcode();
		bankAdapter.setBankList(payStyleToBankList(response.pay));
		bankAdapter.setSelectedPosition(defaultIndex);
		bankInfoListView.setAdapter(bankAdapter);
	}

	/**
	 * Registers for ev_scancode_exit so onModuleEvent closes this screen once the result flow
	 * ends. The PayRequest is cached under its request id before PayController shows the success
	 * page; a null response does nothing.
	 */
	private void showPaySuccess(QueryPayResultResponse queryPayresponse) {
		if (queryPayresponse != null) {
			EventBus.getInstance().register(this,
					"ev_scancode_exit", 0, EventBus.ThreadMode.MainThread);
			PayRequest payRequest = new PayRequest();
			if (queryPayresponse.trans_info != null) {
				payRequest.mGoodName = queryPayresponse.trans_info.goods_name;
			}
			payRequest.setPayFrom("pay_from_b_sao_c");
			BeanRequestCache.getInstance()
					.addBeanRequestToCache(payRequest.getRequestId(),
							payRequest);
			PayResultActivity.PayResultContent payResultContent = new PayResultActivity.PayResultContent();
			if (queryPayresponse.trans_info != null) {
				payResultContent.notify = queryPayresponse.trans_info.notify;
				payResultContent.score_tip = queryPayresponse.trans_info.score_tip;
				payResultContent.paytype_desc = queryPayresponse.trans_info.paytype_desc;
			}
			if (queryPayresponse.pay_result != null) {
				payResultContent.coupon_msg = queryPayresponse.pay_result.coupon_msg;
				payResultContent.coupon_find_prompt = queryPayresponse.pay_result.coupon_find_prompt;
				payResultContent.cash_amount = queryPayresponse.pay_result.cash_amount;
				payResultContent.total_amount = queryPayresponse.pay_result.total_amount;
				payResultContent.discount_amount = queryPayresponse.pay_result.discount_amount;
				payResultContent.pay_detail_info = queryPayresponse.pay_result.pay_detail_info;
				payResultContent.paytype_info = queryPayresponse.pay_result.paytype_info;
			}

			PayController.getInstance().paySucess(mAct, payResultContent,
					false, "pay_result_from_pay");
		}
	}

	/**
	 * The progress dialog shown here is dismissed at the top of handleResponse and handleFailure.
	 * The bean is shared with requestPayType, whose last parameter is 53250 instead of 53254. A
	 * non-null bankInfo only picks the branch: the values sent come from selectedBank and the
	 * current codeContent.
	 */
	private void refreshPayCode(ScanCodeBankInfo bankInfo) {

		LogUtil.i(TAG, "getPayCodeOnLine start time" + System.currentTimeMillis() / 1000);
		GlobalUtils.safeShowDialog(getActivity(), 0, "");

		if (payTypeInfoBean == null) {
			payTypeInfoBean = (GetPayTypeInfoBean) ScanCodeBeanFactory
					.getInstance().getBean(mAct, 53250, TAG);
		}
		if (bankInfo == null) {
			payTypeInfoBean.setBeanParams("0", null,
					null, 53254);
		} else {
			payTypeInfoBean.setBeanParams(selectedBank.pay_type,
					selectedBank.card_no, codeContent,
					53254);
		}
		payTypeInfoBean.setResponseCallback(this);
		payTypeInfoBean.execBean();

		// 更新支付方式列表
	}

	/**
	 * Registers for the exit event as showPaySuccess does, then opens the password page with the
	 * transaction info; the plugin flag is 0 in a plugin build and 2 otherwise.
	 */
	private void startPwdPay(ScanCodeTransInfo transInfo) {
		EventBus.getInstance().register(this, "ev_scancode_exit", 0,
				EventBus.ThreadMode.MainThread);
		Intent pwdIntent = new Intent(mAct, ScanCodePwdPayActivity.class);
		pwdIntent.putExtra("com.baidu.paysdk.core.plugins.PLUGIN_LOAD_FLAG", BeanConstants.isScanCodePlugin ? 0
				: 2);
		pwdIntent.putExtra("key_activity_theme", 1);
		pwdIntent.putExtra("ORDER_INFO_KEY", transInfo);
		startActivityForResultWithoutAnim(pwdIntent, -1);
	}

	/**
	 * Only "1", in any letter case, shows the add-card footer; any other value, null included,
	 * removes it. The footer-count checks keep it from being added twice.
	 */
	private void toggleFooter(String isAddBankCard) {
		if ("1"
				.equalsIgnoreCase(isAddBankCard)) {// 可绑卡
			if (bankInfoListView.getFooterViewsCount() <= 0) {
				bankInfoListView.addFooterView(footerView);
			}
		} else {
			if (bankInfoListView.getFooterViewsCount() > 0) {
				bankInfoListView.removeFooterView(footerView);
			}
		}
	}

	/**
	 * Status codes for which no toast is shown; -8 is among them, so a -8 failure never toasts.
	 */
	private boolean isSilentErrorCode(int errCode) {
		return errCode == 0x138b || errCode == -2 || errCode == -3
				|| errCode == -4 || errCode == -8;
	}

	/**
	 * Builds the list from the cached response alone, with no network request, and hides the bank
	 * area when there is nothing to list. It also rewrites the saved bank list from that response
	 * before reading the selected index and bank back. It must run after initViews because it uses
	 * the list view and layouts.
	 */
	private void setupBankList() {
		GetPayTypeInfoResponse responseCache = PayCodeCache.getPayTypeResponse(mAct);

		List bankList = payStyleToBankList(responseCache == null ? null
				: PayCodeCache.getPayTypeResponse(mAct).pay);
		bankAdapter = new BankListAdapter(mAct, bankList);
		if (bankAdapter.getCount() <= 0) {
			bankInfoLayout.setVisibility(View.GONE);
		}
		if (responseCache != null) {
			PayCodeCache
					.saveBankList(PayCodeCache.buildBankList(responseCache.pay), mAct);
		}
		int defaultIndex = PayCodeCache.getSelectedIndex(mAct);
		selectedBank = PayCodeCache.getBankInfo(defaultIndex, mAct);
		bankAdapter.setSelectedPosition(defaultIndex);
		bankInfoListView.setAdapter(bankAdapter);
	}

	/**
	 * The trailing comma is part of the shown text; a null bank leaves the previous text in place.
	 */
	private void showBankName(ScanCodeBankInfo bank) {
		if (bank != null) {

			bankInfoText.setText(bank.display_name + ",");
		}
	}

	/**
	 * An empty code leaves the current images and bitmaps as they are. Otherwise the old bitmaps
	 * are recycled first, then a square QR image with the logo in its centre (br_width on both
	 * sides, option "0") and a linear barcode (qr_width by qr_height) are drawn.
	 */
	private void showBarcode(String codeContent) {
		if (!TextUtils.isEmpty(codeContent)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			recycleBitmaps();
			logoBitmap = BitmapFactoryInstrumentation.decodeResource(
					mAct.getResources(),
					ResUtils.drawable(mAct, "wallet_scancode_logo_icon"));
			barcodeBitmap = QrCodeGenerator.getInstance().createQrCode(codeContent,
					(int) ResUtils.getDimension(mAct, "bd_wallet_scancode_br_width"),
					(int) ResUtils.getDimension(mAct, "bd_wallet_scancode_br_width"),
					"0", logoBitmap);
			qrCodeImage.setImageBitmap(barcodeBitmap);
			qrCodeBitmap = QrCodeGenerator.getInstance().createBarcode(
					getApplicationContext(),
					codeContent,
					(int) ResUtils.getDimension(mAct, "bd_wallet_scancode_qr_width"),
					(int) ResUtils.getDimension(mAct, "bd_wallet_scancode_qr_height"), true);
			scanCodeImage.setImageBitmap(qrCodeBitmap);
		}
	}

	/**
	 * The footer is only created here; bindListeners attaches it. Both bindListeners and
	 * setupBankList use these fields, so this call must come first.
	 */
	private void initViews() {
		initActionBar("pay_code_tips");
		scanCodeImage = (ImageView) findViewById(ResUtils.id(mAct, "scan_code_image"));
		qrCodeImage = (ImageView) findViewById(ResUtils.id(mAct, "qr_code_image"));
		showCodeImage = (ImageView) findViewById(ResUtils.id(mAct, "show_code"));
		bankInfoListView = (ListView) findViewById(ResUtils.id(mAct, "bd_wallet_bank_info_listview"));
		bankCardTriggle = (ImageView) findViewById(ResUtils.id(mAct, "bd_wallet_bank_card_triggle"));
		bankInfoText = (TextView) findViewById(ResUtils.id(mAct, "bd_bank_info"));
		bankListLayout = (RelativeLayout) findViewById(ResUtils.id(mAct, "listview_layout"));
		footerView = createAddBankFooter();
		bankInfoLayout = (RelativeLayout) findViewById(ResUtils.id(mAct, "bd_wallet_bank_info_layout"));
		refreshTipsLayout = (RelativeLayout) findViewById(ResUtils.id(mAct, "baidu_wallet_refresh_tips_layout"));
		bankInfoChangeText = (TextView) findViewById(ResUtils.id(mAct, "bd_bank_info_change_text"));
	}

	/**
	 * The footer is attached here before any adapter is set, so that it sits below the bank rows.
	 */
	private void bindListeners() {
		scanCodeImage.setOnClickListener(this);
		qrCodeImage.setOnClickListener(this);
		showCodeImage.setOnClickListener(this);
		bankCardTriggle.setOnClickListener(this);
		footerView.setOnClickListener(this);
		bankInfoChangeText.setOnClickListener(this);
		refreshTipsLayout.setOnClickListener(this);
		if (bankInfoListView.getFooterViewsCount() <= 0) {
			bankInfoListView.addFooterView(footerView);
		}
		bankInfoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows run from 0 to count-1 and the footer sits at count; for example, with three
				// entries, positions 0 to 2 pick a method and position 3 starts adding a card.
				if (position < bankAdapter.getCount()) {// 点击的是银行卡
					selectedBank = (ScanCodeBankInfo) bankAdapter
							.getItem(position);
					bankAdapter.setSelectedPosition(position);
					showBankName(selectedBank);
					collapseBankList();
					// selectedBank was set just above, and refreshPayCode sends its values because
					// the argument is not null.
					refreshPayCode(selectedBank);
				} else if (position == bankAdapter.getCount()) {
					if (!NetworkUtils.isNetworkAvailable(mAct)) {
						GlobalUtils.toast(mAct, ResUtils.getString(getActivity(), "ebpay_no_network"));
					} else {
						fetchUserInfo();
					}
				}
			}
		});

		findViewById(ResUtils.id(mAct, "qr_code_layout")).setOnClickListener(
				this);

	}

	/**
	 * The arrow is reset even when the list was already hidden.
	 */
	final void collapseBankList() {
		if (bankListLayout.getVisibility() == View.VISIBLE) {
			bankListLayout.setVisibility(View.GONE);
		}
		bankCardTriggle.setImageResource(ResUtils.drawable(mAct,
				"scancode_wallet_base_arrow"));
	}

	/**
	 * The icon is chosen after the visibility flip, so it matches the new state: up arrow when
	 * open, down arrow when closed.
	 */
	private void toggleBankList() {
		bankListLayout
				.setVisibility(bankListLayout.getVisibility() == View.VISIBLE ? View.GONE
						: View.VISIBLE);
		int id = bankListLayout.getVisibility() == View.VISIBLE ? ResUtils
				.drawable(mAct, "scancode_wallet_base_uparrow") : ResUtils
				.drawable(mAct, "scancode_wallet_base_arrow");
		bankCardTriggle.setImageResource(id);
	}

	final void expandBankList() {

		bankListLayout.setVisibility(View.VISIBLE);
		bankCardTriggle.setImageResource(ResUtils.drawable(mAct,
				"scancode_wallet_base_uparrow"));

	}

	/**
	 * Each field is nulled after recycling, so a second call, such as the one in onDestroy, skips
	 * bitmaps that are already released.
	 */
	private void recycleBitmaps() {
		LogUtil.i(TAG, "start time=" + System.currentTimeMillis());
		if (barcodeBitmap != null && !barcodeBitmap.isRecycled()) {
			barcodeBitmap.recycle();
			barcodeBitmap = null;
		}
		if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
			qrCodeBitmap.recycle();
			qrCodeBitmap = null;
		}
		if (logoBitmap != null && !logoBitmap.isRecycled()) {
			logoBitmap.recycle();
			logoBitmap = null;
		}
		LogUtil.i(TAG, "stop time=" + System.currentTimeMillis());
	}

	/**
	 * The reply comes back as action 53252 and is handled in handleResponse; the bean is created
	 * once and reused on every poll.
	 */
	final void queryPayResult() {
		if (!TextUtils.isEmpty(codeContent)) {

			if (queryBean == null) {
				queryBean = (QueryScanCodeResultBean) ScanCodeBeanFactory
						.getInstance().getBean(mAct, 53252, TAG);
			}
			queryBean.setPayCode(codeContent);
			queryBean.setResponseCallback(this);
			queryBean.execBean();

		}
	}

	/**
	 * Same bean as refreshPayCode, but the request always uses "0" with no card and ends in 53250.
	 */
	final void requestPayType() {
		if (payTypeInfoBean == null) {
			payTypeInfoBean = (GetPayTypeInfoBean) ScanCodeBeanFactory
					.getInstance().getBean(mAct, 53250, TAG);
		}
		payTypeInfoBean.setBeanParams("0", null, null,
				53250);

		payTypeInfoBean.setResponseCallback(this);
		payTypeInfoBean.execBean();
	}

	/**
	 * The code is read back from the cache on every call. If it is empty, the screen switches to
	 * the secondary code for good, asks for a new one, and restarts the one-minute timer; the
	 * reply later runs applyPayTypeResponse, which calls this again with the saved code. Meanwhile
	 * showBarcode ignores the empty value.
	 */
	final void refreshBarcode() {
		showBankName(selectedBank);
		if (usePrimaryCode) {
			codeContent = PayCodeCache.getPrimaryCode(mAct);
		} else {
			codeContent = PayCodeCache.getSecondaryCode(mAct);
		}
		if (TextUtils.isEmpty(codeContent)) {
			usePrimaryCode = false;
			handler.removeCallbacks(refreshRunnable);
			refreshPayCode(null);
			handler.postDelayed(refreshRunnable, refreshDelay);
		}
		LogUtil.i(TAG, "显示合法支付码  ：" + codeContent);
		showBarcode(codeContent);
		// The refresh toast is skipped only on the redraw that follows onResume.
		if (skipRefreshToast) {
			skipRefreshToast = false;
		} else {
			GlobalUtils.toast(mAct, ResUtils.getString(mAct, "scan_code_fresh_tips"));
		}
		// The add-card footer follows the cached flag on every redraw.
		toggleFooter(PayCodeCache
				.getCanAddBankCard(mAct));

		LogUtil.i(TAG, "refreshBarcode");
	}

	/**
	 * Reuses the bank row layout, with link-coloured "add card" text as its only content.
	 */
	private View createAddBankFooter() {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(
				ResUtils.layout(mAct, "wallet_scancode_bankinfo_item"),
				null, false);
		TextView tv = (TextView) v.findViewById(ResUtils.id(mAct,
				"bd_wallet_bank_info"));
		tv.setText(ResUtils.getString(mAct, "scan_code_add_bank_card"));
		tv.setTextColor(ResUtils.getColor(mAct, "ebpay_text_link_nomal"));
		return v;
	}

	/**
	 * A password check comes first only when the user has a mobile password; otherwise binding
	 * starts at once.
	 */
	private void startCardBinding() {
		if (PayDataCache.getInstance().hasMobilePwd()) {
			verifyPassword();
		} else {
			bindCard();
		}
	}

	/**
	 * Closing the password prompt does nothing, so no card is bound.
	 */
	private void verifyPassword() {
		PasswordController.getPassWordInstance().checkPwd(mAct,
				new PasswordController.IPwdCheckNotify() {

					@Override
					public void onPwdCheckSuccess() {
						bindCard();
					}

					@Override
					public void onPassClosed() {

					}
				});
	}

	/**
	 * On result code 0 the code is refreshed, so the new card can appear in the pay-type list.
	 */
	final void bindCard() {
		BaiduPay.getInstance().doBindCard(
				mAct, new PayCallBack() {
					@Override
					public void onPayResult(int resultCode, String resultDesc) {
						if (resultCode == 0) {
							refreshPayCode(null);// 绑卡成功之后主动刷新一下支付码
						}
					}
				});
	}

	/**
	 * The reply arrives as action 6, and handleResponse stores it and then calls startCardBinding.
	 * The add-card path is therefore footer, this call, startCardBinding, optional password check,
	 * and bindCard.
	 */
	final void fetchUserInfo() {
		GlobalUtils.safeShowDialog(mAct, 0, "");
		if (userInfoBean == null) {
			userInfoBean = (UserInfoBean) PayBeanFactory.getInstance().getBean(
					mAct, 6, TAG);
		}
		userInfoBean.setResponseCallback(this);
		userInfoBean.execBean();
	}

	/**
	 * A -8 failure is kept from super.handleFailure for every action. For 53250 and 53254 it schedules
	 * retryRunnable instead, after removing any copy already pending so only one is queued.
	 */
	@Override
	public void handleFailure(int action, int statusCode, String desc) {
		// Every failure ends the progress dialog shown by refreshPayCode or fetchUserInfo.
		GlobalUtils.safeDismissDialog(mAct, 0);
		if (action == 53252) {
			// This is a reference comparison, so the block runs again whenever codeContent is
			// given a new String; repeated polls on the same code stay silent.
			if (lastFailureCode != codeContent) {
				lastFailureCode = codeContent;
				if (statusCode != -8) {
					super.handleFailure(action, statusCode, desc);
				}
				if (!isSilentErrorCode(statusCode)) {
					GlobalUtils.toast(mAct, desc);
				}
			}
		} else if (action == 53250 || action == 53254) {
			// 65237 and 100015 on 53250 and 53254 return with no toast and no retry.
			if (statusCode == 65237 || statusCode == 100015) {
				return;
			} else if (statusCode == 100018) {
				// 100018 clears the stored mobile password, shows desc or a fallback text, and
				// closes the screen.
				PasswordController.getPassWordInstance().removeMobilePassWord();
				if (TextUtils.isEmpty(desc)) {
					desc = ResUtils.getString(getActivity(), "fp_get_data_fail");
				}
				GlobalUtils.toast(getActivity(), desc);
				finish();
				return;
			}
			// 申请二维码失败 透传错误码处理
			if (statusCode == -8) {
				handler.removeCallbacks(retryRunnable);
				handler.postDelayed(retryRunnable, retryDelay);
			} else {
				super.handleFailure(action, statusCode, desc);
			}

			if (!isSilentErrorCode(statusCode)) {
				GlobalUtils.toast(mAct, desc);
			}
		}
		// This check runs after the action branches, for any action. 100035 gives passType 1 and
		// 100036 gives 2, and when the callback reports back the user info is fetched again.
		if (statusCode == 100035 || statusCode == 100036) {
			int passType;
			if (statusCode == 100036) {
				passType = 2;
			} else {
				passType = 1;
			}
			PassUtil.passNormalized(getActivity(), desc, passType,
					new PassUtil.ICallback() {

						@Override
						public void onResult(Object arg0) {
							// 从新绑卡完成后再拉去用户信息数据
							fetchUserInfo();
						}
					});
		}
	}

	@Override
	public void handleResponse(int action, Object resObj, String message) {
		// Every reply ends the progress dialog shown by the request.
		GlobalUtils.safeDismissDialog(mAct, 0);
		if (action == 53250
				&& resObj instanceof GetPayTypeInfoResponse) {
			GetPayTypeInfoResponse response = (GetPayTypeInfoResponse) resObj;
			if (response == null || !response.checkResponseValidity()) {
				return;
			}
			PayCodeCache
					.savePayTypeResponse(response, mAct);
			applyPayTypeResponse(response);
			// A good 53250 reply cancels a pending -8 retry, but only while the primary code is in
			// use.
			if (usePrimaryCode) {
				handler.removeCallbacks(retryRunnable);
			}
		} else if (action == 53254
				&& resObj instanceof GetPayTypeInfoResponse) {
			GetPayTypeInfoResponse response = (GetPayTypeInfoResponse) resObj;
			if (response == null || !response.checkResponseValidity()) {
				return;
			}
			PayCodeCache
					.savePayTypeResponse(response, mAct);
			applyPayTypeResponse(response);
		} else if (action == 53256
				&& resObj instanceof GetPayTypeInfoResponse) {
			// Action 53256 gets the same save-and-redraw handling as the two actions above.
			GetPayTypeInfoResponse response = (GetPayTypeInfoResponse) resObj;
			if (response == null || !response.checkResponseValidity()) {
				return;
			}
			PayCodeCache
					.savePayTypeResponse(response, mAct);
			applyPayTypeResponse(response);
		} else if (action == 53252
				&& resObj instanceof QueryPayResultResponse) {
			QueryPayResultResponse response = (QueryPayResultResponse) resObj;
			// Status 65215 stops polling before the success page opens, so the same result is not
			// handled twice.
			if (response.trans_status == 65215
					&& handler != null) {
				handler.removeCallbacks(pollRunnable);
				showPaySuccess(response);
			} else if (response.trans_status == 65222) {
				startPwdPay(response.trans_info);
			} else if (response.trans_status == 20220
					|| response.trans_status == 60500) {
				// Reference check, as in handleFailure: the prompt opens once per code, with
				// mDialogMsg set for onPrepareDialog case 3.
				if (lastDialogCode != codeContent) {
					lastDialogCode = codeContent;
					if (TextUtils.isEmpty(response.trans_err_msg)) {
						mDialogMsg = ResUtils.getString(getActivity(), "scan_code_change_bank_card");
					} else {
						mDialogMsg = response.trans_err_msg;
					}
					GlobalUtils.safeShowDialog(mAct, 3, "");
				}
			} else if (response.trans_status == 65312) {
				// 65312 also wipes both cached codes; after that it follows the same path as
				// 65235: switch to the secondary code, fetch a new one now, and restart the
				// one-minute timer.
				PayCodeCache.clearCodes(mAct);
				usePrimaryCode = false;
				handler.removeCallbacks(refreshRunnable);
				refreshPayCode(null);
				handler.postDelayed(refreshRunnable, refreshDelay);
			} else if (response.trans_status == 65235) {
				usePrimaryCode = false;
				handler.removeCallbacks(refreshRunnable);
				refreshPayCode(null);
				handler.postDelayed(refreshRunnable, refreshDelay);
			} else if (response.trans_status != 20220
					&& response.trans_status != 60500) {
				// Status 0 is silent; any other status not handled above toasts once per code,
				// using a fallback text when no message is given.
				if (response.trans_status != 0) {
					if (lastFailureCode != codeContent) {
						lastFailureCode = codeContent;
						if (TextUtils.isEmpty(response.trans_err_msg)) {
							response.trans_err_msg = ResUtils.getString(getActivity(), "fp_get_data_fail");
						}
						GlobalUtils.toast(mAct, response.trans_err_msg);
					}
				}
			}
		} else if (action == 6) {
			DirectPayContentResponse userInfo = (DirectPayContentResponse) resObj;
			// User and card data are decrypted before storeResponse keeps them, then card binding
			// begins.
			userInfo.user.decrypt();
			userInfo.pay.easypay.decrypt();
			userInfo.storeResponse(mAct);
			startCardBinding();
		}
	}

	/**
	 * The right zone opens UpDateCodeActivity and the left zone closes this screen; both use the
	 * same scan-code colours.
	 */
	@Override
	public void initActionBar(String title) {
		super.initActionBar(title);
		BdActionBar actionBar = (BdActionBar) mAct
				.findViewById(ResUtils.id(mAct, "bdactionbar"));
		actionBar.setBottomSeperatorvisible(false);

		actionBar.setTitlebgColor(ResUtils.getColor(mAct, "wallet_scancode_actionbar_background_color"));
		actionBar.setLeftImgZone2NotifyTextColor(ResUtils.getColor(mAct, "wallet_scancode_actionbar_text_color"));
		actionBar.setRightImgZone2NotifyTextColor(ResUtils.getColor(mAct,
				"wallet_scancode_actionbar_text_color"));
		actionBar.setTitleColor(ResUtils.getColor(mAct, "wallet_scancode_actionbar_text_color"));

		actionBar.setbackBg(ResUtils.getDrawable(mAct, "wallet_scancode_title_back_selector"));
		actionBar.setLeftZoneImageSrc(ResUtils.getDrawable(mAct, "wallet_scancode_action_bar_back"));

		actionBar.setRightImgZone2NotifyText(ResUtils.getString(mAct,"scan_code_user_help"));
		actionBar.setLeftImgZone2NotifyText(ResUtils.getString(mAct, "scan_code_back"), 14f);
		actionBar.setRightImgZone2OnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAct.startActivity(new Intent(mAct, UpDateCodeActivity.class));
			}
		});
		actionBar.setLeftZoneOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onBackPressed() {
		// Sets a flag in PayDataCache before the default back handling.
		PayDataCache.getInstance().setmPpHome(true);
		return super.onBackPressed();
	}

	/**
	 * Branch order matters. The footer is checked first; then any other click while the bank list
	 * is open only hides it. Clicks on qr_code_layout match no later branch, so they act only in
	 * that case.
	 */
	@Override
	public void onClick(View v) {
		if (v == footerView) {
			if (!NetworkUtils.isNetworkAvailable(mAct)) {
				GlobalUtils.toast(mAct, ResUtils.getString(getActivity(), "ebpay_no_network"));
			} else {
				fetchUserInfo();
			}// 添加银行卡
		} else if (bankListLayout.getVisibility() == View.VISIBLE) {// 隐藏银行列表
			bankListLayout.setVisibility(View.GONE);
		} else if (v == scanCodeImage) {
			// A second tap hides the overlay; the first shows a larger barcode rotated 90 degrees,
			// built from the current codeContent.
			if (showCodeImage.getVisibility() == View.VISIBLE) {
				showCodeImage.setVisibility(View.GONE);
			} else {
				showCodeImage.setVisibility(View.VISIBLE);
				Bitmap bitmap = QrCodeGenerator.getInstance().createBarcode(
						mAct.getActivity(),
						codeContent,
						(int) ResUtils.getDimension(mAct, "bd_wallet_scancode_qr_one_show_width"),
						(int) ResUtils.getDimension(mAct, "bd_wallet_scancode_br_one_show_heigh"), true);
				bitmap = QrCodeGenerator.getInstance().rotateBitmap(bitmap, 90);
				showCodeImage.setImageBitmap(bitmap);
			}
			collapseBankList();
		} else if (v == qrCodeImage) {
			if (showCodeImage.getVisibility() == View.VISIBLE) {
				showCodeImage.setVisibility(View.GONE);
			} else {
				// Shows a larger QR image with the logo, drawn with option "4" instead of the "0"
				// used by showBarcode.
				showCodeImage.setVisibility(View.VISIBLE);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				Bitmap bitmap = BitmapFactoryInstrumentation.decodeResource(
						mAct.getResources(),
						ResUtils.drawable(mAct, "wallet_scancode_logo_icon"));
				Bitmap codeitmap = QrCodeGenerator
						.getInstance()
						.createQrCode(codeContent,
								(int) ResUtils.getDimension(mAct, "bd_wallet_scancode_br_one_show_width"),
								(int) ResUtils.getDimension(mAct, "bd_wallet_scancode_br_one_show_width"),
								"4",
								bitmap);
				showCodeImage.setImageBitmap(codeitmap);
			}
			collapseBankList();
		} else if (v == bankInfoChangeText || v == bankCardTriggle) {
			toggleBankList();
		} else if (v == showCodeImage) {
			if (showCodeImage.getVisibility() == View.VISIBLE) {
				showCodeImage.setVisibility(View.GONE);
			}
		} else if (v == refreshTipsLayout) {
			// Manual refresh: redraws from cache on the primary code or fetches a new code on the
			// secondary, then restarts the one-minute timer.
			handler.removeCallbacks(refreshRunnable);
			if (usePrimaryCode) {
				refreshBarcode();
			} else {
				refreshPayCode(null);
			}
			handler.postDelayed(refreshRunnable, refreshDelay);
		}

	}

	/**
	 * The barcode extra picks which cached code is used; after that come views, then listeners,
	 * then the bank list, in the order their fields require.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResUtils.layout(mAct, "wallet_scancode_show_code"));
		Bundle extras = getActivity().getIntent().getExtras();
		initialBarcode = extras.getString("barcode");

		if (!TextUtils.isEmpty(initialBarcode)) {
			usePrimaryCode = false;
		}
		initViews();
		bindListeners();
		setupBankList();
	}

	/**
	 * Beans owned by TAG are removed first, and the bitmaps are recycled after the base teardown.
	 */
	@Override
	public void onDestroy() {
		BeanManager.getInstance().removeAllBeans(TAG);
		super.onDestroy();
		recycleBitmaps();
	}

	/**
	 * Back closes the enlarged code first, then the bank list; returning false leaves all other
	 * keys and cases to default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (showCodeImage.getVisibility() == View.VISIBLE) {
				showCodeImage.setVisibility(View.GONE);
				return true;
			}
			if (bankListLayout.getVisibility() == View.VISIBLE) {
				collapseBankList();
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs for the ev_scancode_exit event registered in showPaySuccess and startPwdPay: it clears
	 * the pay SDK request cache, exits the pay flow and closes this screen without animation.
	 */
	public void onModuleEvent(EventBus.Event event) {
		BeanRequestCache.getInstance().clearPaySdkRequestCache();
		BaseActivity.exitEbpay();
		this.finishWithoutAnim();
	}

	/**
	 * Removing all four runnables stops refreshing, polling and retries while the screen is
	 * paused; onResume starts the loops again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		handler.removeCallbacks(refreshRunnable);
		handler.removeCallbacks(pollRunnable);
		handler.removeCallbacks(resumeRunnable);
		handler.removeCallbacks(retryRunnable);
	}

	/**
	 * Case 3 is the change-card prompt from handleResponse; its single confirm button closes it
	 * and restarts the refresh cycle at once.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onPrepareDialog(int diagId, Dialog dialog) {
		switch (diagId) {
		case 3:
			PromptDialog prompt = (PromptDialog) dialog;
			prompt.setCanceledOnTouchOutside(false);
			prompt.setMessage(mDialogMsg);

			prompt.setPositiveBtn(
					ResUtils.string(mAct, "ebpay_confirm"),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							handler.removeCallbacks(refreshRunnable);
							refreshPayCode(null);
							handler.postDelayed(refreshRunnable, refreshDelay);
						}
					});
			prompt.hideNegativeButton();
			break;
		default:
			super.onPrepareDialog(diagId, dialog);
		}
	}

	/**
	 * The refresh runs at once (delay 0) and then each minute, and the first poll comes after five
	 * seconds. On the primary code a cache redraw is also posted, with its toast suppressed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (usePrimaryCode) {
			skipRefreshToast = true;
			handler.removeCallbacks(resumeRunnable);
			handler.post(resumeRunnable);
		}
		handler.removeCallbacks(refreshRunnable);
		handler.postDelayed(refreshRunnable, 0);
		handler.removeCallbacks(pollRunnable);
		handler.postDelayed(pollRunnable, pollInterval);
		LogUtil.i(TAG, "onresume stop=" + System.currentTimeMillis());
	}

	/**
	 * Full brightness and keep-screen-on help the code scan; onStop sets brightness back to -1,
	 * the window default, and clears the flag.
	 */
	@Override
	public void onStart() {
		super.onStart();
		WindowManager.LayoutParams attr = mAct.getWindow().getAttributes();
		attr.screenBrightness = 1f;
		mAct.getWindow().setAttributes(attr);
		mAct.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onStop() {
		super.onStop();
		WindowManager.LayoutParams attr = mAct.getActivity().getWindow().getAttributes();
		attr.screenBrightness = -1;
		mAct.getActivity().getWindow().setAttributes(attr);
		mAct.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
