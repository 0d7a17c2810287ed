/*
 * Cost center with id, name, level and display name; the two-argument constructor leaves levels at
 * 0 and ShowName null.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 成本中心 <br/>
 */
public class CostCenterBean  implements Serializable{
	public String CostCenterID;// 成本中心ID
	public String Name;// 成本中心名称
	public int levels;
	public String ShowName;//显示名称，DeptName,CostCenter,Name

	public CostCenterBean() {
		super();
	}

	public CostCenterBean(String costCenterID, String name) {
		super();
		CostCenterID = costCenterID;
		Name = name;
	}

}
