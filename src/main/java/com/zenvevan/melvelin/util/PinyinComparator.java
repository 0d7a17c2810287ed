/*
 * Orders cities by their sort key and places "#" keys after every other key. Other pairs, and two
 * "#" keys, are compared as strings after StrUtil.getNotNullString handles null keys.
 */
package com.zenvevan.melvelin.util;

import com.zenvevan.melvelin.bean.CityInfoBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityInfoBean> {

    @Override
    public int compare(CityInfoBean o1, CityInfoBean o2) {
        if ("#".equals(o1.getSortType()) && !"#".equals(o2.getSortType())) {
            return 1;
        } else if (!"#".equals(o1.getSortType()) && "#".equals(o2.getSortType())) {
            return -1;
        } else {
            return StrUtil.getNotNullString(o1.getSortType()).compareTo(StrUtil.getNotNullString(o2.getSortType()));
        }
    }

}
