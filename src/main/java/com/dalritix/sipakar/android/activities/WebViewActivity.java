/*
 * Displays one web page, with a progress bar while it loads and back presses that step through the
 * page history before leaving. onCreate sets the title from the intent, enables JavaScript, and
 * installs a WebViewClient whose start and finish callbacks show and hide the bar; then it loads
 * the url extra. onBackPressed reads the webView field that onCreate assigns.
 */
package com.dalritix.sipakar.android.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dalritix.sipakar.android.R;

/**
 * Shows one web page. Started with the String extras "title" (the screen title) and "url" (the
 * page to load). Links on the page open in the same view.
 */
public class WebViewActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    private WebView webView;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }

        progress = findViewById(R.id.webview_progress);
        webView = findViewById(R.id.webview_page);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link clicks in this view instead of passing them to
        // another app, and its callbacks drive the progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // No page loads without a url, so onPageFinished never runs; the bar is hidden here so
            // it does not stay on screen.
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while there is one, and it closes the activity only from
        // the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes the activity at once, without stepping back through the pages.
        finish();
        return true;
    }
}
