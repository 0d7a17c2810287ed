package com.base.app.core.widget.calendar.model;

/**
 * Description:时间类型
 */
public interface TimeType {
    /**
     * 单位:秒
     */
    int SECOND= 1;
    /**
     * 单位:毫秒
     */
    int MILLISECOND = 2;
}
