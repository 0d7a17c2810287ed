/*
 * Shows a full-screen popup that hosts a WebView with back, forward, refresh and stop buttons. The
 * constructor runs initView, initData and initPopupWindow in order. initData configures the
 * WebView, installs the client that drives the button bar, wires the buttons and starts loading
 * the page. Only after that does initPopupWindow show the window. The stop and refresh containers
 * swap visibility: stop is shown while a page loads, and refresh is shown once it finishes or is
 * stopped.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.lib.app.core.tool.MyLog;
import com.soldelio.melvelinLive.R;

/**
 * @Description 显示HTML页面信息
 */
public class HintPopupWebViewWindow extends BasePopupWindow implements View.OnClickListener{

    private View view;
    private Activity activity;
    private WebView webView;
    /**
     * Holds a path that initData appends to a fixed base address, not a complete address.
     */
    private String url;
    private RelativeLayout rlWebBack;
    private RelativeLayout rlWebFoward;
    private RelativeLayout rlWebRefresh;
    private RelativeLayout rlWebStop;

    private ImageView ivBack;
    private ImageView ivFoward;

    public HintPopupWebViewWindow(String url, Activity context) {
        super(context);
        this.activity = context;
        this.url = url;
        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.layout_webview, null);
        webView = (WebView) view.findViewById(R.id.wv_notice);
        rlWebBack = (RelativeLayout) view.findViewById(R.id.rl_web_back);
        rlWebFoward = (RelativeLayout) view.findViewById(R.id.rl_web_foward);
        rlWebRefresh = (RelativeLayout) view.findViewById(R.id.rl_web_refresh);
        rlWebStop = (RelativeLayout) view.findViewById(R.id.rl_web_stop);
        ivBack = (ImageView) view.findViewById(R.id.iv_web_back);
        ivFoward = (ImageView) view.findViewById(R.id.iv_foward);

    }

    private void initPopupWindow() {
        setContentView(view);
        // Both dimensions are MATCH_PARENT, so the page covers the whole activity window.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
        MyLog.i("123","网页加载");

        WebSettings setting = webView.getSettings();
        // JavaScript and DOM storage are enabled so script-driven pages can run in the popup.
        setting.setJavaScriptEnabled(true);      //设置支持javaScript
        setting.setDomStorageEnabled(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        // Built-in zoom stays active for pinch gestures, but the on-screen zoom buttons are
        // hidden.
        setting.setDisplayZoomControls(false);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);//设置屏幕适应
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//缩放适应屏幕
        // 设置混合内容请求模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, as the
            // platform defines. The setting only exists from API 21, hence the version check.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(HintPopupWebViewWindow.this.url);
                return true;
            }
        });

        // This client handles link navigation and page completion, and it drives the button bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 以webView加载网页
                view.loadUrl(url);
                // Following a link counts as a new load, so stop is shown and refresh hidden until
                // onPageFinished swaps them back. Returning true tells the WebView that the load
                // was already started here.
                rlWebStop.setVisibility(View.VISIBLE);
                rlWebRefresh.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

            }

            // When a page finishes, the refresh button replaces stop. Back and forward become
            // clickable only when the history allows it; the icons stay non-clickable so taps
            // reach their containers.
            @Override
            public void onPageFinished(WebView view, String url) {
                rlWebRefresh.setVisibility(View.VISIBLE);
                rlWebStop.setVisibility(View.GONE);

                if (!webView.canGoBack()) {
                    rlWebBack.setClickable(false);
                    ivBack.setClickable(false);
                } else {
                    rlWebBack.setClickable(true);
                    ivBack.setClickable(false);
                }
                if (!webView.canGoForward()) {
                    rlWebFoward.setClickable(false);
                    ivFoward.setClickable(false);
                } else {
                    rlWebFoward.setClickable(true);
                    ivFoward.setClickable(false);
                }

                super.onPageFinished(view, url);
            }
        });
        // All four containers share this class's onClick, which dispatches on the view id.
        rlWebBack.setOnClickListener(this);
        rlWebFoward.setOnClickListener(this);
        rlWebRefresh.setOnClickListener(this);
        rlWebStop.setOnClickListener(this);
        // Loading begins here, before the window is shown. The page therefore may already be
        // loading or finished when the popup appears.
        webView.loadUrl("https://appservice.example/" + url);

    }

    @Override
    public void onClick(View v) {
        // The back, forward and refresh branches switch the bar to its loading state right away,
        // and the page client's onPageFinished switches it back.
        switch (v.getId()) {
            case R.id.rl_web_back:
                // Navigation happens only if the history allows it, even though onPageFinished
                // already disables the container when it doesn't.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                rlWebStop.setVisibility(View.VISIBLE);
                rlWebRefresh.setVisibility(View.GONE);
                break;
            case R.id.rl_web_foward:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                rlWebStop.setVisibility(View.VISIBLE);
                rlWebRefresh.setVisibility(View.GONE);
                break;
            case R.id.rl_web_refresh:
                webView.reload();
                rlWebStop.setVisibility(View.VISIBLE);
                rlWebRefresh.setVisibility(View.GONE);
                break;
            case R.id.rl_web_stop:
                // Stopping shows refresh directly, so the user can restart the interrupted load.
                webView.stopLoading();
                rlWebStop.setVisibility(View.GONE);
                rlWebRefresh.setVisibility(View.VISIBLE);
                break;
        }

    }
}
