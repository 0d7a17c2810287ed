/*
 * Single-method callback that passes a list of selected BindEntity items to its implementer.
 */
package com.module.unit.manage.business.company.listener;

import com.base.app.core.model.entity.manage.approval.BindEntity;

import java.util.List;

public interface PersonListener {
    void setSelectBindList(List<BindEntity> selectBindList);
}
