/*
 * Three distinct integer codes, one to three, for list row kinds.
 */
package com.base.app.core.model.entity.nation;

public interface NationViewType {
     int TITLE = 1;
     int Item = 2;
     int SEARCH = 3;
}
