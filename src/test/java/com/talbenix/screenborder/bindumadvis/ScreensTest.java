/*
 * Exercises the app's activities under Robolectric. The launcher is LightStart, and it builds both
 * static walls in Live_AdsManager, and each screen inflates its own layout. Live_Exit starts
 * Live_About only on its first open, hosts the exit wall when online and hides its place offline,
 * handles its buttons and Back, and releases the wall on destroy. Live_Privacy loads its page and
 * returns to About on Back. The walls and the Live_AppStatus singleton are static, so they are
 * cleared before each test.
 */
package com.talbenix.screenborder.bindumadvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetStatics() {
        // Without clearing, walls built in an earlier test could still be attached to that test's
        // views.
        Live_AdsManager.start = null;
        Live_AdsManager.exit = null;
        // The singleton is rebuilt over this test's application, whose connectivity shadow the
        // offline test changes.
        Live_AppStatus.instance = null;
    }

    /**
     * Compares the flags exactly, so only reorder-to-front plus clear-top passes and any extra
     * flag fails.
     */
    private static void assertBringsAboutForward(Activity activity) {
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(Live_About.class.getName(), about.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP, about.getFlags());
    }

    @Test
    public void launcherIsLightStartAndBuildsBothWalls() {
        // Resolves the launcher entry declared for this package, just as a home screen would.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LightStart.class.getName(), launch.getComponent().getClassName());
        // setup takes LightStart through create, start and resume, and the walls must exist after
        // that.
        Robolectric.buildActivity(LightStart.class, launch).setup();
        assertNotNull(Live_AdsManager.start);
        assertNotNull(Live_AdsManager.exit);
    }

    @Test
    public void eachScreenShowsItsOwnLayout() {
        assertNotNull(Robolectric.setupActivity(LightHome.class).findViewById(R.id.activity_light_home));
        assertNotNull(Robolectric.setupActivity(LightPreview.class).findViewById(R.id.activity_light_preview));
        assertNotNull(Robolectric.setupActivity(Live_About.class).findViewById(R.id.activity_light_about));
        assertNotNull(Robolectric.setupActivity(LightPrivacy.class).findViewById(R.id.activity_light_privacy));
        assertNotNull(Robolectric.setupActivity(LightExit.class).findViewById(R.id.activity_light_exit));
    }

    @Test
    public void exitStartsAboutOnlyOnFirstOpen() {
        Live_Exit first = Robolectric.setupActivity(Live_Exit.class);
        assertEquals(Live_About.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // Passing true as the default means a missing key would fail this check, so first open
        // must have written false.
        assertFalse(context.getSharedPreferences("weipref", Context.MODE_PRIVATE).getBoolean("start", true));
        // The second open finds start false and starts nothing.
        assertNull(shadowOf(Robolectric.setupActivity(Live_Exit.class)).getNextStartedActivity());
    }

    @Test
    public void exitShowsTheWallOnlineAndHidesItsPlaceOffline() {
        // LightStart runs first so the exit wall exists for Live_Exit to place.
        Robolectric.setupActivity(LightStart.class);
        Live_Exit online = Robolectric.setupActivity(Live_Exit.class);
        // The wall's parent must be the exit screen's recyclerView_layout container.
        assertSame(online.findViewById(R.id.recyclerView_layout), Live_AdsManager.exit.getParent());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes isOnline false, so this open takes the offline path.
        shadowOf(manager).setActiveNetworkInfo(null);
        Live_Exit offline = Robolectric.setupActivity(Live_Exit.class);
        assertEquals(View.GONE, offline.findViewById(R.id.recyclerView_layout).getVisibility());
    }

    @Test
    public void exitButtonsAndBack() {
        Live_Exit exit = Robolectric.setupActivity(Live_Exit.class);
        // Drains the About start from first open, so the later check sees only the one from the No
        // button.
        shadowOf(exit).getNextStartedActivity();
        exit.onBackPressed();
        // Back is consumed and does not finish the exit screen.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.no).performClick();
        assertBringsAboutForward(exit);
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void destroyedExitHandsTheWallToTheNextOne() {
        Robolectric.setupActivity(LightStart.class);
        ActivityController<Live_Exit> first = Robolectric.buildActivity(Live_Exit.class).setup();
        // Destroying the first exit screen must detach the wall, because Android's addView throws
        // when a child already has a parent.
        first.destroy();
        assertNull(Live_AdsManager.exit.getParent());
        Live_Exit next = Robolectric.setupActivity(Live_Exit.class);
        assertSame(next.findViewById(R.id.recyclerView_layout), Live_AdsManager.exit.getParent());
    }

    @Test
    public void privacyLoadsThePageAndBackReturnsToAbout() {
        Live_Privacy privacy = Robolectric.setupActivity(Live_Privacy.class);
        WebView webView = privacy.findViewById(R.id.webview);
        // Checks the exact page the WebView was last asked to load.
        assertEquals("https://sites.google.com/view/example-privacy", shadowOf(webView).getLastLoadedUrl());
        privacy.onBackPressed();
        assertTrue(privacy.isFinishing());
        // Back both finishes the privacy screen and brings About forward.
        assertBringsAboutForward(privacy);
    }
}
