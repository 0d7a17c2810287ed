package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 机票退票初始化信息 联系人信息
 */
public class AirRefundContactBean implements Serializable {

	/*"ContactPerson": [
			{"Email": "", //邮箱
			"IsSendRefundEmail": false,//是否发送邮件  如果客人选择发送 那么在退改签结果通知的时候 需要发送邮件
			"IsSendRefundSms": false, //是否发送信息  如果客人选择发送 那么在退改签结果通知的时候 需要发送邮件
			"Mobile": "",//手机号	
			"Name": "confirm 2"}]
		}*/
	public String Email; // 邮箱
	/**
	 * Both flags start false. Per the sample, when a flag is set, the result notice is also sent
	 * by that channel.
	 */
	public boolean IsSendRefundEmail; // 是否发送邮件
	public boolean IsSendRefundSms; // 是否发送信息
	public String Mobile; // 手机号
	public String Name;// 名称

}
