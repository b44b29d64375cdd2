/*
 * Implements ButterKnife's ViewBinder for QuickDelWithEditIvView. bind looks up the et_content and
 * iv_edit views in source, casts them and stores them in the target's package-private fields;
 * findRequiredView fails if either id is missing.
 */
package com.baidu.waimai.instadelivery.widge;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class QuickDelWithEditIvView$$ViewBinder<T extends QuickDelWithEditIvView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mQuickDelEditView = (QuickDelEditView) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'mQuickDelEditView'"), R.id.et_content, "field 'mQuickDelEditView'");
        target.mIvEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit'"), R.id.iv_edit, "field 'mIvEdit'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the view references held by the target.
        target.mQuickDelEditView = null;
        target.mIvEdit = null;
    }
}
