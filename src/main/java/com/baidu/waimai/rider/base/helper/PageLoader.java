/*
 * Tracks the paging state of a list screen and merges each newly loaded page into the list already
 * shown. A caller sets refreshing, requests data with getCurrentPage and getPageSize, and passes
 * the old and the new page model to merge. merge advances currentPage, updates the no-more-data
 * flag and returns the model to display. In the default mode currentPage grows by the number of
 * items received; after useOffsetLoading it grows by one per load.
 */
package com.baidu.waimai.rider.base.helper;

import com.baidu.waimai.rider.base.model.BasePageModel;

import java.util.List;

public final class PageLoader<BaseItemModel> {

    private int startPage = 1;

    private int currentPage = startPage;

    private int pageSize = 20;

    private boolean noMoreData = false;

    private boolean refreshing = true;

    /**
     * 加载方式：1：按已加载条数累加，2：每次加一
     */
    private int loadMode = 1;

    public PageLoader() {
    }

    /**
     * 设置是否刷新。
     * 
     * @param refreshing
     */
    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Starting a refresh rewinds to startPage and clears the no-more-data flag, so a list that
        // had reached its end can load again.
        if (refreshing) {
            currentPage = startPage;
            updateNoMoreData(true);
        }
    }

    public final BasePageModel<BaseItemModel> merge(BasePageModel<BaseItemModel> originalModel,
            BasePageModel<BaseItemModel> shadowModel) {
        BasePageModel<BaseItemModel> targetOutput = originalModel;
        if (shadowModel != null) {
            targetOutput = shadowModel;
            List<BaseItemModel> dynamicList = shadowModel.getList();
            // On refresh the new page replaces the old list, so only the new page is compared with
            // the total.
            if (refreshing) {
                if (!isEmpty(dynamicList)) {
                    if (1 == loadMode) {
                        // Example in the default mode: currentPage 1 plus 20 received items gives
                        // 21.
                        currentPage = currentPage + dynamicList.size();
                    } else if (2 == loadMode) {
                        currentPage++;
                    }
                }
                if (isEmpty(dynamicList)) {
                    updateNoMoreData(false);
                } else {
                    // Example: 15 items received against a total of 15 sets noMoreData; 15 against
                    // a total of 40 leaves more to load.
                    if (dynamicList.size() >= shadowModel.getTotal()) {
                        updateNoMoreData(false);
                    } else {
                        updateNoMoreData(true);
                    }
                }
            } else {
                // When appending with no earlier model, the new model is returned as is, and
                // currentPage and noMoreData are left unchanged.
                if (originalModel != null) {
                    if (!isEmpty(dynamicList)) {
                        if (1 == loadMode) {
                            currentPage = currentPage + dynamicList.size();
                        } else if (2 == loadMode) {
                            currentPage++;
                        }
                    }
                    originalModel.addItems(dynamicList);
                    // An empty combined list counts as having more to load; otherwise, for
                    // example, 40 items against a total of 40 ends paging.
                    if (!isEmpty(originalModel.getList()) && originalModel.getList().size() >= originalModel.getTotal()) {
                        updateNoMoreData(false);
                    } else {
                        updateNoMoreData(true);
                    }
                    targetOutput = originalModel;
                }
            }
        }
        return targetOutput;
    }

    private void updateNoMoreData(boolean more) {
        this.noMoreData = !more;
    }

    /**
     * current page; in load mode 1 it grows by the number of loaded items.
     * 
     * @return
     */
    public final int getCurrentPage() {
        return currentPage;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final boolean isNoMoreData() {
        return noMoreData;
    }

    /**
     * reset the start page and the current page.
     * 
     * @return
     */
    public final PageLoader<BaseItemModel> reset() {
        startPage = 1;
        this.currentPage = startPage;
        return this;
    }

    /**
     * set default page size.
     * 
     * @return
     */
    public final PageLoader<BaseItemModel> resetPageSize() {
        this.pageSize = 20;
        return this;
    }

    /**
     * advance the current page by one per load instead of by the item count.
     * 
     * @return
     */
    public final PageLoader<BaseItemModel> useOffsetLoading() {
        this.loadMode = 2;
        return this;
    }

    private static <T> boolean isEmpty(List<T> obj) {
        return obj == null || obj.size() <= 0;
    }
}
