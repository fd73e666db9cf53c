/*
 * Robolectric tests for PermissionGrantActivity, which gates the launch on three runtime
 * permissions. They also cover MainActivity's drawer, its share, feedback and rate actions, and
 * its ad view. Before each test, storage holds one received picture so the main screen opens on a
 * filled grid. Drawer actions and ads run as delayed work on the main looper. idleFor moves that
 * looper's clock forward by a set number of milliseconds. This lets a test check the screen both
 * before and after a delay.
 */
package com.fenverix.apps.promise;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenverix.apps.promise.gallery.ReceivedFragment;
import com.fenverix.apps.promise.gallery.SentFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launch gate, the main screen and its drawer, the drawer actions and ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * These are the permissions the gate is expected to request, in this order. The result arrays
     * below follow the same order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS};

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void layOutStorage() throws Exception {
        // Storage is set, and the one picture is written, before any activity is built.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        Screens.picture(new File(storage.getRoot(), "WhatsApp/Media/WhatsApp Images"),
                "IMG-1.jpg", "05-Mar-2024");
    }

    private static void idleFor(long millis) {
        // Runs every task posted to the main looper that falls due within millis, without real
        // waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Fragment shownFragment(Activity activity) {
        // Gives the fragment now in fragment_container, which tells which grid is shown.
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void tapDrawerIndicator(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Clicks each ImageButton directly inside the toolbar. The drawer toggle is expected to be
        // one of these, so the click opens or closes the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Whether the activity started MainActivity. */
    private static boolean startedMain(Activity activity) {
        boolean started = false;
        // Drains the queue of started intents and reports whether any of them targeted
        // MainActivity. This also leaves the queue empty for the next check.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started |= new ComponentName(activity, MainActivity.class).equals(intent.getComponent());
        }
        return started;
    }

    @Test
    public void launchGateOpensTheMainScreenOnlyWhenEveryPermissionIsGranted() {
        Activity gate = Robolectric.setupActivity(PermissionGrantActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        // The gate asks for exactly these permissions, in order, as soon as it is set up.
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        gate.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        assertTrue(startedMain(gate));
        assertTrue(gate.isFinishing());

        // A new gate receives a result with the third permission denied, using the first request's
        // code. It starts nothing, shows the toast and finishes.
        Activity denied = Robolectric.setupActivity(PermissionGrantActivity.class);
        denied.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED});
        assertFalse(startedMain(denied));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("grant all the permission"));
        assertTrue(denied.isFinishing());

        // Even with the rationale flag set for each permission, a relaunched gate requests all
        // three again.
        for (String permission : PERMISSIONS) {
            shadowOf(denied.getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, true);
        }
        Activity relaunched = Robolectric.setupActivity(PermissionGrantActivity.class);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(
                shadowOf(relaunched).getLastRequestedPermission().requestedPermissions));

        // Once the application holds every permission, setting up a gate is enough to start
        // MainActivity and finish.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Activity granted = Robolectric.setupActivity(PermissionGrantActivity.class);
        assertTrue(startedMain(granted));
        assertTrue(granted.isFinishing());
    }

    @Test
    public void drawerIndicatorOpensTheDrawerAndATapClosesItThenShowsThatGrid() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();
        View drawer = main.findViewById(R.id.nav_view);
        // The main screen opens on the received grid.
        assertEquals(ReceivedFragment.class, shownFragment(main).getClass());

        tapDrawerIndicator(main);
        assertTrue(drawer.isShown());
        List<String> items = new ArrayList<>();
        // Each drawer child is read as a TextView. The seven items are expected in this exact
        // order.
        for (int i = 0; i < ((ViewGroup) drawer).getChildCount(); i++) {
            items.add(((TextView) ((ViewGroup) drawer).getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Received", "Sent", "Profile photos", "Favourites",
                "Share app link", "Send feedback", "Rate us"), items);

        // Back with the drawer open closes the drawer and does not finish the activity.
        main.onBackPressed();
        assertFalse(drawer.isShown());
        assertFalse(main.isFinishing());

        tapDrawerIndicator(main);
        // The tap closes the drawer at once, but the fragment swap waits. Received is still shown
        // right after the tap, and Sent only after 250 ms.
        Screens.tapDrawerItem(main, "Sent");
        assertFalse(drawer.isShown());
        assertEquals(ReceivedFragment.class, shownFragment(main).getClass());
        idleFor(250);
        assertEquals(SentFragment.class, shownFragment(main).getClass());
        Screens.finishLoading();

        Fragment sent = shownFragment(main);
        // Tapping the item for the grid already shown keeps the same fragment instance.
        Screens.tapDrawerItem(main, "Sent");
        idleFor(300);
        assertSame(sent, shownFragment(main));
    }

    @Test
    public void drawerActionsShareTheLinkSendFeedbackAndRate() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();

        Screens.tapDrawerItem(main, "Share app link");
        // Each action is delayed like a grid switch, so the looper advances before the started
        // chooser's wrapped intent is read.
        idleFor(300);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Checkout: Promise", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.fenverix.apps.promise",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Screens.tapDrawerItem(main, "Send feedback");
        idleFor(300);
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Feedback is an ACTION_SENDTO with a mailto Uri and a fixed subject.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Promise Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With checkActivities on, Robolectric makes startActivity fail for intents that no
        // activity resolves. Rate us then falls back to this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.tapDrawerItem(main, "Rate us");
        idleFor(300);
        assertEquals(" unable to find play store app in your device",
                ShadowToast.getTextOfLatestToast());

        // This registers an activity for ACTION_VIEW intents with the market scheme and the
        // default category, so the rate intent can resolve.
        IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
        store.addDataScheme("market");
        store.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName storeApp = new ComponentName("store.example", "store.example.Details");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(storeApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(storeApp, store);
        Screens.tapDrawerItem(main, "Rate us");
        idleFor(300);
        // The rate intent opens the app's details page through the market scheme.
        assertEquals(Uri.parse("market://details?id=com.fenverix.apps.promise"),
                shadowOf(main).getNextStartedActivity().getData());

        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // With no active network, Rate us shows msg_no_net and starts nothing, even though a store
        // activity is now registered.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.tapDrawerItem(main, "Rate us");
        idleFor(300);
        assertEquals(main.getString(R.string.msg_no_net), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void adsLoadIntoTheAdViewTwoMinutesAfterTheMainScreenOpens() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();
        TextView adView = main.findViewById(R.id.adView);

        // The ad view is still empty after 100 s and shows Ad once 120 s have passed.
        idleFor(100_000);
        assertEquals("", adView.getText().toString());
        idleFor(20_000);
        assertEquals("Ad", adView.getText().toString());
    }
}
