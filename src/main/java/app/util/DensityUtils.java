/*
 * Converts dp and sp values to whole pixels, either through AutoSizeUtils or directly from the
 * display density. The overloads without a Context pass AppGlobals.requireApplication() to the
 * context-taking forms.
 */
package app.util;

import android.app.Application;
import android.content.Context;

import com.custom.util.AppGlobals;

import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class DensityUtils {

    /* ---------------- dp ↔ px ---------------- */

    // 默认用全局 Application Context
    public static int dpToPx(float dpValue) {
        return dpToPxWithContext(AppGlobals.requireApplication(), dpValue);
    }

    // 使用调用方自己的 Context
    public static int dpToPxWithContext(Context ctx, float dpValue) {
        return AutoSizeUtils.dp2px(ctx, dpValue);
    }

    // 用 Application Context 的屏幕密度换算，不经过 AutoSize
    public static int dpToPxAppContext(float dpValue) {
        Application app = AppGlobals.requireApplication();
        Objects.requireNonNull(app);
        return dpToPxByDensity(app, dpValue);
    }

    // 数值乘以屏幕密度后四舍五入
    public static int dpToPxByDensity(Context ctx, float dpValue) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Rounds by adding 0.5 before the int cast truncates: 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /* ---------------- sp ↔ px ---------------- */

    public static int spToPx(float spValue) {
        // Mirrors dpToPx: the context-free form delegates to the context form with the
        // application.
        return spToPxWithContext(AppGlobals.requireApplication(), spValue);
    }

    public static int spToPxWithContext(Context ctx, float spValue) {
        return AutoSizeUtils.sp2px(ctx, spValue);
    }
}
