/*
 * One filter group: Key selects the matcher in TrainInfoBean.isScreen, and Values lists its
 * options.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 火车票数据筛选数据类
 */
public class TrainScreenBean implements Serializable{

    public String Key;

    public List<TrainValueBean> Values = new ArrayList<>();
}
