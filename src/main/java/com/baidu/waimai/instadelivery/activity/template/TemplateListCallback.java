/*
 * Receives a page of templates. On success it hides the loading dialog and merges the response
 * into the activity's templateModel through its PageLoader. dismissLoading also hides the dialog,
 * merges a model parsed from a literal JSON string, and hands the merged list to the adapter.
 */
package com.baidu.waimai.instadelivery.activity.template;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.template.TemplatePageModel;
import com.baidu.waimai.rider.base.ui.AppUtils;

final class TemplateListCallback extends ApiCallback<TemplatePageModel> {

    final TemplateTitleListActivity activity;

    TemplateListCallback(TemplateTitleListActivity activity, Activity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(TemplatePageModel response) {
        TemplatePageModel response2 = (TemplatePageModel) response;
        this.activity.dismissLoadingDialog();
        // The merged result replaces templateModel; the adapter is not given the new list here,
        // only in dismissLoading.
        this.activity.templateModel = (TemplatePageModel) this.activity.pageHelper.merge(this.activity.templateModel,
                response2);
    }

    @Override
    public final void dismissLoading() {
        super.dismissLoading();
        this.activity.dismissLoadingDialog();

        TemplatePageModel response2 = (TemplatePageModel) AppUtils.fromJson("{list:['aaa','bbb','cccc','dddd'],total:'5',extra:'message'}", TemplatePageModel.class);
        this.activity.templateModel = (TemplatePageModel) this.activity.pageHelper.merge(this.activity.templateModel, response2);
        // The null check keeps setData from being reached when merge returns null.
        if (this.activity.templateModel != null) {
            this.activity.templateAdapter.setData(this.activity.templateModel.getList());
        }
    }
}
