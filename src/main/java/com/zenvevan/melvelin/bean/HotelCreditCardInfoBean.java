package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * **********************************************************************************************
 *
 * @说明：信用卡信息
 * <p/>
 * *********************************************************************************************
 */
public class HotelCreditCardInfoBean implements Serializable {
	
	/**
	 * 持卡人
	 */
	public String OwnerName;

	/**
	 * 卡号
	 */
	public String CardNo;

	/**
	 * 证件类型
	 */
	public String CredentialType;

	/**
	 * 证件号码
	 */
	public String CredentialNO;

	/**
	 * 安全码
	 */
	public String CnV2;

	/**
	 * 有效月份
	 */
	public String ExpireDateMonth;

	/**
	 * 有效年份
	 */
	public String ExpireDateYear;
	
}
