package com.fenverix.apps.promise;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Test helpers: pictures laid out as on the phone, the host's clock, and what a screen shows. */
final class Screens {

    /** The request of the last card opened. */
    private static ShadowActivity.IntentForResult opened;

    private Screens() {
    }

    /** Writes a small picture, dated at noon of that day (dd-MMM-yyyy). */
    static File picture(File dir, String name, String day) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        String format = name.endsWith(".png") ? "png" : "jpg";
        // Any name not ending in .png is written as JPEG. ImageIO.write returns false, rather than
        // throwing, when it has no writer for the format.
        if (!ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), format, file)) {
            throw new IOException("no writer for " + format);
        }
        // The day is parsed at midnight in the host's default time zone, with month names in its
        // default locale, then moved on by 12 × 3600 × 1000 = 43,200,000 ms.
        file.setLastModified(new java.text.SimpleDateFormat("dd-MMM-yyyy").parse(day).getTime()
                + 12 * 3600 * 1000L);
        return file;
    }

    /** Moves the host's clock on in small steps until the condition holds. */
    static void runUntil(BooleanSupplier condition) {
        // At most 400 rounds of 10 ms main-looper time, so 4 s in all; the 5 ms real sleep lets
        // background threads move on. A condition still false after that returns quietly.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // This runs even when the condition held at once, so that work posted by whatever made it
        // true also runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * Only a ProgressDialog that is still showing counts as loading.
     */
    static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Lets the loading that the screen started finish. */
    static void finishLoading() {
        runUntil(() -> !loading());
    }

    /** The message of the alert dialog shown now, or null. */
    static String dialogMessage() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so it is left out by name.
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)
                    && dialog.isShowing()) {
                return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return null;
    }

    static GridView grid(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The titles of the cards that the grid shows. */
    static List<String> cardTitles(Activity activity) {
        List<String> titles = new ArrayList<>();
        GridView grid = grid(activity);
        // A hidden grid gives an empty list. Only children that are laid out count, not every item
        // of the adapter.
        if (grid != null && grid.isShown()) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.country_name))
                        .getText().toString());
            }
        }
        return titles;
    }

    /** Taps the drawer's menu row with that title. */
    static void tapDrawerItem(Activity activity, String title) {
        ViewGroup menu = activity.findViewById(R.id.nav_view);
        // Every row with that title is clicked; no match does nothing.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView row = (TextView) menu.getChildAt(i);
            if (row.getText().toString().equals(title)) {
                row.performClick();
            }
        }
    }

    /** Taps the drawer's menu row with that title and waits for the grid it shows. */
    static void openFromDrawer(Activity activity, String title) {
        tapDrawerItem(activity, title);
        // 300 ms of looper time lets the work the tap posted run before the wait for the loading
        // dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        finishLoading();
    }

    /** The drawable resource that a card's star shows, once the image loader has set it. */
    static int star(Activity activity, int position) {
        ImageView star = card(activity, position).findViewById(R.id.icon_fav);
        runUntil(() -> star.getDrawable() != null);
        // The drawable must be a BitmapDrawable made from a resource, or no id is known.
        return shadowOf(((BitmapDrawable) star.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /** Taps a card's picture and opens the full picture it asks for. */
    static FullPicActivity openCard(Activity activity, int position) {
        card(activity, position).findViewById(R.id.country_photo).performClick();
        // Kept so that delete can hand the result back for the same request; openCard must come
        // first.
        opened = shadowOf(activity).getNextStartedActivityForResult();
        return Robolectric.buildActivity(FullPicActivity.class, opened.intent).setup().get();
    }

    /** Deletes the picture shown full screen and hands the result back, as the host does. */
    static void delete(Activity caller, FullPicActivity fullPic) {
        fullPic.findViewById(R.id.imgDelete).performClick();
        // Robolectric does not carry a result back on its own, so it is handed to the caller here.
        shadowOf(caller).receiveResult(opened.intent, shadowOf(fullPic).getResultCode(),
                shadowOf(fullPic).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    static View card(Activity activity, int position) {
        // The position counts the grid's laid-out children, not adapter rows.
        return grid(activity).getChildAt(position);
    }

    /** The empty text that can be seen in place of the grid, or null. */
    static String emptyText(Activity activity) {
        TextView text = activity.findViewById(R.id.txtNoContent1);
        // A text covered by the opaque grid counts as not seen.
        return text != null && text.isShown() && !underGrid(activity, text)
                ? text.getText().toString() : null;
    }

    /** Whether the shown grid is drawn over the view with an opaque background. */
    private static boolean underGrid(Activity activity, View view) {
        GridView grid = grid(activity);
        if (grid == null || !grid.isShown() || grid.getBackground() == null
                || grid.getBackground().getOpacity() != PixelFormat.OPAQUE) {
            return false;
        }
        ViewGroup parent = (ViewGroup) grid.getParent();
        View branch = view;
        // Climbs to the view's ancestor that sits beside the grid. Outside the grid's parent the
        // climb ends at the top, and indexOfChild then gives -1.
        while (branch.getParent() instanceof View && branch.getParent() != parent) {
            branch = (View) branch.getParent();
        }
        Rect gridArea = new Rect();
        Rect viewArea = new Rect();
        grid.getGlobalVisibleRect(gridArea);
        view.getGlobalVisibleRect(viewArea);
        // Later children are drawn over earlier ones, so the grid covers the view only with a
        // higher index and an area that wholly holds the view's.
        return parent.indexOfChild(grid) > parent.indexOfChild(branch)
                && gridArea.contains(viewArea);
    }
}
