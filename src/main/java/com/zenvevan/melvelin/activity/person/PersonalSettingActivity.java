/*
 * Settings screen for language, update check, cache clearing, customer service dialing and a
 * message-receiving toggle. setListener restores the toggle from SPUtil before wiring its
 * listener. doBusiness shows the app version and computes the cache size through ThreadUtil,
 * posting the text back to the view. onClick dispatches each row: language can flip the stored
 * isEnglish flag and restart the app, version asks UpdateSoftware to check, cache confirms in a
 * dialog before clearCache, and phone opens the dialer. clearCache wipes the order and city tables
 * and the app cache on a worker thread, then shows the recomputed size.
 */
package com.zenvevan.melvelin.activity.person;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.VersionBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.db.CityTable;
import com.zenvevan.melvelin.db.OrderTable;
import com.zenvevan.melvelin.network.ThreadUtil;
import com.zenvevan.melvelin.network.UpdateSoftware;
import com.lib.app.core.tool.DataCleanManager;
import com.zenvevan.melvelin.util.LanguageUtil;
import com.zenvevan.melvelin.util.SDCardHelper;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

/**
 * Desc: 设置
 */
public class PersonalSettingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlLanguage, rlVersion, rlclearCache, rlPhoneNum;
    private TextView tvLanguage, tvVersion, tvclearCache, tvPhone;
    private CheckBox cbReceiveMessage;
    private VersionBean versionBean;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.personal_activity_setting;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.soft_setting);
    }

    @Override
    protected void initView() {
        rlclearCache = (RelativeLayout) findViewById(R.id.rl_clearCache);
        tvclearCache = (TextView) findViewById(R.id.tv_clearCache);
        rlVersion = (RelativeLayout) findViewById(R.id.rl_version);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        rlLanguage = (RelativeLayout) findViewById(R.id.rl_language);
        tvLanguage = (TextView) findViewById(R.id.tv_language);
        rlPhoneNum = (RelativeLayout) findViewById(R.id.rl_phone_num);
        tvPhone = (TextView) findViewById(R.id.tv_customer_service_phone);
        cbReceiveMessage = (CheckBox) findViewById(R.id.cb_is_receive_new_message);
    }

    @Override
    protected void setListener() {
        // The saved state is set before the listener is attached, so restoring it does not write
        // back to SPUtil.
        Boolean isReceiveMessage = SPUtil.get("IsReceiveMessage", false);
        cbReceiveMessage.setChecked(isReceiveMessage);
        rlPhoneNum.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        rlclearCache.setOnClickListener(this);
        rlLanguage.setOnClickListener(this);

        // Each later toggle by the user is written straight to IsReceiveMessage, so the setting
        // persists without a save step.
        cbReceiveMessage.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> SPUtil.put("IsReceiveMessage", isChecked));
    }

    @Override
    protected void doBusiness() {
        tvVersion.setText(HSAppliction.APP_VERSION_NAME);
        // The size is computed through ThreadUtil and applied through post, since views must be
        // updated on the main thread; if the computation throws, the label keeps its layout text.
        ThreadUtil.execute(() -> {
            try {
                final CharSequence size = DataCleanManager.INSTANCE.getTotalCacheSize(getApplication());
                tvclearCache.post(() -> tvclearCache.setText(size));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 切换中英文
            case R.id.rl_language:

                final Resources resources = getResources();
                // Index 0 is Chinese and index 1 is English, matching the which values checked in
                // the click handler below.
                String[] arrColor = new String[]{resources.getString(
                        R.string.personal_chinese),
                        resources.getString(R.string.personal_english)};
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        context);
                builder.setTitle(
                        resources.getString(R.string.select_language))
                        .setItems(arrColor, (DialogInterface dialog, int which) -> {
                            boolean isEnglish = (boolean) SPUtil.get("isEnglish", false);
                            // Choosing the language already in use does nothing; for example with
                            // isEnglish false, picking which 0 returns without a restart.
                            if ((!isEnglish && which == 0)
                                    || (isEnglish && which == 1)) {
                                return;
                            }
                            // Otherwise the flag is flipped, the locale is applied, and the app is
                            // restarted through startMelvelin so the new language is used.
                            SPUtil.put("isEnglish", !isEnglish);
                            LanguageUtil.set(context);
                            AppManager.getAppManager().startMelvelin(PersonalSettingActivity.this);
                        });
                builder.show();
                break;

            // 获取最新的版本号
            case R.id.rl_version:
                // Delegates the whole check to UpdateSoftware; this screen does not look at the
                // result.
                UpdateSoftware.getInstance().checkUpdate(context, true);
                break;
            // 清除缓存与订单数据及城市定位数据
            case R.id.rl_clearCache:
                com.zenvevan.melvelin.widget.AlertDialog clearCacheDialog = new com.zenvevan.melvelin.widget.AlertDialog(
                        context, R.string.yes, R.string.no, R.string.dialog_clear_cache, () -> clearCache());
                clearCacheDialog.show();
                break;

            case R.id.rl_phone_num:
                Resources resou = getResources();
                String custormerPhone = resou
                        .getString(R.string.customer_service_phone_num);
                // Dashes are removed, so a formatted value such as 12-34 becomes 1234 before it
                // goes into the tel: URI.
                String cPhone = custormerPhone.replaceAll("-", "");
                // If the resource is empty or holds only dashes, nothing is dialed.
                if (StrUtil.isNotEmpty(cPhone)) {
                    // ACTION_DIAL only fills the dialer with the number; the user still places the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + cPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    public void clearCache() {
        // Cleanup runs only with a mounted SD card; otherwise a toast is shown and nothing is
        // deleted.
        if (SDCardHelper.isSDCardMounted()) {
            showLoadingDialog(R.string.loading_clear_cache, "");
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // The database and file deletions run on the worker thread, keeping them off
                    // the main thread.
                    OrderTable.deleteAllOrder();
                    CityTable.deleteAllCity();
                    DataCleanManager.INSTANCE.clearAllCache(getApplicationContext());

                    try {
                        // The dialog is hidden and the size recomputed inside post on the main
                        // thread; because this happens after clearing, the label shows what
                        // remains.
                        tvclearCache.post(() -> {
                                hideLoadingDialog();
                            try {
                                tvclearCache.setText(DataCleanManager.INSTANCE.getTotalCacheSize(getApplication()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            ToastUtils.showShort("没有SD卡");
        }

    }
}
