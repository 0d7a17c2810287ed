/*
 * Base for the app's screens. onCreate sets the layout first, optionally tints the status bar,
 * then runs the subclass hooks initActionBar, initView, setListener and doBusiness in that order,
 * and registers with AppManager. The overridden setContentView either uses the subclass layout
 * alone or nests it in a shared action-bar frame, then binds ButterKnife views and attaches the
 * optional presenter. On resume, most screens refetch company config when it was missing at
 * creation. onDestroy releases the presenter, the Rx subscription, pending HTTP work and the
 * AppManager entry.
 */
package com.zenvevan.melvelin.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.zenvevan.melvelin.activity.BootActivity;
import com.zenvevan.melvelin.activity.LoginActivity;
import com.zenvevan.melvelin.activity.MainActivity;
import com.zenvevan.melvelin.activity.PasswordForgetActivity;
import com.zenvevan.melvelin.activity.PasswordIdentifyCodeActivity;
import com.zenvevan.melvelin.activity.PasswordResetActivity;
import com.zenvevan.melvelin.api.CompanyConfigApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.bean.CompanyConfigBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.network.OkHttpConnect;
import com.custom.util.ClickDelayUtils;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.SystemBarTintManager;
import com.zenvevan.melvelin.widget.DialogLoading;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Activity基类，处理一些通用逻辑
 */

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends FragmentActivity
{
    /**
     * Set by subclasses. onDestroy unsubscribes it if it is still active, so a subscription stored
     * here does not outlive the screen.
     */
    protected Subscription subscription;
    /**
     * Created only in steepStatusBar. setStatusBarColor relies on it existing whenever
     * isSetStatusBar returns true.
     */
    private SystemBarTintManager tintManager;
    /**
     * Holds this activity itself. It is assigned first in onCreate so that the listeners and the
     * resume logic can use it as the Context.
     */
    public Activity context;
    /**
     * These action-bar views are looked up only when the shared frame is used. When
     * unbindActionBar returns true they stay null, and every setter below checks for null and then
     * does nothing.
     */
    protected LinearLayout ll_actionBarBack;
    protected RelativeLayout ll_actionBar;
    private ImageView iv_actionbarHome;
    private ImageView iv_actionbarPhone;
    private TextView tv_actionbarTitle;
    private TextView tv_base_none;
    private LinearLayout ll_actionbarRight;
    /**
     * Created lazily by showLoadingDialog and reused for later calls.
     */
    public DialogLoading loading;
    /**
     * Captured once in onCreate from whether the application's company config was null at that
     * moment. It is never updated afterwards, so a screen created without config refetches it on
     * every resume.
     */
    private boolean isRefreshCompanyConfig;
    /**
     * Null unless a subclass overrides createPresenter. It is assigned in setContentView and
     * detached in onDestroy.
     */
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = BaseActivity.this;
        // The layout must exist before the hooks below run, because setContentView also binds the
        // views and creates the presenter those hooks may use.
        setContentView(bindView());
        if (isSetStatusBar())
        {
            steepStatusBar();
        }
        initActionBar();
        initView();
        setListener();
        doBusiness();

        //加入当前处理的Activity
        AppManager.getAppManager().addActivity(BaseActivity.this);
        isRefreshCompanyConfig = HSAppliction.isCompanyConfigNull();
        Log.i("activityList", "添加activityList==" + getClass().getSimpleName());
    }

    /**
     * 绑定布局传入布局ID
     *
     * @return
     */
    protected abstract int bindView();

    /**
     * 根据子类重载实现Presenter的创建并且绑定View
     *
     * @return 返回Presenter实例
     */
    protected T createPresenter()
    {
        // The default of null means no presenter is ever attached or detached.
        return null;
    }

    protected boolean isSetStatusBar()
    {
        // Returning false skips steepStatusBar and turns setStatusBarColor into a no-op.
        return true;
    }

    protected void steepStatusBar()
    {
        // The translucent-status flag is set only from KitKat on. The tint manager is created and
        // coloured on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }

        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        setStatusBarColor(R.color.default_red);
    }


    /**
     * The cast is unchecked, so a wrong target type shows up as a ClassCastException at the
     * caller's assignment, not here.
     */
    protected <T extends View> T findView(int id)
    {
        return (T) super.findViewById(id);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID)
    {

        // An id of 0 does nothing at all: no layout is set, no views are bound and no presenter is
        // created.
        if (layoutResID != 0)
        {
            if (unbindActionBar())
            {
                super.setContentView(layoutResID);
            }
            else
            {
                // The shared frame supplies the action bar. The subclass layout is inflated
                // separately and added to the frame's base_content container, filling its width
                // and height.
                super.setContentView(R.layout.base_activity);
                View view = View.inflate(this, layoutResID, null);
                LinearLayout ll_baseContent = (LinearLayout) findViewById(R.id.base_content);
                if (view != null)
                {
                    LinearLayout.LayoutParams params = new LinearLayout.
                            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    ll_baseContent.addView(view, params);
                }
                ll_actionBar = findView(R.id.ll_actionbar);
                ll_actionBarBack = findView(R.id.ll_actionbar_back);
                tv_actionbarTitle = findView(R.id.tv_actionbar_title);
                ll_actionbarRight = findView(R.id.ll_actionbar_right);
                iv_actionbarHome = findView(R.id.iv_actionbar_home);
                iv_actionbarPhone = findView(R.id.iv_actionbar_phone);

                tv_base_none = findView(R.id.tv_base_none);
                // The listeners can only be attached after the action-bar views above have been
                // found.
                initActionBarEvevt();
            }
            // 绑定控件
            ButterKnife.bind(this);

            // 创建MVP模式需要的Presenter实例
            presenter = createPresenter();

            // 判断如果Presenter实例存在就绑定View
            if (presenter != null)
            {
                // This cast is unchecked, so the subclass must implement the view type that its
                // presenter expects.
                presenter.attachView((V) this);
            }

        }

    }

    /**
     * Returning true uses the subclass layout without the shared action bar, which leaves the
     * action-bar fields null.
     */
    protected abstract boolean unbindActionBar();

    protected abstract void initActionBar();

    protected abstract void setListener();

    protected abstract void doBusiness();

    protected abstract void initView();

    private void initActionBarEvevt()
    {
        if (ll_actionBarBack != null)
        {
            ll_actionBarBack.setOnClickListener(v ->
            {
                // Fast repeated taps are ignored. The keyboard is hidden first, and the screen
                // finishes only when onClickBackOperation agrees.
                if (!ClickDelayUtils.isFastDoubleClick())
                {
                    hideInput();
                    if (onClickBackOperation())
                    {
                        finish();
                    }
                }
            });
        }
        if (iv_actionbarPhone != null)
        {
            iv_actionbarPhone.setOnClickListener(v ->
            {
                if (!ClickDelayUtils.isFastDoubleClick())
                {
                    hideInput();
                    // Dashes are stripped from the configured service number, so "12-34" becomes
                    // "1234". ACTION_DIAL only opens the dialer with the number filled in, and an
                    // empty result skips the intent.
                    String phone = getResources().getString(R.string.customer_service_phone_num).replaceAll("-", "");
                    if (StrUtil.isNotEmpty(phone))
                    {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });
        }
        if (iv_actionbarHome != null)
        {
            iv_actionbarHome.setOnClickListener(v ->
            {
                if (!ClickDelayUtils.isFastDoubleClick())
                {
                    hideInput();
                    // AppManager is asked to clear activities back toward home, and then this
                    // screen finishes as well.
                    AppManager.getAppManager().removeActivityToHome(this);
                    finish();
                }
            });
        }
    }

    /**
     * 点击返回按钮后的操作
     */
    protected boolean onClickBackOperation()
    {
        // Both the action-bar back button and the hardware back key finish the screen only when
        // this returns true. Override it to intercept back.
        return true;
    }

    @Override
    protected void onResume()
    {
        JPushInterface.onResume(context);
        MyLog.i("123", "onResume=" + isRefreshCompanyConfig);
        // Runs only when the company config was missing when this screen was created.
        if (isRefreshCompanyConfig)
        {
            // 启动、登录、主页及找回密码页面不刷新企业配置
            if (!(context instanceof BootActivity || context instanceof LoginActivity
                    || context instanceof MainActivity
                    || context instanceof PasswordForgetActivity || context
                    instanceof PasswordIdentifyCodeActivity
                    || context instanceof PasswordResetActivity))
            {
                // The request carries the stored CMPID, which defaults to empty, and the stored
                // CompanyConfigSyncDate, which defaults to 0 when it was never saved.
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("CMPID", SPUtil.get("CMPID", ""));//企业号
                Long date = SPUtil.get("CompanyConfigSyncDate", 0L);
                params.put("LastUpdateDate", date);//上次更新时间
                CompanyConfigApi api = new CompanyConfigApi(params);
                api.setOnNextListener(new HttpOnNextListener<CompanyConfigBean>()
                {
                    @Override
                    public void onSuccess(CompanyConfigBean resultData, String mothead)
                    {

                        // A successful reply replaces the application-wide config.
                        // isRefreshCompanyConfig stays true, so later resumes still refetch.
                        HSAppliction.setCompanyConfigBean(resultData);
                    }

                    @Override
                    public void onFailure(String msg, int type)
                    {
                        // A failure only shows the message, and the screen keeps running without
                        // config.
                        ToastUtils.showShort(msg);
                    }
                });
                api.startRequest(context);
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        JPushInterface.onPause(context);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Cleanup runs after the framework's own onDestroy. Detaching the presenter first leaves
        // it holding no reference to the destroyed view.
        super.onDestroy();
        //解除绑定View
        if (presenter != null)
        {
            presenter.detachView();
        }

        // 解除绑定Rxjava
        if (subscription != null && !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
        if (subscription != null)
        {
            // Logs whether the subscription ended up unsubscribed, whether or not it was active
            // before.
            MyLog.i("rxjava=" + subscription.isUnsubscribed());
        }

        hideInput();

        // Pending OkHttpConnect work is cancelled by passing this activity, before the activity
        // leaves AppManager's stack.
        OkHttpConnect.getInstance().cancel(this);
        //从管理栈中移除Activity
        AppManager.getAppManager().removeActivity(this);
    }

    protected void setStatusBarColor(int colorResId)
    {
        if (isSetStatusBar())
        {
            // Relies on the tintManager created in steepStatusBar. When isSetStatusBar returns
            // false, the colour is ignored.
            tintManager.setTintColor(ContextCompat.getColor(context, colorResId));
        }
    }

    protected void initViewLine(View contentView)
    {
        // Sizes an indicator bar to half the screen width and 3dp high; on a 1080px screen it is
        // 540px wide.
        contentView.setBackgroundResource(R.color.default_red);
        RelativeLayout.LayoutParams ll_param = new RelativeLayout.LayoutParams
                (HSAppliction.screenWidth / 2, ScreenUtil.dp2px(this, 3.0F));
        contentView.setLayoutParams(ll_param);
    }

    protected void initViewTab(View contentView)
    {
        // The width is two fifths of the screen, with a twentieth of the screen as margin on each
        // side. On a 1080px screen that is 432 wide plus 54 and 54 of margin, filling exactly half
        // the screen.
        RelativeLayout.LayoutParams ll_param = new RelativeLayout.LayoutParams
                (HSAppliction.screenWidth / 5 * 2, ScreenUtil.dp2px(this, 3.0F));
        ll_param.setMargins(HSAppliction.screenWidth / 20, 0, HSAppliction.screenWidth / 20, 0);
        contentView.setLayoutParams(ll_param);
    }

    protected void initViewLeft(View contentView, TextView tv_left, TextView tv_right)
    {
        // Slides the indicator from x = screenWidth/2 (540 on a 1080px screen) back to 0 over
        // 300ms.
        int one = HSAppliction.screenWidth / 2;
        Animation animation = new TranslateAnimation(one, 0, 0, 0);
        animation.setFillAfter(true);// true:图片停在动画结束位置
        animation.setDuration(300);
        contentView.startAnimation(animation);
        // The selected tab becomes unclickable and red, and the other becomes clickable and gray,
        // so tapping the current tab again does nothing.
        tv_left.setClickable(false);
        tv_right.setClickable(true);
        tv_left.setTextColor(ContextCompat.getColor(context, R.color.default_red));
        tv_right.setTextColor(ContextCompat.getColor(context, R.color.default_text_gray));
    }

    protected void initViewRihgt(View contentView, TextView tv_left, TextView tv_right)
    {
        int one = HSAppliction.screenWidth / 2;
        // The mirror of initViewLeft: it moves the indicator from 0 to half the screen width and
        // selects the right tab.
        Animation animation = new TranslateAnimation(0, one, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        contentView.startAnimation(animation);
        tv_right.setClickable(false);
        tv_left.setClickable(true);
        tv_right.setTextColor(ContextCompat.getColor(context, R.color.default_red));
        tv_left.setTextColor(ContextCompat.getColor(context, R.color.default_text_gray));
    }

    /**
     * 设置标题
     */
    protected void setActionbarTitle(String title)
    {
        // Does nothing when the shared action bar is not in use.
        if (tv_actionbarTitle != null)
            tv_actionbarTitle.setText(title);
    }

    public void setActionbarTitle(int titleId)
    {
        if (tv_actionbarTitle != null)
            tv_actionbarTitle.setText(getString(titleId));
    }

    /**
     * 设置右边View是否显示
     */
    protected void setVisiblityForActionBarRightView(boolean isVisiblity)
    {
        if (ll_actionbarRight != null)
        {
            if (isVisiblity)
            {
                ll_actionbarRight.setVisibility(View.VISIBLE);
            }
            else
            {
                ll_actionbarRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置右边view
     */
    protected void updateRightView(View view)
    {
        // Replaces whatever was shown there before. A null view leaves the current content
        // untouched.
        if (ll_actionbarRight != null && view != null)
        {
            ll_actionbarRight.removeAllViews();
            ll_actionbarRight.addView(view);
        }
    }

    /**
     * 设置右边view
     */
    protected void updateRightView(int layoutId)
    {
        if (ll_actionbarRight != null)
        {
            // The inflated view has wrap-content width and full height, and it replaces any
            // earlier right-side content.
            View view = View.inflate(this, layoutId, null);

            if (view != null)
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.
                                        WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                ll_actionbarRight.removeAllViews();
                ll_actionbarRight.addView(view, params);
            }
        }
    }

    /**
     * 设置TextNone是否显示
     */
    protected void setVisiblityForTvNone(boolean isVisiblity, CharSequence noneText)
    {
        if (tv_base_none != null)
        {
            if (isVisiblity)
            {
                tv_base_none.setVisibility(View.VISIBLE);
            }
            else
            {
                // This variant keeps the text's space by using INVISIBLE, while the int variant
                // below uses GONE. The text is set even when the view is hidden.
                tv_base_none.setVisibility(View.INVISIBLE);
            }
            tv_base_none.setText(noneText);
        }
    }

    protected void setVisiblityForTvNone(boolean isVisiblity, int layoutId)
    {
        if (tv_base_none != null)
        {
            if (isVisiblity)
            {
                tv_base_none.setVisibility(View.VISIBLE);
            }
            else
            {
                tv_base_none.setVisibility(View.GONE);
            }
            // The int is passed to setText as a string resource id.
            tv_base_none.setText(layoutId);
        }
    }


    /**
     * 统一加载提示框
     */

    protected void showLoadingDialog(int type, String method)
    {

        // There is one dialog per activity, reused so that repeated calls only relabel and reshow
        // it.
        if (loading == null)
        {
            loading = new DialogLoading(this);
        }
        loading.setDialogLabel(type);
        loading.setLoadingListener(() ->
        {
            // For these request method names the listener hides the dialog and closes the screen;
            // for any other name it does nothing.
            if (method.equals("UpdateEmployeeInfo") || method.equals("applicationDetail") ||
                    method.equals("approvalFlightDetail") ||
                    method.equals("approvalHotelDetail") || method.equals("orderFlightDetail") ||
                    method.equals("orderHotelDetail") ||
                    method.equals("hotelCity") || method.equals("hotelFilterinfos") || method
                    .equals("hotel") ||
                    method.equals("abroadhotel") || method.equals("hotelDetailInfo") || method
                    .equals("flights") || method.equals("intlflights") || method.equals
                    ("updateCityInfo"))
            {
                hideLoadingDialog();
                finish();
            }
        });
        loading.show();
    }

    public void hideLoadingDialog()
    {
        if (loading != null && loading.isShowing())
        {
            loading.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back presses are consumed whether or not the screen finishes, so the default back
        // handling never runs for them.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
        {
            hideInput();
            if (onClickBackOperation())
            {
                finish();
            }
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    public Activity getContext()
    {
        return context;
    }

    /**
     * 隐藏键盘
     */
    public void hideInput()
    {
        // 在主布局获
        View v = getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor exists, in which case no keyboard
        // call is made.
        if (v != null)
        {
            // 获取InputMethodManager
            InputMethodManager inputmanger = (InputMethodManager) getSystemService
                    (INPUT_METHOD_SERVICE);
            // 隐藏键盘
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
