/*
 * Opens the app's SQLite database through SQLiteOpenHelper and creates all eight tables on first
 * open and again on any version bump. The font methods read and write the font table and its type
 * table, turning rows into FontPojo objects through readFont. The frame, paid and category methods
 * are thin wrappers over shared private helpers (exists, insertName, updateName, getStatus,
 * liftLocks, getAllNames). Because those helpers address every name table by the FrameInfo column
 * names, all six name tables must have those columns. The insertAll* seeders check for an existing
 * row before inserting, so running them again adds only ids that are new.
 */
package com.telvivo.grid.fontdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvivo.grid.pojos.FontItem;
import com.telvivo.grid.utils.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's SQLite database: fonts and their types, and the lock state of templates (frames),
 * paid templates and paid categories.
 *
 * Frames, paids and categories each have two tables. The main table (tb_frames, tb_paid,
 * tb_category) holds the ids the server's last "update" answer locked. The "_un" twin holds one
 * status row per id:
 * "-1" = no lock (the seed value, and what a lifted server lock returns to),
 * "1"  = locked (set from the server's lock lists and the bundled paid lists),
 * "0"  = unlocked by the user (rewarded video, review or purchase); a later server answer keeps it.
 * An id is unlocked unless its status is "1".
 */
public class FontDbHelper extends SQLiteOpenHelper {

    /**
     * Statuses are stored and compared as text, so only the exact string "1" counts as locked.
     */
    private static final String STATUS_LOCKED = "1";
    private static final String STATUS_NO_LOCK = "-1";

    /**
     * Raising Constants.DB_VERSION makes SQLiteOpenHelper call onUpgrade on the next open.
     */
    public FontDbHelper(Context context) {
        super(context, Constants.DB_NAME, null, Constants.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Every create statement is "IF NOT EXISTS", so an upgrade adds missing tables and keeps the
     * users' unlocks.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTables(db);
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(FontStructure.CREATE_TABLE_FONT);
        db.execSQL(FontStructure.CREATE_TABLE_TYPE);
        db.execSQL(FontStructure.CREATE_TABLE_FRAMES);
        db.execSQL(FontStructure.CREATE_TABLE_FRAMES_UN);
        db.execSQL(FontStructure.CREATE_TABLE_PAID);
        db.execSQL(FontStructure.CREATE_TABLE_PAID_UN);
        db.execSQL(FontStructure.CREATE_TABLE_CATEGORY);
        db.execSQL(FontStructure.CREATE_TABLE_CATEGORY_UN);
    }

    /**
     * Returns every font row in font-id order, or an empty list when the table is empty.
     */
    public List<FontPojo> getFonts() {
        List<FontPojo> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(FontStructure.TABLE_NAME_FONT, null, null, null, null, null,
                FontStructure.FontInfo.COLUMN_FONT_ID);
        try {
            while (cursor.moveToNext()) {
                list.add(readFont(cursor));
            }
        } finally {
            // The finally block closes the cursor even when a row fails to read.
            cursor.close();
        }
        return list;
    }

    public List<FontPojo.FontTypePojo> getFontTypes(String fontId) {
        List<FontPojo.FontTypePojo> list = new ArrayList<>();
        // Returns the type rows whose font-id column equals fontId, ordered by type id.
        Cursor cursor = getReadableDatabase().query(FontStructure.TABLE_NAME_TYPE, null,
                FontStructure.FontTypeInfo.COLUMN_TYPE_FONT_ID + " = ?", new String[]{fontId}, null, null,
                FontStructure.FontTypeInfo.COLUMN_TYPE_ID);
        try {
            while (cursor.moveToNext()) {
                FontPojo.FontTypePojo typePojo = new FontPojo.FontTypePojo();
                typePojo.setTypeId(cursor.getString(cursor.getColumnIndex(FontStructure.FontTypeInfo.COLUMN_TYPE_ID)));
                typePojo.setFontId(cursor.getString(cursor.getColumnIndex(FontStructure.FontTypeInfo.COLUMN_TYPE_FONT_ID)));
                typePojo.setTypeName(cursor.getString(cursor.getColumnIndex(FontStructure.FontTypeInfo.COLUMN_TYPE_NAME)));
                typePojo.setFilePath(cursor.getString(cursor.getColumnIndex(FontStructure.FontTypeInfo.COLUMN_TYPE_FILE_PATH)));
                list.add(typePojo);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * One entry per font name, with fontCount = the number of rows that carry that name.
     */
    public ArrayList<FontPojo> getFontsName() {
        ArrayList<FontPojo> list = new ArrayList<>();
        // Column 0 is the name and column 1 the group's count. For example, rows "Lato", "Lato",
        // "Roboto" yield (Lato, 2) and (Roboto, 1). There is no ORDER BY, so the order is whatever
        // SQLite returns.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + FontStructure.FontInfo.COLUMN_FONT_NAME + ", COUNT(*) FROM "
                + FontStructure.TABLE_NAME_FONT + " GROUP BY " + FontStructure.FontInfo.COLUMN_FONT_NAME, null);
        try {
            while (cursor.moveToNext()) {
                FontPojo fontPojo = new FontPojo();
                fontPojo.setFontName(cursor.getString(0));
                fontPojo.setFontCount(cursor.getInt(1));
                list.add(fontPojo);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Every row with this font name, oldest first.
     */
    public ArrayList<FontPojo> getFontsName(String fontName) {
        ArrayList<FontPojo> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(FontStructure.TABLE_NAME_FONT, null,
                FontStructure.FontInfo.COLUMN_FONT_NAME + " = ?", new String[]{fontName}, null, null,
                FontStructure.FontInfo.COLUMN_FONT_ID);
        try {
            while (cursor.moveToNext()) {
                list.add(readFont(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Deletes the font row and the type rows that belong to it.
     */
    public void deleteFontById(String fontId) {
        // Type rows are found through their font-id column, so they go with the font even though
        // the two deletes are separate statements.
        SQLiteDatabase db = getWritableDatabase();
        db.delete(FontStructure.TABLE_NAME_FONT, FontStructure.FontInfo.COLUMN_FONT_ID + " = ?", new String[]{fontId});
        db.delete(FontStructure.TABLE_NAME_TYPE, FontStructure.FontTypeInfo.COLUMN_TYPE_FONT_ID + " = ?", new String[]{fontId});
    }

    public boolean isFontExist(String fontName) {
        // True when at least one row has this name; the table does not stop two rows from sharing
        // a name.
        return exists(FontStructure.TABLE_NAME_FONT, FontStructure.FontInfo.COLUMN_FONT_NAME + " = ?", new String[]{fontName});
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    public long insertFont(FontItem fontItem) {
        ContentValues values = new ContentValues();
        values.put(FontStructure.FontInfo.COLUMN_FONT_NAME, fontItem.getFont());
        // The has-type flag is derived, not copied: for example, 3 types store 1 and an empty list
        // stores 0.
        values.put(FontStructure.FontInfo.COLUMN_FONT_HAS_TYPE, fontItem.getTypes().size() > 0 ? 1 : 0);
        values.put(FontStructure.FontInfo.COLUMN_FONT_HAS_PREMIUM, fontItem.getPremium());
        values.put(FontStructure.FontInfo.COLUMN_FONT_HAS_LOCK, fontItem.getLock());
        // The path starts out empty and is filled in later through updateFont.
        values.put(FontStructure.FontInfo.COLUMN_FONT_FILE_PATH, "");
        return getWritableDatabase().insert(FontStructure.TABLE_NAME_FONT, null, values);
    }

    public boolean isFontTypeExist(String fontId, String type) {
        // Both the font id and the type name must match for the type to count as existing.
        return exists(FontStructure.TABLE_NAME_TYPE, FontStructure.FontTypeInfo.COLUMN_TYPE_FONT_ID + " = ? AND "
                + FontStructure.FontTypeInfo.COLUMN_TYPE_NAME + " = ?", new String[]{fontId, type});
    }

    public long insertFontType(String type, String fontId, String filePath) {
        ContentValues values = new ContentValues();
        values.put(FontStructure.FontTypeInfo.COLUMN_TYPE_NAME, type);
        values.put(FontStructure.FontTypeInfo.COLUMN_TYPE_FONT_ID, fontId);
        values.put(FontStructure.FontTypeInfo.COLUMN_TYPE_FILE_PATH, filePath);
        return getWritableDatabase().insert(FontStructure.TABLE_NAME_TYPE, null, values);
    }

    /**
     * Writes the font's name, flags and path back to its row (matched by fontId).
     */
    public int updateFont(FontPojo fontPojo) {
        ContentValues values = new ContentValues();
        values.put(FontStructure.FontInfo.COLUMN_FONT_NAME, fontPojo.getFontName());
        values.put(FontStructure.FontInfo.COLUMN_FONT_HAS_TYPE, fontPojo.getHasType());
        values.put(FontStructure.FontInfo.COLUMN_FONT_HAS_PREMIUM, fontPojo.getHas_premium());
        values.put(FontStructure.FontInfo.COLUMN_FONT_HAS_LOCK, fontPojo.getHas_locked());
        values.put(FontStructure.FontInfo.COLUMN_FONT_FILE_PATH, fontPojo.getFilePath());
        // Returns the number of rows changed, which is 0 when no row has this font id; no row is
        // inserted in that case.
        return getWritableDatabase().update(FontStructure.TABLE_NAME_FONT, values,
                FontStructure.FontInfo.COLUMN_FONT_ID + " = ?", new String[]{fontPojo.getFontId()});
    }

    /**
     * Columns are looked up by name, so this works with the all-column queries in getFonts and
     * getFontsName regardless of column order.
     */
    private FontPojo readFont(Cursor cursor) {
        FontPojo fontPojo = new FontPojo();
        fontPojo.setFontId(cursor.getString(cursor.getColumnIndex(FontStructure.FontInfo.COLUMN_FONT_ID)));
        fontPojo.setFontName(cursor.getString(cursor.getColumnIndex(FontStructure.FontInfo.COLUMN_FONT_NAME)));
        fontPojo.setHasType(cursor.getInt(cursor.getColumnIndex(FontStructure.FontInfo.COLUMN_FONT_HAS_TYPE)));
        fontPojo.setHas_premium(cursor.getInt(cursor.getColumnIndex(FontStructure.FontInfo.COLUMN_FONT_HAS_PREMIUM)));
        fontPojo.setHas_locked(cursor.getInt(cursor.getColumnIndex(FontStructure.FontInfo.COLUMN_FONT_HAS_LOCK)));
        fontPojo.setFilePath(cursor.getString(cursor.getColumnIndex(FontStructure.FontInfo.COLUMN_FONT_FILE_PATH)));
        return fontPojo;
    }

    public boolean isFrameExist(String name) {
        return isNameExist(FontStructure.TABLE_NAME_FRAMES, name);
    }

    public long insertFrame(String name, String status) {
        return insertName(FontStructure.TABLE_NAME_FRAMES, name, status);
    }

    public String getFrameStatus(String name) {
        return getStatus(FontStructure.TABLE_NAME_FRAMES_UN, name);
    }

    public boolean isUnFrameExist(String name) {
        return isNameExist(FontStructure.TABLE_NAME_FRAMES_UN, name);
    }

    public long insertUnFrame(String name, String status) {
        return insertName(FontStructure.TABLE_NAME_FRAMES_UN, name, status);
    }

    public int updateUnFrame(String name, String status) {
        return updateName(FontStructure.TABLE_NAME_FRAMES_UN, name, status);
    }

    public boolean isFrameUnLocked(String name) {
        // A name with no status row reads as "-1", so templates never seeded count as unlocked;
        // only a stored "1" locks.
        return !STATUS_LOCKED.equals(getFrameStatus(name));
    }

    public void deleteAllFrames() {
        // Clears only the server lock list; the status rows in the "_un" table are untouched.
        getWritableDatabase().delete(FontStructure.TABLE_NAME_FRAMES, null, null);
    }

    public int updateAllUnFrame() {
        // Returns how many rows went from "1" to "-1".
        return liftLocks(FontStructure.TABLE_NAME_FRAMES_UN);
    }

    public ArrayList<String> getAllTemplates() {
        // Lists the names in the main table, ordered by its id column.
        return getAllNames(FontStructure.TABLE_NAME_FRAMES);
    }

    /**
     * Adds a "-1" status row for every template id (the keys of the bundled frame list) that has
     * none yet.
     */
    public void insertAllUnFrame(JSONObject object) {
        // Only the keys are used; the values under them are ignored.
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            // An id that already has a row keeps it, so a user's "0" survives reseeding.
            if (!isUnFrameExist(name))
                insertUnFrame(name, STATUS_NO_LOCK);
        }
    }

    public boolean isPaidExist(String name) {
        return isNameExist(FontStructure.TABLE_NAME_PAID, name);
    }

    public long insertPaid(String name, String status) {
        return insertName(FontStructure.TABLE_NAME_PAID, name, status);
    }

    public String getPaidStatus(String name) {
        return getStatus(FontStructure.TABLE_NAME_PAID_UN, name);
    }

    public boolean isUnPaidExist(String name) {
        return isNameExist(FontStructure.TABLE_NAME_PAID_UN, name);
    }

    public long insertUnPaid(String name, String status) {
        return insertName(FontStructure.TABLE_NAME_PAID_UN, name, status);
    }

    public int updateUnPaid(String name, String status) {
        return updateName(FontStructure.TABLE_NAME_PAID_UN, name, status);
    }

    public boolean isPaidUnLocked(String name) {
        return !STATUS_LOCKED.equals(getPaidStatus(name));
    }

    public void deleteAllPaids() {
        getWritableDatabase().delete(FontStructure.TABLE_NAME_PAID, null, null);
    }

    public int updateAllUnPaid() {
        return liftLocks(FontStructure.TABLE_NAME_PAID_UN);
    }

    public ArrayList<String> getAllPaids() {
        return getAllNames(FontStructure.TABLE_NAME_PAID);
    }

    /**
     * Seeds the paid status table the same way insertAllUnFrame seeds frames: "-1" for each key
     * without a row.
     */
    public void insertAllUnPaid(JSONObject object) {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            if (!isUnPaidExist(name))
                insertUnPaid(name, STATUS_NO_LOCK);
        }
    }

    public boolean isCategoryExist(String name) {
        return isNameExist(FontStructure.TABLE_NAME_CATEGORY, name);
    }

    public long insertCategory(String name, String status) {
        return insertName(FontStructure.TABLE_NAME_CATEGORY, name, status);
    }

    public String getCategoryStatus(String name) {
        return getStatus(FontStructure.TABLE_NAME_CATEGORY_UN, name);
    }

    public boolean isUnCategoryExist(String name) {
        return isNameExist(FontStructure.TABLE_NAME_CATEGORY_UN, name);
    }

    public long insertUnCategory(String name, String status) {
        return insertName(FontStructure.TABLE_NAME_CATEGORY_UN, name, status);
    }

    public int updateUnCategory(String name, String status) {
        return updateName(FontStructure.TABLE_NAME_CATEGORY_UN, name, status);
    }

    public boolean isCategoryUnLocked(String name) {
        return !STATUS_LOCKED.equals(getCategoryStatus(name));
    }

    public void deleteAllCategories() {
        getWritableDatabase().delete(FontStructure.TABLE_NAME_CATEGORY, null, null);
    }

    public int updateAllUnCategory() {
        return liftLocks(FontStructure.TABLE_NAME_CATEGORY_UN);
    }

    public ArrayList<String> getAllCategories() {
        return getAllNames(FontStructure.TABLE_NAME_CATEGORY);
    }

    /**
     * Adds a "-1" status row for every category name in the bundled list that has none yet.
     */
    public void insertAllUnCategory(JSONArray array) throws JSONException {
        // A JSONException on any element stops the loop, and rows inserted for earlier elements
        // stay.
        for (int i = 0; i < array.length(); i++) {
            String name = array.getString(i);
            if (!isUnCategoryExist(name))
                insertUnCategory(name, STATUS_NO_LOCK);
        }
    }

    private boolean exists(String table, String selection, String[] selectionArgs) {
        Cursor cursor = getReadableDatabase().query(table, null, selection, selectionArgs, null, null, null);
        try {
            // Any matching row counts, so duplicates still give true.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    private boolean isNameExist(String table, String name) {
        // Every name table, including paid and category, is addressed through the FrameInfo column
        // names.
        return exists(table, FontStructure.FrameInfo.COLUMN_FRAME_NAME + " = ?", new String[]{name});
    }

    private long insertName(String table, String name, String status) {
        ContentValues values = new ContentValues();
        values.put(FontStructure.FrameInfo.COLUMN_FRAME_NAME, name);
        // The status goes into the has-lock column as text, for example "1" or "-1".
        values.put(FontStructure.FrameInfo.COLUMN_FRAME_HAS_LOCK, status);
        return getWritableDatabase().insert(table, null, values);
    }

    private int updateName(String table, String name, String status) {
        ContentValues values = new ContentValues();
        values.put(FontStructure.FrameInfo.COLUMN_FRAME_HAS_LOCK, status);
        // Returns the number of rows changed. It is 0 when the name has no row, and no row is
        // created, so callers must insert first.
        return getWritableDatabase().update(table, values, FontStructure.FrameInfo.COLUMN_FRAME_NAME + " = ?", new String[]{name});
    }

    /**
     * The status row of this name, or "-1" (no lock) when it has none.
     */
    private String getStatus(String table, String name) {
        Cursor cursor = getReadableDatabase().query(table, new String[]{FontStructure.FrameInfo.COLUMN_FRAME_HAS_LOCK},
                FontStructure.FrameInfo.COLUMN_FRAME_NAME + " = ?", new String[]{name}, null, null, null);
        try {
            // If duplicate rows exist, only the first row's status is returned.
            if (cursor.moveToFirst())
                return cursor.getString(0);
            return STATUS_NO_LOCK;
        } finally {
            cursor.close();
        }
    }

    /**
     * Lifts every lock the server or the bundled lists set ("1" back to "-1"); rows the user
     * unlocked ("0") stay as they are.
     */
    private int liftLocks(String table) {
        ContentValues values = new ContentValues();
        values.put(FontStructure.FrameInfo.COLUMN_FRAME_HAS_LOCK, STATUS_NO_LOCK);
        // Only rows equal to "1" are matched. For example, rows a="1", b="0", c="-1" leave a="-1"
        // with b and c unchanged, and the method returns 1.
        return getWritableDatabase().update(table, values, FontStructure.FrameInfo.COLUMN_FRAME_HAS_LOCK + " = ?",
                new String[]{STATUS_LOCKED});
    }

    private ArrayList<String> getAllNames(String table) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{FontStructure.FrameInfo.COLUMN_FRAME_NAME},
                null, null, null, null, FontStructure.FrameInfo.COLUMN_FRAME_ID);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
