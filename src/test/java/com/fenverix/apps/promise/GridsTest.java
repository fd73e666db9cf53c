package com.fenverix.apps.promise;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/** The four picture grids of MainActivity (jobs 3 to 6). */
@RunWith(RobolectricTestRunner.class)
public class GridsTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private File media;

    @Before
    public void pointStorage() {
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        media = new File(storage.getRoot(), "WhatsApp/Media");
    }

    @Test
    public void receivedGridShowsOneCardPerPictureTitledByDateNewestFirst() throws Exception {
        Screens.picture(new File(media, "WhatsApp Images"), "IMG-1.jpg", "05-Mar-2024");
        Screens.picture(new File(media, "WhatsApp Images"), "IMG-2.png", "10-Jan-2025");

        Activity main = Robolectric.setupActivity(MainActivity.class);
        Screens.finishLoading();

        assertEquals(Arrays.asList("10-Jan-2025", "05-Mar-2024"), Screens.cardTitles(main));
    }
}
