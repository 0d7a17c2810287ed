/*
 * Serves as the boot screen and decides where the app starts. When the stored AutoLogin flag is
 * off it goes straight to LoginActivity. Otherwise it logs in again with credentials kept in
 * SPUtil preferences, fetches the company configuration, and only then opens MainActivity. The
 * requests are chained: syncCompanyConfig runs only from the login success callback, and each
 * success stores its result in HSAppliction before moving on. Every outcome finishes this
 * activity, and each failure returns to LoginActivity with the error message in a toast.
 */
package com.zenvevan.melvelin.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.zenvevan.melvelin.api.CompanyConfigApi;
import com.zenvevan.melvelin.api.LoginApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CompanyConfigBean;
import com.zenvevan.melvelin.bean.LoginResultBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.IntentBus;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class BootActivity extends BaseActivity {

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    @Override
    protected boolean unbindActionBar() {
        return true;
    }

    @Override
    protected int bindView() {
        return R.layout.activity_boot;
    }

    @Override
    protected void initActionBar() {
        // The translucent status bar flag exists only from KITKAT on, so older versions keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void doBusiness() {
        // A missing key falls back to false, which sends a first-time user to the login screen;
        // the cast unboxes the stored Boolean.
        boolean AutoLogin = (boolean) SPUtil.get("AutoLogin", false);
        if (AutoLogin) {
            autoLogin();
        } else {
            IntentBus.StartActivity(this, LoginActivity.class);
            // Finishing here keeps the boot screen off the back stack, so pressing back from the
            // login screen does not return to it.
            finish();
        }
    }

    /**
     * 程序登陆方法
     */
    public void autoLogin() {
        String registerId = JPushInterface.getRegistrationID(this);
        Log.i("123", "registerId==" + registerId);
        if (TextUtils.isEmpty(registerId)) {
        }
        // Missing stored values come back as empty strings and are still sent in the request.
        String CMPName = SPUtil.get("CmpName", "");
        String UserName = SPUtil.get("UserName", "");
        String UserPwd = SPUtil.get("UserPwd", "");

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", CMPName);
        params.put("UserName", UserName);
        params.put("UserPwd", UserPwd);
        params.put("ClientType", 0);
        params.put("DeviceID", SPUtil.get("DeviceID", ""));
        LoginApi api = new LoginApi(params);
        api.setOnNextListener(new HttpOnNextListener<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean resultData, String mothead) {
                MyLog.i("123", "线程2=" + Thread.currentThread().getName() + "\t\tisAlive" + Thread.currentThread().isAlive());
                // The login result is stored before the config request starts, so it is already
                // set when MainActivity opens.
                HSAppliction.setLoginResult(resultData);
                syncCompanyConfig();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                IntentBus.StartActivity(BootActivity.this, LoginActivity.class);
                finish();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(this);
    }

    private void syncCompanyConfig() {

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        // Defaults to 0L when no sync date has been stored under CompanyConfigSyncDate.
        params.put("LastUpdateDate", SPUtil.get("CompanyConfigSyncDate", 0L));
        CompanyConfigApi api = new CompanyConfigApi(params);
        api.setOnNextListener(new HttpOnNextListener<CompanyConfigBean>() {
            @Override
            public void onSuccess(CompanyConfigBean resultData, String mothead) {
                HSAppliction.setCompanyConfigBean(resultData);
                // MainActivity is reached only when both the login and the config request succeed.
                IntentBus.StartActivity(BootActivity.this, MainActivity.class);
                finish();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                IntentBus.StartActivity(BootActivity.this, LoginActivity.class);
                finish();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(this);
    }
}
