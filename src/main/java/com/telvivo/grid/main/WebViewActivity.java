/*
 * Fetches the privacy policy from the "pages/privacy-policy" endpoint and renders its HTML in a
 * WebView. A progress bar shows while the request runs. If the fetch or parse fails, an empty view
 * appears with a message and a retry button, which shows the progress bar again and repeats the
 * request. onFinish hides the progress bar after either outcome.
 */
package com.telvivo.grid.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telvivo.grid.R;
import com.telvivo.grid.base.BaseActivity;
import com.telvivo.grid.databinding.ActivityWebviewBinding;
import com.telvivo.grid.utils.ApiController;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

    private static final String TAG = "WebViewActivity";
    /**
     * Last HTTP status seen: 0 selects the no-internet message, any other value the generic error.
     */
    private int mStatusCode = 0;

    ActivityWebviewBinding binding;

    private void getPrivacyPolicy() {
        RequestParams params = new RequestParams();
        // Hides any earlier error view before each request, so a retry starts with only the
        // progress bar visible.
        binding.layoutEmpty.setVisibility(View.GONE);

        ApiController.post("pages/privacy-policy", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                try {
                    mStatusCode = statusCode;
                    JSONObject jsonObject = new JSONObject(responseString);
                    // The page loads only when "status" is true and "data.content" is present; a
                    // false status shows an error message instead.
                    if (jsonObject.getBoolean("status")) {
                        String content = jsonObject.getJSONObject("data").getString("content");
                        loadStringInWebView(content);
                    } else {
                        if (mStatusCode == 0) {
                            showHideEmptyView(true, getString(R.string.no_internet));
                        } else {
                            showHideEmptyView(true, getString(R.string.something_went_wrong));
                        }
                    }
                } catch (Exception e) {
                    // A parse failure or missing key shows the generic error rather than leaving a
                    // blank screen.
                    e.printStackTrace();
                    showHideEmptyView(true, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                mStatusCode = statusCode;
                // A status of 0 shows the no-internet message; any other failure code shows the
                // generic one.
                if (mStatusCode == 0) {
                    showHideEmptyView(true, getString(R.string.no_internet));
                } else {
                    showHideEmptyView(true, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the progress bar never stays on after a
                // response.
                binding.progressBarPrivacy.setVisibility(View.GONE);
            }
        });
    }

    private void loadStringInWebView(String content) {
        // JavaScript is enabled, the layout is fitted to a single column and overscroll is turned
        // off before the HTML string is loaded as UTF-8 with an empty base URL.
        binding.webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        binding.webViewPrivacy.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webViewPrivacy.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        binding.webViewPrivacy.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home runs onBackPressed, then still falls through to the superclass handler.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showHideEmptyView(boolean toShow, String message) {
        if (toShow) {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.textViewContent.setText(message);
        } else {
            binding.layoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_webview);
        setSupportActionBar(binding.includeToolBar.toolBarMain);
        binding.includeToolBar.textViewTitle.setText("Privacy Policy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        binding.includeToolBar.layoutTabs.setVisibility(View.GONE);

        binding.buttonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.progressBarPrivacy.setVisibility(View.VISIBLE);
                getPrivacyPolicy();
            }
        });
        binding.progressBarPrivacy.setVisibility(View.VISIBLE);
        getPrivacyPolicy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the toolbar has no option items.
        return true;
    }
}
