/*
 * Creates TextViews in code from a color resource, a size in sp and text. The resource-id overload
 * centers text vertically and fixes the height at the dp2px(context, 48f) value. The String
 * overload centers text both ways and sets that value only as a minimum height, so longer text can
 * make the view taller.
 */
package com.zenvevan.melvelin.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class CreateWidgetUtil {

    public static TextView createTextView(Context context, int colorId, int textSize, int textId){
        TextView txt = new TextView(context);
        // colorId must be a color resource ID, not a color value.
        txt.setTextColor(context.getResources().getColor(colorId));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        txt.setText(textId);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setMinHeight(AndroidUtils.dp2px(context, 48f));
        txt.setHeight(AndroidUtils.dp2px(context, 48f));

        return txt;
    }

    public static TextView createTextView(Context context, int colorId, int textSize, String textId){
        TextView txt = new TextView(context);
        txt.setTextColor(context.getResources().getColor(colorId));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        txt.setMinHeight(AndroidUtils.dp2px(context, 48f));
        txt.setGravity(Gravity.CENTER);
        txt.setText(textId);
        return txt;
    }
}
