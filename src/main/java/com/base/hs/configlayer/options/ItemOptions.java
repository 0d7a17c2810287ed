package com.base.hs.configlayer.options;

/**
 * 项目
 */

public interface ItemOptions {

    //部门
    int DepartmentItem = 1;

    //成本中心
    int CostCenterItem = 2;

    //费用归属
    int BusinessUnitItem = 3;

    //自定义项目
    int CustomItem      = 4;

    //订单扩展字段
    int OrderExpendField    = 5;

    //雇员扩展字段-EmployeeExpendField
    int EmployeeExpendField    = 6;

    //- 出差目的(Purpose)
    int Purpose    = 7;


}
