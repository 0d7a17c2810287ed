package com.zenvevan.melvelin.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * View styling helpers of the old app, missing from the tree; written from its callers.
 */
public class TextStyleUtils {

    public static void setTextColor(Context context, TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setBackgroundColor(Context context, View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setBackgroundDrawable(Context context, View view, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void setImageResource(ImageView imageView, int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public static void setText(TextView textView, CharSequence text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * Shows a document number with all but its first 3 and last 4 characters masked:
     * "110101199001011234" gives "110***********1234"; shorter numbers are shown as they are.
     */
    public static void setSpecialBitText(TextView textView, String text) {
        if (text == null || text.length() <= 7) {
            setText(textView, text);
            return;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, 3));
        for (int i = 3; i < text.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(text.substring(text.length() - 4));
        textView.setText(sb.toString());
    }
}
