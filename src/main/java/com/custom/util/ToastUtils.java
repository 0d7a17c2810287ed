/*
 * Shows short text messages as centered toasts through the SmartToast library, using a hand-built
 * dark rounded text view, and falls back to a plain platform Toast when that path throws. Every
 * public entry point ends in show, which drops empty text and suppresses a repeat of the same text
 * for two seconds, using two static fields shared by all callers. showToast chooses the toast tag
 * from the notification setting and registers the toast provider again on each call.
 */
package com.custom.util;

import android.annotation.SuppressLint;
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

import com.coder.zzq.smartshow.core.SmartShow;
import com.coder.zzq.smartshow.toast.R;
import com.coder.zzq.smartshow.toast.SmartToast;

/**
 * 优化弹窗
 *
 * @{
 *   共包括了
 *     1.显示短消息
 *     2.显示短提示
 * }@
 */
public class ToastUtils {

    /**
     * Last text passed to show and the time in milliseconds it was last actually displayed;
     * together they drive the two-second duplicate filter.
     */
    private static CharSequence oldMsg;
    private static long time;

    public static void init(Application application){
        try {
            SmartShow.init(application);
            // Tag 100 only holds until the first showToast call, which sets the default tag to 1
            // or 2.
            SmartToast.setting().defaultToastTag(100);
            SmartToast.setting().toastProvide((tag, context) -> {
                @SuppressLint("ShowToast")
                Toast toast = new Toast(XUtils.getApp());
                toast.setView(createTextToastView(""));
                return toast;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the string resource first, then follows the same rules as the String overload.
     */
    public static void showTip(boolean isShow, int msgResId, String tip) {
        showTip(isShow, ResUtils.getStr(msgResId), tip);
    }

    /**
     * A non-empty tip is appended in full-width parentheses, e.g. msg "Saved" with tip "ok" gives
     * "Saved（ok）"; a false isShow or missing app shows nothing.
     */
    public static void showTip(boolean isShow, String msg, String tip) {
        if (!isShow || XUtils.getApp() == null) return;
        if (StrUtil.isNotEmpty(tip))
            showShort(msg + "（" + tip + "）");
        else showShort(msg);
    }

    public static void showShort(int text) {
        if (XUtils.getApp() != null) showShort(ResUtils.getStr(text));
    }

    public static void showShort(CharSequence charSequence) {
        show(charSequence);
    }

    /**
     * Worked example: "A" at 0 ms is shown, "A" again at 1500 ms is skipped, and "A" at 2600 ms is
     * shown because 2600 exceeds 2000; a different text is always shown at once.
     */
    public static void show(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (!msg.equals(oldMsg)) {
            showToast(msg);
            // time is updated only when a toast is displayed, so skipped repeats do not extend the
            // two-second window.
            time = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - time > 2000) {
                showToast(msg);
                time = System.currentTimeMillis();
            }
        }
        oldMsg = msg;
    }

    private static void showToast(CharSequence charSequence) {
        try {
            // Tag 1 when notifications are enabled, otherwise 2; a missing app counts as disabled.
            int index = isNotificationEnabled() ? 1 : 2;
            SmartToast.setting().defaultToastTag(index);
            SmartToast.setting().toastProvide((tag, context) -> {
                @SuppressLint("ShowToast")
                Toast toast = new Toast(context);
                toast.setView(createTextToastView(""));
                return toast;
            });
            SmartToast.get(index).showLongInCenter(charSequence);
        }catch (Exception e){
            e.printStackTrace();
            // Any failure in the SmartToast path falls back to a platform toast with the same
            // text.
            systemShow(charSequence);
        }
    }

    private static void systemShow(CharSequence charSequence){
        try {
           // The empty text from makeText is never seen, because the custom view carrying the
           // message replaces the default view.
           Toast toast =  Toast.makeText(XUtils.getApp(), "", Toast.LENGTH_LONG);
            View view = createTextToastView(charSequence);
           toast.setView(view);
           toast.setGravity(Gravity.CENTER, 0 ,0);
           toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static View createTextToastView(CharSequence charSequence) {
        try {
            // Returns null when no application is available, and callers then pass that null to
            // setView.
            if (XUtils.getApp() == null) return null;
            FrameLayout frameLayout = new FrameLayout(XUtils.getApp());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frameLayout.setPadding(dp2px(18), dp2px(8), dp2px(18), dp2px(8));
            frameLayout.setBackground(getBackground());
            TextView textView = new TextView(XUtils.getApp());
            textView.setId(R.id.custom_toast_msg);
            textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(14.5f);
            textView.setText(charSequence);
            // Adds 4dp of extra space between lines while keeping the line-height multiplier at 1.
            textView.setLineSpacing(dp2px(4), 1);
            textView.setTextColor(Color.argb(230, 255, 255, 255));
            frameLayout.addView(textView);
            return frameLayout;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static ShapeDrawable getBackground() {
        int round = dp2px(3);
        // Eight values give the x and y radius for each of the four corners, all 3dp; the null
        // inset means a solid rounded rectangle.
        RoundRectShape rr = new RoundRectShape(new float[]{round, round, round, round, round, round, round, round}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
        shapeDrawable.getPaint().setColor(Color.argb(250, 73, 73, 73));//设置画笔颜色
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);//设置画笔填充样式
        shapeDrawable.getPaint().setAntiAlias(true);//抗锯齿
        shapeDrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        return shapeDrawable;
    }

    private static int dp2px(float dpValue) {
        if (XUtils.getApp() != null) {
            final float scale = XUtils.getApp().getResources().getDisplayMetrics().density;
            // Adding 0.5 rounds to the nearest pixel, e.g. 18dp at density 2.75 gives 18 × 2.75 +
            // 0.5 = 50.0, so 50px; without an app the dp value is returned truncated.
            return (int) (dpValue * scale + 0.5f);
        } else {
            return (int) dpValue;
        }
    }

    private static boolean isNotificationEnabled() {
        try {
            if (XUtils.getApp() == null) return false;
            NotificationManagerCompat notification = NotificationManagerCompat.from(XUtils.getApp());
            return notification.areNotificationsEnabled();
        }catch (Exception e){
            e.printStackTrace();
            // A failed check is treated as enabled, so showToast then uses tag 1.
            return true;
        }
    }
}
