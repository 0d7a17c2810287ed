/*
 * One seat class of a train, with its code, name, count and price; compareTo orders classes by
 * price, so sorting puts the cheapest first.
 */
package com.zenvevan.melvelin.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 火车舱位列表
 */
public class TrainSeatClassBean implements Serializable, Comparable<TrainSeatClassBean> {

    /**
     * 座位类型代码
     */
    public int TypeCode;
    /**
     * 座位类型名称
     */
    public String TypeName;

    /**
     * 座位类型数量
     */
    public int Count;
    /**
     * 当前舱位价格
     */
    public double Price;

    @Override
    public int compareTo(@NonNull TrainSeatClassBean o) {
        return Double.compare(Price, o.Price);
    }
}
