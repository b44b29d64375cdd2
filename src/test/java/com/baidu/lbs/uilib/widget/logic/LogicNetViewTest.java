/*
 * Checks that LogicNetView reports a failure when a page request succeeds with a body that is not
 * JSON. It uses an anonymous subclass whose overrides append to a shared StringBuilder.
 */
package com.baidu.lbs.uilib.widget.logic;

import static org.junit.Assert.assertEquals;

import com.baidu.lbs.comwmlib.net.callback.NetCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogicNetViewTest {

    /** A 200 answer that is no JSON, such as an error page, fails the list instead of showing it. */
    @Test
    public void bodyThatIsNoJsonFailsTheList() {
        final StringBuilder seen = new StringBuilder();
        LogicNetView<Object> view = new LogicNetView<Object>(RuntimeEnvironment.getApplication()) {
            @Override
            public void requestPage(int page, NetCallback callback) {
                // Answers synchronously inside requestPage, so the assertion can follow refresh
                // directly without waiting.
                callback.onCallSuccess(null, null, "<html>busy</html>");
            }

            @Override
            public List parseList(Object data) {
                return null;
            }

            @Override
            public int parseTotalCount(Object data) {
                return 0;
            }

            @Override
            public void showData(List list, boolean hasMoreFlag) {
                seen.append("shown");
            }

            @Override
            public void onRequestFailed(int errno, String errmsg, Throwable throwable) {
                seen.append("failed ").append(errno);
            }

            @Override
            public void onRequestCancelled() {
            }
        };
        view.refresh();
        // Exactly one failure with errno -1 and no call to showData; any "shown" text would break
        // the equality.
        assertEquals("failed -1", seen.toString());
    }
}
