/*
 * Wraps one shared AsyncHttpClient for calls to the applications API. get and post URL-encode a
 * relative path, append it to BASE_URL and attach a token parameter from getToken, which fetches
 * the token once from the native show() method and caches it in TOKEN. The static initializer
 * loads the native library before any call can reach show(). The send methods are fire-and-forget
 * POSTs built on post for like, dislike, download and view events.
 */
package com.telvivo.grid.utils;

import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ApiController {
    /**
     * Read once at class load, so setting the grid.domain system property after the class is
     * initialized has no effect. The value must end with a slash because BASE_URL is plain
     * concatenation.
     */
    public static final String DOMAIN = System.getProperty("grid.domain", "https://service.example/");
    public static final String BASE_URL = DOMAIN + "api/applications/";
    public static AsyncHttpClient client;

    static {
        // Must run before show() is called, because show() is implemented in this library.
        System.loadLibrary("native-lib");
        client = new AsyncHttpClient();
    }

    /**
     * Public and mutable; an empty value makes the next getToken call fetch it again from show().
     */
    public static String TOKEN = "";


    public static void get(String path, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        try {
            // Encodes the whole path, slashes included: "a b/c" becomes "a+b%2Fc", and the next
            // line turns that into "a%20b%2Fc". A literal plus in the input is already "%2B", so
            // only encoded spaces are rewritten. UTF-8 is always supported, so the catch is not
            // expected to run.
            path = URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        path = path.replaceAll("\\+", "%20");
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        // A caller-supplied RequestParams object is modified in place.
        requestParams.put("token", getToken());
        getClient().get(getAbsoluteUrl(path), requestParams, responseHandler);
    }

    private static String getAbsoluteUrl(String path) {
        return BASE_URL + path;
    }

    private static AsyncHttpClient getClient() {
        // Reapplied on every request, setting the shared client to one retry and a 5000 ms
        // timeout.
        client.setMaxRetriesAndTimeout(1, 5000);
        return client;
    }

    public static String getToken() {
        // TextUtils.isEmpty treats null and "" alike, so an empty result from show() is fetched
        // again on the next call.
        if (TextUtils.isEmpty(TOKEN)) {
            TOKEN = show();
        }
        return TOKEN;
    }

    public static RequestHandle post(String path, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
        try {
            path = URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        path = path.replaceAll("\\+", "%20");
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        requestParams.put("token", getToken());
        // Only post adds this parameter, holding the current epoch time in milliseconds.
        requestParams.put("t", "" + System.currentTimeMillis());
        return getClient().post(getAbsoluteUrl(path), requestParams, responseHandler);
    }


    public static void sendDisLike(String id) {
        // A null or empty id sends nothing.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RequestParams params = new RequestParams();
        post("dislikes/" + id, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failures are only printed; the event is not retried or queued.
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }
        });
    }


    public static void sendDownload(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RequestParams params = new RequestParams();
        post("downloads/" + id + "/wallpaper", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }
        });
    }

    public static void sendLike(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RequestParams params = new RequestParams();
        post("likes/" + id, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
            }
        });
    }

    public static void sendScreenView(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        RequestParams params = new RequestParams();
        post("views/" + id, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The only send method whose success callback does anything: it logs the response
                // body.
                Log.d("TestData", "APIResponse : " + responseString);
            }
        });
    }

    /**
     * Implemented in native-lib; its result becomes the token.
     */
    private static native String show();

}
