package com.base.hs.configlayer.data;

import java.io.Serializable;

/**
 * An advertising picture (banner or launch ad) as the server sends it: the picture, the page its
 * link opens, and the title, description and share type that page is shown with.
 */
public class AdImgEntity implements Serializable {
    private String PicUrl;
    private String LinkUrl;
    private String Title;
    private String Description;
    private int ShareType;

    public String getPicUrl() {
        return PicUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public int getShareType() {
        return ShareType;
    }
}
