package com.base.app.core.model.entity.other;

import java.io.Serializable;

/**
 * A file picked on the device or returned by the upload service: its URL (or local path) and name.
 * Written from its callers (feedback and attachment screens, AttachFileEntity, the order params).
 */
public class FileEntity implements Serializable {
    private String FileName;
    private String FileUrl;

    public FileEntity() {
    }

    /**
     * A local path or a link; the name is its last path segment.
     */
    public FileEntity(String fileUrl) {
        this.FileUrl = fileUrl;
        if (fileUrl != null && fileUrl.length() > 0) {
            this.FileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        }
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    /**
     * The attachment views' file type, from the extension as OrderFileEntity tells it (6 image, 1 docx, 2 doc, 3 xls, 5 pdf).
     */
    public int getFileType() {
        return new com.base.app.core.model.entity.file.OrderFileEntity(FileUrl).getFileType();
    }
}
