/*
 * Singleton helper reached through INSTANCE. It turns the stored language setting into a short
 * language code, and captures a View's drawing cache as a Bitmap. scaleViewBitmap builds on
 * captureView to resize that capture to a requested size.
 */
package com.base.app.core.widget.web;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.lib.app.core.tool.AppPreferences;

/**
 * Description:WebViewHelper
 */
public final class WebViewHelper {
    public static final WebViewHelper INSTANCE = new WebViewHelper();
    
    // 语言设置值转换为语言代码: 2 英文, 3 繁体, 5 日文, 其它为中文
    public final String getLanguageCode() {
        int language = AppPreferences.instance.getLanguage();
        String lauge;
        switch (language){
            case 2:
                lauge="EN";
                break;
            case 3:
                lauge="TC";
                break;
            case 5:
                lauge="JAP";
                break;
            default:
                lauge="CN";
                break;
        }
        return lauge;
    }

    /**
     * 获取View的绘图缓存图片
     */
    public final Bitmap captureView(View view) {
        // A null view yields null without touching any cache.
        if (view != null) view.buildDrawingCache();
        return view != null ? view.getDrawingCache() : null;
    }

    /**
     * Scales each axis separately, e.g. a 200x100 capture scaled to 100x100 uses factors 0.5 and
     * 1.0. The result is a new filtered bitmap, or null when nothing could be captured.
     */
    public final Bitmap scaleViewBitmap(View view, int newWidth, int newHeight) {
        Bitmap bitmap = captureView(view);
        if (bitmap == null) return null;
        //获取图片宽度
        int w = bitmap.getWidth();
        //获取图片高度
        int h = bitmap.getHeight();
        //计算宽度压缩比率
        float scaleWidth = (float) newWidth / w;
        //计算高度压缩比率
        float scaleHeight = (float) newHeight / h;
        Matrix matrix = new Matrix();
        // postScale on a fresh identity matrix simply sets the two scale factors.
        matrix.postScale(scaleWidth, scaleHeight);//使用后乘
        //获取新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }
}
