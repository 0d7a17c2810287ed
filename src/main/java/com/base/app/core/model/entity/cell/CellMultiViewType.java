/*
 * Integer view type codes from which CellItemInfoEntity.getItemType chooses each row's layout.
 */
package com.base.app.core.model.entity.cell;

public interface CellMultiViewType {
    int Input = 1;
    int Text = 2;
    int Switch = 3;
    int Sex = 4;
    int Mobile = 5;
    int SwitchName = 6;
    int ToPinyin = 7;
    int TravelerCard = 8;
}
