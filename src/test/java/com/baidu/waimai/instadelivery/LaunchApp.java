/*
 * Boots the app under Robolectric against a local StubServer and follows at most four screens,
 * starting from the launcher intent. For each screen it prints the visible texts and saves a
 * 1080x1920 PNG. Before any activity is built, the server host and port are pushed through
 * VariableReceiver and the manifest meta-data, and the device location is fixed. Each screen is
 * then built from the intent the previous one started. If a guide screen starts nothing by itself,
 * it is paged to its end and its enter button is clicked. The server is stopped in a finally
 * block, so a failing screen does not leave it running.
 */
package com.baidu.waimai.instadelivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.baidu.location.LocationClient;
import com.baidu.waimai.rider.base.receiver.VariableReceiver;
import com.github.paolorotolo.appintro.AppIntro2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the README runs it (not part of the test suite): the stand-in server on this
 * machine, the app pointed at it through VariableReceiver, then the launcher activity of the
 * manifest and each screen it opens, with their texts printed and screenshots in target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The port actually bound is read back through server.port() below, so the API, pass, push
        // and upload settings all get the same number.
        StubServer server = StubServer.start(0);
        try {
            Context app = RuntimeEnvironment.getApplication();
            Bundle data = new Bundle();
            String port = String.valueOf(server.port());
            // Each pair becomes one string extra in the Bundle. Ports also go in as strings, which
            // is why the port is converted once above.
            String[][] setting = {{"is_online", "0"}, {"skip_https", "1"}, {"server_host", "localhost"},
                    {"server_port", port}, {"pass_protocol", "http"}, {"pass_host", "localhost"}, {"pass_port", port}};
            for (String[] kv : setting) {
                data.putString(kv[0], kv[1]);
            }
            // Calling onReceive directly, instead of sending a broadcast, applies the settings
            // before the next line runs and so before any screen reads them.
            new VariableReceiver().onReceive(app, new Intent().putExtra("com.baidu.waimai.data", data));
            // push (link) reads its host and port from the manifest's meta-data: the same stub
            ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
            // These edits go into the package info Robolectric holds, and they are made before the
            // first activity is built.
            info.metaData.putString("com.baidu.waimai.link.host", "localhost");
            info.metaData.putInt("com.baidu.waimai.link.port", server.port());
            // and the log upload (woodylibrary) reads its server the same way
            info.metaData.putString("com.baidu.waimai.woody.upload.host", "localhost");
            info.metaData.putInt("com.baidu.waimai.woody.upload.port", server.port());

            // the device's location (the location SDK's stand-in reports what is set here)
            LocationClient.setMockLocation(39.9087, 116.3975, "北京", "131", "北京市东城区东长安街");

            // Null when the manifest declares no launcher activity; the loop then never runs.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The cap of four ends the walk even if screens keep starting others. The counter also
            // labels each printout.
            for (int screen = 1; intent != null && screen <= 4; screen++) {
                // The class is looked up by the name in the intent's component, so any activity a
                // screen starts can be built. setup() drives it through create, start, resume and
                // visible.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                show(activity, screen);
                // Runs main-thread tasks posted with delays up to 1.5 s, so a screen that moves on
                // after a delay has done so before the started intent is read.
                ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
                // Takes the next started intent out of the shadow's queue. Null ends the loop
                // unless the guide branch below finds one.
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null && activity instanceof AppIntro2) {
                    // the guide: page to its last page, whose enter button opens the next screen
                    ViewPager pager = ((AppIntro2) activity).getPager();
                    // Count minus one is the last page; for a three-page adapter that is index 2.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                    // The screen number is the same, but shots has grown, so this PNG does not
                    // overwrite the first one of the guide.
                    show(activity, screen);
                    // The button is found by its id name. If none matches, intent stays null and
                    // the walk ends.
                    View enter = findClickable(activity.getWindow().getDecorView(), "bt_guide");
                    if (enter != null) {
                        enter.performClick();
                        ShadowLooper.idleMainLooper();
                        intent = shadowOf(activity).getNextStartedActivity();
                    }
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Counts screenshots across the run. It prefixes each file name, so repeated shots of one
     * activity get distinct files.
     */
    private static int shots;

    /**
     * Order matters: queued work is run, the texts are printed, then the view is laid out at phone
     * size and drawn into a bitmap that is written as PNG.
     */
    private static void show(Activity activity, int screen) throws Exception {
        ShadowLooper.idleMainLooper();
        shots++;
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Exact specs force the decor view to the bitmap's size, so draw fills the whole 1080x1920
        // image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The folder comes from the system property target.dir, defaulting to "target". For
        // example, the third shot of HomeActivity goes to target/screenshots/3-HomeActivity.png.
        File dir = new File(System.getProperty("target.dir", "target"), "screenshots");
        dir.mkdirs();
        File png = new File(dir, shots + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    /**
     * Walks depth-first in child order. A view that is not VISIBLE is skipped along with its whole
     * subtree. Any TextView subclass, such as a Button, prints when its text is non-empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A shown, clickable view whose id name contains the word. */
    private static View findClickable(View view, String word) {
        // Pre-order, depth-first: a parent is tested before its children, and the first match
        // wins. Subtrees that are not VISIBLE are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            try {
                // A substring test, so the id "bt_guide_enter" would match the word "bt_guide".
                if (view.getResources().getResourceEntryName(view.getId()).contains(word)) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findClickable(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
