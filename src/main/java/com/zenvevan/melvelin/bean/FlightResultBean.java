/*
 * Groups a TravelID and OrderID with VettingStartInfo entries; the constructor starts that list
 * empty, not null.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightResultBean implements Serializable {

	public String TravelID;
	public String OrderID;
	public List<VettingStartInfoBean> VettingStartInfo;

	public FlightResultBean() {
		super();
		VettingStartInfo = new ArrayList<>();
	}


}
