/*
 * Shared compile-time constants: string keys and action names, the database file name and version,
 * and the fixed output frame size. Fields of an interface are implicitly public static final, so
 * classes reference them as Constants.NAME or by implementing the interface.
 */
package com.telvivo.grid.utils;

public interface Constants {

    String KEY_APP_VERSION_LAST_SHOWN = "KEY_APP_VERSION_LAST_SHOWN";
    String KEY_IS_INSTALL_SEND = "KEY_IS_INSTALL_SEND";
    String KEY_IS_APP_RATER_CLICKED = "KEY_IS_APP_RATER_CLICKED";

    String COLLECTION = "Collection";
    String FULL_IMAGE_PATH = "fullImagePath";
    String GIRLY = "Girly";
    String RATE_VISIBILITY = "RATE_VISIBILITY";
    String IS_RATE_SELECTED = "IS_RATE_SELECTED";
    String IS_SHARE_SELECTED = "IS_SHARE_SELECTED";

    String IS_SHOW_FONT = "IS_SHOW_FONT";
    String IS_SHOW_SWAP = "IS_SHOW_SWAP";
    String IS_SHOW_TOOLTIPS_1 = "IS_SHOW_TOOLTIPS_1";
    String IS_SHOW_TOOLTIPS_2 = "IS_SHOW_TOOLTIPS_2";
    String IS_SHOW_TOOLTIPS_3 = "IS_SHOW_TOOLTIPS_3";
    String IS_SHOW_TOOLTIPS_SAVED = "IS_SHOW_TOOLTIPS_SAVED";
    String IS_SHOW_RATE_TOOLTIPS = "IS_SHOW_RATE_TOOLTIPS";
    String IS_SHOW_FOLLOW_TOOLTIPS = "IS_SHOW_FOLLOW_TOOLTIPS";
    String ANALYTIC_RESPONSE = "ANALYTIC_RESPONSE";
    String ANALYTIC_ID = "ANALYTIC_ID";
    String FONT_RESPONSE = "FONT_RESPONSE";
    String ACTION_CHECK_COUNT= "ACTION_CHECK_COUNT";
    String ACTION_TEMP_RATE_CLICK= "ACTION_TEMP_RATE_CLICK";

    /**
     * The float literal 0f widens to the double 0.0.
     */
    double Moa_kMemeFontVMargin = 0f;

    String COLORS = "Colors";
    String COLORS_PAID_DONE = "COLORS_PAID_DONE";
    String GIRLY_REVIEW_DONE = "GIRLY_REVIEW_DONE";
    String APP_OPEN_COUNT = "APP_OPEN_COUNT";
    String STORY_SAVED_COUNT = "STORY_SAVED_COUNT";
    String ACTION_UPDATE_FRAMES = "ACTION_UPDATE_FRAMES";
    String ACTION_UPDATE_FONTS = "ACTION_UPDATE_FONTS";
    /**
     * Set as the action of the Intent that a tapped push notification opens in MainActivity.
     */
    String ACTION_NOTIFICATION = "ACTION_NOTIFICATION";
    String ACTION_SAVED = "ACTION_SAVED";
    String ACTION_UPDATE_SAVED = "ACTION_UPDATE_SAVED";

    String DB_NAME = "storystar.db";
    int DB_VERSION = 7;


    /**
     * 9 / 16f divides as float and gives 0.5625, the same ratio as FRAME_WIDTH / FRAME_HEIGHT (720
     * / 1280); written as 9 / 16 it would be integer division and give 0.
     */
    float FRAME_RATIO = 9 / 16f;
    int FRAME_WIDTH = 720;
    int FRAME_HEIGHT = 1280;
}
