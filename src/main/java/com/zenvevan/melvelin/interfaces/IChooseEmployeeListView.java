/*
 * Matches IApplyEmployeeListView method for method. Search results arrive through their own
 * setter, and load-more completion has separate success and failure callbacks.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.EmployeeBean;

import java.util.List;

/**
 * 描述：选择员工接口类
 */

public interface IChooseEmployeeListView{

    void setEmployeeBeanList(List<EmployeeBean> employeeBeanList);

    void setEmployeeBeanListSearch(List<EmployeeBean> employeeBeanList);

    void onLoadMoreSuccess();

    void onLoadMoreFail();
}
