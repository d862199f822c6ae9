/*
 * Robolectric tests that click the editor's options menu through its shadow and take the newest
 * dialog as the one it opened. They press its buttons or list rows, then check gallery reloads,
 * dialog visibility and the store intents the shadow application records. The ad checks depend on
 * AdView and InterstitialAd here loading and closing synchronously.
 */
package com.kk.hsslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.HelpDialog;
import app.dialogs.MoreAppsDialog;

/** The editor's menu, its dialogs and the ads. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the most recent dialog, so the item must open one; otherwise an older dialog, or
     * null, comes back.
     */
    static Dialog open(HairStyleDemoActivity editor, int item) {
        shadowOf(editor).clickMenuItem(item);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void styleSetReloadsTheGalleryOnlyOnAChange() {
        HairStyleDemoActivity editor = EditorTest.editor(0);
        // Negative makes getGender return 1 and loads 26 styles; pressing it again keeps the very
        // same adapter instance, proving no reload, while positive switches to the 23-item set.
        Host.press((AlertDialog) open(editor, R.id.menuMode), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, HairStyleDemoActivity.getGender(editor));
        assertEquals(26, editor.gallery.getAdapter().getCount());
        Object female = editor.gallery.getAdapter();
        Host.press((AlertDialog) open(editor, R.id.menuMode), DialogInterface.BUTTON_NEGATIVE);
        assertSame(female, editor.gallery.getAdapter());
        Host.press((AlertDialog) open(editor, R.id.menuMode), DialogInterface.BUTTON_POSITIVE);
        assertEquals(23, editor.gallery.getAdapter().getCount());
    }

    @Test
    public void helpOpensAndItsCancelClosesIt() {
        Dialog help = open(EditorTest.editor(0), R.id.menuHelp);
        assertTrue(help instanceof HelpDialog && help.isShowing());
        help.findViewById(R.id.btnCancel).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void moreAppsRowsOpenTheirStorePages() {
        Dialog moreApps = open(EditorTest.editor(0), R.id.menuMoreApps);
        assertTrue(moreApps instanceof MoreAppsDialog);
        ListView list = (ListView) moreApps.findViewById(R.id.appListView);
        assertEquals(9, list.getAdapter().getCount());
        // The view is null, and position and id are passed alike; each click records one started
        // intent, and these are read back in start order.
        list.performItemClick(null, 2, 2);
        assertEquals("market://details?id=com.kk.ringmaker", shadowOf(app).getNextStartedActivity().getDataString());
        list.performItemClick(null, 8, 8);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        Host.press((AlertDialog) open(EditorTest.editor(0), R.id.menuRate), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.kk.hsslite", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerShowsOnceLoadedAndTheInterstitialReloadsAfterItCloses() {
        HairStyleDemoActivity editor = EditorTest.editor(0);
        // The banner's parent is visible only because loadAd reports a load at once; show() closes
        // the ad immediately, so isLoaded being true again proves the close handler requested a
        // new load.
        assertEquals(View.VISIBLE, ((View) editor.adView.getParent()).getVisibility());
        assertTrue(editor.interstitialAd.isLoaded());
        HairStyleDemoActivity.showInterstitial(editor);
        assertTrue(editor.interstitialAd.isLoaded());
    }
}
