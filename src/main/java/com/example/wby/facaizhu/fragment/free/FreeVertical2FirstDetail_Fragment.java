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
import com.example.wby.facaizhu.fragment.BaseFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.view.CustScrollView;
import com.example.wby.facaizhu.view.ObservableWebView;

public class FreeVertical2FirstDetail_Fragment extends BaseFragment {
    private free_beanv3.ProductBean product;
    private CustScrollView scrollView ;
    private ObservableWebView webView;
    private ProgressBar progressBar;

    public FreeVertical2FirstDetail_Fragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        product  = getArguments().getParcelable("bean");
        View view = View.inflate(AppUtil.getContext(), R.layout.free_detail_vertical2_firsttab,null);
        scrollView = (CustScrollView) view.findViewById(R.id.csv_question);
        webView = (ObservableWebView) view.findViewById(R.id.free_first_web);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        return view;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {


        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //不使用WebView内置的缩放组件
        webSettings.setBuiltInZoomControls(false);
        //隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Together with overview mode, the wide viewport scales the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden at 100 and never made visible again, so later loads in this
                // WebView show no progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setProgress(newProgress);//设置进度值
                }
                Log.e("wby","进度：：" + newProgress);
            }

        });


        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl means links open in this WebView instead of being
                // handed to another app.
                view.loadUrl(url);
                //在当前WebView中打开链接
                return true;
            }
        });

        // The base URL is null. htmlEncode escapes characters such as quotes in detailUrl so they
        // stay inside the src attribute, and String.valueOf turns a null detailUrl into the text
        // "null".
        webView.loadDataWithBaseURL(null, "<HTML><body style=\"margin:0px;padding:0px;\"><IMG src=\"http://" + TextUtils.htmlEncode(String.valueOf(product.getDetailUrl())) +"\"  style=\"margin:0px;padding:0px;width:100%;height:?;\"/></body></HTML>", "text/html","utf-8", null);
    }
}
