/*
 * Shows a product's Q&A picture full width in a WebView. createView reads the product parcelable
 * stored under "bean" and finds the scroll view, WebView and progress bar. initViews then sets up
 * the WebView and loads a one-image HTML page built from the product's qaUrl. initViews uses both
 * the product and the views that createView stored, so it depends on createView having run first.
 */
package com.example.wby.facaizhu.fragment.free;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.bean.free_beanv3;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.view.CustScrollView;
import com.example.wby.facaizhu.view.ObservableWebView;

public class FreeVertical2SecondDetail_Fragment extends BaseFragment {

    private free_beanv3.ProductBean product;

    private CustScrollView questionScroll;
    private ObservableWebView webView;
    private ProgressBar progressBar;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // A fragment created without arguments makes getArguments() return null, and this line
        // then throws a NullPointerException. Both tab entries in FreeVertical2_Fragment supply a
        // Bundle under the key "bean".
        product = bundle.getParcelable("bean");

        View rootView = View.inflate(AppUtil.getContext(), R.layout.free_detail_vertical2_firsttab, null);
        questionScroll = (CustScrollView) rootView.findViewById(R.id.csv_question);
        webView = (ObservableWebView) rootView.findViewById(R.id.free_first_web);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);

        return rootView;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        WebSettings settings = webView.getSettings();

        settings.setDefaultTextEncodingName("utf-8");

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // Wide-viewport and overview mode work together to scale the page to the WebView's width.
        // The single-column layout keeps content in the WebView's width, and zoom is switched off,
        // so the user cannot rescale the picture.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden and nothing here shows it again, so later loads in this
                // WebView have no visible progress. Values below 100 only move the bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
                Log.e("xyz","进度：："+newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Loading the URL in the same view and returning true keeps followed links inside this
            // WebView instead of passing them to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });



        // String.valueOf turns a null qaUrl into the text "null". htmlEncode escapes quotes and
        // angle brackets so the value stays inside the src attribute. The zero margins and 100%
        // width make the image fill the WebView edge to edge.
        String source = "<HTML><body style=\"margin:0px;padding:0px;\">" +
                "<IMG src=\"" +
                "http://" + TextUtils.htmlEncode(String.valueOf(product.getQaUrl())) +
                "\"  style=\"margin:0px;padding:0px;width:100%;height:?;\"/>" +
                "</body></HTML>";
        webView.loadDataWithBaseURL(null, source, "text/html", "utf-8", null);
    }
}
