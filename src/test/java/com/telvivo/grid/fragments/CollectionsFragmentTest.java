/*
 * Tests of the home screen's Collection page. One test checks a free collection: it has no badge,
 * it opens unlocked, and its template can be picked. The other checks a paid collection: it shows
 * a paid badge and opens behind a lock until a purchase is approved. The list, item, showCategory
 * and openMain helpers and openedTemplate are shared from TemplateListFragmentTest. opened waits
 * for the collection screen that replaces the home content.
 */
package com.telvivo.grid.fragments;

import static com.telvivo.grid.fragments.TemplateListFragmentTest.item;
import static com.telvivo.grid.fragments.TemplateListFragmentTest.list;
import static com.telvivo.grid.fragments.TemplateListFragmentTest.openMain;
import static com.telvivo.grid.fragments.TemplateListFragmentTest.openedTemplate;
import static com.telvivo.grid.fragments.TemplateListFragmentTest.showCategory;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.R;
import com.telvivo.grid.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The "Collection" page of the home screen: the collections with their badges, and a tapped
 * collection's templates over the home screen (behind its lock while it is paid).
 */
@RunWith(AppTestRunner.class)
public class CollectionsFragmentTest {

    @Test
    public void collectionOpensItsTemplates() {
        MainActivity main = openMain().get();
        RecyclerView collections = list(showCategory(main, "Collection"));
        // There are three collections, and the first shows no status badge.
        assertEquals(3, collections.getAdapter().getItemCount());
        assertEquals(View.GONE, status(item(collections, 0)).getVisibility());

        // Paper, the first collection.
        item(collections, 0).performClick();
        Fragment paper = opened(main);
        assertEquals("Paper", ((TextView) paper.getView().findViewById(R.id.textViewCollectionTitle)).getText().toString());
        assertEquals(View.GONE, paper.getView().findViewById(R.id.layout_lock).getVisibility());
        RecyclerView templates = list(paper);
        // Paper holds one template, and tapping it opens paper_1.
        assertEquals(1, templates.getAdapter().getItemCount());

        item(templates, 0).performClick();
        assertEquals("paper_1", openedTemplate(main));
    }

    @Test
    public void paidCollectionOpensBehindItsLockUntilBought() {
        MainActivity main = openMain().get();
        RecyclerView collections = list(showCategory(main, "Collection"));
        ImageView brushBadge = status(item(collections, 2));
        assertEquals(View.VISIBLE, brushBadge.getVisibility());
        // The badge is identified by the drawable resource it was created from.
        assertEquals(R.drawable.ic_paid_black, shadowOf(brushBadge.getDrawable()).getCreatedFromResId());

        item(collections, 2).performClick();
        Fragment brush = opened(main);
        View lock = brush.getView().findViewById(R.id.layout_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(View.GONE, list(brush).getVisibility());

        // The billing client is told to approve the next purchase of this product id, so the
        // unlock tap completes a purchase.
        BillingClient.approveNextPurchaseForTest("storystar_category");
        lock.findViewById(R.id.imageViewUnLock).performClick();
        // The purchase completes asynchronously: once the list shows, the lock must be gone, the
        // one template listed and the collection's badge cleared.
        Host.idleUntil(() -> list(brush).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals(1, list(brush).getAdapter().getItemCount());
        Host.idleUntil(() -> status(item(collections, 2)).getVisibility() == View.GONE);
    }

    /** The collection's templates, shown in MainActivity's frameContainerMain. */
    private static Fragment opened(MainActivity main) {
        // A one-element array lets the lambda keep the fragment it found. The wait lasts until
        // that fragment is a CollectionListFragment whose view has been laid out with a height.
        Fragment[] shown = new Fragment[1];
        Host.idleUntil(() -> (shown[0] = main.getSupportFragmentManager().findFragmentById(R.id.frameContainerMain)) instanceof CollectionListFragment
                && shown[0].getView() != null && shown[0].getView().getHeight() > 0);
        return shown[0];
    }

    private static ImageView status(View item) {
        return item.findViewById(R.id.imageView_status);
    }
}
