package com.zenvevan.melvelin.bean;

import org.json.JSONObject;

/**
 * Cancellation policy read from a rate plan's CancelPolicy object.
 */
public class AbroadCancelPolicyBean {
	/*
	 * "CancelRule": { "CanCancel": true, "CancelType": 3,//0 可取消 1:重复预订
	 * 2: 2:不可取消，只可以预付满房 3:不可取消，可以预付 面付预付连住一天
	 * "CancelRuleDesc": "不可取消，可以预付","CancelRuleDescEn":"No cancellation, you can pre-payment"}
	 */
	public boolean CanCancel;// 是否可取消
	public int CancelType; // 取消类型
	public String CancelRuleDesc; // 取消规则描述
	public String CancelRuleDescEn; // 取消规则描述英文

	public int InterfaceCancelType; // 接口的原始的取消规则 CancelType
									// （0可取消1重复预订2仅可以满房预付3不可任意取消可以预付）
	public String InterfaceCancelRuleDesc; // 接口的原始的取消规则 CancelRuleDesc
											// （取消规则描述）

	public AbroadCancelPolicyBean(JSONObject canclePolicyObj) {
		// Missing keys fall back to false, 0 or an empty string, so no field is left null after
		// construction.
		CanCancel = canclePolicyObj.optBoolean("CanCancel", false);
		CancelType = canclePolicyObj.optInt("CancelType", 0);
		CancelRuleDesc = canclePolicyObj.optString("CancelRuleDesc", "");
		CancelRuleDescEn = canclePolicyObj.optString("CancelRuleDescEn", "");
		InterfaceCancelType = canclePolicyObj.optInt("InterfaceCancelType", 0);
		InterfaceCancelRuleDesc = canclePolicyObj.optString("InterfaceCancelRuleDesc", "");
	}
}
