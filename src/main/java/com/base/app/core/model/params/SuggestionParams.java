package com.base.app.core.model.params;

import com.base.app.core.model.entity.file.AttachFileEntity;

import java.util.List;

/**
 * A complaint or suggestion as the feedback screen submits it: its type, its text and the pictures
 * attached, each as a numbered file with its data in Base64.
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

    /** One attached picture: its number, its name and its data. */
    public static class AttachFile extends AttachFileEntity {
        public AttachFile(int sort, String fileName, String fileData) {
            super(sort, fileName, fileData);
        }
    }
}
