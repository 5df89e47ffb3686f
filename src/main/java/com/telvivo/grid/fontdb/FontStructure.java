/*
 * Holds the SQLite statements and column names for a local database: a font table, a font-style
 * table, and three pairs of tables (frames, paid and category) in which both tables of a pair
 * share one layout of id, name and lock flag. Each CREATE statement is built by string
 * concatenation from the column constants in the nested classes, so renaming a constant changes
 * the schema those statements produce. The CREATE statements use IF NOT EXISTS and the DROP
 * statements use IF EXISTS, so each can be executed whether or not the table already exists.
 */
package com.telvivo.grid.fontdb;

import android.provider.BaseColumns;

import java.io.Serializable;

public class FontStructure implements Serializable {

    /**
     * The table names are plain static fields, and every CREATE and DROP string is concatenated
     * from them once, at class initialization, so reassigning a name afterwards does not change
     * any of those strings.
     */
    public static String TABLE_NAME_FONT = "tb_fonts";
    /**
     * Produces "CREATE TABLE IF NOT EXISTS tb_fonts (_id INTEGER PRIMARY KEY AUTOINCREMENT,name
     * TEXT,has_type INTEGER DEFAULT '0',has_premium INTEGER DEFAULT '0',has_lock INTEGER DEFAULT
     * '0',file_path TEXT)"; the quoted default '0' is stored as the integer 0 because of the
     * INTEGER column affinity.
     */
    public static String CREATE_TABLE_FONT = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_FONT
            + " (" + FontInfo.COLUMN_FONT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + FontInfo.COLUMN_FONT_NAME +" TEXT,"
            + FontInfo.COLUMN_FONT_HAS_TYPE + " INTEGER DEFAULT '0',"
            + FontInfo.COLUMN_FONT_HAS_PREMIUM + " INTEGER DEFAULT '0',"
            + FontInfo.COLUMN_FONT_HAS_LOCK + " INTEGER DEFAULT '0',"
            + FontInfo.COLUMN_FONT_FILE_PATH + " TEXT)";
    public static String DROP_TABLE_FONT = "DROP TABLE IF EXISTS " + TABLE_NAME_FONT;


    public static String TABLE_NAME_TYPE = "tb_font_types";
    /**
     * Each style row refers to its font only through the font_id value; no foreign key is
     * declared, so deleting a font row leaves its style rows in place unless they are deleted as
     * well.
     */
    public static String CREATE_TABLE_TYPE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_TYPE
            + " (" + FontTypeInfo.COLUMN_TYPE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + FontTypeInfo.COLUMN_TYPE_NAME + " TEXT,"
            + FontTypeInfo.COLUMN_TYPE_FONT_ID + " TEXT,"
            + FontTypeInfo.COLUMN_TYPE_FILE_PATH + " TEXT)";
    public static String DROP_TABLE_TYPE = "DROP TABLE IF EXISTS " + TABLE_NAME_TYPE;


    public static String TABLE_NAME_FRAMES = "tb_frames";
    public static String CREATE_TABLE_FRAMES = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_FRAMES
            + " (" + FrameInfo.COLUMN_FRAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + FrameInfo.COLUMN_FRAME_NAME + " TEXT,"
            + FrameInfo.COLUMN_FRAME_HAS_LOCK + " INTEGER DEFAULT '0')";
    public static String DROP_TABLE_FRAME = "DROP TABLE IF EXISTS " + TABLE_NAME_FRAMES;


    public static String TABLE_NAME_FRAMES_UN = "tb_frames_un";
    /**
     * Built from the same FrameInfo columns as tb_frames, so both tables have identical layouts
     * and a change to FrameInfo alters both alike; the paid and category pairs below follow the
     * same pattern with PaidInfo and CategoryPaidInfo.
     */
    public static String CREATE_TABLE_FRAMES_UN = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_FRAMES_UN
            + " (" + FrameInfo.COLUMN_FRAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + FrameInfo.COLUMN_FRAME_NAME + " TEXT,"
            + FrameInfo.COLUMN_FRAME_HAS_LOCK + " INTEGER DEFAULT '0')";
    public static String DROP_TABLE_FRAME_UN = "DROP TABLE IF EXISTS " + TABLE_NAME_FRAMES_UN;


    public static String TABLE_NAME_PAID = "tb_paid";
    public static String CREATE_TABLE_PAID = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PAID
            + " (" + PaidInfo.COLUMN_PAID_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + PaidInfo.COLUMN_PAID_NAME + " TEXT,"
            + PaidInfo.COLUMN_PAID_HAS_LOCK + " INTEGER DEFAULT '0')";
    public static String DROP_TABLE_PAID = "DROP TABLE IF EXISTS " + TABLE_NAME_PAID;


    public static String TABLE_NAME_PAID_UN = "tb_paid_un";
    public static String CREATE_TABLE_PAID_UN = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_PAID_UN
            + " (" + PaidInfo.COLUMN_PAID_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + PaidInfo.COLUMN_PAID_NAME + " TEXT,"
            + PaidInfo.COLUMN_PAID_HAS_LOCK + " INTEGER DEFAULT '0')";
    public static String DROP_TABLE_PAID_UN = "DROP TABLE IF EXISTS " + TABLE_NAME_PAID_UN;



    public static String TABLE_NAME_CATEGORY = "tb_category";
    public static String CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_CATEGORY
            + " (" + CategoryPaidInfo.COLUMN_CATEGORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + CategoryPaidInfo.COLUMN_CATEGORY_NAME + " TEXT,"
            + CategoryPaidInfo.COLUMN_CATEGORY_HAS_LOCK + " INTEGER DEFAULT '0')";
    public static String DROP_TABLE_CATEGORY = "DROP TABLE IF EXISTS " + TABLE_NAME_CATEGORY;

    public static String TABLE_NAME_CATEGORY_UN = "tb_category_un";
    public static String CREATE_TABLE_CATEGORY_UN = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME_CATEGORY_UN
            + " (" + CategoryPaidInfo.COLUMN_CATEGORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + CategoryPaidInfo.COLUMN_CATEGORY_NAME + " TEXT,"
            + CategoryPaidInfo.COLUMN_CATEGORY_HAS_LOCK + " INTEGER DEFAULT '0')";
    public static String DROP_TABLE_CATEGORY_UN = "DROP TABLE IF EXISTS " + TABLE_NAME_CATEGORY_UN;



    /**
     * Each nested class only groups column-name constants; every id column is named "_id", the
     * same as BaseColumns._ID, which is the row-id column name Android's CursorAdapter expects.
     */
    public static abstract class CategoryPaidInfo implements BaseColumns {
        public static final String COLUMN_CATEGORY_ID = "_id";
        public static final String COLUMN_CATEGORY_NAME = "name";
        public static final String COLUMN_CATEGORY_HAS_LOCK = "has_lock";
    }

    public static abstract class PaidInfo implements BaseColumns {
        public static final String COLUMN_PAID_ID = "_id";
        public static final String COLUMN_PAID_NAME = "name";
        public static final String COLUMN_PAID_HAS_LOCK = "has_lock";
    }

    public static abstract class FrameInfo implements BaseColumns {
        public static final String COLUMN_FRAME_ID = "_id";
        public static final String COLUMN_FRAME_NAME = "name";
        public static final String COLUMN_FRAME_HAS_LOCK = "has_lock";
    }

    /**
     * The order of these constants does not decide the column order; CREATE_TABLE_FONT places
     * has_premium and has_lock before file_path.
     */
    public static abstract class FontInfo implements BaseColumns {
        public static final String COLUMN_FONT_ID = "_id";
        public static final String COLUMN_FONT_NAME = "name";
        public static final String COLUMN_FONT_HAS_TYPE = "has_type";
        public static final String COLUMN_FONT_FILE_PATH = "file_path";

        public static final String COLUMN_FONT_HAS_PREMIUM = "has_premium";
        public static final String COLUMN_FONT_HAS_LOCK = "has_lock";
    }

    /**
     * The names "_id", "name" and "file_path" also appear in FontInfo, so a query that joins
     * tb_fonts and tb_font_types must qualify them with the table name.
     */
    public static abstract class FontTypeInfo implements BaseColumns {
        public static final String COLUMN_TYPE_ID = "_id";
        public static final String COLUMN_TYPE_NAME = "name";
        public static final String COLUMN_TYPE_FONT_ID = "font_id";
        public static final String COLUMN_TYPE_FILE_PATH = "file_path";
    }
}
