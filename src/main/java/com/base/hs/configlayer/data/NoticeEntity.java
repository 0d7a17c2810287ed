/*
 * Plain mutable holder for one notice's text, image and link fields, two flags and a share type.
 * It has a getter and a setter for each field and no other logic, so any formatting or checks
 * happen in its callers.
 */
package com.base.hs.configlayer.data;

public class NoticeEntity {

    private String ID;
    private boolean IsTop;
    private boolean IsNew;
    private String Title;
    private String ViceTitle;
    private String NoticeContent;
    /**
     * The date is kept as raw text; nothing here parses or validates it.
     */
    private String CreateDate;
    private String PicUrl;
    private String NoticeDetailUrl;
    private String Tag; //"顶、新、惠"之类的

    /**
     * An int code that this class stores but never interprets.
     */
    private int ShareType; //分享类型

    public String getCreateDate() {
        return CreateDate;
    }

    public String getID() {
        return ID;
    }

    public String getNoticeContent() {
        return NoticeContent;
    }

    public String getNoticeDetailUrl() {
        return NoticeDetailUrl;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public int getShareType() {
        return ShareType;
    }

    public String getTag() {
        return Tag;
    }

    public String getTitle() {
        return Title;
    }

    public String getViceTitle() {
        return ViceTitle;
    }

    /**
     * Together with setNew, this follows the isX/setX boolean pattern, so bean-style introspection
     * sees a property named "new".
     */
    public boolean isNew() {
        return IsNew;
    }

    /**
     * Likewise exposes a bean property named "top" through isTop and setTop.
     */
    public boolean isTop() {
        return IsTop;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public void setNoticeContent(String noticeContent) {
        NoticeContent = noticeContent;
    }

    public void setNoticeDetailUrl(String noticeDetailUrl) {
        NoticeDetailUrl = noticeDetailUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public void setShareType(int shareType) {
        ShareType = shareType;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    public void setViceTitle(String viceTitle) {
        ViceTitle = viceTitle;
    }
}
