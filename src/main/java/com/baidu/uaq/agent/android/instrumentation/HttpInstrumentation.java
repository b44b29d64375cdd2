/*
 * Wraps HTTP calls made through URLConnection and Apache HttpClient so each transaction can be
 * measured. URL connections are replaced by extension wrappers. Each HttpClient call creates its
 * own TransactionState and passes the request through TransactionStateUtil.inspectAndInstrument
 * before execution. The response, or for handler variants the ResponseHandler, is then
 * instrumented with that same state. When execution throws an IOException, httpClientError records
 * an error code, ends the state and dispatches an HttpTransactionMeasurement, and the exception is
 * then rethrown unchanged.
 */
package com.baidu.uaq.agent.android.instrumentation;

import com.baidu.uaq.agent.android.MeasurementDispatcher;
import com.baidu.uaq.agent.android.api.common.TransactionData;
import com.baidu.uaq.agent.android.instrumentation.httpclient.ResponseHandlerImpl;
import com.baidu.uaq.agent.android.measurement.http.HttpTransactionMeasurement;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

public final class HttpInstrumentation {
    /**
     * The constructor is private because the class only holds static entry points and is not meant
     * to be instantiated.
     */
    private HttpInstrumentation() {
    }

    /**
     * Https is checked first because HttpsURLConnection extends HttpURLConnection; in the other
     * order, secure connections would get the plain HTTP extension. Any other connection type,
     * such as file or jar, is returned as is.
     */
    public static URLConnection openConnection(URLConnection connection) {
        if (connection instanceof HttpsURLConnection) {
            connection = new HttpsURLConnectionExtension((HttpsURLConnection) connection);
        } else if (connection instanceof HttpURLConnection) {
            connection = new HttpURLConnectionExtension((HttpURLConnection) connection);
        }
        return connection;
    }

    /**
     * Applies exactly the same wrapping as openConnection; nothing here depends on a proxy.
     */
    public static URLConnection openConnectionWithProxy(URLConnection connection) {
        if (connection instanceof HttpsURLConnection) {
            connection = new HttpsURLConnectionExtension((HttpsURLConnection) connection);
        } else if (connection instanceof HttpURLConnection) {
            connection = new HttpURLConnectionExtension((HttpURLConnection) connection);
        }
        return connection;
    }

    /**
     * Argument evaluation order matters here. instrumentRequest runs before httpClient.execute, so
     * the state sees the request first, and instrumentResponse runs only once a response has come
     * back.
     */
    public static HttpResponse execute(HttpClient httpClient, HttpHost target, HttpRequest request, HttpContext context) throws IOException {
        TransactionState transactionState = new TransactionState();
        try {
            return instrumentResponse(httpClient.execute(target, instrumentRequest(target, request, transactionState), context), transactionState);
        } catch (IOException e) {
            httpClientError(transactionState, e);
            throw e;
        }
    }

    /**
     * In this handler variant the wrapped handler consumes the response and receives the same
     * transactionState. There is no instrumentResponse call, and the handler's result is returned
     * as is.
     */
    public static Object execute(HttpClient httpClient, HttpHost target, HttpRequest request, ResponseHandler responseHandler, HttpContext context) throws IOException, ClientProtocolException {
        TransactionState transactionState = new TransactionState();
        try {
            return httpClient.execute(target, instrumentRequest(target, request, transactionState), wrapResponseHandler(responseHandler, transactionState), context);
        } catch (ClientProtocolException e) {
            httpClientError(transactionState, e);
            throw e;
        } catch (IOException e) {
            httpClientError(transactionState, e);
            throw e;
        }
    }

    public static Object execute(HttpClient httpClient, HttpHost target, HttpRequest request, ResponseHandler responseHandler) throws IOException, ClientProtocolException {
        TransactionState transactionState = new TransactionState();
        try {
            return httpClient.execute(target, instrumentRequest(target, request, transactionState), wrapResponseHandler(responseHandler, transactionState));
        } catch (ClientProtocolException e) {
            httpClientError(transactionState, e);
            throw e;
        } catch (IOException e) {
            httpClientError(transactionState, e);
            throw e;
        }
    }

    public static HttpResponse execute(HttpClient httpClient, HttpHost target, HttpRequest request) throws IOException {
        TransactionState transactionState = new TransactionState();
        try {
            return instrumentResponse(httpClient.execute(target, instrumentRequest(target, request, transactionState)), transactionState);
        } catch (IOException e) {
            httpClientError(transactionState, e);
            throw e;
        }
    }

    /**
     * An HttpUriRequest carries its target in its URI, so instrumentUriRequest needs no HttpHost.
     */
    public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request, HttpContext context) throws IOException {
        TransactionState transactionState = new TransactionState();
        try {
            return instrumentResponse(httpClient.execute(instrumentUriRequest(request, transactionState), context), transactionState);
        } catch (IOException e) {
            httpClientError(transactionState, e);
            throw e;
        }
    }

    /**
     * This is the handler variant for HttpUriRequest; the wrapped handler and the instrumented
     * request share one transactionState.
     */
    public static Object execute(HttpClient httpClient, HttpUriRequest request, ResponseHandler responseHandler, HttpContext context) throws IOException, ClientProtocolException {
        TransactionState transactionState = new TransactionState();
        try {
            return httpClient.execute(instrumentUriRequest(request, transactionState), wrapResponseHandler(responseHandler, transactionState), context);
        } catch (ClientProtocolException e) {
            httpClientError(transactionState, e);
            throw e;
        } catch (IOException e) {
            httpClientError(transactionState, e);
            throw e;
        }
    }

    public static Object execute(HttpClient httpClient, HttpUriRequest request, ResponseHandler responseHandler) throws IOException, ClientProtocolException {
        TransactionState transactionState = new TransactionState();
        try {
            return httpClient.execute(instrumentUriRequest(request, transactionState), wrapResponseHandler(responseHandler, transactionState));
        } catch (ClientProtocolException e) {
            httpClientError(transactionState, e);
            throw e;
        } catch (IOException e) {
            httpClientError(transactionState, e);
            throw e;
        }
    }

    public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request) throws IOException {
        TransactionState transactionState = new TransactionState();
        try {
            return instrumentResponse(httpClient.execute(instrumentUriRequest(request, transactionState)), transactionState);
        } catch (IOException e) {
            httpClientError(transactionState, e);
            throw e;
        }
    }

    private static void httpClientError(TransactionState transactionState, Exception exception) {
        // Records the failure only when the state is not yet complete, so a transaction that has
        // already ended is not dispatched a second time.
        if (!transactionState.isComplete()) {
            // The error code is set before end(), so the TransactionData that end() returns can
            // carry it.
            TransactionStateUtil.setErrorCodeFromException(transactionState, exception);
            TransactionData txData = transactionState.end();
            HttpTransactionMeasurement httpTransactionMeasurement = new HttpTransactionMeasurement(
                    txData.getUrl(),
                    txData.getHttpMethod(),
                    txData.getStatusCode(),
                    txData.getErrorCode(),
                    txData.getTimestamp(),
                    txData.getAppData(),
                    txData.getCarrierName(),
                    txData.getBytesReceived(),
                    txData.getWanType(),
                    txData.getResponseHeaders());
            // Hands the measurement to the dispatcher; the exception itself is rethrown by the
            // calling execute method, not here.
            MeasurementDispatcher.dispatch(httpTransactionMeasurement);
        }
    }

    private static HttpUriRequest instrumentUriRequest(HttpUriRequest request, TransactionState transactionState) {
        // The returned request replaces the original in the execute call, so any changes the
        // instrumentation makes reach HttpClient.
        return TransactionStateUtil.inspectAndInstrument(transactionState, request);
    }

    private static HttpRequest instrumentRequest(HttpHost target, HttpRequest request, TransactionState transactionState) {
        return TransactionStateUtil.inspectAndInstrument(transactionState, target, request);
    }

    private static HttpResponse instrumentResponse(HttpResponse response, TransactionState transactionState) {
        return TransactionStateUtil.inspectAndInstrument(transactionState, response);
    }

    /**
     * Returns a handler tied to transactionState; callers pass it to HttpClient in place of the
     * original handler.
     */
    private static ResponseHandler wrapResponseHandler(ResponseHandler responseHandler, TransactionState transactionState) {
        return ResponseHandlerImpl.wrap(responseHandler, transactionState);
    }
}
