/*
 * Checks that logging out through the pass service ends the session. The test first signs the
 * default account in at the stub server that PassStub starts for each test. It then calls logout
 * with the current WMUSS and waits on the main looper for the callback. It expects no failure
 * message, isLogin false and no session.
 */
package com.baidu.waimai.pass;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.waimai.pass.net.LogoutCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 5, the pass side: PassService.logout ends the session and clears what pass keeps. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = PassStub.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        assertTrue(PassStub.canSignIn(StubServer.DEFAULT_ACCOUNT, StubServer.DEFAULT_PASSWORD));
        assertTrue(PassManager.getInstance().isLogin());
        // One-element arrays let the anonymous callback store results that the test reads after
        // await returns; done stays false and failure stays null until a callback runs.
        final boolean[] done = new boolean[1];
        final String[] failure = new String[1];
        PassManager.getInstance().getService().logout(PassManager.getInstance().getWMUss(), new LogoutCallback() {
            @Override
            public void onLogoutFailure(String errorMsg) {
                failure[0] = errorMsg;
            }

            @Override
            public void onLogoutSuccess() {
                done[0] = true;
            }
        });
        assertTrue(PassStub.await(() -> done[0]));
        assertNull(failure[0]);
        assertFalse(PassManager.getInstance().isLogin());
        assertNull(PassManager.getInstance().getSession());
    }
}
