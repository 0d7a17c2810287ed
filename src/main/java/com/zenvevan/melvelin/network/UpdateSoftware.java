/*
 * Checks the server for a different app version, asks the user to update, downloads the APK with
 * OkHttp and opens the system installer. checkUpdate stores the activity in a static context that
 * every dialog and the installer intent later use. Confirming the notice requests storage
 * permission, and then showDownloadDialog inflates a progress view and starts update(). The OkHttp
 * callback in update() runs off the main thread and only posts UPDATE, END or FAILED messages to
 * the Handler, which moves the progress bar, launches the installer or reopens the notice.
 * Instances come from the lazily created getInstance() singleton.
 */
package com.zenvevan.melvelin.network;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvevan.melvelin.api.VersioninfoApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.bean.VersionBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.custom.util.ClickDelayUtils;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.WidgetUtils;
import com.soldelio.melvelinLive.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.functions.Action1;

/**
 * 描述：– 版本自动更新
 */
public class UpdateSoftware {

    /**
     * Message codes sent from the download callback to the handler.
     */
    private static final int UPDATE = 1;
    private static final int END = 2;
    private static final int FAILED = 3;
    private static Context context;
    private AlertDialog alertDialogShow;
    private AlertDialog alertDialogDownload;
    /**
     * Kept so a FAILED download can reopen the notice for the same version.
     */
    private static VersionBean versionBean;


    /**
     * 检查版本号
     *
     * @param context：上下文
     * @param iswhole：无可用更新时是否提示
     */
    public void checkUpdate(Activity context, final boolean iswhole) {
        this.context = context;
        Map<String, Object> params = new HashMap<String, Object>();
        final VersioninfoApi api = new VersioninfoApi(params);
        api.setOnNextListener(new HttpOnNextListener<VersionBean>() {
            @Override
            public void onSuccess(VersionBean mbean, String mothead) {
                // Compares for inequality, not order, so any version string other than the running
                // one counts as an update, but only when a download URL is present.
                if (mbean != null && !mbean.AndroidVersion.equals(HSAppliction.APP_VERSION_NAME) && !StrUtil.isEmpty(mbean.AndroidDownloadURL)) {
                    // Skips the notice while a download dialog is on screen.
                    if (null == alertDialogDownload || !alertDialogDownload.isShowing()) {
                        showNoticeDialog(mbean);
                    }
                } else {
                    // With iswhole true the user is told there is no update; onFailure is empty,
                    // so a failed check shows nothing.
                    if (iswhole) {
                        WidgetUtils.showAlertDialog(context, context.getResources().getString(R.string.have_no_update));
                    }
                }
            }

            @Override
            public void onFailure(String error, int status) {

            }
        });
        api.startRequest(context);
    }

    /**
     * 提示更新dialog
     *
     * @param mbean
     */
    private void showNoticeDialog(final VersionBean mbean) {
        versionBean = mbean;

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("发现新版本 ：" + mbean.AndroidVersion);
        dialog.setMessage("请更新到最新版本在使用");
        dialog.setPositiveButton("现在更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // RxPermissions emits true only when both storage permissions are granted.
                RxPermissions.getInstance(context).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    // When isFastDoubleClick() returns true, the tap is ignored
                                    // and the notice stays open.
                                    if (!ClickDelayUtils.isFastDoubleClick()) {
                                        dialog.dismiss();
                                        showDownloadDialog(mbean.AndroidDownloadURL);
                                    }
                                } else {
                                    ToastUtils.showLong("您没有授权读写SD卡权限，请在设置中打开授权");
                                }
                            }
                        });


            }
        });
        // A notice already showing is kept as it is; otherwise a new non-cancelable dialog is
        // built, so Back cannot dismiss it.
        if (alertDialogShow == null || !alertDialogShow.isShowing()) {
            alertDialogShow = dialog.create();
            alertDialogShow.setCancelable(false);
        }
        if (!alertDialogShow.isShowing())
            alertDialogShow.show();
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the instance, so
     * getInstance() must first run on a Looper thread such as the main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    mProgress.setMax(100);
                    // arg1 carries the percentage from update(), 0 to 100.
                    mProgress.setProgress(msg.arg1);
                    tvProgress.setText(msg.arg1 + "%");
                    break;
                case END:
                    if (alertDialogDownload != null) {
                        alertDialogDownload.dismiss();
                    }
                    // obj carries the absolute path of the downloaded APK.
                    String filepath = (String) msg.obj;
                    if (StrUtil.isNotEmpty(filepath)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // From Android 7.0 a content URI from FileProvider is required; its
                        // authority must match a FileProvider declared for the app, and the read
                        // grant lets the installer open the file.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri contentUri = FileProvider.getUriForFile(context, "com.soldelio.melvelinLive.fileprovider", new File(filepath));
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            // Older versions accept a plain file URI.
                            intent.setDataAndType(Uri.fromFile(new File(filepath)), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                    break;
                case FAILED:
                    if (alertDialogDownload != null) {
                        alertDialogDownload.dismiss();
                    }
                    // Reopens the notice with the saved version so the user can retry.
                    showNoticeDialog(versionBean);

                    break;

            }
            return false;
        }
    });

    /**
     * Assigned in showDownloadDialog before update() starts, so they exist when the first UPDATE
     * message arrives.
     */
    private ProgressBar mProgress;
    private TextView tvProgress;

    /**
     * 显示下载对话框
     */
    private void showDownloadDialog(String mDownloadURL) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("正在更新");
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        //更新进度
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        //更新进度值
        tvProgress = ((TextView) v.findViewById(R.id.tv_progress));
        dialog.setView(v);
        alertDialogDownload = dialog.create();
        alertDialogDownload.setCancelable(false);
        alertDialogDownload.show();
        // The download starts only after the progress dialog is shown.
        update(mDownloadURL);
    }

    /**
     * 下载apk用的客户端
     */
    private OkHttpClient okHttpClient;

    /**
     * Private, so instances come only from getInstance(); each timeout is 30 seconds.
     */
    private UpdateSoftware() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);

        okHttpClient = okHttpClientBuilder.build();
    }

    private static UpdateSoftware mInstance;

    public static UpdateSoftware getInstance() {
        if (mInstance == null) {
            // 单例模式
            synchronized (OkHttpConnect.class) {
                if (mInstance == null) {
                    mInstance = new UpdateSoftware();
                }
            }
        }
        return mInstance;
    }

    private void update(final String mDownloadURL) {
        Request.Builder builder = new Request.Builder();
        builder.url(mDownloadURL);
        Call call = okHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommonUtils.sendMsg(handler, FAILED, "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[4028];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status is thrown into the catch below, which reports FAILED.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    String dir = isExistDir();
                    File file = new File(dir, getNameFromUrl(mDownloadURL));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The float cast avoids integer division; e.g. sum 5,000,000 of total
                        // 10,000,000 gives 0.5 * 100 = 50.
                        int progress = (int) (((float) sum) / total * 100);
                        CommonUtils.sendMsg(handler, UPDATE, progress);
                    }
                    fos.flush();
                    // END is sent only after the whole body has been written and flushed.
                    CommonUtils.sendMsg(handler, END, file.getAbsolutePath());
                } catch (Exception e) {
                    CommonUtils.sendMsg(handler, FAILED, "");
                } finally {
                    // Both streams are closed whatever happened, and close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * Returns the absolute path of the "melvelin" directory under the external storage root.
     */
    private String isExistDir() throws IOException {
        // 下载位置
        File downloadFile = new File(
                Environment.getExternalStorageDirectory(), "melvelin");
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    private String getNameFromUrl(String url) {
        // Keeps the text after the last slash, e.g. ".../app-release.apk" gives "app-release.apk";
        // with no slash the whole URL is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

}
