/*
 * Robolectric tests for the received, Sent, profile-photo and favourites grids that MainActivity
 * shows, each built from files placed in a temporary external storage. Every test writes pictures
 * with Screens.picture, starts MainActivity and waits for Screens.finishLoading. Some tests then
 * switch grid through the drawer. The tests then read card titles, star drawables, the empty text
 * or the dialog message. Card titles come from the date given to Screens.picture, except on the
 * profile grid, where they come from the file name.
 */
package com.fenverix.apps.promise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenverix.apps.promise.utils.PrefUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The four picture grids of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class GridsTest {

    /**
     * A fresh folder per test keeps each grid's contents limited to what that test writes.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private File received;

    @Before
    public void pointStorage() {
        // External storage is set before any activity exists, so MainActivity scans this folder.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        received = new File(storage.getRoot(), "WhatsApp/Media/WhatsApp Images");
    }

    @Test
    public void receivedGridShowsOneCardPerPictureTitledByDateNewestFirst() throws Exception {
        // There are pictures with jpg, png and jpeg names. The text file and the directory named
        // Sub.jpg are expected to give no card, because only three titles are asserted.
        File older = Screens.picture(received, "IMG-1.jpg", "05-Mar-2024");
        Screens.picture(received, "IMG-2.png", "10-Jan-2025");
        Screens.picture(received, "IMG-3.jpeg", "20-Jun-2024");
        new File(received, "notes.txt").createNewFile();
        new File(received, "Sub.jpg").mkdirs();
        // The oldest picture is flagged, so its star, on the last card, shows as on while the
        // newest card's star stays off.
        PrefUtils.putFlag(older.getPath(), true, RuntimeEnvironment.getApplication());

        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();

        // Cards run newest date first: 10-Jan-2025, 20-Jun-2024, 05-Mar-2024.
        assertEquals(Arrays.asList("10-Jan-2025", "20-Jun-2024", "05-Mar-2024"),
                Screens.cardTitles(main));
        assertEquals(R.drawable.icon_favorite_off, Screens.star(main, 0));
        assertEquals(R.drawable.icon_favorite, Screens.star(main, 2));
        // Once finishLoading returns, Screens.loading reports that the grid is no longer loading.
        assertFalse(Screens.loading());
    }

    @Test
    public void sentGridShowsTheSentFolderNewestFirst() throws Exception {
        // A received picture exists because, as the last test shows, a missing received folder
        // brings up a dialog instead of the grid.
        Screens.picture(received, "IMG-1.jpg", "05-Mar-2024");
        Screens.picture(new File(received, "Sent"), "IMG-S1.jpg", "01-Feb-2023");
        Screens.picture(new File(received, "Sent"), "IMG-S2.png", "15-Aug-2024");

        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();
        Screens.openFromDrawer(main, "Sent");

        assertEquals(Arrays.asList("15-Aug-2024", "01-Feb-2023"), Screens.cardTitles(main));
    }

    @Test
    public void profileGridTitlesByTheNameBeforeTheLastSpaceAndLeavesOutNamesWithout()
            throws Exception {
        Screens.picture(received, "IMG-1.jpg", "05-Mar-2024");
        File photos = new File(storage.getRoot(), "WhatsApp/Media/WhatsApp Profile Photos");
        // The title is the text before the last space: Bob 555.png gives Bob. nospace.jpg has no
        // space and is expected to give no card.
        Screens.picture(photos, "Ada Lovelace 20240101.jpg", "01-Jan-2024");
        Screens.picture(photos, "Bob 555.png", "02-Jan-2024");
        Screens.picture(photos, "nospace.jpg", "03-Jan-2024");

        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();
        Screens.openFromDrawer(main, "Profile photos");

        List<String> titles = Screens.cardTitles(main);
        // Titles are sorted first, since this checks only which names appear and not the grid's
        // order.
        Collections.sort(titles);
        assertEquals(Arrays.asList("Ada Lovelace", "Bob"), titles);
    }

    @Test
    public void favouritesGridListsFlaggedPicturesAndDropsTheFlagOfAGoneFile() throws Exception {
        Screens.picture(received, "IMG-1.jpg", "05-Mar-2024");
        File kept = Screens.picture(received, "IMG-2.jpg", "10-Jan-2025");
        // gone.jpg is never written, so this flag points at no file.
        File gone = new File(received, "gone.jpg");
        PrefUtils.putFlag(kept.getPath(), true, RuntimeEnvironment.getApplication());
        PrefUtils.putFlag(new File(received, "IMG-1.jpg").getPath(), true, RuntimeEnvironment.getApplication());
        PrefUtils.putFlag(gone.getPath(), true, RuntimeEnvironment.getApplication());

        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();
        Screens.openFromDrawer(main, "Favourites");

        // Only the two flagged files that exist are listed, newest first.
        assertEquals(Arrays.asList("10-Jan-2025", "05-Mar-2024"), Screens.cardTitles(main));
        assertEquals(R.drawable.icon_favorite, Screens.star(main, 1));
        // Opening favourites is expected to drop the flag whose file no longer exists.
        assertFalse(PrefUtils.getFlag(gone.getPath(), main));
    }

    @Test
    public void emptyFolderShowsTheEmptyText() {
        // The folder exists but is empty. That gives the empty text rather than the missing-folder
        // dialog.
        received.mkdirs();

        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();

        assertEquals(main.getString(R.string.msg_no_receive_image_avaialble), Screens.emptyText(main));
        assertTrue(Screens.cardTitles(main).isEmpty());
    }

    @Test
    public void missingFolderShowsTheDialogWhoseOkClosesAndALaterScanFindsTheFolder()
            throws Exception {
        // No received folder has been made, so this launch finds none and shows the dialog.
        Activity first = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();

        assertEquals(first.getString(R.string.dialog_message), Screens.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The finish can come after the click returns, so the looper runs until the activity
        // reports finishing.
        Screens.runUntil(first::isFinishing);
        assertTrue(first.isFinishing());

        // Once the folder exists, a new launch scans again, lists the picture and shows no dialog.
        Screens.picture(received, "IMG-1.jpg", "05-Mar-2024");
        Activity second = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();

        assertEquals(Collections.singletonList("05-Mar-2024"), Screens.cardTitles(second));
        assertNull(Screens.dialogMessage());
    }
}
