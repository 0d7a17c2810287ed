/*
 * Integer view-type codes with gaps between values for the items of a multi-type list.
 */
package com.base.app.core.model.entity.mobile;

public interface MobileCodeMultiViewType {
    int TITLE = 1;
    int SEARCHCITY = 2;
    int ANCHOR = 4;
    int NATION = 7;
    int NATIONHORIZONTAL = 8;
}
