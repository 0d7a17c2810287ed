package com.base.app.core.model.entity.mobile;

/**
 * itemType values for MobileCodeMultiEntity rows; they must stay distinct.
 */
public interface MobileCodeViewType {
    int TITLE = 1;
    int Item = 2;
    int SEARCH = 3;
}
