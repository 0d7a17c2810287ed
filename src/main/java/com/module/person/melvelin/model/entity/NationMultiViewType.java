/*
 * View-type ids with the same values as MobileCodeMultiViewType.
 */
package com.module.person.melvelin.model.entity;

public interface NationMultiViewType {

    int TITLE = 1;

    int SEARCHCITY = 2;//搜索城市结果

    int ANCHOR = 4;//A,B...

    int NATION = 7;//国家

    int NATIONHORIZONTAL = 8;

}
