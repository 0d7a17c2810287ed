/*
 * One filter option; isSelect starts false, so new options filter nothing.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 火车票筛选数据类
 */
public class TrainValueBean implements Serializable{

    public String Name;
    public String Code;
    public boolean isSelect = false;
}
