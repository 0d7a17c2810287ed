package com.base.app.core.model.entity.file;

import com.base.app.core.model.entity.other.FileEntity;

import java.io.Serializable;
import java.util.Locale;

/**
 * An order's attachment, picked on the device or returned by KtApiService.uploadFiles: written
 * from its callers, which read FileUrl, FileName and FileType (6 image, 1 docx, 2 doc, 3 xls,
 * 5 pdf, as the attachment views tell them apart) and name picked files themselves.
 */
public class OrderFileEntity implements Serializable {
    private String ID;
    private String FileName;
    private String FileUrl;
    private int FileType;

    /**
     * A file on the device or a link: its type comes from its extension.
     */
    public OrderFileEntity(String fileUrl) {
        this.FileUrl = fileUrl;
        this.FileType = typeOf(fileUrl);
    }

    /**
     * An attachment that an order returned (VisaOrderDetails.buildAttachFiles).
     */
    public OrderFileEntity(FileEntity file) {
        this(file.getFileUrl());
        this.FileName = file.getFileName();
    }

    public String getID() {
        return ID;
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

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    private static int typeOf(String fileUrl) {
        if (fileUrl == null) return 0;
        String name = fileUrl.toLowerCase(Locale.ROOT);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "docx": return 1;
            case "doc": return 2;
            case "xls": return 3;
            case "pdf": return 5;
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": return 6;
            default: return 0;
        }
    }
}
