/*
 * AppCompatTextView whose only addition is a bold flag. The flag is read from the text_is_bold
 * attribute at construction, defaults to false, and can be changed later through setBold.
 */
package com.custom.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.custom.widget.R;

 @SuppressLint("AppCompatCustomView")
public class HsTextView extends AppCompatTextView {
     public HsTextView(Context context) {
         this(context, null);
     }

     public HsTextView(Context context, AttributeSet attrs) {
         this(context, attrs, 0);
     }

     public HsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
         super(context, attrs, defStyleAttr);
         initAttrs(context, attrs);
     }

     private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HsTextView);
        setBold(typedArray.getBoolean(R.styleable.HsTextView_text_is_bold,false));
        typedArray.recycle();
     }
     /**
      * 字体加粗吗
      */
     public void setBold(boolean isBold) {
        // 1 is bold and 0 is normal; with a null typeface the view falls back to the default
        // family in that style.
        setTypeface(null, isBold ? 1 : 0);
     }
}
