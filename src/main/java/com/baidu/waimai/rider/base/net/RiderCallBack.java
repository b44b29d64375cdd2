/*
 * Adapts JsonCallback to this app's responses, whose fields are named errno, errmsg and data. It
 * routes every outcome into onResultSuccess or onResultFailure, followed by onFinished. Network
 * failures report -1 and show a toast chosen by exception type. A cancel reports -10, which the
 * default onResultFailure does not display. Server errors can first be consumed by an intercept
 * listener taken from the hosting base activity, and onFinished dismisses that activity's loading
 * indicator.
 */
package com.baidu.waimai.rider.base.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.waimai.rider.base.BaseActivity;
import com.baidu.waimai.rider.base.BaseFragmentActivity;
import com.baidu.waimai.rider.base.ErrorMessages;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.OptionalDataException;
import java.io.UTFDataFormatException;
import java.lang.reflect.ParameterizedType;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLException;

import okhttp3.Call;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public abstract class RiderCallBack<ResultModel> extends JsonCallback<ResultModel> {
    /**
     * Code for a cancelled call; onCallCancel and onResultFailure both use the literal -10 with
     * the same meaning.
     */
    private static final int CALL_CANCEL = -10;
    private BaseActivity mBaseActivity;
    private BaseFragmentActivity mBaseFragmentActivity;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private RiderCallBack.OnInterceptListener mOnInterceptListener;

    public RiderCallBack(RiderCallBack.OnInterceptListener interceptListener) {
        this.mOnInterceptListener = interceptListener;
    }

    /**
     * Tries BaseActivity first, then BaseFragmentActivity. Null or any other activity type leaves
     * both fields and the listener null, so onFinished dismisses nothing and server errors are
     * never intercepted.
     */
    public RiderCallBack(Activity activity) {
        if (activity != null) {
            try {
                this.mBaseActivity = (BaseActivity) activity;
            } catch (ClassCastException e) {
                try {
                    this.mBaseFragmentActivity = (BaseFragmentActivity) activity;
                } catch (ClassCastException e2) {
                }
            }
            if (this.mBaseActivity != null) {
                this.mOnInterceptListener = this.mBaseActivity.getInterceptListener();
            } else if (this.mBaseFragmentActivity != null) {
                this.mOnInterceptListener = this.mBaseFragmentActivity.getInterceptListener();
            }
        }
    }

    @Override
    public String getErrnoKey() {
        return "errno";
    }

    @Override
    public String getErrmsgKey() {
        return "errmsg";
    }

    @Override
    public String getDataKey() {
        return "data";
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        Log.w("RiderCallBack", "onCallFailure");
        onResultFailure(-1, "");
        onFinished();
        // Branches are tested in order and the first match wins, so a subclass must come before
        // its superclass, as OptionalDataException does before ObjectStreamException; an unmatched
        // type gets the unknown-error toast.
        if (e instanceof OptionalDataException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_optional_data);
        } else if (e instanceof ObjectStreamException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_object_stream);
        } else if (e instanceof UTFDataFormatException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_utf_data_format);
        } else if (e instanceof UnknownServiceException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_unknown_service);
        } else if (e instanceof ProtocolException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_protocol);
        } else if (e instanceof UnknownHostException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_unknown_host);
        } else if (e instanceof PortUnreachableException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_port_unreachable);
        } else if (e instanceof NoRouteToHostException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_no_route_to_host);
        } else if (e instanceof MalformedURLException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_malformed_url);
        } else if (e instanceof HttpRetryException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_http_retry);
        } else if (e instanceof EOFException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_eof);
        } else if (e instanceof SocketException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_socket);
        } else if (e instanceof ConnectException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_connect);
        } else if (e instanceof BindException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_bind);
        } else if (e instanceof ConnectTimeoutException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_connect_timeout);
        } else if ((e instanceof HttpHostConnectException)) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_http_host_connect);
        } else if (e instanceof SSLException) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_ssl);
        } else if ((e instanceof ClientProtocolException)) {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_client_protocol);
        } else {
            AppUtils.showToastRes(ErrorMessages.ErrorTexts.error_unknown);
        }
    }

    @Override
    public void onCallCancel(Call call) {
        Log.w("RiderCallBack", "onCallCancel");
        // Goes through onResultFailure with -10, which suppresses the error display, then
        // finishes.
        onResultFailure(-10, "");
        onFinished();
    }

    @Override
    public void onRequestComplete(int errno, String errmsg, ResultModel data) {
        Log.w("RiderCallBack", "onRequestComplete");
        Log.d("onRequestComplete", "errno:" + errno + ",errmsg:" + errmsg + ",data:" + AppUtils.toJson(data));
        // errno 0 means success, and any other value is a server-side error.
        if (errno == 0) {
            if (data == null) {
                // Missing data is only acceptable when the declared result type is Void.
                try {
                    // Reads the type argument given by the concrete subclass: new
                    // RiderCallBack<Void>(...) {} yields Void.class and accepts null data, while
                    // any other type reports failure. If the direct superclass is raw, the cast
                    // throws, the exception is printed, and null goes to onResultSuccess.
                    if (((ParameterizedType) getClass().getGenericSuperclass())
                            .getActualTypeArguments()[0] != Void.class) {
                        onResultFailure("nullData".hashCode(), "请求数据错误，请稍后再试");
                        onFinished();
                        // Returns early so that onFinished runs only once on this path.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onResultSuccess(null);
            } else {
                Log.d("ResultModel", "ResultModel:" + AppUtils.toJson(data));
                onResultSuccess(data);
            }
        } else {
            try {
                // A listener that returns true takes over the error: onResultFailure is skipped
                // and only onFinished runs.
                if (this.mOnInterceptListener != null && this.mOnInterceptListener.onIntercept(errno, errmsg)) {
                    onFinished();
                    return;
                }
                onResultFailure(errno, errmsg);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        onFinished();
    }

    public void onResultSuccess(ResultModel resultModel) {
    }

    /**
     * Default display: -10 shows nothing, -2 shows the generic default error, and any other code
     * passes errMsg to showErrorOrDefault; subclasses that override this replace the display.
     */
    public void onResultFailure(int errorCode, String errMsg) {
        if (errorCode != -10) {
            if (errorCode != -2) {
                AppUtils.showErrorOrDefault(errMsg);
            } else {
                AppUtils.showDefaultError();
            }
        }
    }

    /**
     * Dismisses the loading indicator on whichever activity type the constructor resolved; with
     * the listener-only constructor neither is set and nothing happens.
     */
    public void onFinished() {
        if (this.mBaseActivity != null) {
            this.mBaseActivity.dismissLoadingDialog();
        } else if (this.mBaseFragmentActivity != null) {
            this.mBaseFragmentActivity.dismissLoading();
        }
    }

    /**
     * Returns true to consume a server error, given as code and message, so that the normal
     * failure handling is skipped.
     */
    public interface OnInterceptListener {
        boolean onIntercept(int i, String str);
    }
}
