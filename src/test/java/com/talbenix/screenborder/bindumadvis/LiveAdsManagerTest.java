/*
 * Checks Live_AdsManager and Live_AppStatus under Robolectric: rateMe starts a view intent at this
 * package's store page, the stored-value helpers return defaults until written and keep two
 * boolean stores apart, and isOnline follows the shadowed connectivity manager.
 */
package com.talbenix.screenborder.bindumadvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LiveAdsManagerTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh LightHome as its
     * context.
     */
    private final Activity activity = Robolectric.setupActivity(LightHome.class);
    private final Live_AdsManager ads = new Live_AdsManager();

    @Test
    public void rateMeOpensThisAppsStorePage() {
        ads.rateMe(activity);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.talbenix.screenborder.bindumadvis"),
                view.getData());
    }

    @Test
    public void storedValuesReadDefaultsThenWhatWasStoredEachInItsOwnFile() {
        // lastshare reads true before anything is stored, and false once firstshare writes false
        // under the same key.
        assertTrue(ads.lastshare(activity, "key"));
        ads.firstshare(activity, "key", false);
        assertFalse(ads.lastshare(activity, "key"));

        assertTrue(ads.sharedPrefepenceReturningBoolean(activity, "key"));
        ads.sharedPrefepenceAceptingBoolean(activity, "key", false);
        // After false through sharedPrefepenceAceptingBoolean and true through firstshare, each
        // getter reads back its own value, which can only hold if the two pairs use different
        // stores.
        ads.firstshare(activity, "key", true);
        assertFalse(ads.sharedPrefepenceReturningBoolean(activity, "key"));
        assertTrue(ads.lastshare(activity, "key"));

        // The int store reads 0 for a missing key.
        assertEquals(0, ads.sharedPreferenceReturning(activity, "count"));
        ads.sharedPreferenceAcepting(activity, "count", 7);
        assertEquals(7, ads.sharedPreferenceReturning(activity, "count"));
    }

    @Test
    public void onlineOnlyWithAConnectedActiveNetwork() {
        // Clears the singleton so it is built over this test's context, not a context left from an
        // earlier test.
        Live_AppStatus.instance = null;
        Live_AppStatus status = Live_AppStatus.getInstance(activity);
        // Robolectric's default active network is connected.
        assertTrue(status.isOnline());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected wifi network is non-null, so this checks the isConnected half of
        // isOnline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
        assertFalse(status.isOnline());
        // No active network checks the null half.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(status.isOnline());
    }
}
