// Stand-in for android-smart-image-view (com.loopj.android.image.SmartImageView), which no Maven registry
// here serves. An ImageView whose setImageUrl loads the picture at that address; the loading is handed to
// Glide, which the app already uses.
package com.loopj.android.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url) {
        Glide.with(this).load(url).into(this);
    }
}
