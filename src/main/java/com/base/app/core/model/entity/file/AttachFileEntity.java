/*
 * Describes one attachment by name, sort number and either its data string or its file path,
 * depending on which constructor built it.
 */
package com.base.app.core.model.entity.file;

public class AttachFileEntity {

    /**
     * FileData : 文件数据
     * FileName : 文件名称
     * Sort : 排序数字
     */

    private String FileData;
    private String FileName;
    private String FilePath;
    private int Sort;

    /**
     * FilePath stays null here; only the file data is filled.
     */
    public AttachFileEntity(int sort, String FileName, String FileData) {
        this.FileName = FileName;
        this.FileData = FileData;
        this.Sort = sort;
    }

    public String getFileData() {
        return FileData;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public int getSort() {
        return Sort;
    }

    public void setFileData(String FileData) {
        this.FileData = FileData;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    /**
     * Copies the name and URL out of an order file and leaves FileData null; t must not be null.
     */
    public AttachFileEntity(int sort, OrderFileEntity t) {
        this.FileName = t.getFileName();
        this.FilePath = t.getFileUrl();
        this.Sort = sort;
    }
}
