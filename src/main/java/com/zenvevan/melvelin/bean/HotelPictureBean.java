/*
 * Holds one hotel picture's URL together with an integer picture type.
 */
package com.zenvevan.melvelin.bean;

/**
 * 酒店图片
 */
public class HotelPictureBean {
    public String PicURL;
    public int PicType;
}
