/*
 * Integer codes 1 through 7 for custom booking items, each with its own value.
 */
package com.base.hs.configlayer.options;

/**
 * @desc 自定义项
 */

public interface BookItemOptions {
    int DepartmentItem = 1;
    int CostCenterItem = 2;
    int BusinessUnitItem = 3;
    int CustomItem = 4;
    int OrderExpendField = 5;
    int EmployeeExpendField = 6;
    int Purpose = 7;
}
