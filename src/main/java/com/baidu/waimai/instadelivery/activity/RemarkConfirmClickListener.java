/*
 * Returns the remark form to its caller. It reads the trimmed content, the checked source button's
 * text and the trimmed order number, puts them in an Intent as content, remarkSourceName and
 * order_id, and then finishes.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.baidu.waimai.rider.base.ui.AppUtils;

final class RemarkConfirmClickListener implements View.OnClickListener {
    final RemarkActivity activity;

    RemarkConfirmClickListener(RemarkActivity remarkActivity) {
        this.activity = remarkActivity;
    }

    @Override
    public final void onClick(View view) {
        String remark_content = AppUtils.getTrimmedEditText(this.activity.mEtContent);
        RadioButton rbChecked = (RadioButton) this.activity.mRgSource.findViewById(this.activity.mRgSource.getCheckedRadioButtonId());
        String order_id = "";
        String remarkSourceName = rbChecked.getText().toString();
        String editText = AppUtils.getTrimmedEditText(this.activity.mEtOrderNum);
        // The typed order number is kept only when the checked source has non-empty text;
        // otherwise order_id stays "".
        if (!"".equals(remarkSourceName)) {
            order_id = editText;
        }
        Intent data = new Intent();
        data.putExtra("content", remark_content);
        data.putExtra("remarkSourceName", remarkSourceName);
        data.putExtra("order_id", order_id);
        // -1 is Activity.RESULT_OK.
        this.activity.setResult(-1, data);
        this.activity.finish();
    }
}
