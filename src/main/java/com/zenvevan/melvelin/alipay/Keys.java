/*
 * Static string constants for a partner id, seller account, private key and public key, with no
 * logic.
 */
package com.zenvevan.melvelin.alipay;

public class Keys {

	// 合作身份者id
	public static final String DEFAULT_PARTNER = "YOUR_PARTNER_ID";

	// 收款支付宝账号
	public static final String DEFAULT_SELLER = "";

	// 商户私钥
	public static final String PRIVATE = "";

	// 支付宝公钥
	public static final String PUBLIC = "";
}
