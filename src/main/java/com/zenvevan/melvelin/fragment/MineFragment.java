/*
 * Shows the signed-in user's company and name and routes taps on the profile rows to personal
 * screens, the phone dialer or a sign-out flow. initEvent makes this fragment the click listener
 * of all seven bound clickable views, and onClick dispatches on the clicked view's id. Sign-out
 * goes through a confirmation dialog whose callback runs postLogoutInfo. That method turns off
 * AutoLogin, overwrites the stored password, opens LoginActivity and finishes the hosting
 * activity.
 */
package com.zenvevan.melvelin.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.zenvevan.melvelin.activity.LoginActivity;
import com.zenvevan.melvelin.activity.person.PersonalChangePasswordActivity;
import com.zenvevan.melvelin.activity.person.PersonalHotactivityActivity;
import com.zenvevan.melvelin.activity.person.PersonalInfoActivity;
import com.zenvevan.melvelin.activity.person.PersonalSettingActivity;
import com.zenvevan.melvelin.activity.person.PersonalSystemMessageActivity;
import com.zenvevan.melvelin.base.BaseFragment;
import com.zenvevan.melvelin.bean.Adbean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.custom.util.ClickDelayUtils;
import com.zenvevan.melvelin.util.IntentBus;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.personal_cmp)
    TextView tvPersonalCmp;
    @BindView(R.id.personal_name)
    TextView tvPersonalName;
    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_system_message)
    RelativeLayout rlSystemMessage;
    @BindView(R.id.rl_soft_setting)
    RelativeLayout rlSoftSetting;
    @BindView(R.id.rl_hot_activity)
    RelativeLayout rlHotActivity;
    @BindView(R.id.rl_personal_phone)
    RelativeLayout rlPersonalPhone;
    @BindView(R.id.btn_sign_out)
    Button btnClickout;

    private View mineView;
    private Adbean mainAdBean = new Adbean();
    private List<Adbean> allList = new ArrayList<>();

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mineView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Populates the @BindView fields from mineView; they are null before this call.
        ButterKnife.bind(this, mineView);
        return mineView;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // One listener serves every row; onClick tells the rows apart by view id, so a new row
        // needs a registration here and a case there.
        rlPersonalInfo.setOnClickListener(this);
        rlChangePassword.setOnClickListener(this);
        rlSystemMessage.setOnClickListener(this);
        rlSoftSetting.setOnClickListener(this);
        rlHotActivity.setOnClickListener(this);
        rlPersonalPhone.setOnClickListener(this);
        btnClickout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both texts come from the login result kept by HSAppliction.
        tvPersonalCmp.setText(HSAppliction.getLoginResult().CompanyName);
        tvPersonalName.setText(HSAppliction.getLoginResult().UserRealName);
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickDelayUtils judges to be a fast repeat are dropped before the switch, so
        // none of the cases run for them.
        if (!ClickDelayUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.rl_personal_info:
                    IntentBus.StartActivity(getActivity(), PersonalInfoActivity.class);
                    break;
                case R.id.rl_change_password:
                    IntentBus.StartActivity(getActivity(), PersonalChangePasswordActivity.class);
                    break;
                case R.id.rl_system_message:
                    IntentBus.StartActivity(getActivity(), PersonalSystemMessageActivity.class);
                    break;
                case R.id.rl_hot_activity:
                    IntentBus.StartActivity(getActivity(), PersonalHotactivityActivity.class);
                    break;
                case R.id.rl_soft_setting:
                    IntentBus.StartActivity(getActivity(), PersonalSettingActivity.class);
                    break;
                case R.id.rl_personal_phone:
                    // Hyphens are stripped from the resource number before it goes into a tel:
                    // URI; for example "400-123-4567" becomes "4001234567".
                    String phone = getActivity().getResources().getString(R.string.customer_service_phone_num).replaceAll("-", "");
                    // If nothing is left after stripping, the row does nothing.
                    if (StrUtil.isNotEmpty(phone)) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                case R.id.btn_sign_out:
                    // Sign-out runs only through the callback handed to the dialog, never directly
                    // on the tap.
                    new AlertDialog(getActivity(), R.string.sure, R.string.cancel, R.string.dialog_sign_out, () -> {
                        postLogoutInfo();
                    }).show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 注销登录
     */
    private void postLogoutInfo() {
        // The alias and the stored settings are changed before LoginActivity starts, and the host
        // activity is finished only after getActivity() has been used to launch it.
        JPushInterface.setAlias(getActivity(), "", null);
        // Removes PersonalSettingActivity from the activities AppManager keeps track of.
        AppManager.getAppManager().removeActivity(PersonalSettingActivity.class);
        // AutoLogin is stored as false and UserPwd is overwritten, so the saved password no longer
        // stays in SPUtil storage.
        SPUtil.put("AutoLogin", false);
        SPUtil.put("UserPwd", "");
        IntentBus.StartActivity(getActivity(), LoginActivity.class);
        getActivity().finish();
    }
}
