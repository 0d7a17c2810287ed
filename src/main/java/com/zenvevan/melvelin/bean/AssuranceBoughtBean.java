/*
 * Insurance selection line: policy id, number of copies, category, name, unit price and a
 * selection flag. The constructors cover copying a template into a new category, building from id,
 * count and price, and bare instances that carry only a selection flag or a name.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class AssuranceBoughtBean implements Serializable {
	public int		InsuranceNumber;// 保单ID
	public int		Purchased;// 总共购买份数
	public int 		Classification;// 保险分类
	public String 	AssuranceName;// 保险名称
	public double 	Price;// 单份保险售价
	public int		InsuranceType;// 保险单位
	public boolean  isSelect;// 是否已选中

	/**
	 * The template must be non-null; its id, name and price are copied, Purchased is reset to 1
	 * and Classification comes from the argument, while InsuranceType and isSelect are not copied
	 * and stay 0 and false.
	 */
	public AssuranceBoughtBean(AssuranceBoughtBean assuranceBoughtBean,int Classification) {
		InsuranceNumber = assuranceBoughtBean.InsuranceNumber;// 保单ID
		AssuranceName = assuranceBoughtBean.AssuranceName;// 保险名称
		Purchased = 1;// 总共购买份数默认为1
		this.Classification = Classification;// 保险分类
		Price = assuranceBoughtBean.Price;// 单份保险售价
	}

	public AssuranceBoughtBean(int InsuranceNumber, int Purchased, double Price) {
		this.InsuranceNumber = InsuranceNumber;// 保单ID
		this.Purchased = Purchased;// 总共购买份数
		this.Price = Price;// 单份保险售价
	}
	public AssuranceBoughtBean(){
		super();
	}
	public AssuranceBoughtBean(boolean isSelect){
		super();
		this.isSelect = isSelect;
	}
	public AssuranceBoughtBean(String AssuranceName) {
		super();
		this.AssuranceName = AssuranceName;
	}

}
