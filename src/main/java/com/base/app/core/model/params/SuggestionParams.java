package com.base.app.core.model.params;

import com.base.app.core.model.entity.AttachFileEntity;

import java.util.List;

/**
 * The feedback a user sends (systeminfo/submitComplaintAndSuggestion): its type, its text and the
 * pictures attached. Missing from the tree; written from its callers (the feedback screens).
 */
public class SuggestionParams {
    private int ContentType;
    private String Content;
    private List<AttachFile> AttachFiles;

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int contentType) {
        ContentType = contentType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public List<AttachFile> getAttachFiles() {
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFile> attachFiles) {
        AttachFiles = attachFiles;
    }

    /** One picture: its order, its name and its Base64 data. */
    public static class AttachFile extends AttachFileEntity {
        public AttachFile(int sort, String fileName, String fileData) {
            super(sort, fileName, fileData);
        }
    }
}
