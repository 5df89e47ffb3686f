package com.telvivo.grid.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.telvivo.grid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtils {

    /**
     * Draws the view into a bitmap of its width and height. navBarHeight is the height of the
     * navigation bar at the bottom of the screen, 0 when there is none: the strip of the view that
     * lies below the top of that bar is hidden by it and is left out. A view that ends above the
     * bar, like the editor's capture card, is captured whole.
     */
    public static Bitmap loadBitmapFromView(View view, int navBarHeight) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Rows of the view below the top of the navigation bar. Example: top 1800, height 400,
        // screen 2160, bar 120 gives 1800 + 400 - 2040 = 160 rows.
        int hidden = location[1] + view.getHeight() - (metrics.heightPixels - navBarHeight);

        // A negative overlap means the view ends above the bar, so nothing is cut.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight() - Math.max(hidden, 0), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view draws from its own top, so the cut rows at the bottom fall outside the bitmap
        // and are dropped.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The folder stories are saved in: Pictures/<app name without spaces> in shared storage, so
     * the media scan after a save puts the story in the gallery. Created if missing.
     */
    public static File getMainDirectory(Context context) {
        // Spaces are removed, so "My App" gives the folder "MyApp".
        String appName = context.getString(R.string.app_name).replace(" ", "").trim();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the bitmap as JPEG (FrameEditActivity names the file .jpg) to dir/fileName and returns
     * that file. Returns null when dir has less usable space than the bitmap's byte count, or when
     * writing fails.
     */
    public static File store(Context context, Bitmap bitmap, String fileName, File dir) {
        // The check uses the uncompressed size, which is larger than the JPEG written, so it errs
        // towards refusing.
        if (dir.getUsableSpace() < bitmap.getByteCount()) {
            return null;
        }
        File file = new File(dir, fileName);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // JPEG has no alpha channel; transparent pixels are not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
