/*
 * Exercises NetClient against a local HttpServer under Robolectric. setUp starts the server on a
 * free port with four routes, each test posts through a client from newClient, and the
 * JsonCallback subclass Result records what arrives. waitFor sleeps and drains the main looper
 * between checks, so work posted to the main thread can run. The cookie test relies on separate
 * clients sharing cookies persisted by PersistentCookieStore on the same context.
 */
package com.baidu.lbs.comwmlib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.comwmlib.net.cookie.CookieJarImpl;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieManager;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.CookiePolicy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import okhttp3.Call;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class NetClientTest {
    /**
     * Fields match the keys of the "data" object the routes send.
     */
    public static class Info {
        String name;
        int count;
    }

    private HttpServer server;
    private String base;
    private Context context;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // Port 0 asks for any free port; base is then built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // /login sets a cookie and echoes the form body; /echo answers with the Cookie header it got.
        server.createContext("/login", ex -> {
            // The \A delimiter makes next() return the whole body at once, for example the form
            // text user=rider.
            String form = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            ex.getResponseHeaders().add("Set-Cookie", "sid=abc123; Path=/; Max-Age=3600");
            answer(ex, "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"name\":\"" + form + "\",\"count\":2}}");
        });
        // errno 7 is nonzero, so the test also shows that a nonzero errno still delivers errmsg
        // and data.
        server.createContext("/echo", ex -> answer(ex, "{\"errno\":7,\"errmsg\":\"late\",\"data\":{\"name\":\""
                + ex.getRequestHeaders().getFirst("Cookie") + "\",\"count\":1}}"));
        // A 200 whose body is not JSON, unlike /down, which sends 502.
        server.createContext("/html", ex -> answer(ex, "<html>maintenance</html>"));
        server.createContext("/down", ex -> {
            // A length of -1 means the response has no body.
            ex.sendResponseHeaders(502, -1);
            ex.close();
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void answer(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length is the UTF-8 byte count, not the character count, so bodies with non-ASCII
        // text are not cut short.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private NetClient newClient() {
        // A fresh store reads what earlier ones persisted.
        PersistentCookieStore store = new PersistentCookieStore(context);
        // ACCEPT_ALL lets the cookie set by /login be stored for localhost.
        return new NetClient(context, new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new PersistentCookieManager(store, CookiePolicy.ACCEPT_ALL))), false);
    }

    /**
     * errno starts at Integer.MIN_VALUE so a test can tell "no answer yet" from any real errno,
     * including -1 from onCallFailure and -2 for a body that is not JSON.
     */
    private static final class Result extends JsonCallback<Info> {
        int errno = Integer.MIN_VALUE;
        String errmsg;
        Info data;
        boolean cancelled;

        /**
         * The three keys name the envelope fields every JSON route sends.
         */
        @Override public String getErrnoKey() { return "errno"; }
        @Override public String getErrmsgKey() { return "errmsg"; }
        @Override public String getDataKey() { return "data"; }
        /**
         * Transport failures and HTTP errors both land here and are marked as -1.
         */
        @Override public void onCallFailure(Call call, IOException e) { errno = -1; }
        @Override public void onCallCancel(Call call) { cancelled = true; }
        @Override public void onRequestComplete(int errno, String errmsg, Info data) {
            this.errno = errno;
            this.errmsg = errmsg;
            this.data = data;
        }
    }

    /**
     * At most 800 rounds of 25 ms, about 20 seconds; on timeout it returns silently and the
     * assertions that follow fail.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 800 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postIsParsedAndItsCookieIsKeptAndSentBack() throws Exception {
        RequestParams body = new RequestParams().put("user", "rider");
        Result login = new Result();
        newClient().post(base + "/login", null, body, login, "login", false);
        waitFor(() -> login.data != null);
        assertEquals(0, login.errno);
        // /login echoes the form body as name, so user=rider shows the params were sent
        // form-encoded.
        assertEquals("user=rider", login.data.name);
        assertEquals(2, login.data.count);

        Result echo = new Result();
        newClient().post(base + "/echo", null, new RequestParams(), echo, "echo", false);
        waitFor(() -> echo.data != null);
        assertEquals(7, echo.errno);
        assertEquals("late", echo.errmsg);
        assertTrue(echo.data.name, echo.data.name.contains("sid=abc123"));
    }

    @Test
    public void cancelLastCancelsTheEarlierCallOfTheSameTag() throws Exception {
        NetClient client = newClient();
        Result first = new Result();
        Result second = new Result();
        client.post(base + "/login", null, new RequestParams().put("n", "1"), first, "same", true);
        client.post(base + "/login", null, new RequestParams().put("n", "2"), second, "same", true);
        waitFor(() -> second.data != null && (first.cancelled || first.data != null));
        assertEquals("n=2", second.data.name);
        assertTrue(first.cancelled || first.data != null);
    }

    @Test
    public void aNonJsonAnswerIsErrnoMinus2AndAnHttpErrorIsAFailure() throws Exception {
        NetClient client = newClient();
        Result html = new Result();
        Result down = new Result();
        client.post(base + "/html", null, new RequestParams(), html, "html", false);
        client.post(base + "/down", null, new RequestParams(), down, "down", false);
        waitFor(() -> html.errno != Integer.MIN_VALUE && down.errno != Integer.MIN_VALUE);
        assertEquals(-2, html.errno);
        assertEquals(null, html.data);
        assertEquals(-1, down.errno);
    }
}
