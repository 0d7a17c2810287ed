package com.base.app.core.model.params.flight.refundChange;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 删除退票证明文档
 * Written from its callers: the order ID, the IDs of the attachments to delete, or the files
 * themselves in the form UploadRefundAttachFileParams sends them.
 */
public class DeleteRefundAttachFileParams {

    private String ID;

    private List<String> AttachFileIDs;

    private List<AttachFileEntity> AttachFiles;

    /**
     * Appends one file, numbered after the files already added, as
     * UploadRefundAttachFileParams.setRefundAttachFiles numbers them; a file without a URL is
     * left out.
     */
    public void addRefundAttachFiles(FileEntity entity) {
        if (entity != null && StrUtil.isNotEmpty(entity.getFileUrl())) {
            getAttachFiles().add(new AttachFileEntity(getAttachFiles().size(), entity));
        }
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public List<String> getAttachFileIDs() {
        return AttachFileIDs;
    }

    public void setAttachFileIDs(List<String> attachFileIDs) {
        AttachFileIDs = attachFileIDs;
    }

    public List<AttachFileEntity> getAttachFiles() {
        if (AttachFiles == null) {
            AttachFiles = new ArrayList<>();
        }
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }
}
