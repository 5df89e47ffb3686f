/*
 * Starts WebViewActivity against the shared StubServer and checks three outcomes of its privacy
 * request: the page loaded into the web view, a refused answer, and no connection, which also
 * tests retry. A failure is judged by the progress bar going GONE and the text shown in the empty
 * layout; success by the data the Robolectric WebView shadow last received. Each test that changes
 * shared state, the server token or ApiController's static client, puts it back in a finally block
 * so later tests reach the server as usual.
 */
package com.telvivo.grid.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.R;
import com.telvivo.grid.utils.ApiController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * The privacy page: the server's pages/privacy-policy content in the web view, or the error text
 * that fits the failure.
 */
@RunWith(AppTestRunner.class)
public class WebViewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheServersPrivacyPage() throws Exception {
        WebViewActivity activity = start();
        WebView page = activity.findViewById(R.id.webView_privacy);
        Host.idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);

        // Reads the HTML file the server serves by a relative path, so the test has to run from
        // the project root.
        String served = new String(Files.readAllBytes(Paths.get("stubs/server/data/privacy-policy.html")), "UTF-8");
        // The page is loaded as data with a base URL rather than by URL, so the shadow's data
        // field holds the whole HTML.
        assertEquals(served, shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar_privacy).getVisibility());
    }

    @Test
    public void refusedAnswerShowsSomethingWentWrong() {
        StubServer.shared().setToken("not-the-apps-token");
        try {
            WebViewActivity activity = start();
            // The progress bar going GONE marks the request as finished, whatever its outcome.
            Host.idleUntil(() -> activity.findViewById(R.id.progressBar_privacy).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
            assertEquals(context.getString(R.string.something_went_wrong), text(activity));
            // A refused answer loads nothing into the web view.
            assertNull(shadowOf((WebView) activity.findViewById(R.id.webView_privacy)).getLastLoadDataWithBaseURL());
        } finally {
            StubServer.shared().setToken(null);
        }
    }

    @Test
    public void unreachableServerShowsNoInternetAndRetryLoadsThePage() throws Exception {
        // No route to the server: every connection of the app's client goes to a closed port.
        AsyncHttpClient shared = ApiController.client;
        AsyncHttpClient offline = new AsyncHttpClient();
        int closedPort;
        // Port 0 picks a free port; closing the socket leaves it unbound, so connections to it are
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Every request goes through a proxy on that closed port and fails to connect, which the
        // activity shows as no internet.
        offline.setProxy("127.0.0.1", closedPort);
        ApiController.client = offline;
        WebViewActivity activity;
        try {
            activity = start();
            Host.idleUntil(() -> activity.findViewById(R.id.progressBar_privacy).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
            assertEquals(context.getString(R.string.no_internet), text(activity));
        } finally {
            // Restored before the retry click, so the retry reaches the server and loads the page.
            ApiController.client = shared;
        }

        activity.findViewById(R.id.button_retry).performClick();
        WebView page = activity.findViewById(R.id.webView_privacy);
        Host.idleUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_empty).getVisibility());
    }

    private WebViewActivity start() {
        return (WebViewActivity) Host.start(new Intent(context, WebViewActivity.class));
    }

    /**
     * The error message shown in the empty layout.
     */
    private static String text(WebViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView_content)).getText().toString();
    }
}
