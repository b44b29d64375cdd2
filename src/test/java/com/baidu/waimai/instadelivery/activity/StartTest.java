/*
 * Drives the app's start in Robolectric against a fresh stub server. The splash is opened, and
 * nextStarted advances the main looper clock until the splash starts its next screen. Each started
 * intent is then opened by hand with HomeMapTest.open. State left by the first run carries into a
 * second splash in the same test, which is why the guide is expected only once. tearDown closes
 * the opened screens before it stops the stub.
 */
package com.baidu.waimai.instadelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.StubSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/** The app's start: splash, its update check, the guide on first run, then home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = StubServer.start(0);
        StubSetting.pointAt(RuntimeEnvironment.getApplication(), stub);
    }

    @After
    public void tearDown() {
        HomeMapTest.closeAll();
        stub.stop();
    }

    /** Lets the clock run in 100 ms steps until the activity started another one. */
    static Intent nextStarted(final android.app.Activity activity) throws Exception {
        StubSetting.waitFor(() -> {
            // Each check advances main looper time by 100 ms and runs whatever became due, so a 1
            // s wait in the splash needs at least ten passes before a start can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // peekNextStartedActivity only looks at the queue, so this call returns that same intent
        // and removes it.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashOpensGuideOnFirstRunAndGuideEntersHome() throws Exception {
        SplashActivity splash = HomeMapTest.open(SplashActivity.class, null);
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable());

        Intent toGuide = nextStarted(splash);
        assertNotNull("splash opens a screen after the update check and 1 s", toGuide);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        // The splash finishes itself once it has started the guide.
        assertTrue(splash.isFinishing());

        GuideActivity guide = HomeMapTest.open(GuideActivity.class, toGuide);
        assertEquals(3, guide.getSlides().size());
        guide.getPager().setCurrentItem(2);
        // Runs the page change posted by setCurrentItem, so the third slide's view is in place
        // before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View enter = guide.getSlides().get(2).getView().findViewById(R.id.bt_guide);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        // Read without waiting, so the click is expected to start home at once.
        Intent toHome = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        HomeActivity home = HomeMapTest.open(HomeActivity.class, toHome);
        assertEquals(View.VISIBLE, home.findViewById(R.id.mapview).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_start_card).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_end_card).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.place_order).getVisibility());

        // The guide was marked shown, so the next start goes straight home.
        SplashActivity again = HomeMapTest.open(SplashActivity.class, null);
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
