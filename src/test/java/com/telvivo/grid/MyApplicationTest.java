package com.telvivo.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telvivo.grid.fontdb.FontPojo;
import com.telvivo.grid.utils.AndroidDeviceIdentifier;
import com.telvivo.grid.utils.Constants;
import com.telvivo.grid.utils.StoreUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer;

/**
 * The install report MyApplication sends at start: once per installation, marked sent only when
 * the server answers status true.
 */
@RunWith(AppTestRunner.class)
public class MyApplicationTest {

    @Test
    public void installReportIsSentOnceAndMarkedSentOnlyOnStatusTrue() {
        // The flag is set only after the server answers status true, so waiting on it covers the
        // whole first report.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        StoreUserData prefs = new StoreUserData(app);
        String id = AndroidDeviceIdentifier.getUniqueDeviceIdentifier(app);

        // First launch (onCreate has run): the report carries this install's id and the version.
        Host.idleUntil(() -> prefs.getBoolean(Constants.KEY_IS_INSTALL_SEND));
        // The first launch's font setup must end before launchAgain starts another, which rewrites
        // the files that setup reads.
        Host.idleUntil(() -> !app.fontPojosList.isEmpty());
        List<Map<String, String>> sent = reportsOf(id);
        assertEquals("4.8.1", sent.get(sent.size() - 1).get("version"));
        // Later counts are relative to this one, because the stub server keeps every report it has
        // had for this id.
        int count = sent.size();

        // Next launch: the report is not sent again.
        launchAgain(app);
        // No report is expected, so there is nothing to wait for; a fixed second gives a stray one
        // time to show.
        letAnswersArrive();
        assertEquals(count, reportsOf(id).size());

        // An install whose report the server refuses (status false) stays unmarked...
        prefs.setBoolean(Constants.KEY_IS_INSTALL_SEND, false);
        // With a token other than the app's, the stub server answers status false.
        StubServer.shared().setToken("not-the-apps-token");
        try {
            launchAgain(app);
            Host.idleUntil(() -> reportsOf(id).size() == count + 1);
            // Without this wait, assertFalse could pass only because the refusal had not yet been
            // handled.
            letAnswersArrive();
            assertFalse(prefs.getBoolean(Constants.KEY_IS_INSTALL_SEND));
        } finally {
            // Restored even on failure, as the stub server is shared with later tests.
            StubServer.shared().setToken(null);
        }

        // ...so the following launch reports again, and this time it is marked sent.
        launchAgain(app);
        Host.idleUntil(() -> prefs.getBoolean(Constants.KEY_IS_INSTALL_SEND));
        // Two more than count: the refused report and this one.
        assertEquals(count + 2, reportsOf(id).size());
    }

    /**
     * Runs the app's start again, then waits until its font setup has ended, as one launch ends
     * before the next begins: each start rewrites the font files that the last one's setup reads.
     */
    private static void launchAgain(MyApplication app) {
        List<FontPojo> fonts = app.fontPojosList;
        app.onCreate();
        // onCreate puts a new list in place, so a change of reference marks the end of this
        // launch's setup.
        Host.idleUntil(() -> app.fontPojosList != fonts);
    }

    private static List<Map<String, String>> reportsOf(String uniqueToken) {
        return StubServer.shared().requests("install").stream()
                .filter(params -> uniqueToken.equals(params.get("unique_token")))
                .collect(Collectors.toList());
    }

    /** A second of real time on the main looper, for answers already on their way. */
    private static void letAnswersArrive() {
        long end = System.currentTimeMillis() + 1000;
        Host.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
