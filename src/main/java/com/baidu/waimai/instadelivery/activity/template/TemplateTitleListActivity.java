/*
 * Template list screen: onCreate sets the layout, binds views and builds the adapter and
 * PageLoader, each onStart shows the loading dialog and asks for a page, and the test button asks
 * again in refreshing mode. Results arrive in TemplateListCallback, which merges them into
 * templateModel through pageHelper and fills templateAdapter.
 */
package com.baidu.waimai.instadelivery.activity.template;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.template.TemplateAdapter;
import com.baidu.waimai.rider.base.template.TemplatePageModel;
import com.baidu.waimai.rider.base.helper.PageLoader;
import com.baidu.waimai.rider.base.widge.ComLoadingListViewPull;

public class TemplateTitleListActivity extends BaseTitleActivity {

    /**
     * Package-private so TemplateListCallback can read and replace these fields.
     */
    TemplateAdapter            templateAdapter;
    PageLoader<String> pageHelper;

    TemplatePageModel          templateModel;

    @Bind(R.id.listview)
    ComLoadingListViewPull mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template_title_list);
        // This base class binds nothing, so the list and the test button are bound here.
        ButterKnife.bind(this);

        templateAdapter = new TemplateAdapter(this);
        // Both must exist before onStart sends the first request, because TemplateListCallback
        // uses pageHelper and templateAdapter.
        pageHelper = new PageLoader<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog appears on every onStart, including a return from another screen, and the
        // callback hides it.
        showLoadingDialog();
        loadTemplateList();
    }

    @OnClick(R.id.btn_test)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_test:
                pageHelper.setRefreshing(true);
                loadTemplateList();
                break;
        }
    }

    private void loadTemplateList() {
        // The request uses the helper's current page and page size, with a new callback bound to
        // this activity.
        getNetInterface().templatelist(pageHelper.getCurrentPage(), pageHelper.getPageSize(),
                new TemplateListCallback(this, mActivity));
    }

    @Override
    protected String getTitleName() {
        return "TemplateTitleListActivity";
    }

    @Override
    protected String getLogTag() {
        return "TemplateTitleListActivity";
    }
}
