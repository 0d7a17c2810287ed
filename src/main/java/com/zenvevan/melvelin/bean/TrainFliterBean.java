/*
 * One row in a train filter list: either a header row made from a bare name (isTop true,
 * isSelected false) or an option copied with its selection from a TrainValueBean.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 火车票数据筛选实体类
 */
public class TrainFliterBean implements Serializable {

    public TrainFliterBean(String name) {
        Name = name;
        this.isTop = true;

    }

    public TrainFliterBean(TrainValueBean valueBean) {
        Code = valueBean.Code;
        Name = valueBean.Name;
        this.isTop = false;
        this.isSelected = valueBean.isSelect;
    }

    public String Code;
    public String Name;
    public boolean isSelected;
    public boolean isTop;
}
