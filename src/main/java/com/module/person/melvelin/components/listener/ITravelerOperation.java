package com.module.person.melvelin.components.listener;

/**
 * 描述        操作成功，操作的类型
 */
public interface ITravelerOperation {
    /**
     * 操作成功，刷新逻辑
     */
    void refreshTravelerSuccess(int type, String travelId);
}
