package com.base.app.core.model.entity.menu.cell;

/**
 * Action ids; they are distinct but not listed in numeric order.
 */
public interface OperateType {
    int SelectCode = 1;
    int ToPinyin = 3;
    int SwitchName = 4;
    int More = 2;
}
