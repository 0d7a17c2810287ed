/*
 * Customization entry: id, code, flight and hotel approval template ids, and whether each needs
 * approval.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class CustomizationBean  implements Serializable {
	public String ID;// 用户特性(定制化)配置ID
	public String Code;// 定制化代码
	public int TemplateID;// 机票审批模板
	public int HotelTemplateID;// 酒店审批模板
	public boolean NeedVetting;// 是否需要审批
	public boolean NeedHotelVetting;// 酒店是否需要审批
}
