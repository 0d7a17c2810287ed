/*
 * A single image: its URL plus width and height as ints. It is Serializable so it can sit inside
 * ProductDetailsEntity's serialized introduction list.
 */
package com.module.app.integral.model.entity;

import java.io.Serializable;

public class ProductImageEntity implements Serializable {
    private String Url;
    private int ImageWidth;
    private int ImageHeight;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getImageWidth() {
        return ImageWidth;
    }

    public void setImageWidth(int imageWidth) {
        ImageWidth = imageWidth;
    }

    public int getImageHeight() {
        return ImageHeight;
    }

    public void setImageHeight(int imageHeight) {
        ImageHeight = imageHeight;
    }
}
