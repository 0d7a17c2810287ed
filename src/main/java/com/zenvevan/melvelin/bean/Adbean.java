package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 广告信息
 */
public class Adbean implements Serializable {

	private static final long serialVersionUID = 1L;
	/*
	 * "PicURL": "", "LinkURL": "", "IsMain": true, "LastUpdateDate":
	 * "1900-01-01T00:00:00", "Literal": "", "BasicPrice": 0.00
	 */
	public String PicURL;
	public String LinkURL;
	public boolean IsMain;
	public String LastUpdateDate;
	public String Literal;
	public double BasicPrice;

}
