/*
 * Shows the splash image fade and opens MainActivity 100 ms after the animation ends, while two
 * background jobs fill the local FontDbHelper tables. LoadDataTask seeds frame, paid and category
 * rows from bundled asset JSON. It then gives each listed id a status row of "-1". In parallel,
 * checkForUpdate posts to the "update" endpoint, stores settings from the reply and hands the raw
 * reply to DBTask, which resets statuses and marks the ids the server lists as "1". Neither job is
 * awaited: navigation depends only on the animation, and exceptions are caught and printed.
 */
package com.telvivo.grid.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.telvivo.grid.MyApplication;
import com.telvivo.grid.R;
import com.telvivo.grid.base.BaseActivity;
import com.telvivo.grid.databinding.ActivitySplashBinding;
import com.telvivo.grid.editview.FrameUtils;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.pojos.UpdateItem;
import com.telvivo.grid.utils.ApiController;
import com.telvivo.grid.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    ActivitySplashBinding binding;
    private Handler handler = new Handler();
    /**
     * Opens MainActivity and finishes the splash, routed through post() on the splash image so it
     * runs on the UI thread; onBackPressed removes this runnable from handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            binding.imageViewSplash.post(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();
                }
            });
        }
    };

    /**
     * Applies the server's unlock lists off the main thread. It handles the "lock", "paid_frames"
     * and "paid_cat" sections of "data" in that order, each only when present. All three share one
     * try block, so an exception in one section, such as a missing "template_id" key, skips the
     * sections after it.
     */
    private class DBTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(final String... voids) {
            try {
                // The single argument is the full reply string passed in by checkUpdateData.
                String jsonString = voids[0];
                final JSONObject object = new JSONObject(jsonString);

                // unlock image frames
                if (object.getJSONObject("data").has("lock")) {
                    // Three outcomes follow: a comma list marks each listed frame, the text "null"
                    // calls updateAllUnFrame, and an empty string leaves only the reset and delete
                    // below.
                    String status = object.getJSONObject("data").getJSONObject("lock").getString("template_id");
                    // Resets each template that is not reported unlocked to "-1" before clearing
                    // the frame table, so the "-1" check in insertDataInDB passes for the ids the
                    // server sends again.
                    unlockAllFrames();
                    FontDbHelper fontDbHelper = new FontDbHelper(activity);
                    fontDbHelper.deleteAllFrames();

                    if (status != null && status.length() > 0) {
                        if (!status.equals("null")) {
                            // Ids are split on commas without trimming, so "a, b" yields "a" and "
                            // b".
                            String[] templates = status.split(",");
                            if (templates != null && templates.length > 0) {
                                insertDataInDB(templates);
                            }
                        } else {
                            fontDbHelper.updateAllUnFrame();
                        }
                    }
                }

                // unlock paids
                if (object.getJSONObject("data").has("paid_frames")) {
                    String status = object.getJSONObject("data").getJSONObject("paid_frames").getString("id");
                    unlockAllPaids();
                    FontDbHelper fontDbHelper = new FontDbHelper(activity);
                    fontDbHelper.deleteAllPaids();

                    // The "data" string from the bundled temp_data.json is always added to the
                    // server list, so its ids are marked even when the server sends an empty or
                    // "null" id.
                    String paidString = Utils.loadJSONFromAsset(activity, "temp_data.json");
                    JSONObject mainObject = new JSONObject(paidString);

                    String finalString = "";

                    if (status != null && status.length() > 0) {
                        if (status.trim().equals("null")) {
                            finalString = mainObject.getString("data").toString();
                        } else {
                            // Example: server id "p1,p2" and asset data "p3" give "p1,p2,p3".
                            finalString = status + "," + mainObject.getString("data").toString();
                        }
                    } else {
                        finalString = mainObject.getString("data").toString();
                    }

                    // While COLORS_PAID_DONE is not stored as true, the ids from
                    // paid_color_data.json are appended as well.
                    if (!storeUserData.getBoolean("COLORS_PAID_DONE")) {
                        String paidColorString = Utils.loadJSONFromAsset(activity, "paid_color_data.json");
                        JSONObject mainColorObject = new JSONObject(paidColorString);
                        if (finalString != null && finalString.length() > 0) {
                            if (finalString.trim().equals("null")) {
                                finalString = mainColorObject.getString("data").toString();
                            } else {
                                finalString = finalString + "," + mainColorObject.getString("data").toString();
                            }
                        } else {
                            finalString = mainColorObject.getString("data").toString();
                        }
                    }

                    if (finalString != null && finalString.length() > 0) {
                        // finalString is "null" here only when the last asset string used is that
                        // literal, because a server "null" was already replaced above.
                        if (!finalString.equals("null")) {
                            String[] templates = finalString.split(",");
                            if (templates != null && templates.length > 0) {
                                insertPaidDataInDB(templates);
                            }
                        } else {
                            fontDbHelper.updateAllUnPaid();
                        }
                    }
                }

                // unlock categories
                if (object.getJSONObject("data").has("paid_cat")) {
                    // Follows the same pattern as the lock section, keyed by "name" and applied to
                    // the category table.
                    String status = object.getJSONObject("data").getJSONObject("paid_cat").getString("name");
                    unlockAllCategories();
                    FontDbHelper fontDbHelper = new FontDbHelper(activity);
                    fontDbHelper.deleteAllCategories();

                    if (status != null && status.length() > 0) {
                        if (!status.equals("null")) {
                            String[] templates = status.split(",");
                            if (templates != null && templates.length > 0) {
                                insertCategoryDataInDB(templates);
                            }
                        } else {
                            fontDbHelper.updateAllUnCategory();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Seeds the tables from bundled assets on each launch, then runs updateData, updatePaidData
     * and updateCategoryData to give every known id a default status row. Those three calls run
     * even when new_frames.json fails to parse or "success" is not 1.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String jsonData = Utils.loadJSONFromAsset(activity, "new_frames.json");
            try {
                JSONObject object = new JSONObject(jsonData);
                if (object.getInt("success") == 1) {
                    // The shared FrameUtils lists are emptied before reseeding, but only when the
                    // asset reports success 1.
                    FrameUtils.categoryList.clear();
                    FrameUtils.layerList.clear();
                    JSONObject mainObject = object.getJSONObject("list");
                    insertDataInDB(mainObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateData();
            updatePaidData();
            updateCategoryData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    @Override
    public void onBackPressed() {
        // Drops any pending post of runnable before leaving the splash.
        handler.removeCallbacks(runnable);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        initViews();
    }

    /**
     * Posts an empty parameter set to the "update" endpoint. On success, the raw reply is kept in
     * MyApplication.dataHome for checkUpdateData. On failure, nothing is stored and the splash
     * carries on unchanged.
     */
    private void checkForUpdate() {
        RequestParams params = new RequestParams();
        ApiController.post("update", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    MyApplication.getMyApplication().dataHome = object.toString();
                    // A reply with no "data" key throws here and lands in the catch, so
                    // checkUpdateData is not reached.
                    if (object.getBoolean("status") && object.getString("data") != null) {

                        if (object.getJSONObject("data").has("categories")) {
                            Gson gson = new Gson();
                            // The "categories" array is read with Gson as a list of strings and
                            // stored whole.
                            ArrayList<String> myCategories = gson.fromJson(object.getJSONObject("data").getJSONArray("categories").toString(), new TypeToken<List<String>>() {
                            }.getType());
                            storeUserData.setCategoryList(myCategories);
                        }

                        // The same reply is also mapped onto UpdateItem, and the four values below
                        // are stored under fixed keys; if any nested object is missing, the call
                        // throws and checkUpdateData is skipped.
                        MyApplication.getMyApplication().updateItem = new Gson().fromJson(responseString, UpdateItem.class);
                        storeUserData.setString("feedback_email",MyApplication.getMyApplication().updateItem.getData().getFeedback_mail().getId());
                        storeUserData.setString("insta_id",MyApplication.getMyApplication().updateItem.getData().getInsta_id().getId());
                        storeUserData.setString("bitly",MyApplication.getMyApplication().updateItem.getData().getBitly().getId());
                        storeUserData.setString("hashTag",MyApplication.getMyApplication().updateItem.getData().getOn_save_msg().getMsg());
                     }
                    // Runs even when status is false, so BITLY_LINK then takes whatever bitly
                    // value an earlier launch stored.
                    Utils.BITLY_LINK = storeUserData.getString("bitly");
                    checkUpdateData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Re-parses the reply saved in dataHome, repeats the status check and starts DBTask with it;
     * an empty dataHome skips the task.
     */
    private void checkUpdateData() {
        try {
            if (MyApplication.getMyApplication().dataHome.length() > 0) {
                JSONObject object = new JSONObject(MyApplication.getMyApplication().dataHome);
                if (object.getBoolean("status") && object.getString("data") != null) {
                    // execute() queues on AsyncTask's default serial executor, and LoadDataTask
                    // was queued first in initViews, so the seeded rows exist before these
                    // statuses are applied.
                    new DBTask().execute(object.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigation is driven only by the end of the fade; the network request and LoadDataTask are
     * started right after and are not waited on.
     */
    private void initViews() {
        try {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_anim);
            binding.imageViewSplash.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Waits 100 ms after the fade, then opens MainActivity and finishes, whether
                    // or not the data jobs are done.
                    binding.imageViewSplash.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(activity, MainActivity.class));
                            finish();
                        }
                    }, 100);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // checkForUpdate is called first, but its reply arrives in a later main-thread
            // callback, so LoadDataTask is queued before DBTask.
            checkForUpdate();
            new LoadDataTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks server-listed frame ids. An id is marked only when isFrameExist is false and its
     * status is "-1": it then gets insertFrame with "1" and a status of "1". Other ids are
     * skipped, and an exception stops the loop for the ids that remain.
     */
    private void insertDataInDB(String[] templates) {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);
            for (int i = 0; i < templates.length; i++) {
                if (!fontDbHelper.isFrameExist(templates[i]) && fontDbHelper.getFrameStatus(templates[i]).equals("-1")) {
                    fontDbHelper.insertFrame(templates[i], "1");
                    fontDbHelper.updateUnFrame(templates[i], "1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload used by LoadDataTask: passes the same "list" object to both the frame and paid
     * inserts, then loads categories from the categories.json array.
     */
    private void insertDataInDB(JSONObject object) {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);
            fontDbHelper.insertAllUnFrame(object);
            fontDbHelper.insertAllUnPaid(object);
            String jsonString = Utils.loadJSONFromAsset(activity, "categories.json");
            JSONArray mainObject = new JSONArray(jsonString);
            fontDbHelper.insertAllUnCategory(mainObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same rule as the frame overload through the paid table calls.
     */
    private void insertPaidDataInDB(String[] templates) {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);
            for (int i = 0; i < templates.length; i++) {
                if (!fontDbHelper.isPaidExist(templates[i]) && fontDbHelper.getPaidStatus(templates[i]).equals("-1")) {
                    fontDbHelper.insertPaid(templates[i], "1");
                    fontDbHelper.updateUnPaid(templates[i], "1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same rule as the frame overload through the category table calls.
     */
    private void insertCategoryDataInDB(String[] categories) {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);
            for (int i = 0; i < categories.length; i++) {
                if (!fontDbHelper.isCategoryExist(categories[i]) && fontDbHelper.getCategoryStatus(categories[i]).equals("-1")) {
                    fontDbHelper.insertCategory(categories[i], "1");
                    fontDbHelper.updateUnCategory(categories[i], "1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets status "-1" on each template that isFrameUnLocked reports as not unlocked; templates it
     * reports as unlocked keep their status.
     */
    private void unlockAllFrames() {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);

            ArrayList<String> stringArrayList = fontDbHelper.getAllTemplates();
            for (int i = 0; i < stringArrayList.size(); i++) {
                if (!fontDbHelper.isFrameUnLocked(stringArrayList.get(i))) {
                    fontDbHelper.updateUnFrame(stringArrayList.get(i), "-1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does for categories what unlockAllFrames does for templates.
     */
    private void unlockAllCategories() {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);

            ArrayList<String> stringArrayList = fontDbHelper.getAllCategories();
            for (int i = 0; i < stringArrayList.size(); i++) {
                if (!fontDbHelper.isCategoryUnLocked(stringArrayList.get(i))) {
                    fontDbHelper.updateUnCategory(stringArrayList.get(i), "-1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does for paid ids what unlockAllFrames does for templates.
     */
    private void unlockAllPaids() {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);

            ArrayList<String> stringArrayList = fontDbHelper.getAllPaids();
            for (int i = 0; i < stringArrayList.size(); i++) {
                if (!fontDbHelper.isPaidUnLocked(stringArrayList.get(i))) {
                    fontDbHelper.updateUnPaid(stringArrayList.get(i), "-1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a "-1" status row for each template that has none, so the "-1" checks in insertDataInDB
     * find a row for every template.
     */
    private void updateData() {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);

            ArrayList<String> stringArrayList = fontDbHelper.getAllTemplates();
            for (int i = 0; i < stringArrayList.size(); i++) {
                if (!fontDbHelper.isUnFrameExist(stringArrayList.get(i))) {
                    fontDbHelper.insertUnFrame(stringArrayList.get(i), "-1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a "-1" status row for each paid id that has none.
     */
    private void updatePaidData() {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);

            ArrayList<String> stringArrayList = fontDbHelper.getAllPaids();
            for (int i = 0; i < stringArrayList.size(); i++) {
                if (!fontDbHelper.isUnPaidExist(stringArrayList.get(i))) {
                    fontDbHelper.insertUnPaid(stringArrayList.get(i), "-1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a "-1" status row for each category that has none.
     */
    private void updateCategoryData() {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(activity);

            ArrayList<String> stringArrayList = fontDbHelper.getAllCategories();
            for (int i = 0; i < stringArrayList.size(); i++) {
                if (!fontDbHelper.isUnCategoryExist(stringArrayList.get(i))) {
                    fontDbHelper.insertUnCategory(stringArrayList.get(i), "-1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
