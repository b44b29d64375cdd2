/*
 * A RelativeLayout wrapping a QuickDelEditView and an edit icon. Every constructor inflates
 * view_quick_del_edit into itself, binds the two fields through ButterKnife, and gives the edit
 * view a QuickDelTextListener that shows or hides the icon as the text changes. getText returns
 * the field's text via AppUtils.
 */
package com.baidu.waimai.instadelivery.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class QuickDelWithEditIvView extends RelativeLayout {
    @Bind(R.id.et_content)
    QuickDelEditView mQuickDelEditView;
    @Bind(R.id.iv_edit)
    ImageView mIvEdit;
    private Context context;

    public QuickDelWithEditIvView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public QuickDelWithEditIvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public QuickDelWithEditIvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View rootView = View.inflate(context, R.layout.view_quick_del_edit, this);
        // View.inflate with this as its root returns this layout, so binding fills this view's own
        // fields. The listener assignment below needs mQuickDelEditView, so binding must come
        // first.
        ButterKnife.bind(rootView);

        mQuickDelEditView.textListener = new QuickDelTextListener(this);
    }

    public final String getText() {
        return AppUtils.getTrimmedEditText(mQuickDelEditView);
    }
}
