/*
 * Logs a user in and then syncs the company configuration, as one chained flow. A successful login
 * clears the cached cities and stores the login result, then saves the name and company in
 * preferences. The password is saved only when auto-login is chosen. Marks are cleared in the
 * background when the company differs from the last one recorded. syncCompanyConfig then runs, and
 * its success stores the config and tells the view the login succeeded. The loading indicator
 * stays up across both requests and is hidden on a failure in either one, with the error shown as
 * a toast.
 */
package com.zenvevan.melvelin.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zenvevan.melvelin.activity.LoginActivity;
import com.zenvevan.melvelin.api.CompanyConfigApi;
import com.zenvevan.melvelin.api.LoginApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.CompanyConfigBean;
import com.zenvevan.melvelin.bean.LoginResultBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.db.CityTable;
import com.zenvevan.melvelin.db.MarkTable;
import com.zenvevan.melvelin.interfaces.ILoginView;
import com.zenvevan.melvelin.network.ThreadUtil;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginView> {

    private LoginActivity activity;

    public LoginPresenter(LoginActivity activity) {
        this.activity = activity;
    }

    public void login(final String name, final String pwd, final String cmpName, final boolean isAuto) {
        if (isViewAttach()) {
            //显示进度条
            getView().showLoading(R.string.loading_sumit_login, "Login");

            //推送
            String registerId = JPushInterface.getRegistrationID(HSAppliction.context);
            Log.i("123","registerId==="+ registerId);
            if(!TextUtils.isEmpty(registerId)){
            }
        }

        // LinkedHashMap keeps the parameters in insertion order in the request.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID",cmpName);
        params.put("UserName", name);
        params.put("UserPwd", pwd);
        params.put("ClientType", 0);
        params.put("DeviceID", SPUtil.get("DeviceID",""));

        LoginApi loginApi = new LoginApi(params);

        loginApi.setOnNextListener(new HttpOnNextListener<LoginResultBean>(){
            @Override
            public void onSuccess(LoginResultBean resulte,String mothead) {
                // Cached cities are wiped on every successful login, before the new login result
                // is stored.
                CityTable.deleteAllCity();

                HSAppliction.setLoginResult(resulte);

                SPUtil.put("CmpName", cmpName);
                SPUtil.put("UserName", name);
                SPUtil.put("AutoLogin", isAuto);//将AutoLogin状态保存在本地
                // If auto-login is off, an empty string overwrites any password saved earlier, so
                // no password stays stored.
                if (isAuto) {
                    SPUtil.put("UserPwd", pwd);
                } else {
                    SPUtil.put("UserPwd", "");
                }

                String lastTimeUserName = SPUtil.get("LastTimeUserName","");
                String LastTimeCMPID = SPUtil.get("LastTimeCMPID","");
                // Marks are deleted when no previous company id is stored or when it differs from
                // cmpName. The deletion runs on ThreadUtil so the callback does not wait for it.
                // Note that this method reads LastTimeCMPID and LastTimeUserName but never writes
                // them.
                if(StrUtil.isEmpty(LastTimeCMPID)||!LastTimeCMPID.equals(cmpName)){
                    ThreadUtil.execute(() -> {
                        MarkTable.deleteAllMark();
                    });
                }

                // The loading message is switched rather than hidden, because the config request
                // follows immediately.
                if (isViewAttach()) {
                    //显示进度条
                    getView().showLoading(R.string.loading_get_sysc, "companyConfig");
                }
                syncCompanyConfig();
            }

            @Override
            public void onFailure(String errorMessage,int errorType) {
                //隐藏进度条
                if (isViewAttach()) {
                    getView().hideLoading();
                }

                ToastUtils.showShort(errorMessage);
            }
        });

        loginApi.startRequest(activity);
    }

    /**
     * Sends the CMPID preference and the CompanyConfigSyncDate preference, which defaults to 0.
     * The config is stored and loginSuccess is called only while the view is attached; on failure
     * the view stays on this screen with a toast.
     */
    final void syncCompanyConfig() {
        Map<String, Object> params = new LinkedHashMap<>();
        // Reads the "CMPID" key, which is a different key from the "CmpName" key that login
        // writes.
        params.put("CMPID",  SPUtil.get("CMPID",""));
        params.put("LastUpdateDate", SPUtil.get("CompanyConfigSyncDate",0l));

        CompanyConfigApi configApi = new CompanyConfigApi(params);
        configApi.setOnNextListener(new HttpOnNextListener<CompanyConfigBean>(){
            @Override
            public void onSuccess(CompanyConfigBean resultData,String mothead) {
                //隐藏进度条
                if (isViewAttach()) {
                    getView().hideLoading();
                    HSAppliction.setCompanyConfigBean(resultData);
                    //界面跳转
                    if (isViewAttach()) {
                        getView().loginSuccess();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage,int errorType) {
                //隐藏进度条
                if (isViewAttach()) {
                    getView().hideLoading();
                }

                ToastUtils.showShort(errorMessage);
            }
        });
        configApi.startRequest(activity);
    }
}
