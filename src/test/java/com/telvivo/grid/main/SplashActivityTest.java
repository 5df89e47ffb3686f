/*
 * Launches the app from its launcher intent and reads the three lock tables through FontDbHelper
 * to see what the splash's seeding wrote for each id. The server's answer is changed through the
 * shared StubServer and put back in finally blocks. Each launch seeds again, so a second launch
 * shows which values carry over from the first and which are replaced.
 */
package com.telvivo.grid.main;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.MyApplication;
import com.telvivo.grid.fontdb.FontDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The lock tables as SplashActivity seeds them from the bundled lists and the "update" answer:
 * "1" locked by the server's lists, "-1" no lock, "0" unlocked by the user.
 */
@RunWith(AppTestRunner.class)
public class SplashActivityTest {
    /**
     * The lock list both tests restore in their finally blocks; its three ids are the ones the
     * first check expects to read "1".
     */
    private static final String SERVED_LOCKS = "travel_1,girly_1,girly_2";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opens the database the app writes, so status reads see the seeded rows.
     */
    private final FontDbHelper db = new FontDbHelper(context);

    @Test
    public void updateListsLockAndANewListKeepsOnlyTheUsersUnlocks() {
        launch();
        Host.idleUntilSeeded();
        assertEquals("1", db.getFrameStatus("travel_1"));
        assertEquals("1", db.getFrameStatus("girly_1"));
        assertEquals("1", db.getFrameStatus("girly_2"));
        // An id missing from the lock list reads "-1", not null.
        assertEquals("-1", db.getFrameStatus("simple_1"));
        assertEquals("1", db.getCategoryStatus("Brush"));
        assertEquals("-1", db.getCategoryStatus("Girly"));
        assertEquals("1", db.getPaidStatus("premium_1"));
        assertEquals("1", db.getPaidStatus("premium_2"));

        // The user unlocks girly_1 (as a watched video does); the next answer locks other ids.
        db.updateUnFrame("girly_1", "0");
        StubServer.shared().setUpdateField("lock.template_id", "simple_1,girly_1");
        try {
            launch();
            // Waiting on simple_1 shows that the new answer has been applied; travel_1 and
            // girly_2, dropped from the list, fall back to "-1", while girly_1 keeps the user's
            // "0" although the new list names it.
            Host.idleUntil(() -> "1".equals(db.getFrameStatus("simple_1")));
            assertEquals("-1", db.getFrameStatus("travel_1"));
            assertEquals("-1", db.getFrameStatus("girly_2"));
            assertEquals("0", db.getFrameStatus("girly_1"));
        } finally {
            StubServer.shared().setUpdateField("lock.template_id", SERVED_LOCKS);
        }
    }

    @Test
    public void answerRefusedForItsTokenChangesNoLock() {
        launch();
        // The first answer's locks must be in place before the server changes.
        Host.idleUntil(() -> "1".equals(db.getFrameStatus("girly_2")));

        StubServer.shared().setToken("not-the-apps-token");
        // Applied, a "null" list would change the locks, so the "1"s that remain show that the
        // refused answer was ignored.
        StubServer.shared().setUpdateField("lock.template_id", "null");
        try {
            launch();
            // dataHome holds the raw update answer; the refusal body marks that the second launch
            // has finished.
            Host.idleUntil(() -> MyApplication.getMyApplication().dataHome.equals("{\"status\":false}"));
            assertEquals("1", db.getFrameStatus("travel_1"));
            assertEquals("1", db.getFrameStatus("girly_1"));
            assertEquals("1", db.getFrameStatus("girly_2"));
            assertEquals("1", db.getCategoryStatus("Brush"));
        } finally {
            StubServer.shared().setToken(null);
            StubServer.shared().setUpdateField("lock.template_id", SERVED_LOCKS);
        }
    }

    /** Starts the app from its launcher icon, as the user does. */
    private void launch() {
        Host.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }
}
