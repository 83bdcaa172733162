/*
 * Displays a single image at full width inside a WebView, either a bundled asset or a remote image
 * named by the "url" extra. onCreate makes the status bar transparent, configures the WebView,
 * wraps the image in a small HTML page and loads it. It then wires two back controls and a scroll
 * listener. The progress bar tracks loading and is hidden at 100. Scrolling to the top reveals the
 * back button and hides the long_hehe layout, and going back clears the root layout before
 * finishing.
 */
package com.example.wby.facaizhu.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.view.ObservableScrollView;
import com.zhy.autolayout.AutoRelativeLayout;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class webview
        extends BaseActivity {
    private ProgressBar progressBar;
    public WebView webView;
    /**
     * Its visibility decides whether imgBackButton does anything; reaching the scroll top hides
     * it.
     */
    private AutoRelativeLayout longHeheLayout;
    private ImageView backButton;
    private ImageView imgBackButton;
    private ObservableScrollView scrollView;
    private AutoRelativeLayout rootLayout;

    public webview() {
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
        }
    }

    @Override
    public void onBackPressed() {
        // Removing the root's children detaches the WebView and the other views before the
        // activity finishes.
        this.rootLayout.removeAllViews();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and up the layout is drawn behind a transparent status bar; on 19 and 20 the
        // translucent-status flag is used instead; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window win = getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar
            // without relayout when the bars change.
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The views below are looked up after setContentView, which inflates them.
        setContentView(R.layout.web_no);
        this.webView = (WebView) findViewById(R.id.webview);
        this.rootLayout = (AutoRelativeLayout) findViewById(R.id.ww);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.scrollView = (ObservableScrollView) findViewById(R.id.long_sv);
        WebSettings mWebSettings = this.webView.getSettings();
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);
        // Overview mode plus the wide viewport scale the page to the screen width, so the image's
        // 100% width fills the screen while zoom stays off.
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.setWebChromeClient(new WebChromeClient() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each value below 100 is drawn as progress; at 100 the bar is hidden, and no
                // later callback makes it visible again.
                if (newProgress == 100) {
                    webview.this.progressBar.setVisibility(View.GONE);
                } else {
                    webview.this.progressBar.setProgress(newProgress);
                }
                Log.e("wby", "进度：：" + newProgress);
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView; returning true tells the WebView the
                // navigation has been handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        String url = getIntent().getStringExtra("url");
        if ("aboutus.jpg".equals(url)) {
            // The asset path is absolute, so no base URL is needed to resolve the image.
            this.webView.loadDataWithBaseURL(
                    null,
                    "<HTML><body style=\"margin:0px;padding:0px;\"><IMG src=\"file:///android_asset/gyfcz.png\"  style=\"margin:0px;padding:0px;width:100%;height:?;\"/></body></HTML>",
                    "text/html", "utf-8", null);
        } else {
            this.webView.loadDataWithBaseURL(
                    null,
                    "<HTML><body style=\"margin:0px;padding:0px;\"><IMG src=\"" + "https://" + url + "\"" + "  style=\"margin:0px;padding:0px;width:100%;height:?;\"/></body></HTML>",
                    "text/html", "utf-8", null);
        }
        this.scrollView = (ObservableScrollView) findViewById(R.id.long_sv);
        this.longHeheLayout = (AutoRelativeLayout) findViewById(R.id.long_hehe);
        this.backButton = (ImageView) findViewById(R.id.long_back);
        this.imgBackButton = (ImageView) findViewById(R.id.long_img_b1);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public void onClick(View p_clicked) {
                // Acts only while the button is visible; the scroll listener makes it visible once
                // the scroll view reaches the top.
                if (webview.this.backButton.getVisibility() == View.VISIBLE) {
                    webview.this.onBackPressed();
                }
            }
        });
        this.imgBackButton.setOnClickListener(new View.OnClickListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public void onClick(View p_clicked) {
                // Acts only while long_hehe is shown; reaching the scroll top hides that layout,
                // and the other back button takes over.
                if (webview.this.longHeheLayout.getVisibility() == View.VISIBLE) {
                    webview.this.onBackPressed();
                }
            }
        });
        this.scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                          int oldx, int oldy) {
                // 回到顶部时显示返回按钮
                if (y == 0) {
                    // Only y == 0 triggers this, and scrolling down again does not reverse it, so
                    // once revealed the back button stays visible.
                    webview.this.backButton.setVisibility(View.VISIBLE);
                    webview.this.longHeheLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
