package com.zenvevan.melvelin.bean;

import android.widget.ImageView;

/**
 * Written from its callers: a train seat picked in TrainSelectSeatPopupWindow, its view, its
 * letter and whether it is in the front row.
 */
public class SelectSeatBean {
    private ImageView imageView;
    private String name;
    private boolean isFirst;

    public SelectSeatBean(ImageView imageView, String name, boolean isFirst) {
        this.imageView = imageView;
        this.name = name;
        this.isFirst = isFirst;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getName() {
        return name;
    }

    public boolean isFirst() {
        return isFirst;
    }
}
