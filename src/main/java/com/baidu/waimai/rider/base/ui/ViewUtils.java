/*
 * Provides static view helpers. One slides up to two views vertically, guarded by the shared
 * animating flag that AnimationEndListener maintains. Another changes a view's height by a dp
 * amount converted to pixels. Others show or hide the soft keyboard for an activity's focused view
 * and move an EditText cursor to the end of its text.
 */
package com.baidu.waimai.rider.base.ui;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.waimai.rider.base.BaiduRiderApplication;

public final class ViewUtils {
	
    // 当前是否有动画正在执行
    static boolean animating = false;

    /**
     * 播放动画, 以实现布局的位移
     * @param moveUpOrDown true时布局从上方移入(从-appearHeight移到0), false时向上移出(从0移到-appearHeight)
     * @param appearHeight 布局需要移动多少像素
     * @param endRunnable 布局移动结束的回调
     * @param viewsNeedToAnimate 需要移动的布局, 只处理前两个
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void animateTranslation(boolean moveUpOrDown, int appearHeight, Runnable endRunnable, View... viewsNeedToAnimate){
    	// Calls made while a translation is running are dropped, not queued, so their endRunnable
    	// never runs.
    	if (animating) {
    		return;
    	}

    	// Only the first two views are used. An empty array animates nothing and never runs
    	// endRunnable.
    	final int length = Math.min(2, viewsNeedToAnimate.length);

    	boolean hasCallback = false;
    	View view;
    	for (int i = 0; i < length; i++) {
    		view = viewsNeedToAnimate[i];
    		if (view == null) {
    			continue;
    		}
    		// Example: moveUpOrDown true with appearHeight 200 animates translationY from -200 to
    		// 0. False animates from 0 to -200.
    		final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[] { 
    				(moveUpOrDown ? -appearHeight : 0F),
    				(moveUpOrDown ? 0F : -appearHeight) 
    		});
    		animator.setDuration(500L);
    		// Only the first non-null view's animator gets the listener, so endRunnable runs once
    		// and the flag follows that animator. All animators share the 500 ms duration.
    		if (!hasCallback) {
    			hasCallback = true;
    			animator.addListener(new AnimationEndListener(endRunnable));
    		}
    		animator.start();
    	}
    }

    /**
     * 增加/减少布局高度
     * @param view 需要修改的布局
     * @param deltaHeight 增加或减少的dp高度
     */
    public static void adjustHeight(View view, int deltaHeight){
    	if (view != null) {
    		LayoutParams params = view.getLayoutParams();
    		// The view must already be measured and have layout params. Example: density 2.0 and
    		// deltaHeight 10 gives (int)(20.5) = 20 extra pixels. A delta of -10 gives
    		// (int)(-19.5) = -19, because the cast truncates toward zero.
    		params.height = view.getMeasuredHeight() + (int)(deltaHeight * BaiduRiderApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    		view.requestLayout();
    	}
    }
    
    /**
     * 显示软键盘
     * @param activity 需要显示软键盘的Activity
     */
    public static void showKeyboard(Activity activity) {
        // Without a focused view there is nothing to show the keyboard for, so the call does
        // nothing.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(activity.getCurrentFocus(), 0);
        }
    }
    
    /**
     * EditText光标移动至文字末尾
     * @param editText 需要移动光标的输入框
     */
    public static void moveCursorToEnd(EditText editText) {
    	try {
    		Editable editable = editText.getText();
    		// Any exception, including a null editText, is printed and ignored.
    		Selection.setSelection(editable, editable.length());
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        // hideSoftInputFromWindow needs the focused view's window token, so the call returns early
        // when that token is missing.
        if (activity == null || activity.getCurrentFocus() == null
                || activity.getCurrentFocus().getWindowToken() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity
                    .getCurrentFocus().getWindowToken(), 0);
        }
    }
}
