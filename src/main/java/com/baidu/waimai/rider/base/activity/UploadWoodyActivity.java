/*
 * Screen for uploading stored operation logs. The day view is filled from ModuleConfig pending
 * tags, and each selection goes through UploadViewListener into refreshView, which caches
 * selectedLog. The title's upload button reads that cache in UploadRightClickListener; its dialog
 * triggers UploadConfirmListener, and UploadResultListener reports the request's outcome. The
 * listeners and dialog sit in package-private fields so those separate classes can reach them.
 */
package com.baidu.waimai.rider.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.uilib.dialog.MessageDialog;
import com.baidu.lbs.waimai.woodylibrary.net.NetCallback;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.model.BookDayModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.helper.ModuleConfig;
import com.baidu.waimai.rider.base.widge.UploadWoodyView;

/**
 * 上传操作日志页面
 */
public class UploadWoodyActivity extends BaseTitleActivity {

    private UploadWoodyView woodyView;
    private View bottomBar;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_upload_woody);
        // The views must be found before setDays and refreshView, since refreshView reads
        // woodyView and toggles emptyView and bottomBar.
        woodyView = (UploadWoodyView) $(R.id.upload_woody_view);
        bottomBar = $(R.id.bottom_bar);
        emptyView = $(R.id.empty_view);
        woodyView.setDays(ModuleConfig.getPendingTags());
        woodyView.setOnSelectListener(woodyListener);
        refreshView();
    }

    @Override
    protected String getTitleName() {
        return "上传操作日志";
    }

    @Override
    protected View.OnClickListener getRightClickListener() {
        return new UploadRightClickListener(this);
    }

    /**
     * Field initialisers run before onCreate, so these listeners exist before any selection or
     * dialog event can use them.
     */
    DialogInterface.OnClickListener confirmClickListener = new UploadConfirmListener(this);

    private UploadWoodyView.OnSelectListener woodyListener = new UploadViewListener(this);

    MessageDialog confirmDialog;

    NetCallback uploadCallback = new UploadResultListener(this);

    BookDayModel selectedLog;

    @Override
    protected String getLogTag() {
        return "UploadWoodyActivity";
    }

    /**
     * Also called at the end of onCreate, so selectedLog and the empty/content state match the
     * initial day list.
     */
    final void refreshView() {

        selectedLog = woodyView.getSelectedDay();

        getTitleView().getRightButton().setTitleColor(AppUtils.getColor2(R.color.text_highlight));
        getTitleView().getRightButton().setTitle("上传");

        // With no days the empty view shows, and the bottom bar becomes invisible but keeps its
        // layout space.
        if (AppUtils.isEmptyList(woodyView.getDays())) {
            emptyView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

}
