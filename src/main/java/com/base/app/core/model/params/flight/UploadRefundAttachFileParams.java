/*
 * Builds the request for uploading refund proof documents: an ID together with a list of
 * attachments. The attachment list is filled from file entities by the same rules as the refund
 * submission, where only files with a URL are kept and they are numbered from 0.
 */
package com.base.app.core.model.params.flight;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 上传退票证明文档
 */

public class UploadRefundAttachFileParams {

    private String ID;

    private List<AttachFileEntity> AttachFiles;

    /**
     * Rebuilds the list on each call and skips files whose URL is empty, so the indexes stay
     * consecutive. For example, URLs "", "x" give a single attachment numbered 0.
     */
    public void setRefundAttachFiles(List<FileEntity> data) {
        this.AttachFiles = new ArrayList<>();
        if (data != null && data.size() > 0) {
            int i = 0;
            for (FileEntity entity : data) {
                if (StrUtil.isNotEmpty(entity.getFileUrl())) {
                    this.AttachFiles.add(new AttachFileEntity(i, entity));
                    i++;
                }
            }
        }
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Creates an empty list when the field is null, including after setAttachFiles(null). The
     * stored list is returned, so the caller's changes go into the request.
     */
    public List<AttachFileEntity> getAttachFiles() {
        if(AttachFiles == null){
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }
}
