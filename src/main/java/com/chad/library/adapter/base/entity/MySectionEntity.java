package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * Project class (missing from the tree): a row of a sectioned list for BaseSectionQuickAdapter,
 * either a section header carrying its title or a content row. Subclasses call super(isHeader, header).
 */
public class MySectionEntity extends JSectionEntity implements Serializable {
    private final boolean isHeader;
    private String header;

    public MySectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public String getHeader() {
        return header;
    }

    /** A content row takes its section's title (the car screen names each price row by its car type). */
    public void setHeader(String header) {
        this.header = header;
    }
}
