/*
 * Starts a branch search with the trimmed text as the user edits the branch name field. A change
 * caused by filling in a suggestion is skipped through the searching flag. An empty field hides
 * the suggestions instead of searching.
 */
package com.baidu.waimai.balance.ui.activity;

import android.text.Editable;

import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * 支行名称编辑框文本变化事件
 */
final class BranchBankNameTextWatcher implements QuickDelEditView.OnTextChangedListener {

    final BranchBankNameSugActivity activity;

    BranchBankNameTextWatcher(BranchBankNameSugActivity branchbanknamesugactivity) {
        activity = branchbanknamesugactivity;
    }

    @Override
    public final void onAfterTextChanged(Editable editable) {
    }

    @Override
    public final void onBeforeTextChanged(CharSequence charsequence) {
        // 若是点击向导添加时的填充操作，不需要进行检索
        if (activity.searching) {
            // Resetting the flag here means only the single change from the suggestion fill is
            // skipped. The next keystroke searches again.
            activity.searching = false;
            return;
        }

        // 若文本为空隐藏向导并不进行检索
        if (AppUtils.isEmptyEditText(activity.searchEdit)) {
            BranchBankNameSugActivity.hideSuggestions(activity);
            return;
        }

        // 进行检索
        BranchBankNameSugActivity.searchBranches(activity, AppUtils.getTrimmedEditText(activity.searchEdit));
    }

    @Override
    public final void onTextEmpty() {
    }
}
