/*
 * Writes one log line through LogUtil2 and checks it lands in the single file LogConfig lists. It
 * then uploads that file to a local HttpServer and checks the server got the line and the file was
 * removed. The upload target comes from the static AppInfo.uploadHost and uploadPort, which are
 * set just before the upload.
 */
package com.baidu.lbs.waimai.woodylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.lbs.waimai.woodylibrary.net.NetCallback;
import com.baidu.lbs.waimai.woodylibrary.util.AppInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class WoodyLogTest {

    @Test
    public void logIsWrittenToTodaysFileAndUploaded() throws Exception {
        final String[] received = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/upload", ex -> {
            // Keeps the query and the whole body, joined by a newline, so one contains check
            // covers both.
            received[0] = ex.getRequestURI().getQuery() + "\n"
                    + new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // The test expects this errno 0 answer to end in onSuccess.
            byte[] ok = "{\"errno\":0}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, ok.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(ok);
            }
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            LogConfig.init(context);
            LogUtil2.forTag("order").log("accept", "onClick", "order 42 accepted");

            List<String> names = LogConfig.getLogFileNames();
            // Exactly one file is expected after a single log call.
            assertEquals(1, names.size());
            // Listed names lack the suffix; the path joins the log directory, the name and ".log".
            File file = new File(LogConfig.getLogPath() + names.get(0) + ".log");
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // The tag is written as subsys, the first argument as module and the message as
            // errmsg.
            assertTrue(text, text.contains("errmsg[order 42 accepted]") && text.contains("subsys[order] module[accept]"));

            AppInfo.uploadHost = "localhost";
            AppInfo.uploadPort = server.getAddress().getPort();
            // done[0] marks success and done[1] failure.
            final boolean[] done = new boolean[2];
            LogUtil2.upload(context, names, new NetCallback() {
                @Override public void onSuccess() { done[0] = true; }
                @Override public void onFailure() { done[1] = true; }
            });
            // Polls up to 400 times at 25 ms, about 10 seconds, and stops on either outcome.
            for (int i = 0; i < 400 && !done[0] && !done[1]; i++) {
                Thread.sleep(25);
            }
            assertTrue(done[0]);
            assertTrue(received[0], received[0].contains("order 42 accepted"));
            // A successful upload deletes the file it sent.
            assertFalse(file.exists());
        } finally {
            server.stop(0);
        }
    }
}
