/*
 * Holder for a user id, user name and a price range; the two-argument constructor leaves
 * PriceRange at 0.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

//审批
public class CustomerReason implements Serializable {
	public String  	UID;
	public String 	UserName;
	public double 	PriceRange;
	public CustomerReason(String UID, String UserName) {
		super();
		this.UID = UID;
		this.UserName = UserName;
	}
	public CustomerReason() {
		super();
	}
	
}
