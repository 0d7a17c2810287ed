/*
 * Shows centered long toasts through SmartToast, dropping empty text and repeats of the last
 * message within two seconds. Public entry points funnel into show, which keeps the last message
 * and its display time in static fields. showToast picks a tag from the notification setting, and
 * if SmartToast throws it falls back to a plain system Toast. Both paths use the same rounded dark
 * view built in code. showMaperror turns map-service result codes into readable toasts. Several
 * paths check XUtils.getApp() and skip work or fall back when it is null.
 */
package com.lib.app.core.tool;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.amap.api.services.core.AMapException;
import com.coder.zzq.smartshow.core.SmartShow;
import com.coder.zzq.smartshow.toast.R;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.custom.util.XUtils;

public class ToastUtils {

    /**
     * The last message passed to show and the time it was last actually displayed; together they
     * suppress repeats, shared across all callers.
     */
    private static CharSequence oldMsg;
    private static long time;

    public static void init(Application application) {
        try {
            SmartShow.init(application);
            // Sets a default tag and a provider built on the application context; showToast
            // replaces both on every call, so these values only hold until the first toast.
            SmartToast.setting().defaultToastTag(100);
            SmartToast.setting().toastProvide((tag, context) -> {
                Toast toast = new Toast(XUtils.getApp());
                toast.setView(createTextToastView(""));
                return toast;
            });
        }catch (Exception e){
            // Failures here are only logged, not rethrown.
            e.printStackTrace();
        }
    }

    public static void showTip(boolean showTip, int message, String  customerName){
        showTip(showTip, ResUtils.getStr(message), customerName);
    }
    public static void showTip(boolean showTip, String  message , String  customerName){
        // Nothing is shown when showTip is false or no application is available.
        if (!showTip ){
            return;
        }
        if ( XUtils.getApp()==null)return;
        // A non-empty customer name is appended in full-width parentheses, e.g. message OK and
        // name A give OK（A）.
        if (StrUtil.isNotEmpty(customerName)){
            showShort( message + "（" + customerName + "）" );
        }else{
            showShort( message );
        }
    }

    public static void showShort(int message ) {
        if ( XUtils.getApp()==null)return;
        showShort( ResUtils.getStr(message) );
    }

    public static void showShort( CharSequence message ) {
        show( message);
    }

    public static void show( CharSequence message) {

        // Null or empty text returns before the repeat state is touched, so oldMsg keeps the
        // previous message.
        if (TextUtils.isEmpty(message))return;

        // A repeat of the last message shows only if more than 2000 ms passed since it was last
        // displayed; suppressed repeats do not reset time. Example: shown at 0, repeat at 1500
        // dropped, repeat at 2100 shown. Matching uses equals, so String messages compare by
        // content.
        if (!message.equals(oldMsg)) {
            showToast(message);
            time = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - time > 2000) {
                showToast(message);
                time = System.currentTimeMillis();
            }
        }
        // Recorded even when the toast was suppressed.
        oldMsg = message;
    }

    private static void showToast( CharSequence message) {

        try {
            int tag;
            // Tag 1 when notifications are enabled, otherwise 2, so each case uses its own
            // SmartToast queue.
            if (isNotificationEnabled()) {
                tag = 1;
            } else {
                tag = 2;
            }

            //tag为标识 一个toast一个tag 同一个Tag会互相影响  每个tag都会在队列中保存(先进先出)
            SmartToast.setting().defaultToastTag(tag);

            //提供一个过渡的toast 用于提供显示toast的可能性
            SmartToast.setting().toastProvide((ignored, context) -> {
                Toast toast = new Toast(context);
                toast.setView(createTextToastView(""));
                return toast;
            });
            // The provider only supplies a Toast with the styled view; the message itself is
            // handed over here.
            SmartToast.get(tag).showLongInCenter(message);

        } catch (Exception e) {
            e.printStackTrace();
            // Any SmartToast failure falls back to a hand-built system toast with the same look.
            systemShow(message);
        }
    }

    private static void systemShow(CharSequence message) {

        try {

            // makeText with empty text only supplies the Toast; its view is then swapped for the
            // styled view carrying the message and centered.
            Toast toast = Toast.makeText(XUtils.getApp(), "", Toast.LENGTH_LONG);
            toast.setView(createTextToastView(message));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a FrameLayout padded 18dp sideways and 8dp vertically with the rounded background,
     * holding one 14.5sp near-white TextView with the custom_toast_msg id; returns null when there
     * is no application or building throws.
     */
    private static View createTextToastView(CharSequence message) {

        try {
            if (XUtils.getApp()!=null){

                FrameLayout rootView = new FrameLayout(XUtils.getApp());
                rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rootView.setPadding(dp2px(18), dp2px(8), dp2px(18), dp2px(8));
                rootView.setBackground( getBackground() );

                TextView messageView = new TextView(XUtils.getApp());
                messageView.setId(R.id.custom_toast_msg);
                messageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                messageView.setTextSize(14.5f);
                messageView.setText(message);
                // Adds 4dp of extra spacing between lines with multiplier 1.
                messageView.setLineSpacing(dp2px(4), 1);
                messageView.setTextColor(Color.argb(230, 255, 255, 255)  );

                rootView.addView(messageView);

                return rootView;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static ShapeDrawable getBackground() {

        // All four corners get a 3dp radius; the eight-value array holds an x and a y radius for
        // each corner.
        float outerR = dp2px(3);
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{outerR,outerR,outerR,outerR,outerR,outerR,outerR,outerR}, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        drawable.getPaint().setColor(Color.argb(250, 73, 73, 73)  );
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setAntiAlias(true);
        drawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        return drawable;
    }

    private static int dp2px( float dpValue) {

        if ( XUtils.getApp()!=null){
            final float scale = XUtils.getApp().getResources().getDisplayMetrics().density;
            // Rounds to the nearest pixel: 18dp at density 2.0 gives 36.5, cast to 36; 3dp at 1.5
            // gives 5.0, so 5.
            return (int) (dpValue * scale + 0.5f);
        }
        // Without an application the dp value is used as pixels unchanged.
        return (int) dpValue;

    }

    /***
     * 是否打开系统通知
     *
     * @return true表示打开了通知 false表示关闭了通知
     */
    private static boolean isNotificationEnabled() {
        // Returns true if the check throws and false when there is no application, so the no-app
        // case takes tag 2.
        try {
            if (XUtils.getApp()!=null){
                return NotificationManagerCompat.from(XUtils.getApp()).areNotificationsEnabled();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        return false;
    }

    /**
     * Each listed code throws an AMapException carrying its message, and the catch turns that into
     * a toast, so no exception leaves this method. Unlisted codes toast 查询失败： followed by the
     * code, e.g. 1805 gives 查询失败：1805.
     */
    public static void showMaperror(int rCode) {
        try {
            // These four codes are checked before the switch but end the same way as its cases.
            if (rCode == 2100) {
                throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
            } else if (rCode == 2101) {
                throw new AMapException("App key未开通“附近”功能,请注册附近KEY");
            } else if (rCode == 4000) {
                throw new AMapException("短串分享认证失败");
            } else if (rCode == 4001) {
                throw new AMapException("短串请求失败");
            }
            switch (rCode) {

                case 1001:
                    throw new AMapException("用户签名未通过");
                case 1002:
                    throw new AMapException("用户key不正确或过期");
                case 1003:
                    throw new AMapException("请求服务不存在");

                case 1004:
                    throw new AMapException("访问已超出日访问量");
                case 1005:
                    throw new AMapException("用户访问过于频繁");
                case 1006:
                    throw new AMapException("用户IP无效");
                case 1007:
                    throw new AMapException("用户域名无效");
                case 1008:
                    throw new AMapException("用户MD5安全码未通过");

                case 1009:
                    throw new AMapException("请求key与绑定平台不符");
                case 1010:
                    throw new AMapException("IP访问超限");
                case 1011:
                    throw new AMapException("服务不支持https请求");
                case 1012:
                    throw new AMapException("权限不足，服务请求被拒绝");
                case 1013:
                    throw new AMapException("开发者删除了key，key被删除后无法正常使用");
                case 1100:
                    throw new AMapException("请求服务响应错误");
                case 1101:
                    throw new AMapException("引擎返回数据异常");
                case 1102:
                    throw new AMapException("服务端请求链接超时");
                case 1103:
                    throw new AMapException("读取服务结果超时");
                case 1200:
                    throw new AMapException("请求参数非法");
                case 1201:
                    throw new AMapException("缺少必填参数");
                case 1202:
                    throw new AMapException("请求协议非法");
                case 1203:
                    throw new AMapException("其他未知错误");
                case 1800:
                    throw new AMapException("没有对应的错误");

                case 1801:
                    throw new AMapException("协议解析错误 - ProtocolException");
                case 1802:
                    throw new AMapException("socket 连接超时 - SocketTimeoutException");
                case 1803:
                    throw new AMapException("url异常 - MalformedURLException");
                case 1804:
                    throw new AMapException("未知主机 - UnKnowHostException");
                case 1806:
                    throw new AMapException("http或socket连接失败 - ConnectionException");
                case 1900:
                    throw new AMapException("未知错误");
                case 1901:
                    throw new AMapException("无效的参数 - IllegalArgumentException");
                case 1902:
                    throw new AMapException("IO 操作异常 - IOException");
                case 1903:
                    throw new AMapException("空指针异常 - NullPointException");
                case 2000:
                    throw new AMapException("tableID格式不正确不存在");
                case 2001:
                    throw new AMapException("ID不存在");
                case 2002:
                    throw new AMapException("服务器维护中");
                case 2003:
                    throw new AMapException("key对应的tableID不存在");
                case 2200:
                    throw new AMapException("已开启自动上传");
                case 2201:
                    throw new AMapException("USERID非法");
                case 2202:
                    throw new AMapException("NearbyInfo对象为空");
                case 2203:
                    throw new AMapException("两次单次上传的间隔低于7秒");
                case 2204:
                    throw new AMapException("Point为空，或与前次上传的相同");
                case 3000:
                    throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");

                case 3001:
                    throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
                case 3002:
                    throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
                case 3003:
                    throw new AMapException("起点终点距离过长");

                default:
                    show("查询失败："+ rCode);
                    break;
            }
        } catch (Exception e) {
            // The exception message becomes the toast text; a null message is dropped by show.
            show(e.getMessage());
        }
    }
}
