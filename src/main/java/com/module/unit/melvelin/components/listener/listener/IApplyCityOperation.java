/*
 * Callback contract requesting a city list for an integer type value.
 */
package com.module.unit.melvelin.components.listener.listener;

/**
 * 申请单城市操作
 */
public interface IApplyCityOperation {
    void getCityList(int type);
}
