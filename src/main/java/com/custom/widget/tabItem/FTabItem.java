/*
 * Serializable description of one tab: its title, text size, a big-icon flag, and a normal and a
 * selected variant of color, drawable resource and image URL. Three constructors fill different
 * subsets of these. Fields that are not passed keep Java defaults, so tabTextSize is 0 and
 * isBigImage is false until set, and both URLs are null after the first constructor. Every field
 * has a plain getter and setter with no checks.
 */
package com.custom.widget.tabItem;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * TabItem
 */
public class FTabItem implements Serializable {
    private boolean isBigImage = false; //是否显示大图标

    private int tabTextSize; //文字内容的大小

    private String tabName; //标题名

    private int normalColor;  //正常颜色状态下的颜色

    private @ColorInt
    int selectedColor; //选中颜色状态下的颜色

    private @DrawableRes
    int normalImageRes; //正常颜色状态下的图标

    private @DrawableRes
    int selectedImageRes; //选中颜色状态下的图标

    /**
     * A URL and a drawable id may both be set at once; this class stores both without choosing
     * between them.
     */
    private String normalImageUrl; //正常颜色状态下的图标链接

    private String selectedImageUrl; //选中颜色状态下的图标链接

    public FTabItem(String tabName, @DrawableRes int normalImageRes, @DrawableRes int selectedImageRes, @ColorInt int normalColor, @ColorInt int selectedColor) {
        this.tabName = tabName;
        this.normalImageRes = normalImageRes;
        this.selectedImageRes = selectedImageRes;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    /**
     * Same as the first constructor plus both image URLs; the different assignment order has no
     * effect.
     */
    public FTabItem(String tabName, @DrawableRes int normalImageRes, @DrawableRes int selectedImageRes, @ColorInt int normalColor, @ColorInt int selectedColor, String normalImageUrl, String selectedImageUrl) {
        this.tabName = tabName;
        this.normalImageUrl = normalImageUrl;
        this.selectedImageUrl = selectedImageUrl;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.normalImageRes = normalImageRes;
        this.selectedImageRes = selectedImageRes;
    }

    /**
     * The boxed Integer arguments are unboxed on assignment, so passing null for either throws
     * NullPointerException. Colors are fixed to Color.GRAY for normal and Color.RED for selected.
     */
    public FTabItem(String tabName, Integer normalImageRes, Integer selectedImageRes, String normalImageUrl, String selectedImageUrl) {
        this.normalColor = Color.GRAY;
        this.selectedColor = Color.RED;
        this.tabName = tabName;
        this.normalImageUrl = normalImageUrl;
        this.selectedImageUrl = selectedImageUrl;
        this.normalImageRes = normalImageRes;
        this.selectedImageRes = selectedImageRes;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getNormalImageRes() {
        return normalImageRes;
    }

    public String getNormalImageUrl() {
        return normalImageUrl;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getSelectedImageRes() {
        return selectedImageRes;
    }

    public String getSelectedImageUrl() {
        return selectedImageUrl;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabTextSize() {
        return tabTextSize;
    }

    public boolean isBigImage() {
        return isBigImage;
    }

    public void setBigImage(boolean bigImage) {
        isBigImage = bigImage;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
    }

    public void setNormalImageUrl(String normalImageUrl) {
        this.normalImageUrl = normalImageUrl;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedImageRes(int selectedImageRes) {
        this.selectedImageRes = selectedImageRes;
    }

    public void setSelectedImageUrl(String selectedImageUrl) {
        this.selectedImageUrl = selectedImageUrl;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
    }
}
