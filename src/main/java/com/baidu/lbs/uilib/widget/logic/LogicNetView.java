/*
 * Holds the paging state for a network-backed list: the accumulated rows, the next page number and
 * whether more rows remain. refresh and loadPage call the subclass's requestPage with a shared
 * NetResponseCallback. That callback parses the reply, updates this state and then calls showData,
 * onRequestFailed or onRequestCancelled.
 */
package com.baidu.lbs.uilib.widget.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.lbs.comwmlib.net.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理net回调
 *
 */
public abstract class LogicNetView<T> extends RelativeLayout {

    /**
     * Grows across pages and is cleared only by refresh.
     */
    List dataList = new ArrayList();
    /**
     * Pages start at 1, and the callback advances this only when more rows remain.
     */
    int pageIndex = 1;
    boolean hasMore = false;
    String errnoKey = "";
    String errmsgKey = "";
    String dataKey = "";
    NetParseTypeEnum parseType;
    private NetCallback netCallback;

    public LogicNetView(Context context) {
        super(context);
        initConfig();
    }

    public LogicNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    public NetParseTypeEnum getParseType() {
        return NetParseTypeEnum.DATA;
    }

    public String getErrnoKey() {
        return "errno";
    }

    public String getErrmsgKey() {
        return "errmsg";
    }

    public String getDataKey() {
        return "data";
    }

    public boolean isSuccess(int errno) {
        return errno == 0;
    }

    /**
     * Resets to page 1 and clears the accumulated rows before requesting, so the reply replaces
     * the list rather than adding to it.
     */
    public void refresh() {
        pageIndex = 1;
        dataList.clear();
        loadPage();
    }

    public void loadPage() {
        requestPage(pageIndex, netCallback);
    }

    public abstract void requestPage(int page, NetCallback callback);
    public abstract List parseList(T data);
    public abstract int parseTotalCount(T data);
    public abstract void showData(List list, boolean hasMoreFlag);
    public abstract void onRequestFailed(int errno, String errmsg, Throwable throwable);
    public abstract void onRequestCancelled();

    /**
     * Called from the constructor, so getter overrides run before subclass fields are set. Their
     * results are read once here and are not read again.
     */
    private void initConfig() {
        parseType = getParseType();
        errnoKey = getErrnoKey();
        errmsgKey = getErrmsgKey();
        dataKey = getDataKey();

        netCallback = new NetResponseCallback(this);
    }

    public enum NetParseTypeEnum {
        //解析数据项
        DATA,
        //解析整个数据实体，可能为null
        FULL,
    }
}
