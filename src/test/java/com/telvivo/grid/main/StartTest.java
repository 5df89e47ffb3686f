/*
 * Starts the app from its launcher intent with native graphics on a fixed 360x640dp xhdpi screen,
 * follows the splash into MainActivity and saves a screenshot of each under target/screens. It
 * then checks that the toolbar shows one tab per served category, in the served order. The
 * category list is shared server state, set back to the full default list in the finally block.
 */
package com.telvivo.grid.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.telvivo.grid.AppTestRunner;
import com.telvivo.grid.Host;
import com.telvivo.grid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The app started as a phone starts it, from its launcher intent; also the README's start
 * command, which keeps a PNG of each screen under target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherIntentEndsOnMainWithTheServersCategories() throws Exception {
        // A shorter list in an order of its own, so equality checks both which tabs appear and in
        // what order.
        List<String> served = Arrays.asList("Girly", "Simple", "Travel", "Collection");
        StubServer.shared().setUpdateField("categories", served);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = Host.start(launch);
            assertTrue(splash instanceof SplashActivity);
            shot(splash, 1);

            // Host.follow gives the activity that the splash started next.
            Activity main = Host.follow(splash);
            assertTrue(main instanceof MainActivity);
            // Tabs appear only after the categories are known, so the second screenshot waits for
            // at least one.
            Host.idleUntil(() -> ((MainActivity) main).binding.includeToolBar.tabLayoutTemplates.getTabCount() > 0);
            shot(main, 2);

            TabLayout tabs = ((MainActivity) main).binding.includeToolBar.tabLayoutTemplates;
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // Each tab is a custom view whose title sits in textView_tab.
                shown.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textView_tab)).getText().toString());
            }
            assertEquals(served, shown);
        } finally {
            StubServer.shared().setUpdateField("categories", Arrays.asList("Simple", "Premium", "Girly", "Fashion", "Love", "Travel",
                    "Summer", "Sports", "Pop", "News", "Food", "Marketing", "Celebration", "Collection"));
        }
    }

    private static void shot(Activity activity, int index) throws Exception {
        // The file is named from the index and the class, for example 1-SplashActivity.png; the
        // path is printed so the image can be found after the run.
        File file = Host.screenshot(activity, new File("target/screens/" + index + "-" + activity.getClass().getSimpleName() + ".png"));
        System.out.println("screen " + index + ": " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
