package com.example.wby.facaizhu.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.util.Logger;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class webview_new extends BaseActivity implements View.OnClickListener {
    public WebView web;
    private ProgressBar progressBar;
    private TextView titleText, inviteButton;
    private String defaultText = "";
    private String url = "";
    private ImageView backButton, shareButton;
    private Boolean shareEnabled = true, inviteEnabled = true;
    /**
     * Set on the first onStart, so later onStart calls, such as on return from another screen, do
     * not reload the page and lose its history.
     */
    private boolean pageLoaded = false;

    public webview_new() {
        if (System.lineSeparator() == null) {
            Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
        }
    }

    /**
     * The back arrow also routes here, so both step back through visited pages before leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        // 如果有上一个页面，则返回上一个页面，否则退出当前页面
        if (this.web.canGoBack())
            this.web.goBack();
        else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);

        this.titleText = (TextView) findViewById(R.id.tit);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.shareButton = (ImageView) findViewById(R.id.iv_share);
        this.inviteButton = (TextView) findViewById(R.id.tv_invite);

        this.backButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.inviteButton.setOnClickListener(this);
        this.url = getIntent().getStringExtra("url");
        // The checks run in order and the first matching substring wins, so "host/html5/fix/42"
        // gets the contract title; an unmatched URL gets an empty title and no buttons. This check
        // needs "noviceraiderslba", while onStart's bridge check needs only "noviceraiders".
        if (this.url.contains("noviceraiderslba")) {
            this.titleText.setText("新手攻略");
            this.shareButton.setVisibility(View.GONE);
            this.inviteButton.setVisibility(View.GONE);
        } else if (this.url.contains("question")) {
            this.titleText.setText("常见问题");
            this.shareButton.setVisibility(View.GONE);
            this.inviteButton.setVisibility(View.GONE);
        } else if ((this.url.contains("html5/fix/"))
                || (this.url.contains("html5/exp/"))) {
            this.titleText.setText("电子合同");
            this.shareButton.setVisibility(View.GONE);
            this.inviteButton.setVisibility(View.GONE);
        } else if (this.url.contains("friend")) {
            // Only the invite-friends page shows both the share and the invite buttons.
            this.titleText.setText("邀请好友");
            this.shareButton.setVisibility(View.VISIBLE);
            this.inviteButton.setVisibility(View.VISIBLE);
        } else if (this.url.contains("safeinsurancelba")) {
            this.titleText.setText("安全保障");
            this.shareButton.setVisibility(View.GONE);
            this.inviteButton.setVisibility(View.GONE);
        } else {
            this.titleText.setText("");
            this.shareButton.setVisibility(View.GONE);
            this.inviteButton.setVisibility(View.GONE);
        }
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.web = (WebView) findViewById(R.id.webview);
        WebSettings mWebSettings = this.web.getSettings();
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSupportZoom(false);// 不支持缩放
        mWebSettings.setBuiltInZoomControls(false);// 不使用内置缩放控件
        mWebSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        mWebSettings.setUseWideViewPort(true);// 将图片调整到适合webview大小
        mWebSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        // Below API 17 the cache is bypassed, file access is turned back off, and scripts may not
        // open windows on their own.
        if (Build.VERSION.SDK_INT < 17) {
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebSettings.setAllowFileAccess(false);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        }
        this.web.setWebChromeClient(new WebChromeClient() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each value below 100 is drawn as progress; at 100 the bar is hidden and never
                // shown again.
                if (newProgress == 100) {
                    webview_new.this.progressBar.setVisibility(View.GONE);
                } else {
                    webview_new.this.progressBar.setProgress(newProgress);
                }
                Log.e("wby", "进度：：" + newProgress);
            }
        });
        this.web.setWebViewClient(new WebViewClient() {
            {
                if (System.lineSeparator() == null) {
                    Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.logEvent("wby", "地址：" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Logger.logMessage("wby", "onLoadResource:" + url);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only logs; the superclass's onPageFinished is not called.
                Logger.logMessage("wby", "电子：" + url);
                Logger.logEvent("wby", "onPageFinished");
            }
        });
    }

    @Override
    public void onClick(View p_clicked) {
        //点击响应函数
        switch (p_clicked.getId()) {
            // The share icon and the invite text both lead to the same showShare action.
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_share:
                showShare();
                break;
            case R.id.tv_invite:
                showShare();
                break;
        }
    }

    @Override
    protected void onStart() {
        // After the first load, a later onStart only calls the superclass.
        if (this.pageLoaded) {
            super.onStart();
            return;
        }
        this.pageLoaded = true;
        // Only URLs containing "noviceraiders" get the bridge; every other URL is loaded directly.
        if (this.url.contains("noviceraiders")) {
            //注册与JS交互的接口
            if (Build.VERSION.SDK_INT >= 17) {
                // Registered before loadUrl, so page script can reach the bridge under the name
                // "android" once the page runs.
                this.web.addJavascriptInterface(new WebJsBridge(), "android");

            } else {
                //17以下不注册接口(页面脚本可经反射调用它)，只移除searchBoxJavaBridge_接口
                this.web.removeJavascriptInterface("searchBoxJavaBridge_");
            }
            this.web.loadUrl("https://" + this.url);
        } else {
            this.web.loadUrl("https://" + this.url);
        }
        super.onStart();
    }

    //JS和Java交互的类---------------------------------------------------------
    public class WebJsBridge {
        public WebJsBridge() {
            if (System.lineSeparator() == null) {
                Class<STuBCLaSS> serialPersist = STuBCLaSS.class;
            }
        }

        //从js启动注册页面 --------------------------------->JS方法
        @JavascriptInterface
        public void gotoRegister() {
            // On API 17 and up, page script can call only methods marked @JavascriptInterface;
            // this one starts RegistActivity from the hosting activity.
            Intent intent = new Intent(webview_new.this,
                    RegistActivity.class);
            webview_new.this.startActivity(intent);
        }
    }
}
