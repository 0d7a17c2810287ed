/*
 * Carries one upload attachment as a sort position, a file name, and either inline file data or a
 * file path. The constructor used decides which of the two is set. The other stays null unless a
 * setter fills it.
 */
package com.base.app.core.model.entity;

import com.base.app.core.model.entity.file.OrderFileEntity;
import com.base.app.core.model.entity.other.FileEntity;

/**
 * description ：上传附件实体
 */
public class AttachFileEntity {

    private int Sort;
    private String FileData;
    private String FileName;
    private String FilePath;

    /**
     * This form stores the data itself. FilePath is left null.
     */
    public AttachFileEntity(int sort, String fileName, String fileData) {
        this.FileName = fileName;
        this.FileData = fileData;
        this.Sort = sort;
    }

    /**
     * The same from an order's attachment (as file.AttachFileEntity builds it).
     */
    public AttachFileEntity(int sort, OrderFileEntity file) {
        // Uses the order file's URL as the path and leaves FileData null.
        this.FileName = file.getFileName();
        this.FilePath = file.getFileUrl();
        this.Sort = sort;
    }

    /**
     * Same mapping from a FileEntity: the name and URL are copied, and FileData stays null.
     */
    public AttachFileEntity(int sort, FileEntity file) {
        this.FileName = file.getFileName();
        this.FilePath = file.getFileUrl();
        this.Sort = sort;

    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileData() {
        return FileData;
    }

    public void setFileData(String fileData) {
        FileData = fileData;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }
}
