package com.base.app.core.model.entity;

/**
 * The company's staff invitation (KtApiService.getInviteInfo): written from its callers, which
 * share Url with Head as title and Content as description.
 */
public class InviteInfoEntity implements java.io.Serializable {
    private String Url;
    private String Head;
    private String Content;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        Head = head;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
