/*
 * Sets up process-wide state when the app starts and shares it through the static myApplication
 * instance. onCreate seeds stored preferences, creates the font database helper, copies bundled
 * fonts to disk, reports the install, and starts the ad, push, attribution and image-loading
 * libraries; most of these steps catch and log their own exceptions so startup goes on. Fonts move
 * two ways. parseJson turns a JSON list into FontItem objects with typefaces loaded from the font
 * directory, and storeFontsInDB writes them to the database. FontAsyncTask removes duplicate
 * database rows before getAllDBFonts rebuilds fontPojosList from the database. Screen tracking
 * needs an analytics id fetched from the server and cached in StoreUserData.
 */
package com.telvivo.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.telvivo.grid.adnetworks.AdmobUtils;
import com.telvivo.grid.adnetworks.FacebookAdUtils;
import com.telvivo.grid.fontdb.FontDbHelper;
import com.telvivo.grid.fontdb.FontPojo;
import com.telvivo.grid.pojos.FontItem;
import com.telvivo.grid.pojos.UpdateItem;
import com.telvivo.grid.utils.AnalyticsTrackers;
import com.telvivo.grid.utils.AndroidDeviceIdentifier;
import com.telvivo.grid.utils.ApiController;
import com.telvivo.grid.utils.Constants;
import com.telvivo.grid.utils.FileUtils;
import com.telvivo.grid.utils.StoreUserData;
import com.telvivo.grid.utils.Utils;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.onesignal.OneSignal;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Android creates this once per process. attachBaseContext installs multidex before onCreate
 * performs the setup.
 */
public class MyApplication extends MultiDexApplication {


    /**
     * Assigned as the first step of onCreate and never cleared. Before that it is null, so
     * getMyApplication and the font methods that read it need onCreate to have run.
     */
    public static MyApplication myApplication;
    /**
     * Static, so it returns to zero each time the process starts. setInstallData uses it to accept
     * conversion data only once per process.
     */
    public static int sessionCount = 0;
    /**
     * Collects the text block built by setInstallData. Because sessionCount guards it, it holds at
     * most one block per process.
     */
    public static String InstallConversionData = "";
    public String dataHome = "";
    public ImageLoader IMAGE_LOADER = null;
    public AdmobUtils admobUtils;
    public FacebookAdUtils facebookAdUtils;
    /**
     * While this is null, getPromoAd returns null.
     */
    public UpdateItem updateItem;
    /**
     * The shared helper used by storeFontsInDB and FontAsyncTask. It is created in onCreate, so
     * both need onCreate to have run.
     */
    public FontDbHelper fontDbHelper;
    public FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Filled from JSON by parseJson, which appends rather than replaces. storeFontsInDB reads it
     * when writing fonts to the database.
     */
    public List<FontItem> fontItemList = new ArrayList<>();
    /**
     * Replaced as a whole by getAllDBFonts with the rows now in the font database, each carrying
     * its types and loaded typefaces.
     */
    public List<FontPojo> fontPojosList = new ArrayList<>();
    private StoreUserData storeUserData;

    public Bitmap tempBitmap = null;

    /**
     * Called on every onCreate, so each id in Utils.defaultFramesList goes to addTemplatedId at
     * every launch. If one call throws, the rest of the loop is skipped and the error is only
     * logged.
     */
    private void defaultPref() {
        try {
            for (int i = 0; i < Utils.defaultFramesList.size(); i++)
                storeUserData.addTemplatedId(Utils.defaultFramesList.get(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the config endpoint with no parameters. Storage changes only when the JSON response
     * has status true: analytics_id is saved under ANALYTIC_ID and the whole body under
     * ANALYTIC_RESPONSE. An unparseable body or a network failure is logged, and any id stored
     * earlier stays in place.
     */
    private void getAnalyticsId() {
        RequestParams requestParams = new RequestParams();
        ApiController.post("config", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                try {
                    Log.d("myReportRes", res);
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("status")) {
                        String analytic_id = jsonObject.getString("analytics_id");
                        storeUserData.setString(Constants.ANALYTIC_ID, analytic_id);
                        storeUserData.setString(Constants.ANALYTIC_RESPONSE, res);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public static synchronized MyApplication getMyApplication() {
        return myApplication;
    }

    /**
     * Copies bundled assets into the font directory that parseJson, storeFontsInDB and getTypeface
     * later search. If the copy throws, the error is logged and startup goes on, so those lookups
     * find fewer files.
     */
    private void loadFonts() {
        try {
            FileUtils.copyAssets(myApplication.getApplicationContext(), FileUtils.getFontDir(myApplication.getApplicationContext()).getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request is sent on each launch until KEY_IS_INSTALL_SEND is stored. That flag is set
     * only when the server answers with status true. A failure, a false status or an unparseable
     * body leaves it unset, and the report is sent again on the next launch.
     */
    private void sendInstall() {
        if (!storeUserData.getBoolean(Constants.KEY_IS_INSTALL_SEND)) {
            RequestParams requestParams = new RequestParams();
            String uniqueID = AndroidDeviceIdentifier.getUniqueDeviceIdentifier(this);
            requestParams.put("unique_token", uniqueID);
            // The version sent is this fixed string, not a value read from the installed package.
            requestParams.put("version", "4.8.1");
            ApiController.post("install", requestParams, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        boolean status = jsonObject.getBoolean("status");
                        if (status)
                            storeUserData.setBoolean(Constants.KEY_IS_INSTALL_SEND, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        }
    }

    /**
     * Appends a five-line summary of conversion data to InstallConversionData, but only while
     * sessionCount is 0, so later callbacks in the same process are ignored. A missing key prints
     * as the word null because Java string concatenation turns a null value into that text. For
     * example, data without media_source produces the line "Media Source: null".
     */
    private void setInstallData(Map<String, String> conversionData) {
        if (sessionCount == 0) {
            String installData = "";
            installData += "Install Type: " + (conversionData.get("af_status")) + "\n";
            installData += "Media Source: " + (conversionData.get("media_source")) + "\n";
            installData += "Install Time(GMT): " + (conversionData.get("install_time")) + "\n";
            installData += "Click Time(GMT): " + (conversionData.get("click_time")) + "\n";
            installData += "Is First Launch: " + (conversionData.get("is_first_launch")) + "\n";
            InstallConversionData += installData;
            ++sessionCount;
        }
    }

    /**
     * Initialises Mobile Ads with the admob_app_id resource, then creates AdmobUtils and starts
     * loading the full-screen ad at once. The video ad is set up 10000 ms (10 s) later on a
     * Handler bound to the thread running onCreate. If a step throws, the error is only logged and
     * admobUtils may be null or only partly set up.
     */
    private void setupAdMob() {
        try {
            MobileAds.initialize(this, getString(R.string.admob_app_id));

            admobUtils = new AdmobUtils(this);
            admobUtils.initFullAd();
            admobUtils.loadFullAd();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    admobUtils.initVideoAd();
                    admobUtils.loadVideoAd();
                }
            }, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a listener that logs every attribute it receives and passes install conversion data
     * to setInstallData. It then initialises and starts AppsFlyer with the same dev_key resource.
     */
    private void setupAppsFlyer() {
        try {
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                    for (String attrName : conversionData.keySet()) {
                        Log.d("AppsFlyer_4.8.7", "attribute: " + attrName + " = " + conversionData.get(attrName));
                    }
                    setInstallData(conversionData);
                }

                @Override
                public void onInstallConversionFailure(String errorMessage) {
                    Log.d("AppsFlyer_4.8.7", "error getting conversion data: " + errorMessage);

                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {
                    for (String attrName : attributionData.keySet()) {
                        Log.d("AppsFlyer_4.8.7", "attribute: " + attrName + " = " + attributionData.get(attrName));
                    }
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                    Log.d("AppsFlyer_4.8.7", "error onAttributionFailure : " + errorMessage);
                }
            };

            AppsFlyerLib.getInstance().init(getString(R.string.dev_key), conversionListener, getApplicationContext());
            // The customer id is set only when no AppUserId is stored yet (null or empty).
            if (AppsFlyerProperties.getInstance().getString("AppUserId") == null || AppsFlyerProperties.getInstance().getString("AppUserId").isEmpty()) {
                AppsFlyerLib.getInstance().setCustomerUserId(AndroidDeviceIdentifier.getUniqueDeviceIdentifier(this));
            }
            AppsFlyerLib.getInstance().startTracking(this, getString(R.string.dev_key));
            AppsFlyerLib.getInstance().setDebugLog(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts Audience Network and the Facebook SDK with the facebook_app_id resource, then the ad
     * helpers. Last, it hands the Firebase instance token to AppEventsLogger as the push
     * registration id.
     */
    private void setupFacebookAd() {
        try {
            AudienceNetworkAds.initialize(this);

            FacebookSdk.setApplicationId(getApplicationContext().getString(R.string.facebook_app_id));
            FacebookSdk.sdkInitialize(getApplicationContext());
            AppEventsLogger.activateApp(this);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            FacebookSdk.setIsDebugEnabled(true);

            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);

            // This has its own try, so a failure in the ad helpers still lets the token
            // registration below run. As with AdMob, the video ad is prepared 10000 ms after the
            // full-screen ad.
            try {
                facebookAdUtils = new FacebookAdUtils(this);
                facebookAdUtils.initFullAd();
                facebookAdUtils.loadFullAd();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        facebookAdUtils.initVideoAd();
                        facebookAdUtils.loadVideoAd();
                    }
                }, 10000);
            } catch (Exception ce) {
                ce.printStackTrace();
            }

            // Runs asynchronously. The token reaches AppEventsLogger only if the lookup succeeds,
            // and no failure listener is attached.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            AppEventsLogger.setPushNotificationsRegistrationId(instanceIdResult.getToken());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts OneSignal with no location prompt and no prompt for missing Play services. Nothing is
     * shown when a notification arrives while the app is in the foreground. Once the ids are
     * available it logs the user id, and the registration id when present.
     */
    private void setupOneSignal() {
        try {
            OneSignal.startInit(this)
                    .autoPromptLocation(false)
                    .disableGmsMissingPrompt(true)
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None)
                    .init();

            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                @Override
                public void idsAvailable(String userId, String registrationId) {
                    Log.d("debug", "User: " + userId);
                    if (registrationId != null)
                        Log.d("debug", "registrationId: + " + registrationId);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so the setup code there can load classes from secondary dex files.
        MultiDex.install(base);
    }

    /**
     * Starts FontAsyncTask. The duplicate sweep runs on a background thread, and the database
     * reload follows on the main thread when the sweep finishes.
     */
    public void checkFontSync() {
        try {
            new FontAsyncTask().execute();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /** Removes duplicate font rows from the database, then reloads all fonts. */
    public class FontAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // getFontsName returns one entry per font name with its row count. Only names
                // counted more than once go on to deletion.
                ArrayList<FontPojo> fontsList = fontDbHelper.getFontsName();
                for (int i = 0; i < fontsList.size(); i++) {
                    if (fontsList.get(i).getFontCount() > 1) {

                        ArrayList<FontPojo> duplicateFonts = fontDbHelper.getFontsName(fontsList.get(i).getFontName());

                        // Starts at 1 so the first row returned for the name is kept. For a name
                        // with three rows, indices 1 and 2 are deleted and index 0 stays.
                        for (int j = 1; j < duplicateFonts.size(); j++) {
                            fontDbHelper.deleteFontById(duplicateFonts.get(j).getFontId());
                        }
                    }
                }
            } catch (Exception e) {
                // An error ends the sweep early, but doInBackground still returns normally, so
                // onPostExecute still reloads whatever the database holds.
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getAllDBFonts();
        }
    }

    /**
     * Reads every font row and then the types for each one, loading a Typeface from each type's
     * file path. A type with an empty path, which storeFontsInDB stores when no file matched, gets
     * no typeface. It uses a new local helper rather than the fontDbHelper field. If loading one
     * file throws, the catch outside the loops ends the whole pass, and later fonts get no types
     * attached.
     */
    public void getAllDBFonts() {
        try {
            FontDbHelper fontDbHelper = new FontDbHelper(this);
            List<FontPojo> fontPojoList = fontDbHelper.getFonts();
            fontPojosList = fontPojoList;
            for (int i = 0; i < fontPojoList.size(); i++) {
                String fontId = fontPojoList.get(i).getFontId();
                List<FontPojo.FontTypePojo> fontTypePojoArrayList = fontDbHelper.getFontTypes(fontId);
                for (int j = 0; j < fontTypePojoArrayList.size(); j++) {
                    if (fontTypePojoArrayList.get(j).getFilePath().length() > 0)
                        fontTypePojoArrayList.get(j).setTypeface(Typeface.createFromFile(new File(fontTypePojoArrayList.get(j).getFilePath())));
                }
                fontPojoList.get(i).setFontTypesList(fontTypePojoArrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the ImageLoader singleton. Threads run at priority NORM_PRIORITY - 2 (5 - 2 = 3),
     * with three pool threads. Downloads time out after 5 s to connect and 20 s to read. Memory
     * keeps one size per image, and disk files go in the app cache directory, named by the MD5 of
     * each URI.
     */
    public void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 * 1000, 20 * 1000)); // connectTimeout (5 s), readTimeout (20 s)
        config.threadPoolSize(3);
        config.diskCache(new UnlimitedDiskCache(getCacheDir()));
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(100 * 1024 * 1024); // 100 Mb
        ImageLoader.getInstance().init(config.build());
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else because loadFonts and the later font methods reach the context
        // through this static field.
        myApplication = this;
        storeUserData = new StoreUserData(getApplicationContext());
        // Seeds the category list only when storage has none, reversing the resource order: an
        // array A, B, C is stored as C, B, A.
        if (storeUserData.getCategoryList().size() == 0) {
            String[] catArray = getResources().getStringArray(R.array.categories);
            ArrayList<String> catList = new ArrayList<>(Arrays.asList(catArray));
            Collections.reverse(catList);
            storeUserData.setCategoryList(catList);
        }

        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTrackers.initialize(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // Created before any step that uses the field. loadFonts itself only copies files.
        fontDbHelper = new FontDbHelper(getApplicationContext());
        loadFonts();
        sendInstall();
        setupFacebookAd();
        setupAdMob();
        initImageLoader(getApplicationContext());
        // Takes the singleton only after initImageLoader has configured it.
        IMAGE_LOADER = ImageLoader.getInstance();

        defaultPref();
        setupOneSignal();
        setupAppsFlyer();
    }

    /**
     * Appends the FontItem entries decoded from json to fontItemList, so a second call holds each
     * font twice. For each font type, the file name is the font and type joined by a space, then
     * trimmed. It loads the first of .ttf, .otf or .ttc found in the font directory. For example,
     * font Roboto with type Bold looks for "Roboto Bold.ttf". With an empty type the trailing
     * space is trimmed, so "Roboto.ttf" is tried.
     */
    public void parseJson(String json) {
        try {
            File fontDir = FileUtils.getFontDir(myApplication.getApplicationContext());

            Type listType = new TypeToken<List<FontItem>>() {
            }.getType();
            // If the JSON cannot be decoded, the exception skips the typeface loop, nothing is
            // added, and the error is only logged.
            fontItemList.addAll(new Gson().fromJson(json, listType));

            for (int i = 0; i < fontItemList.size(); i++) {
                for (int j = 0; j < fontItemList.get(i).getTypes().size(); j++) {

                    String fileName = fontItemList.get(i).getFont() + " " + fontItemList.get(i).getTypes().get(j).getType();
                    fileName = fileName.trim();
                    Log.d("TestData", "FontName : " + fileName);
                    // Only the first existing extension is used. A type with no matching file
                    // keeps no typeface. A file that fails to load is logged without stopping the
                    // other types.
                    if (new File(fontDir, fileName + ".ttf").exists()) {
                        try {
                            Typeface typeface = Typeface.createFromFile(new File(fontDir, fileName + ".ttf"));
                            fontItemList.get(i).getTypes().get(j).setTypeface(typeface);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (new File(fontDir, fileName + ".otf").exists()) {
                        try {
                            Typeface typeface = Typeface.createFromFile(new File(fontDir, fileName + ".otf"));
                            fontItemList.get(i).getTypes().get(j).setTypeface(typeface);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (new File(fontDir, fileName + ".ttc").exists()) {
                        try {
                            Typeface typeface = Typeface.createFromFile(new File(fontDir, fileName + ".ttc"));
                            fontItemList.get(i).getTypes().get(j).setTypeface(typeface);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<FontItem> getFontItemList() {
        return fontItemList;
    }

    public List<FontPojo> getFontPojoList() {
        return fontPojosList;
    }

    /**
     * Replaces the list reference itself, so parseJson and storeFontsInDB then work on the
     * caller's list.
     */
    public void setFontItemList(List<FontItem> list) {
        this.fontItemList = list;
    }

    /**
     * Looks up the app tracker for the stored analytics id. trackScreenView checks that this id is
     * non-empty before calling.
     */
    public synchronized Tracker getGoogleAnalyticsTracker() {
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
        String analytic_id = storeUserData.getString(Constants.ANALYTIC_ID);
        return analyticsTrackers.get(AnalyticsTrackers.Target.APP, analytic_id); // return the tracker
    }

    /**
     * While no analytics id is stored, this only requests one from the server and drops the screen
     * view. Once the id is cached, each call sends the screen view and dispatches pending hits at
     * once.
     */
    public void trackScreenView(String screenName) {
        String analytic_id = storeUserData.getString(Constants.ANALYTIC_ID);
        if (analytic_id.equals("")) {
            getAnalyticsId();
        } else {
            Tracker t = getGoogleAnalyticsTracker();
            t.setScreenName(screenName);
            t.send(new HitBuilders.ScreenViewBuilder().build());
            GoogleAnalytics.getInstance(this).dispatchLocalHits();
        }
    }

    /**
     * Writes fontItemList to the database. A font row is inserted only when its name is not
     * already present. Otherwise fontId stays -1 and none of that font's types are written, even
     * new ones; an insertFont result of -1 skips the types the same way. For a new font, each type
     * gets a row with the path of its first .ttf, .otf or .ttc file, or an empty path when none
     * exists. Rows already present for that id and type are skipped.
     */
    public synchronized void storeFontsInDB() {
        try {
            File fontDir = FileUtils.getFontDir(myApplication.getApplicationContext());

            for (int i = 0; i < fontItemList.size(); i++) {
                long fontId = -1;
                if (!fontDbHelper.isFontExist(fontItemList.get(i).getFont()))
                    fontId = fontDbHelper.insertFont(fontItemList.get(i));

                if (fontId != -1) {
                    for (int j = 0; j < fontItemList.get(i).getTypes().size(); j++) {
                        String fileName = fontItemList.get(i).getFont() + " " + fontItemList.get(i).getTypes().get(j).getType();
                        fileName = fileName.trim();
                        String fontPath = "";

                        if (new File(fontDir, fileName + ".ttf").exists())
                            fontPath = new File(fontDir, fileName + ".ttf").getAbsolutePath();
                        else if (new File(fontDir, fileName + ".otf").exists())
                            fontPath = new File(fontDir, fileName + ".otf").getAbsolutePath();
                        else if (new File(fontDir, fileName + ".ttc").exists())
                            fontPath = new File(fontDir, fileName + ".ttc").getAbsolutePath();

                        if (!fontDbHelper.isFontTypeExist(String.valueOf(fontId), fontItemList.get(i).getTypes().get(j).getType())) {
                            fontDbHelper.insertFontType(fontItemList.get(i).getTypes().get(j).getType(), String.valueOf(fontId), fontPath);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a banner only when updateItem, its data and its promo banner block are all present
     * and the block is visible. Any null along the way, or an exception, gives null.
     */
    public UpdateItem.DataBean.PromoBannerBean.ListBean getPromoAd() {
        try {
            if (updateItem == null)
                return null;

            if (updateItem.getData() == null)
                return null;

            if (updateItem.getData().getPromo_banner() == null)
                return null;

            if (!updateItem.getData().getPromo_banner().isVisibility())
                return null;


            ArrayList<UpdateItem.DataBean.PromoBannerBean.ListBean> promoList = updateItem.getData().getPromo_banner().getList();
            if (promoList.size() > 0) {
                UpdateItem.DataBean.PromoBannerBean.ListBean promoBannerBean = null;
                // Pick the first banner with a link, or the first one whose app isn't installed
                for (int index = 0; index < promoList.size(); index++) {
                    if (promoList.get(index).getLink() != null && !promoList.get(index).getLink().isEmpty()) {
                        promoBannerBean = promoList.get(index);
                        break;
                    }
                    if (!Utils.isAppInstalled(getApplicationContext(), promoList.get(index).getPackageX())) {
                        promoBannerBean = promoList.get(index);
                        break;
                    }

                }

                // Falls back to the first banner when no entry has a link and every package is
                // installed, so a non-empty list never gives null.
                if (promoBannerBean == null && promoList.size() > 0)
                    promoBannerBean = promoList.get(0);

                return promoBannerBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when the banner list is empty.
        return null;
    }

    /**
     * Loads fontName from the font directory, trying .ttf, then .otf, then .ttc, and returns null
     * when none exists. Unlike parseJson it catches nothing, so a file that exists but fails to
     * load throws to the caller.
     */
    public Typeface getTypeface(String fontName) {
        File fontDir = FileUtils.getFontDir(myApplication.getApplicationContext());
        if (new File(fontDir, fontName + ".ttf").exists())
            return Typeface.createFromFile(new File(fontDir, fontName + ".ttf").getAbsoluteFile());
        else if (new File(fontDir, fontName + ".otf").exists())
            return Typeface.createFromFile(new File(fontDir, fontName + ".otf").getAbsoluteFile());
        else if (new File(fontDir, fontName + ".ttc").exists())
            return Typeface.createFromFile(new File(fontDir, fontName + ".ttc").getAbsoluteFile());
        else
            return null;
    }
}
