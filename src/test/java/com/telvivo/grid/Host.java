package com.telvivo.grid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a phone under Robolectric: lets time pass on the main looper while the
 * app's threads and the server stand-in answer, and starts the activities the app asks for.
 */
public final class Host {
    private Host() {
    }

    /** Runs the main looper in 50 ms steps of its clock until done, for at most 15 s of real time. */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline is measured in wall time, independent of the looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Advances the main looper's clock and runs whatever has become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives the app's background threads and the server time to answer.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the "update" answer is in and the lock seeding it queued on the AsyncTask queue has run. */
    public static void idleUntilSeeded() {
        idleUntil(() -> MyApplication.getMyApplication().dataHome.length() > 0);
        AtomicBoolean seeded = new AtomicBoolean();
        // SERIAL_EXECUTOR runs tasks one after another, so this marker runs only after every task
        // queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> seeded.set(true));
        idleUntil(seeded::get);
    }

    /** Builds and shows the activity that the intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            // The intent must name a component; an implicit intent has none here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and becoming visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity starts another one, then starts it. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in the array for the
        // lambda.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** The shown TextView under root whose text is exactly text (a snackbar message, an action bar item), or null. */
    public static TextView shownText(View root, String text) {
        // isShown also requires every ancestor to be visible.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Depth-first; the first match in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Sends one touch event with the given action at the middle of the view, through its window as a finger does. */
    public static void touch(View view, int action) {
        touch(view, action, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** The same at the point (x, y) of the view. */
    public static void touch(View view, int action, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Converted to window coordinates, because the event enters through the root view.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The same with a second finger at (x2, y2) of the view; ACTION_POINTER_DOWN and _UP are that finger's. */
    public static void touch(View view, int action, float x, float y, float x2, float y2) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] points = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            points[i].x = at[0] + (i == 0 ? x : x2);
            points[i].y = at[1] + (i == 0 ? y : y2);
        }
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // Encodes pointer index 1, so the action refers to the second finger.
            action |= 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        }
        long now = SystemClock.uptimeMillis();
        // Two pointers with ids 0 and 1; the second finger has id 1.
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, fingers, points, 0, 0, 1, 1, 0, 0, 0, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Writes what the activity's window shows, once a second of its clock has passed, as a PNG. */
    public static File screenshot(Activity activity, File file) throws IOException {
        // 20 steps of 50 ms make one second of the looper's clock.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
