/*
 * Robolectric tests for the favourite star on a grid card and for FullPicActivity's open, share,
 * Up and delete. Each test runs against its own temporary external storage. It writes pictures
 * with Screens.picture, starts MainActivity and calls Screens.finishLoading so the cards exist. It
 * then acts on a card or on the full picture it opens. The checks cover three things: whether the
 * file is still on disk, the flag PrefUtils keeps under the file's path, and the titles of the
 * cards in each grid.
 */
package com.fenverix.apps.promise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenverix.apps.promise.utils.PrefUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/** The favourite star and the full picture: open, share, delete. */
@RunWith(RobolectricTestRunner.class)
public class FullPicTest {

    /**
     * Each test gets a fresh empty folder as storage, so pictures and folders from one test never
     * appear in another test's grids.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * The application context reads and seeds flags without needing an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private File received;

    @Before
    public void pointStorage() {
        // This runs before any activity is built in the test, so the screens see this folder as
        // external storage.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        // This is the received-pictures folder under the storage root. The Sent folder below is a
        // child of it, while profile photos sit beside it under the root.
        received = new File(storage.getRoot(), "WhatsApp/Media/WhatsApp Images");
    }

    @Test
    public void starFlipsTheIconAndTheFlagAndTheFavouritesGridThenListsThePicture()
            throws Exception {
        // Screens.picture returns the written file. Its third argument is the title the card is
        // expected to show, as the asserts check.
        File picture = Screens.picture(received, "IMG-1.jpg", "05-Mar-2024");
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // Loading has to finish before the test reads or taps card 0.
        Screens.finishLoading();

        // A single tap on the star has to switch both the drawable and the stored flag for that
        // path.
        Screens.card(main, 0).findViewById(R.id.icon_fav).performClick();
        assertEquals(R.drawable.icon_favorite, Screens.star(main, 0));
        assertTrue(PrefUtils.getFlag(picture.getPath(), context));

        // The favourites grid lists the picture that was just starred. Tapping its star there
        // turns both the icon and the flag off again.
        Screens.openFromDrawer(main, "Favourites");
        assertEquals(Collections.singletonList("05-Mar-2024"), Screens.cardTitles(main));
        Screens.card(main, 0).findViewById(R.id.icon_fav).performClick();
        assertEquals(R.drawable.icon_favorite_off, Screens.star(main, 0));
        assertFalse(PrefUtils.getFlag(picture.getPath(), context));
    }

    @Test
    public void aTapOpensThePictureWithItsTitleShareCarriesItAndUpCloses() throws Exception {
        File picture = Screens.picture(received, "IMG-1.jpg", "05-Mar-2024");
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();

        // openCard taps card 0 and hands back the FullPicActivity it started. The screen's title
        // is the card's date.
        FullPicActivity fullPic = Screens.openCard(main, 0);
        assertEquals("05-Mar-2024",
                ((TextView) fullPic.findViewById(R.id.txtName)).getText().toString());
        ImageView image = fullPic.findViewById(R.id.imgProfilePic);
        // The image is set after the click returns, so the looper keeps running until a drawable
        // appears.
        Screens.runUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        // Share goes through a chooser. Its wrapped ACTION_SEND intent carries the file Uri of the
        // shown picture as its stream.
        fullPic.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(fullPic).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(picture), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Up finishes the screen but has to leave the file in place.
        assertTrue(shadowOf(fullPic).clickMenuItem(android.R.id.home));
        assertTrue(fullPic.isFinishing());
        assertTrue(picture.exists());
    }

    @Test
    public void deleteRemovesTheFileTheCardAndTheFlagFromEachGrid() throws Exception {
        // There are two pictures in each grid, and r1, r2, s1 and p1 are flagged. Card 0 is the
        // newest, for example 10-Jan-2025 ahead of 05-Mar-2024, so every delete below removes the
        // flagged one.
        File r1 = Screens.picture(received, "IMG-R1.jpg", "10-Jan-2025");
        File r2 = Screens.picture(received, "IMG-R2.jpg", "05-Mar-2024");
        File s1 = Screens.picture(new File(received, "Sent"), "IMG-S1.jpg", "11-Jan-2025");
        Screens.picture(new File(received, "Sent"), "IMG-S2.jpg", "06-Mar-2024");
        File p1 = Screens.picture(new File(storage.getRoot(),
                "WhatsApp/Media/WhatsApp Profile Photos"), "Ann 1.jpg", "01-Jan-2024");
        for (File flagged : Arrays.asList(r1, r2, s1, p1)) {
            PrefUtils.putFlag(flagged.getPath(), true, context);
        }
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();

        // Deleting the newest received picture leaves only 05-Mar-2024, and it clears r1's flag
        // too.
        Screens.delete(main, Screens.openCard(main, 0));
        assertFalse(r1.exists());
        assertEquals(Collections.singletonList("05-Mar-2024"), Screens.cardTitles(main));
        assertFalse(PrefUtils.getFlag(r1.getPath(), context));

        Screens.openFromDrawer(main, "Sent");
        Screens.delete(main, Screens.openCard(main, 0));
        assertFalse(s1.exists());
        assertEquals(Collections.singletonList("06-Mar-2024"), Screens.cardTitles(main));
        assertFalse(PrefUtils.getFlag(s1.getPath(), context));

        // The profile grid held only p1, so after the delete it shows its empty text instead of
        // cards.
        Screens.openFromDrawer(main, "Profile photos");
        Screens.delete(main, Screens.openCard(main, 0));
        assertFalse(p1.exists());
        assertEquals(main.getString(R.string.msg_no_profile_image_available_1),
                Screens.emptyText(main));
        assertFalse(PrefUtils.getFlag(p1.getPath(), context));

        // At this point r2 is the only flagged file still present, so favourites shows just its
        // card. Deleting it empties favourites and removes r2 from disk.
        Screens.openFromDrawer(main, "Favourites");
        assertEquals(Collections.singletonList("05-Mar-2024"), Screens.cardTitles(main));
        Screens.delete(main, Screens.openCard(main, 0));
        assertFalse(r2.exists());
        assertEquals(main.getString(R.string.msg_no_fav_image_avaialble), Screens.emptyText(main));
        assertFalse(PrefUtils.getFlag(r2.getPath(), context));
    }

    @Test
    public void aFailedDeleteShowsTheToastAndTheScreenStays() throws Exception {
        File picture = Screens.picture(received, "IMG-1.jpg", "05-Mar-2024");
        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();
        FullPicActivity fullPic = Screens.openCard(main, 0);
        // The file is removed while its screen is open, so the delete button's own delete fails.
        picture.delete();

        fullPic.findViewById(R.id.imgDelete).performClick();

        // A failed delete shows this exact toast and leaves the full picture open.
        assertEquals("Unable to delete,please try later", ShadowToast.getTextOfLatestToast());
        assertFalse(fullPic.isFinishing());
    }
}
