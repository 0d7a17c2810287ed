/*
 * Holds one hotel facility's Chinese name, English name and description. The JSON constructor
 * defaults each to an empty string, while the no-arg constructor leaves all three null.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class AbroadHotelFacilityBean implements Serializable {
	/*"FacilityList": [{
		"NameChn": "1A",
		"NameEng": "AV",
		"FacDesc": "网络接入",
	}]*/

	public String NameChn; // 設施中文名稱
	public String NameEng; // 設施英文名稱
	public String FacDesc; // 說明

	public AbroadHotelFacilityBean(JSONObject faciltyObject) {
		super();
		NameChn = faciltyObject.optString("NameChn","");
		NameEng = faciltyObject.optString("NameEng","");
		FacDesc = faciltyObject.optString("FacDesc","");
	}

	public AbroadHotelFacilityBean() {
		super();
	}

}
