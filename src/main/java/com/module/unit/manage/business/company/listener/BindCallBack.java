/*
 * Single-method callback that hands a search key string to whatever implements it.
 */
package com.module.unit.manage.business.company.listener;

public interface BindCallBack {
    void search(String key);
}
