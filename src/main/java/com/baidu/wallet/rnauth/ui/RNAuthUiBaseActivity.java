/*
 * Base screen for the real-name auth steps: onCreate inflates a shared layout, finds the action
 * bar, step bar, scroll view, input area, next and skip controls, and adds one of two head views
 * chosen by isBindCardHeadView. Subclasses fill in the next and skip hooks and use the setters for
 * titles, steps and visibility. The input area reports edits to InputChangeHandler, which uses
 * isValidIdCard and setTipIconAction to drive the next button and field icons.
 */
package com.baidu.wallet.rnauth.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.wallet.base.widget.BdActionBar;
import com.baidu.wallet.base.widget.SafeScrollView;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.ui.widget.BindCardHeadView;
import com.baidu.wallet.paysdk.ui.widget.CashdeskProgessView;
import com.baidu.wallet.rnauth.RNAuthCleaner;
import com.baidu.wallet.rnauth.ui.widget.RNAuthHeadArea;
import com.baidu.wallet.rnauth.ui.widget.RNAuthInputArea;

public abstract class RNAuthUiBaseActivity extends RNAuthBaseActivity implements
        View.OnClickListener {
    protected Button mButtonNext;
    private BdActionBar actionBar;
    private CashdeskProgessView stepBar;
    public RelativeLayout mRootView;
    public SafeScrollView mScrollView;
    protected TextView mSkipTv;
    protected TextView mAutoUnbindTips;
    protected RNAuthHeadArea mRealNameHeadArea;
    protected BindCardHeadView mBindCardHeadView;
    private FrameLayout headLayoutArea;
    protected RNAuthInputArea mRealNameInputArea;

    /**
     * Must return the same value for the activity's whole life: onCreate builds only the matching
     * head view, and the head setters branch on it again, so a changed answer would reach a null
     * field.
     */
    public abstract boolean isBindCardHeadView();

    @Override
    public void onBackPressed() {
        // RNAuthCleaner.clear runs with the application context before the inherited back
        // handling.
        RNAuthCleaner.clear(getApplicationContext());
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Compares view identity; any other view routed here, such as an empty field's tip icon
        // from setTipIconAction, does nothing in this base version.
        if (v == mButtonNext) {
            buttonNextOnlick();
        } else if (v == mSkipTv) {
            skipOnlick();
        }
    }

    /**
     * Empty hooks for subclasses; the base screen does nothing on next or skip.
     */
    public void buttonNextOnlick() {
    }

    public void skipOnlick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or each lookup returns null.
        setContentView(ResUtils.layout(getActivity(), "wallet_rn_auth_common_layout"));
        actionBar = (BdActionBar) findViewById(ResUtils.id(getActivity(), "bdactionbar"));
        stepBar = (CashdeskProgessView) findViewById(ResUtils.id(getActivity(), "stepbar"));
        mRootView = (RelativeLayout) findViewById(ResUtils.id(getActivity(), "root_view"));
        mScrollView = (SafeScrollView) findViewById(ResUtils.id(getActivity(), "scrollview"));
        headLayoutArea = (FrameLayout) findViewById(ResUtils.id(getActivity(), "wallet_rn_head_layout_area"));
        mRealNameInputArea = (RNAuthInputArea) findViewById(ResUtils.id(getActivity(), "wallet_rn_input_area"));
        mButtonNext = (Button) findViewById(ResUtils.id(getActivity(), "next_btn"));
        mButtonNext.setOnClickListener(this);
        mSkipTv = (TextView) findViewById(ResUtils.id(getActivity(), "manual_skip_text_view"));
        // INVISIBLE keeps the skip text's space in the layout until setSkipVisible shows it.
        mSkipTv.setVisibility(View.INVISIBLE);
        mSkipTv.setOnClickListener(this);
        mRealNameInputArea.setInputChangedListener(new InputChangeHandler(this));
        mAutoUnbindTips = (TextView) findViewById(ResUtils.id(getActivity(), "wallet_rn_ps_tips"));
        // Only one of mBindCardHeadView and mRealNameHeadArea is created; the other stays null.
        if (isBindCardHeadView()) {
            mBindCardHeadView = new BindCardHeadView(getActivity());
            headLayoutArea.addView(mBindCardHeadView);
        } else {
            mRealNameHeadArea = new RNAuthHeadArea(getActivity());
            headLayoutArea.addView(mRealNameHeadArea);
        }
    }

    /**
     * Null or empty is rejected; any string of 15 or more characters passes with no check of its
     * characters, so "12345678901234" fails and a 15-digit string passes.
     */
    final boolean isValidIdCard(String pIdCard) {
        if (TextUtils.isEmpty(pIdCard))
            return false;
        if (pIdCard.length() >= 15) {
            return true;
        }
        return false;
    }

    public void setButtonTitle(String pTitle) {
        mButtonNext.setText(pTitle);
    }

    public void setButtonVisiable(boolean pVisiable) {
        mButtonNext.setVisibility(pVisiable ? View.VISIBLE : View.GONE);
    }

    public void setHeadIage(Drawable pDrawable) {
    }

    public void setHeadImageSrc(int pImageSrcId) {
        if (!isBindCardHeadView()) {
            mRealNameHeadArea.setImageSrcId(pImageSrcId);
        } else {
            mBindCardHeadView.setImageSrcId(pImageSrcId);
        }
    }

    public void setHeadSubTitle(CharSequence pCharSequence) {
        if (isBindCardHeadView()) {
            mBindCardHeadView.setSubTitle(pCharSequence);
        } else {
            mRealNameHeadArea.setSubTitle(pCharSequence);
        }
    }

    public void setHeadTitle(CharSequence pCharSequence) {
        if (isBindCardHeadView()) {
            mBindCardHeadView.setTitle(pCharSequence);
        } else {
            mRealNameHeadArea.setTitle(pCharSequence);
        }
    }

    /**
     * In bind-card mode this toggles the bind-card head view, otherwise the input area; GONE
     * removes the view from the layout.
     */
    public void setInputAreaVisiable(boolean pVisiable) {
        if (isBindCardHeadView()) {
            mBindCardHeadView.setVisibility(pVisiable ? View.VISIBLE : View.GONE);
        } else {
            mRealNameInputArea.setVisibility(pVisiable ? View.VISIBLE : View.GONE);
        }
    }

    public void setSkipVisible(boolean pVisible) {
        mSkipTv.setVisibility(pVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setStep(int pCurrent, int pTotal) {
        // The bar appears only for more than two steps: setStep(1, 2) hides it, setStep(1, 3)
        // shows it, and the step counts are configured either way.
        if (stepBar != null) {
            stepBar.setVisibility(pTotal > 2 ? View.VISIBLE : View.GONE);
            stepBar.configTotalStep(pTotal);
            stepBar.configCurrentStep(pCurrent);
            stepBar.update();
        }
    }

    public void setStepVisiable(boolean pVisiable) {
        // The action bar's bottom separator is shown exactly when the step bar is hidden.
        stepBar.setVisibility(pVisiable ? View.VISIBLE : View.GONE);
        actionBar.setBottomSeperatorvisible(!pVisiable);
    }

    // Shows the delete icon for the edited field and hides the tip icon of the other field.
    protected void setTipIconAction(TextView pEditText, final ImageView pTipImageView) {
        pTipImageView.setVisibility(View.VISIBLE);
        // Empty field: the icon is hidden again, its click goes back to this activity, and the
        // other field's tip is hidden too.
        if (pEditText.getText().toString().length() == 0) {
            pTipImageView.setOnClickListener(this);
            pTipImageView.setVisibility(View.INVISIBLE);
            if (pTipImageView == mRealNameInputArea.getIdTip()) {
                mRealNameInputArea.getNameTip().setVisibility(View.INVISIBLE);
            } else {
                mRealNameInputArea.getIdTip().setVisibility(View.INVISIBLE);
            }
        } else {
            // Non-empty and editable: the icon shows the wallet_base_delete drawable with a
            // ClearInputClickListener for this field; for the ID tip the name tip is hidden and
            // the method returns.
            if (pEditText.isEnabled()) {
                pTipImageView.setImageResource(ResUtils.drawable(getActivity(), "wallet_base_delete"));
                pTipImageView.setOnClickListener(new ClearInputClickListener(this, pEditText));
                if (pTipImageView != mRealNameInputArea.getNameTip()) {
                    mRealNameInputArea.getNameTip().setVisibility(View.INVISIBLE);
                    return;
                }
            } else {
                // Non-empty but disabled: the field's own icon ends hidden, the name tip here and
                // the ID tip below.
                if (pTipImageView == mRealNameInputArea.getNameTip()) {
                    mRealNameInputArea.getNameTip().setVisibility(View.INVISIBLE);
                    return;
                }
            }
            // Reached for an editable name field, hiding the ID tip, or for a disabled ID field,
            // hiding its own tip.
            mRealNameInputArea.getIdTip().setVisibility(View.INVISIBLE);
        }
    }

    public void setUnBindCardTip(String pTips) {
        // Fills the wallet_rn_ps_tips text view found in onCreate, so it must be called after
        // onCreate.
        mAutoUnbindTips.setText(pTips);
    }
}
