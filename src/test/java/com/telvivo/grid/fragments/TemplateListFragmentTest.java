/*
 * Drives the app with Robolectric from its launcher intent into MainActivity, selects a category
 * tab, finds that category's page fragment and reads or taps rows of its RecyclerView. The public
 * static helpers form a chain: openMain gives the activity, showCategory needs it to return a
 * page, list needs that page's view, and item needs a laid-out list. Each helper waits through
 * Host.idleUntil instead of assuming that the server answer, lock seeding, image loading or pager
 * layout has already finished. Checks after a tap read the next started activity from the
 * Robolectric shadow, which takes that intent from the queue. The one test that changes a
 * StubServer field sets it back in a finally block, so later tests get the usual answer.
 */
package com.telvivo.grid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.R;
import com.telvivo.grid.editview.Editor;
import com.telvivo.grid.editview.FrameEditActivity;
import com.telvivo.grid.main.MainActivity;
import com.telvivo.grid.pojos.FrameItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The template pages of the home screen, reached from the launcher: each category's grid with
 * its badges and banners, and the gates a tap goes through (rate-to-unlock, paid, ad-locked,
 * free) before the editor opens.
 */
@RunWith(AppTestRunner.class)
public class TemplateListFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void categoriesShowTheirTemplatesWithBadgesAndBanners() {
        MainActivity main = openMain().get();

        // The first category also carries the server's promo banner.
        RecyclerView simple = list(showCategory(main, "Simple"));
        // Three rows: the promo banner at position 0 and two templates behind it, so template rows
        // in this category start at position 1.
        assertEquals(3, simple.getAdapter().getItemCount());
        assertEquals("Photo Collage Maker", ((TextView) item(simple, 0).findViewById(R.id.textView_promo_title)).getText().toString());
        // Its icon comes from the server stand-in; the view has no drawable until it has loaded.
        ImageView promoIcon = item(simple, 0).findViewById(R.id.imageView_app_icon);
        Host.idleUntil(() -> promoIcon.getDrawable() != null);
        // Badge 0 means the row's badge view is GONE; a free template shows no badge.
        assertBadge(0, item(simple, 1));
        assertBadge(0, item(simple, 2));

        // Travel has no banner row, so position 0 is already a template; its first row shows the
        // lock badge and its second none.
        RecyclerView travel = list(showCategory(main, "Travel"));
        assertEquals(2, travel.getAdapter().getItemCount());
        assertBadge(R.drawable.ic_lock_black, item(travel, 0));
        assertBadge(0, item(travel, 1));

        // Both Premium rows show the paid badge before any purchase.
        RecyclerView premium = list(showCategory(main, "Premium"));
        assertBadge(R.drawable.ic_paid_black, item(premium, 0));
        assertBadge(R.drawable.ic_paid_black, item(premium, 1));
    }

    @Test
    public void theSecondSavedStoryBringsTheRateBannerToTheFirstCategory() throws Exception {
        // Two save cycles in a row; the rate banner is checked only after the second.
        for (int saved = 0; saved < 2; saved++) {
            // The app opened, a story made and saved, then back from the story-saved screen.
            FrameEditActivity editor = Editor.open("Simple", "simple_1");
            // Filling the first mask with a solid red photo gives the story some content to save.
            Editor.pickPhoto(editor, Editor.masks(editor).get(0), Color.RED);
            editor.findViewById(R.id.layout_save).performClick();
            Host.follow(editor).onBackPressed();
        }

        // Checked on a new launch made after both saves.
        RecyclerView simple = list(showCategory(openMain().get(), "Simple"));
        // The three rows of the first test plus the rate banner, which takes position 0 ahead of
        // the promo banner.
        assertEquals(4, simple.getAdapter().getItemCount());
        assertNotNull(item(simple, 0).findViewById(R.id.cardYes_rate));
    }

    @Test
    public void freeTemplateOpensTheEditorWithItsItem() {
        MainActivity main = openMain().get();
        RecyclerView simple = list(showCategory(main, "Simple"));

        // Position 0 is the promo banner.
        item(simple, 1).performClick();
        // simple_1 is the template in the first row behind the banner.
        assertEquals("simple_1", openedTemplate(main));
    }

    @Test
    public void adLockedTemplateStaysLockedWhenNoAdFills() {
        MainActivity main = openMain().get();
        RecyclerView travel = list(showCategory(main, "Travel"));

        // A tap on the locked row only opens the unlock dialog; nothing is started yet.
        item(travel, 0).performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.unlock_content), ((TextView) unlock.findViewById(R.id.textView_content)).getText().toString());
        // Clicking button_discard goes on to the ad, so the latest dialog is then the progress
        // dialog.
        unlock.findViewById(R.id.button_discard).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Neither ad network fills: the progress closes on AdMob's failure and the user is told.
        Host.idleUntil(() -> Host.shownText(main.getWindow().getDecorView(), "Failed to load ad. Try after some time.") != null);
        // Once the failure text shows, the progress is closed, no activity has started and the
        // lock badge remains, so a failed ad unlocks nothing.
        assertFalse(progress.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertBadge(R.drawable.ic_lock_black, item(travel, 0));
    }

    @Test
    public void paidTemplateStaysLockedWhenUnpaidAndOpensAfterItsPurchase() {
        MainActivity main = openMain().get();
        RecyclerView premium = list(showCategory(main, "Premium"));

        item(premium, 0).performClick();
        // No purchase has been approved yet, so confirming the unpaid dialog must not open the
        // editor.
        buyInDialog();
        // Idling for one second lets any purchase callback run before checking that nothing
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertBadge(R.drawable.ic_paid_black, item(premium, 0));

        // The store reports this purchase; MainActivity unlocks the template and it opens.
        BillingClient.approveNextPurchaseForTest("premium_templates");
        item(premium, 0).performClick();
        buyInDialog();
        assertEquals("premium_1", openedTemplate(main));
        // Only the tapped template loses its badge; its neighbour in the next row stays paid.
        assertBadge(0, item(premium, 0));
        assertBadge(R.drawable.ic_paid_black, item(premium, 1));
    }

    @Test
    public void lockedCategoryOpensAfterItsPurchase() {
        // Makes Travel the paid category in the update answer; the finally block puts back Brush
        // so other tests see the usual answer.
        StubServer.shared().setUpdateField("paid_cat.name", "Travel");
        try {
            MainActivity main = openMain().get();
            Fragment travel = showCategory(main, "Travel");
            // A locked category shows layout_lock and hides the list, checked in the next two
            // lines.
            View lock = travel.getView().findViewById(R.id.layout_lock);
            assertEquals(View.VISIBLE, lock.getVisibility());
            assertEquals(View.GONE, list(travel).getVisibility());

            // The category product is approved before the unlock tap, so that purchase succeeds.
            BillingClient.approveNextPurchaseForTest("storystar_category");
            lock.findViewById(R.id.imageViewUnLock).performClick();
            // The list turns visible only after the purchase has been handled, so the test waits
            // for it before checking the lock layout.
            Host.idleUntil(() -> list(travel).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, lock.getVisibility());
            // The same two templates as when Travel is not locked.
            assertEquals(2, list(travel).getAdapter().getItemCount());
        } finally {
            StubServer.shared().setUpdateField("paid_cat.name", "Brush");
        }
    }

    @Test
    public void rateToUnlockUnlocksTheReviewTemplatesOnceTheUserIsBack() {
        // The controller is kept so the test can drive the stop and restart that a visit to the
        // store causes.
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        RecyclerView girly = list(showCategory(main, "Girly"));

        item(girly, 0).performClick();
        // Confirming the rate dialog starts a view intent on the market: URI of this package,
        // checked in the next three lines.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_discard).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + context.getPackageName()), store.getData());
        // The store intent alone unlocks nothing; the lock stays until the user is back.
        assertBadge(R.drawable.ic_lock_black, item(girly, 0));

        // The store covers the home screen; the user comes back to it.
        controller.pause().stop();
        controller.restart().resume();
        // The badge goes only after the stop, restart and resume cycle, so the test waits for it
        // rather than checking at once.
        Host.idleUntil(() -> badge(item(girly, 0)).getVisibility() == View.GONE);
        // The second Girly row is unlocked by the same rating and opens girly_2.
        assertBadge(0, item(girly, 1));
        item(girly, 1).performClick();
        assertEquals("girly_2", openedTemplate(main));
    }

    /** The launcher path: SplashActivity, its "update" answer and lock seeding, then MainActivity. */
    public static ActivityController<MainActivity> openMain() {
        // Uses the package's real launch intent, so the launch goes through whichever activity the
        // manifest marks as launcher.
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = Host.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // As on a phone whose network answers before the fade ends: the answer is applied and the
        // lock tables it seeds (on the AsyncTask queue) are written before MainActivity opens.
        Host.idleUntilSeeded();
        // A one-slot array lets the lambda store the intent it polls for, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        Host.idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // setup() runs create, start, postCreate, resume and visible, so the controller holds a
        // shown MainActivity started with the splash's intent and extras.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    /** Taps the category's tab in the toolbar and returns its page once the pager shows it, laid out. */
    public static Fragment showCategory(MainActivity main, String category) {
        TabLayout tabs = main.binding.includeToolBar.tabLayoutTemplates;
        // Tabs are added only after the categories are known, so the search waits for at least
        // one.
        Host.idleUntil(() -> tabs.getTabCount() > 0);
        // Every tab whose custom title equals the name is selected; with no matching tab nothing
        // is selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.textView_tab);
            if (title.getText().toString().equals(category)) {
                tabs.getTabAt(i).select();
            }
        }
        Fragment[] page = new Fragment[1];
        // Selecting is not enough: the pager must create the page, mark it visible and lay it out;
        // item() needs a measured RecyclerView, hence the height above zero.
        Host.idleUntil(() -> (page[0] = page(main, category)) != null && page[0].getUserVisibleHint()
                && page[0].getView() != null && page[0].getView().getHeight() > 0);
        return page[0];
    }

    /**
     * Pages are child fragments of the TemplateFragment, each known by its "name" argument;
     * returns null until the pager has created the page.
     */
    private static Fragment page(MainActivity main, String category) {
        for (Fragment templates : main.getSupportFragmentManager().getFragments()) {
            if (templates instanceof TemplateFragment) {
                for (Fragment page : templates.getChildFragmentManager().getFragments()) {
                    if (category.equals(page.getArguments().getString("name"))) {
                        return page;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Needs the page's view, which showCategory waits for before returning.
     */
    public static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView_frame);
    }

    /** The row at the adapter position, scrolled into view. */
    public static View item(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind a holder for a row off screen;
        // findViewHolderForAdapterPosition gives null for an unbound position, hence the wait.
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        Host.idleUntil(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /** Waits for the editor the app starts and returns the template id of the item it hands on. */
    static String openedTemplate(Activity from) {
        Intent[] next = new Intent[1];
        Host.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if the next started activity is anything but the editor, for example a store
        // intent still in the queue.
        assertEquals(FrameEditActivity.class.getName(), next[0].getComponent().getClassName());
        // The editor receives the FrameItem as the serializable "item" extra; its frame type is
        // the template id, such as simple_1.
        return ((FrameItem) next[0].getSerializableExtra("item")).getFrameType();
    }

    private static ImageView badge(View item) {
        // The badge of a row is its imageView_download view.
        return item.findViewById(R.id.imageView_download);
    }

    /** drawable 0: no badge shown. */
    private static void assertBadge(int drawable, View item) {
        ImageView badge = badge(item);
        if (drawable == 0) {
            assertEquals(View.GONE, badge.getVisibility());
        } else {
            assertEquals(View.VISIBLE, badge.getVisibility());
            // Compares the resource id the drawable was created from, read through the Robolectric
            // shadow, rather than its pixels.
            assertEquals(drawable, shadowOf(badge.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Checks that the latest dialog carries the unpaid text, confirms it and expects the dialog to
     * be dismissed by that click.
     */
    private void buyInDialog() {
        Dialog unpaid = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.unpaid_content), ((TextView) unpaid.findViewById(R.id.textView_content)).getText().toString());
        unpaid.findViewById(R.id.button_discard).performClick();
        assertFalse(unpaid.isShowing());
    }
}
