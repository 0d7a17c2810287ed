// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// An image body: the local file sent, and the thumbnail URL the server gives back.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;
    private String thumbnailUrl;

    public EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
