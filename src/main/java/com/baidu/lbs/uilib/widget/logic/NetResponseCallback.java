/*
 * Turns OkHttp results into LogicNetView calls and updates that view's paging fields directly. In
 * DATA mode, the body's errno, errmsg and data keys are read with org.json, the data object is
 * mapped with Gson, and errno is judged by isSuccess. In FULL mode, the whole body is mapped and
 * treated as a success. On success, new rows are appended, hasMore and pageIndex are updated, and
 * showData receives the full accumulated list.
 */
package com.baidu.lbs.uilib.widget.logic;

import com.baidu.lbs.comwmlib.net.callback.NetCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

final class NetResponseCallback extends NetCallback {
    final LogicNetView netView;

    NetResponseCallback(LogicNetView netView) {
        super();
        this.netView = netView;
    }

    @Override
    public final void onCallCancel(Call call) {
        netView.onRequestCancelled();
    }

    /**
     * Transport failures are reported as errno -1 with an empty message and the IOException.
     */
    @Override
    public final void onCallFailure(Call call, IOException e) {
        netView.onRequestFailed(-1, "", e);
    }

    @Override
    public final void onCallSuccess(Call call, Response response, String per) {
        // Only DATA and FULL are handled, so any other parseType, including null, produces no
        // callback.
        if (netView.parseType == LogicNetView.NetParseTypeEnum.DATA) {
            Object data = null;
            int errno = 0;
            String errmsg = "";

            // If the body is not JSON or lacks the errno key, the view gets errno -1 with an empty
            // message. A missing errmsg key leaves errmsg as "".
            try {
                JSONObject obj = new JSONObject(per);
                errno = obj.getInt(netView.errnoKey);
                errmsg = obj.optString(netView.errmsgKey, "");
            } catch (Exception e) {
                e.printStackTrace();
                netView.onRequestFailed(-1, "", null);
                return;
            }

            // The body is parsed again to get the data object, and a missing or non-object key
            // throws, is printed and leaves data null. The target class is the first type argument
            // of the concrete view's direct generic superclass. The view must therefore extend a
            // parameterized parent whose argument is a plain class, or the cast throws and data
            // stays null.
            try {
                JSONObject obj = new JSONObject(per).getJSONObject(netView.dataKey);
                if (obj != null) {
                    data = new Gson().fromJson(obj.toString(), (Class) ((ParameterizedType) netView.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (netView.isSuccess(errno)) {
                // Null data still reaches showData, with the earlier rows and hasMore unchanged.
                if (data != null) {
                    List tempList = netView.parseList(data);
                    if (tempList != null) {
                        netView.dataList.addAll(tempList);
                    }

                    int totalCount = netView.parseTotalCount(data);
                    // With 20 rows held and a total of 45, hasMore becomes true and pageIndex
                    // moves from 1 to 2. Once 45 rows are held, the page number stays as it is.
                    if (netView.dataList.size() >= totalCount) {
                        netView.hasMore = false;
                    } else {
                        netView.hasMore = true;
                    }
                    if (netView.hasMore) {
                        netView.pageIndex = netView.pageIndex + 1;
                    }
                }
                netView.showData(netView.dataList, netView.hasMore);
            } else {
                netView.onRequestFailed(errno, errmsg, null);
            }
        } else if (netView.parseType == LogicNetView.NetParseTypeEnum.FULL) {
            Object data = null;
            try {
                data = new Gson().fromJson(per, (Class) ((ParameterizedType) netView.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // errno is fixed at 0 here, so with the default isSuccess this branch always runs, and
            // a failed Gson parse only leaves data null.
            if (netView.isSuccess(0)) {
                if (data != null) {
                    List tempList = netView.parseList(data);
                    if (tempList != null) {
                        netView.dataList.addAll(tempList);
                    }

                    int totalCount = netView.parseTotalCount(data);
                    if (netView.dataList.size() >= totalCount) {
                        netView.hasMore = false;
                    } else {
                        netView.hasMore = true;
                    }
                    if (netView.hasMore) {
                        netView.pageIndex = netView.pageIndex + 1;
                    }
                }
                netView.showData(netView.dataList, netView.hasMore);
            } else {
                netView.onRequestFailed(0, "", null);
            }
        }
    }
}
