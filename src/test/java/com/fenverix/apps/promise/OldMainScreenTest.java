/*
 * Robolectric tests for ZOldMainActivity and for TestActivity's title. ZOldMainActivity copies
 * profile pictures named by phone number into a Promise folder under external storage, with one
 * subfolder per number and copies named 0, 1 and so on. It lists one card per number, titled by
 * the contact name or the number, followed by the copy count in brackets. A fake contacts provider
 * answers the name lookups. Screens open through launch so closeScreens can tear them down after
 * each test. makeNewerThanItsCopies shifts timestamps so that the next launch treats a picture as
 * changed and adds another copy.
 */
package com.fenverix.apps.promise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenverix.apps.promise.gallery.FirstFragment;
import com.fenverix.apps.promise.gallery.FolderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The older main screen, ZOldMainActivity, and TestActivity. */
@RunWith(RobolectricTestRunner.class)
public class OldMainScreenTest {

    /** The host's contacts provider: one contact, Ann, at 15551234. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                            String sortOrder) {
            // The cursor always has the DISPLAY_NAME column. Only a lookup whose last path segment
            // is 15551234 gets a row. Every other number finds no name, and its card shows the
            // number instead.
            MatrixCursor cursor = new MatrixCursor(
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME});
            if ("15551234".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"Ann"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A fresh folder per test means copy folders made by one test are never counted by another.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private File profilePictures;

    @Before
    public void pointStorage() {
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        // The fake provider is registered under the contacts authority, so the screen's name
        // lookups reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Source pictures are read from this folder under the storage root.
        profilePictures = new File(storage.getRoot(), "WhatsApp/Profile Pictures");
    }

    /**
     * Keeps the controller of every screen launched in this test, so each one can be destroyed
     * afterwards.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private Activity launch(Class<? extends Activity> type) {
        // setup runs the activity through create, start, resume and visible before its controller
        // is recorded.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Closes the screens while this test's folders still stand. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            // Runs the remaining lifecycle steps in order for each screen, including the second
            // launch in tests that launch twice.
            screen.pause().stop().destroy();
        }
    }

    /** The source changes after its number's folder was last written. */
    private static void makeNewerThanItsCopies(File source, File folder) {
        // Sets the folder two minutes back and the source one minute back, so the source is 60 s
        // newer than its copies.
        long now = System.currentTimeMillis();
        folder.setLastModified(now - 120_000);
        source.setLastModified(now - 60_000);
    }

    private static List<String> sortedTitles(Activity activity) {
        // Sorted because the asserts check which titles appear, not the grid's order.
        List<String> titles = Screens.cardTitles(activity);
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void copiesProfilePicturesPerNumberAndListsThemByContactName() throws Exception {
        File ann = Screens.picture(profilePictures, "15551234.jpg", "01-Jan-2024");
        Screens.picture(profilePictures, "15559999.png", "02-Jan-2024");
        // A name with a dash and a text file are expected to get no copy folder, since only two
        // folders are listed.
        Screens.picture(profilePictures, "1555-0000.jpg", "03-Jan-2024");
        new File(profilePictures, "notes.txt").createNewFile();

        Activity old = launch(ZOldMainActivity.class);
        Screens.finishLoading();

        File appFolder = new File(storage.getRoot(), "Promise");
        // Each number gets its own folder, and its first copy is named 0 with the source's
        // extension.
        assertEquals(Arrays.asList("15551234", "15559999"),
                Arrays.asList(appFolder.list()).stream().sorted().toList());
        assertTrue(new File(appFolder, "15551234/0.jpg").exists());
        assertTrue(new File(appFolder, "15559999/0.png").exists());
        // Titles are the contact name or the number, then the copy count in brackets: 15559999(1)
        // and the named contact with (1).
        assertEquals(Arrays.asList("15559999(1)", "Ann(1)"), sortedTitles(old));

        // After the source is made newer, the second launch adds a copy for 15551234 only. Its
        // folder then holds 2 files and its count reads (2).
        makeNewerThanItsCopies(ann, new File(appFolder, "15551234"));
        Activity again = launch(ZOldMainActivity.class);
        Screens.finishLoading();
        assertEquals(2, new File(appFolder, "15551234").list().length);
        assertEquals(Arrays.asList("15559999(1)", "Ann(2)"), sortedTitles(again));
    }

    @Test
    public void aFolderOpensItsPicturesBackReturnsAndDeleteRemovesACard() throws Exception {
        File ann = Screens.picture(profilePictures, "15551234.jpg", "01-Jan-2024");
        Activity old = launch(ZOldMainActivity.class);
        Screens.finishLoading();
        // Relaunching after the timestamp change gives the named contact two copies, so the folder
        // view opened below has two cards.
        makeNewerThanItsCopies(ann, new File(storage.getRoot(), "Promise/15551234"));
        old = launch(ZOldMainActivity.class);
        Screens.finishLoading();

        // Both taps hit card 0 before loading runs. The view that results is FolderFragment,
        // listing the two copies titled by the contact's name.
        Screens.card(old, 0).findViewById(R.id.country_photo).performClick();
        Screens.card(old, 0).findViewById(R.id.country_photo).performClick();
        Screens.finishLoading();
        assertTrue(old.getFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof FolderFragment);
        assertEquals(Arrays.asList("Ann", "Ann"), Screens.cardTitles(old));
        assertNull(Screens.emptyText(old));

        Fragment folder = old.getFragmentManager().findFragmentById(R.id.fragment_container);
        // Detaching and reattaching the folder fragment rebuilds its view, and after loading it
        // lists the same two cards.
        old.getFragmentManager().beginTransaction().detach(folder).commitNow();
        old.getFragmentManager().beginTransaction().attach(folder).commitNow();
        Screens.finishLoading();
        assertEquals(Arrays.asList("Ann", "Ann"), Screens.cardTitles(old));

        // One Back for each of the two taps.
        old.onBackPressed();
        old.onBackPressed();
        // After both Backs, FirstFragment's list of numbers is shown again.
        Screens.finishLoading();
        assertTrue(old.getFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof FirstFragment);

        // This reopens the folder and deletes copy 1 through the full picture. One file and one
        // card remain, so no empty text is shown.
        Screens.card(old, 0).findViewById(R.id.country_photo).performClick();
        Screens.finishLoading();
        FullPicActivity fullPic = Screens.openCard(old, 1);
        assertEquals("Ann", ((TextView) fullPic.findViewById(R.id.txtName)).getText().toString());
        Screens.delete(old, fullPic);
        Screens.finishLoading();
        assertEquals(Collections.singletonList("Ann"), Screens.cardTitles(old));
        assertEquals(1, new File(storage.getRoot(), "Promise/15551234").list().length);
        assertNull(Screens.emptyText(old));

        // Deleting the last copy leaves the folder view showing the profile empty text.
        Screens.delete(old, Screens.openCard(old, 0));
        assertEquals(old.getString(R.string.msg_no_profile_image_available_1),
                Screens.emptyText(old));
    }

    @Test
    public void foldersThatCannotBeListedCountNoPicturesAndHideNoOtherFolder() throws Exception {
        Screens.picture(profilePictures, "15551234.jpg", "01-Jan-2024");
        Screens.picture(profilePictures, "15559999.png", "02-Jan-2024");
        File appFolder = new File(storage.getRoot(), "Promise");
        // The Promise folder already exists and holds only .nomedia, a file rather than a number
        // folder.
        appFolder.mkdirs();
        new File(appFolder, ".nomedia").createNewFile();

        // The screen is resumed but not yet visible. The copy for 15559999 and its folder are then
        // deleted before visible runs. That number's folder can no longer be listed, so it counts
        // 0 pictures while the other card still shows (1).
        ActivityController<ZOldMainActivity> screen = Robolectric.buildActivity(
                ZOldMainActivity.class).create().start().postCreate(null).resume();
        screens.add(screen);
        new File(appFolder, "15559999/0.png").delete();
        new File(appFolder, "15559999").delete();
        screen.visible();
        Screens.finishLoading();
        assertEquals(Arrays.asList("15559999(0)", "Ann(1)"), sortedTitles(screen.get()));
    }

    @Test
    public void missingProfilePicturesShowTheDialogWhoseOkCloses() {
        // No profile-picture folder exists, so the first launch shows the dialog.
        Activity old = launch(ZOldMainActivity.class);
        Screens.finishLoading();

        assertEquals(old.getString(R.string.dialog_message), Screens.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK's finish can lag the click, so the looper runs until the activity reports finishing.
        Screens.runUntil(old::isFinishing);
        assertTrue(old.isFinishing());
    }

    @Test
    public void drawerShowsTheFoldersForBothItemsAndSendsFeedback() throws Exception {
        Screens.picture(profilePictures, "15551234.jpg", "01-Jan-2024");
        Activity old = launch(ZOldMainActivity.class);
        Screens.finishLoading();

        // Received shows FirstFragment, and both drawer items list the same single card with count
        // (1).
        Screens.openFromDrawer(old, "Received");
        assertTrue(old.getFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof FirstFragment);
        assertEquals(Collections.singletonList("Ann(1)"), Screens.cardTitles(old));
        Screens.openFromDrawer(old, "Profile photos");
        assertEquals(Collections.singletonList("Ann(1)"), Screens.cardTitles(old));

        // Send feedback starts a chooser wrapping an ACTION_SENDTO mail intent, and the screen
        // stays open.
        Screens.openFromDrawer(old, "Send feedback");
        Intent chooser = shadowOf(old).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
        assertFalse(old.isFinishing());
    }

    @Test
    public void testActivityShowsTheFeatureGraphic() {
        Activity test = Robolectric.setupActivity(TestActivity.class);

        ViewGroup content = test.findViewById(android.R.id.content);
        // The first child of the content view is a layout whose first child is the title TextView,
        // which shows Promise and is visible.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Promise", title.getText().toString());
        assertTrue(title.isShown());
    }
}
