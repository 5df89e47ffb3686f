/*
 * Copies bundled font assets into app-private storage and unpacks a bundled fonts.zip there, on a
 * background thread. copyAssets starts UnZipTask, whose doInBackground runs three steps in order:
 * copyFonts copies each file under the fonts asset folder into the font directory, copyZip copies
 * fonts.zip out of assets once, and unZipLogic extracts it. Extraction makes two passes:
 * unzipEntry first creates empty files for entries whose names have no underscore, then unZipFile
 * streams every entry's bytes into place. After the background work, onPostExecute reloads the
 * font list into MyApplication on the main thread.
 */
package com.telvivo.grid.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import com.telvivo.grid.MyApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class FileUtils {


    /**
     * Copies until read returns -1, writing only the bytes read each time so a short final chunk
     * is not padded; neither stream is closed here, so callers close both.
     */
    private static void copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return;
            }
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Returns at once if the path already exists, even as a plain file, and throws an unchecked
     * RuntimeException when mkdirs fails.
     */
    private static void createDir(File file) {
        if (file.exists()) {
            return;
        }
        if (!file.mkdirs()) {
            throw new RuntimeException("Can not create dir $dir");
        }
    }

    /**
     * The fontDirPath argument goes into the task's params, but doInBackground ignores params and
     * always uses "fonts.zip".
     */
    public static void copyAssets(Context ctx, String fontDirPath) {
        new UnZipTask(ctx).execute("fonts.zip", fontDirPath);
    }

    /**
     * Paths are joined by plain concatenation, so inputPath and outputPath need a trailing
     * separator: ("/a/", "x.ttf", "/b/") moves /a/x.ttf to /b/x.ttf. The source is deleted only
     * after copying and closing finish without an exception; any failure is logged and leaves the
     * source in place.
     */
    private static void moveFile(String inputPath, String inputFile, String outputPath) {

        try {
            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            InputStream in = new FileInputStream(inputPath + inputFile);
            OutputStream out = new FileOutputStream(outputPath + inputFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();

            // delete the original file
            new File(inputPath + inputFile).delete();
        } catch (FileNotFoundException fnfe1) {
            Log.e("tag", fnfe1.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    private static class UnZipTask extends AsyncTask<String, Void, Boolean> {

        /**
         * Holds the Context passed to copyAssets for the whole background run.
         */
        private Context context;

        public UnZipTask(Context ctx) {
            context = ctx;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            FileUtils.copyFonts(context, FileUtils.getFontDir(context).getAbsolutePath());
            // Must run before unZipLogic, which opens fonts.zip from the private directory this
            // step writes to.
            FileUtils.copyZip(context, "fonts.zip");
            FileUtils.unZipLogic(context, "fonts.zip");
            return true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {

                MyApplication.getMyApplication().fontItemList.clear();
                MyApplication.getMyApplication().parseJson(Utils.loadJSONFromAsset(MyApplication.getMyApplication().getApplicationContext(), "app_fonts.json"));
                MyApplication.getMyApplication().storeFontsInDB();
                MyApplication.getMyApplication().checkFontSync();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public static void copyFonts(Context context, String dirPath) {
        try {
            AssetManager assetManager = context.getAssets();
            // If listing fails, list stays null and the loop below throws a NullPointerException,
            // which the outer catch prints.
            String[] list = null;
            try {
                list = assetManager.list("fonts");
            } catch (IOException e) {
                Log.e("tag", "Failed to get asset file list.", e);
            }
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
                file.mkdir();
            }
            // Each asset file is written under the same name into dirPath, overwriting any
            // existing copy; a failure on one file is logged and the loop goes on with the next.
            for (int i = 0; i < list.length; i++) {
                try {
                    InputStream inputStream = assetManager.open("fonts/" + list[i]);
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(file, list[i]));
                    copyFile(inputStream, fileOutputStream);
                    inputStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    Log.e("FileUtils", "Error file: " + list[i], e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void copyZip(Context context, String zipName) {
        try {
            AssetManager assets = context.getAssets();
            try {
                InputStream inputStream = assets.open(zipName);
                // getDir returns, creating it if needed, a private directory named after the files
                // directory; getFontDir, getImageDir and unZipLogic resolve the same directory.
                File dir = new ContextWrapper(context).getDir(context.getFilesDir().getName(), Context.MODE_PRIVATE);
                File target = new File(dir, zipName);
                // An existing fonts.zip is kept as is, so a changed asset is not copied again
                // while the old file is present.
                if (!target.exists()) {
                    FileOutputStream fileOutputStream = new FileOutputStream(target);
                    copyFile(inputStream, fileOutputStream);
                    inputStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } else {
                    inputStream.close();
                }
            } catch (Exception e) {
                Log.e("FileUtils", "Error file: ", e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the fonts subdirectory of the private app directory, creating it if absent.
     */
    public static File getFontDir(Context ctx) {
        File appDir = new ContextWrapper(ctx).getDir(ctx.getFilesDir().getName(), Context.MODE_PRIVATE);
        File fontDir = new File(appDir.getAbsolutePath(), "fonts");
        if (!fontDir.exists()) {
            fontDir.mkdirs();
            fontDir.mkdir();
        }
        return fontDir;

    }

    /**
     * Same layout as getFontDir, but with an images subdirectory.
     */
    public static File getImageDir(Context ctx) {
        File appDir = new ContextWrapper(ctx).getDir(ctx.getFilesDir().getName(), Context.MODE_PRIVATE);
        File imageDir = new File(appDir.getAbsolutePath(), "images");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
            imageDir.mkdir();
        }
        return imageDir;

    }

    private static void unZipFile(String zipPath, String destDir) {
        try {
            File file = new File(destDir);
            if (!file.isDirectory()) {
                file.mkdirs();
                file.mkdir();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath))) {
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    return;
                }
                // Entry names are appended to destDir as given, so an entry "a/b.ttf" lands at
                // destDir/a/b.ttf; its parent must already exist, from a preceding directory entry
                // or the unzipEntry pass.
                String entryPath = destDir + File.separator + nextEntry.getName();
                if (nextEntry.isDirectory()) {
                    File entryDir = new File(entryPath);
                    if (!entryDir.isDirectory()) {
                        entryDir.mkdirs();
                    }
                } else {
                    // false opens for overwrite, replacing any empty file unzipEntry created with
                    // this entry's bytes.
                    FileOutputStream fileOutputStream = new FileOutputStream(entryPath, false);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    // Copies the current entry only: read returns -1 at the end of this entry, not
                    // of the whole archive.
                    byte[] buffer = new byte[8096];
                    while (true) {
                        int read = zipInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    zipInputStream.closeEntry();
                    bufferedOutputStream.close();
                    fileOutputStream.close();
                    try {
                        for (int nextByte = zipInputStream.read(); nextByte != -1; nextByte = zipInputStream.read()) {
                            fileOutputStream.write(nextByte);
                        }
                        zipInputStream.closeEntry();
                    } finally {
                        fileOutputStream.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void unZipLogic(Context context, String zipName) {
        try {
            File file = new ContextWrapper(context).getDir(context.getFilesDir().getName(), Context.MODE_PRIVATE);
            // Same path copyZip wrote to, since both resolve the directory through getDir with the
            // same name.
            String zipFile = file + "/" + zipName;

            // The extraction target is the private directory itself, so fonts.zip and its entries
            // share one root.
            String path = file.getAbsolutePath();
            File unzipLocation = new File(zipFile);

            try {
                Log.d("ZipFile1", "ZipFile : " + zipFile);
                Log.d("FontData", "DestFile : " + path);
                ZipFile zipfile = new ZipFile(unzipLocation);
                Enumeration<? extends ZipEntry> entries = zipfile.entries();
                // First pass: unzipEntry handles the entries one by one through the random-access
                // ZipFile.
                while (entries.hasMoreElements()) {
                    unzipEntry(zipfile, entries.nextElement(), path);
                }
                zipfile.close();
                // Second pass, after the ZipFile is closed: streams the same archive again and
                // writes each entry's content.
                unZipFile(zipFile, path);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void unzipEntry(ZipFile zipfile, ZipEntry zipEntry, String destDir) {
        try {
            // Only non-directory entries whose names contain no underscore pass this test; the
            // others are left to unZipFile.
            if (!zipEntry.isDirectory() && !zipEntry.getName().contains("_")) {
                if (zipEntry.isDirectory()) {
                    createDir(new File(destDir, zipEntry.getName()));
                    return;
                }
                // Makes the entry's parent directories, then opens and closes an output stream,
                // which leaves an empty file at destDir/name.
                File file = new File(destDir, zipEntry.getName());
                if (!file.getParentFile().exists()) {
                    createDir(file.getParentFile());
                }
                InputStream inputStream = zipfile.getInputStream(zipEntry);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                bufferedInputStream.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
