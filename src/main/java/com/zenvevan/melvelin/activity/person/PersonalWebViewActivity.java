/*
 * Shows a web page in an in-app WebView, taking the address from the "url" extra of the launching
 * Intent, with back, forward, refresh and stop controls. initView configures the WebView and looks
 * up the control views. setListener then attaches a WebViewClient and click handling to those
 * fields, and doBusiness starts the first load, so both depend on initView having run first.
 * Refresh and stop are shown one at a time: stop while a load is under way, refresh once
 * onPageFinished fires. The back key walks the WebView history before leaving, and onDestroy
 * detaches and destroys the WebView.
 */
package com.zenvevan.melvelin.activity.person;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

/**
 * 网页Activity
 */

public class PersonalWebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used by every hook and callback below; it stays null until initView assigns it.
     */
    private WebView wvHotActivity;
    private RelativeLayout rlWebBack;
    private RelativeLayout rlWebFoward;
    private RelativeLayout rlWebRefresh;
    private RelativeLayout rlWebStop;
    private ImageView ivBack;
    private ImageView ivFoward;


    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.personal_activity_hot_activity_webview;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hot_activity);
    }

    @Override
    protected void initView() {
        wvHotActivity = (WebView) findViewById(R.id.wv_hot_activity);
        WebSettings settings = wvHotActivity.getSettings();
        settings.setSupportZoom(true);          //支持缩放
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // 隐藏缩放工具按钮
        // A wide viewport together with overview mode makes pages laid out for a desktop width
        // open zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        rlWebBack = (RelativeLayout) findViewById(R.id.rl_web_back);
        rlWebFoward = (RelativeLayout) findViewById(R.id.rl_web_foward);
        rlWebRefresh = (RelativeLayout) findViewById(R.id.rl_web_refresh);
        rlWebStop = (RelativeLayout) findViewById(R.id.rl_web_stop);
        ivBack = (ImageView) findViewById(R.id.iv_web_back);
        ivFoward = (ImageView) findViewById(R.id.iv_foward);
    }

    @Override
    protected void setListener() {
        // Loading the url here and returning true keeps link taps inside this WebView. Switching
        // to the stop control marks the load as in progress until onPageFinished switches it back.
        wvHotActivity.setWebViewClient(new WebViewClient() {
            //设置Webview加载的链接在本应用显示，如果不设置默认会跳转到系统浏览器中显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                rlWebStop.setVisibility(View.VISIBLE);
                rlWebRefresh.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished load ends the in-progress state, so refresh becomes the visible
                // control again.
                rlWebRefresh.setVisibility(View.VISIBLE);
                rlWebStop.setVisibility(View.GONE);
                // back键可用时
                if (!wvHotActivity.canGoBack()) {
                    // Only the container's clickable flag follows the history: it is clickable
                    // only when canGoBack is true. The image view is set not clickable in both
                    // branches.
                    rlWebBack.setClickable(false);
                    ivBack.setClickable(false);
                } else {
                    rlWebBack.setClickable(true);
                    ivBack.setClickable(false);
                }
                //foward 键可用时
                if (!wvHotActivity.canGoForward()) {
                    rlWebFoward.setClickable(false);
                    ivFoward.setClickable(false);
                } else {
                    rlWebFoward.setClickable(true);
                    ivFoward.setClickable(false);
                }
                super.onPageFinished(view, url);
            }
        });
        // All four controls share the onClick below, which tells them apart by view id.
        rlWebBack.setOnClickListener(this);
        rlWebFoward.setOnClickListener(this);
        rlWebRefresh.setOnClickListener(this);
        rlWebStop.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing or StrUtil.isNotEmpty rejects it, a short toast appears and
            // nothing loads. A null Intent skips both.
            String url = intent.getStringExtra("url");
            //判断url是否为空
            if (StrUtil.isNotEmpty(url)) {
                //加载url地址
                wvHotActivity.loadUrl(url);
            } else {
                ToastUtils.showShort("链接不合法");
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Back, forward and refresh all show stop and hide refresh, even when there was no history
        // to move through. Stop does the reverse.
        switch (view.getId()) {
            //返回
            case R.id.rl_web_back:
                if (wvHotActivity.canGoBack()) {
                    wvHotActivity.goBack();
                }
                rlWebStop.setVisibility(View.VISIBLE);
                rlWebRefresh.setVisibility(View.GONE);
                break;
            //前进
            case R.id.rl_web_foward:
                if (wvHotActivity.canGoForward()) {
                    wvHotActivity.goForward();
                }
                rlWebStop.setVisibility(View.VISIBLE);
                rlWebRefresh.setVisibility(View.GONE);
                break;
            //刷新
            case R.id.rl_web_refresh:
                wvHotActivity.reload();
                rlWebStop.setVisibility(View.VISIBLE);
                rlWebRefresh.setVisibility(View.GONE);
                break;

            //停止刷新
            case R.id.rl_web_stop:
                // Sets the controls back to the idle state directly, without waiting for any
                // WebViewClient callback.
                wvHotActivity.stopLoading();
                rlWebStop.setVisibility(View.GONE);
                rlWebRefresh.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden, stopped and removed from its parent before destroy(), so the
        // destroyed view is no longer in the window's hierarchy when the activity finishes.
        wvHotActivity.setVisibility(View.GONE);
        wvHotActivity.stopLoading();
        ((ViewGroup) wvHotActivity.getParent()).removeView(wvHotActivity);
        wvHotActivity.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While history exists, the back key goes to the previous page and the event is consumed.
        // Otherwise it falls through to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvHotActivity.canGoBack()) {
            //返回键退回
            wvHotActivity.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
