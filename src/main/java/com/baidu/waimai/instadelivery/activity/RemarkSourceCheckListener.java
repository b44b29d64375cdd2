/*
 * Restyles the remark source radio group when the checked button changes. Every child is reset to
 * the gray bordered background and black_33 text and unchecked, then RemarkActivity.selectSource
 * styles the newly checked button.
 */
package com.baidu.waimai.instadelivery.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.waimai.instadelivery.R;

final class RemarkSourceCheckListener implements RadioGroup.OnCheckedChangeListener {
    final RemarkActivity activity;

    RemarkSourceCheckListener(RemarkActivity remarkActivity) {
        this.activity = remarkActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton selectedButton = (RadioButton) group.findViewById(checkedId);
        int count = this.activity.mRgSource.getChildCount();
        // Each child of mRgSource must be a RadioButton, or the cast throws. The reset runs before
        // selectSource so it does not overwrite the new choice.
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) this.activity.mRgSource.getChildAt(i);
            radioButton.setBackground(this.activity.getResources().getDrawable(R.drawable.shape_gray_border_rectangle));
            radioButton.setTextColor(this.activity.getResources().getColor(R.color.black_33));
            radioButton.setChecked(false);
        }
        RemarkActivity.selectSource(this.activity, selectedButton);
    }
}
