package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * Serializable copy of the three display fields of a cancellation policy.
 */
public class AbroadCancelRuleBean implements Serializable {
	/*"CancelRule": {
		"CancelType": 0,//0 可取消 1:重复预订 2:不可取消，满房可以预订 3:不可取消，可以预付
		"CancelRuleDesc": "预订后，不可修改，不可取消或会扣除预订金额。", //取消规则描述(简体中文版)
		"CancelRuleDescEn": "no change, cancel the order now or could lead to penalty. Not change, not canceled."//取消规则描述(英文版)
	},*/
	public int CancelType; // 0 可取消 1:重复预订 2:不可取消，满房预订 3:不可取消，可以预付
	public String CancelRuleDesc; // 取消规则描述(简体中文版)
	public String CancelRuleDescEn; // 取消规则描述(英文版)

	public AbroadCancelRuleBean() {
		super();
	}

	/**
	 * A null policy leaves CancelType at 0 and both descriptions null.
	 */
	public AbroadCancelRuleBean(AbroadCancelPolicyBean cancelRule) {
		super();
		if (cancelRule != null) {
			this.CancelType = cancelRule.CancelType;
			this.CancelRuleDesc = cancelRule.CancelRuleDesc;
			this.CancelRuleDescEn = cancelRule.CancelRuleDescEn;
		}
	}
}
