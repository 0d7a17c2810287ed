/*
 * Four integer codes, 1 to 4, naming cell operations.
 */
package com.base.app.core.model.entity.cell;

public interface OperateType {
    int SelectCode = 1;
    int More = 2;
    int ToPinyin = 3;
    int SwitchName = 4;
}
