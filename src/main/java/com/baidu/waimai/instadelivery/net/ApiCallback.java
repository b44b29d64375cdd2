/*
 * Base callback for JSON API responses that reads the errno, errmsg and data keys, then routes the
 * outcome: errno 0 goes to onSuccess, while any other errno, a transport failure or a cancellation
 * goes to handleErrorCode. Every path that returns normally ends by asking the host activity to
 * release its loading state. The constructor keeps the activity as a BaseActivity or a
 * BaseFragmentActivity, and both handleErrorCode and dismissLoading act through whichever one was
 * kept. Subclasses override onSuccess and, when needed, handleErrorCode.
 */
package com.baidu.waimai.instadelivery.net;

import android.app.Activity;
import android.util.Log;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.BaseActivity;
import com.baidu.waimai.instadelivery.activity.BaseFragmentActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.OptionalDataException;
import java.io.UTFDataFormatException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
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

import org.apache.http.conn.ConnectTimeoutException;

public abstract class ApiCallback<ResultModel> extends JsonCallback<ResultModel> {

    private BaseActivity baseActivity;
    private BaseFragmentActivity fragmentActivity;
    private ResponseInterceptor interceptor;

    /**
     * A null activity, or one that is neither base type, leaves both fields null, so refresh and
     * loading dismissal do nothing for this callback.
     */
    public ApiCallback(Activity activity) {
        if (activity != null) {
            try {
                baseActivity = (BaseActivity) activity;
            } catch (ClassCastException cae) {
                try {
                    fragmentActivity = (BaseFragmentActivity) activity;
                } catch (ClassCastException cce) {
                }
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

    /**
     * Reports the failure as error -1, which reaches the default branch of handleErrorCode with an
     * empty message. It then shows a toast chosen by the first exception type that matches;
     * OptionalDataException is tested before its superclass ObjectStreamException so that it gets
     * its own text.
     */
    @Override
    public void onCallFailure(Call call, IOException exception) {
        Log.w("RiderCallBack", "onCallFailure");
        handleErrorCode(-1, "");
        dismissLoading();
        if (exception instanceof OptionalDataException) {
            AppUtils.showToastRes(R.string.optionaldata_exception);
        } else if (exception instanceof ObjectStreamException) {
            AppUtils.showToastRes(R.string.objectstream_exception);
        } else if (exception instanceof UTFDataFormatException) {
            AppUtils.showToastRes(R.string.utf_exception);
        } else if (exception instanceof UnknownServiceException) {
            AppUtils.showToastRes(R.string.unknownservice);
        } else if (exception instanceof ProtocolException) {
            AppUtils.showToastRes(R.string.protocol);
        } else if (exception instanceof UnknownHostException) {
            AppUtils.showToastRes(R.string.unknown_host);
        } else if (exception instanceof PortUnreachableException) {
            AppUtils.showToastRes(R.string.portunreachable);
        } else if (exception instanceof NoRouteToHostException) {
            AppUtils.showToastRes(R.string.norouttoHost);
        } else if (exception instanceof MalformedURLException) {
            AppUtils.showToastRes(R.string.malformedurl_error);
        } else if (exception instanceof HttpRetryException) {
            AppUtils.showToastRes(R.string.httpRetry);
        } else if (exception instanceof EOFException) {
            AppUtils.showToastRes(R.string.eof_error);
        } else if (exception instanceof SocketException) {
            AppUtils.showToastRes(R.string.socket_error);
        } else if (exception instanceof ConnectException) {
            AppUtils.showToastRes(R.string.connect_error);
        } else if (exception instanceof BindException) {
            AppUtils.showToastRes(R.string.bind_error);
        } else if (exception instanceof ConnectTimeoutException) {
            AppUtils.showToastRes(R.string.net_time_out);
        } else if (exception instanceof SSLException) {
            AppUtils.showToastRes(R.string.net_ssl_error);
        } else {
            AppUtils.showToastRes(R.string.net_exception);
        }
    }

    @Override
    public void onCallCancel(Call call) {
        Log.w("RiderCallBack", "onCallCancel");
        handleErrorCode(-10, "");
        dismissLoading();
    }

    @Override
    public void onRequestComplete(int requestCode, String errmsg, ResultModel resultModel) {
        Log.w("RiderCallBack", "onRequestComplete");
        Log.d("onRequestComplete", "errno:" + requestCode + ",errmsg:" + errmsg +
                ",data:" + AppUtils.toJson(resultModel));
        if (requestCode == 0) {
            if (null == resultModel) {
                try {
                    // Reads the type argument given to the direct generic superclass, which works
                    // when the concrete class extends ApiCallback<Model> directly, as an anonymous
                    // subclass does; otherwise the cast or index fails, the exception is printed
                    // and onSuccess(null) runs. Null data is accepted only for Void; for any other
                    // type it becomes an error with a fixed user message.
                    Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    if (type != Void.class) {
                        handleErrorCode("nullData".hashCode(),
                                "请求数据错误，请稍后再试");
                        dismissLoading();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onSuccess(null);
            } else {
                Log.d("ResultModel", "ResultModel:" + AppUtils.toJson(resultModel));
                onSuccess(resultModel);
            }
        } else {
            try {
                // An interceptor that claims the errno consumes the error: only the loading state
                // is dismissed and handleErrorCode is skipped.
                if (null != interceptor && interceptor.shouldIntercept(requestCode, errmsg)) {
                    dismissLoading();
                    return;
                }
                handleErrorCode(requestCode, errmsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after onSuccess or after error handling; the early returns above dismiss loading
        // themselves, so each normally returning path dismisses exactly once.
        dismissLoading();
    }

    public void onSuccess(ResultModel resultModel) {
    }

    /**
     * Default error handling by code. 200005 asks the host activity to refresh, 200043, 200046 and
     * 200047 post event 3 carrying errmsg, -2 shows the default error, and -10 does nothing. Any
     * other code shows errmsg or a default text.
     */
    public void handleErrorCode(int error, String errmsg) {
        switch (error) {
            case -10:
                break;
            case 200005:
                if (baseActivity != null) {
                    baseActivity.refresh();
                } else if (fragmentActivity != null) {
                    fragmentActivity.refresh();
                }
                break;
            case 200047:
            case 200046:
            case 200043:
                EventPoster.post(3, errmsg);
                break;
            default:
                if (error == -2) {
                    AppUtils.showDefaultError();
                } else {
                    AppUtils.showErrorOrDefault(errmsg);
                }
                break;
        }
    }

    /**
     * At most one of the two fields is set, because the constructor stops at the first cast that
     * succeeds.
     */
    public void dismissLoading() {
        if (baseActivity != null) {
            baseActivity.releaseResources();
        } else if (fragmentActivity != null) {
            fragmentActivity.releaseResources();
        }
    }

    /**
     * Lets a caller claim an errno before default handling; returning true stops handleErrorCode
     * from running for that response.
     */
    public interface ResponseInterceptor {
        public boolean shouldIntercept(int errno, String errmsg);
    }
}
