/*
 * City or airport entry for the city pickers, with getters and setters over private fields. Three
 * constructors cover a blank entry of a given CityType, a one-to-one copy of a CityDB row, and a
 * recently visited city (CityType 3) built from only a name and a code. Both non-database
 * constructors set every String field to an empty string and NationType to 1, and no constructor
 * sets isSelected to true, so selection state is kept only in memory and changed only through
 * setIsSelected.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.db.dao.CityDB;

import java.io.Serializable;

public class CityInfoBean implements Serializable {

	private static final long	serialVersionUID	= 1L;
	private String				CityCode;					// #城市三字码
	private String				CityName;					// #城市中文名
	private String				CityPinYinAbbr;				// #城市拼音缩写
	private String				CityPinYin;					// #城市拼音
	private String				Code;						// #三字码
	private String				Name;						// #名称
	private String				NameAbbr;					// #名称缩写
	private String				DisplayName;				// #显示名称
	private String				PinYinAbbr;					// #拼音缩写
	private String				PinYin;						// #拼音
	private boolean				IsAirport	= false;		// #是否是机场
	private String				NationId;					// #国家ID
	private String				NationName;					// #国家名称
	private boolean				IsHot;						// #是否热门城市
	private boolean				IsDeleted;					// #是否删除
	private String				SortType;					// #类型： M：主要城市，O：其它城市
	private String				expand1;					// #扩展字段（保留）
	private String				expand2;					// #扩展字段（保留）
	private String				expand3;					// #扩展字段（保留）
	private int					CityType;					// #数据类型：0：城市，1：机场，2：热门城市 3：最近访问的城市
	private int					NationType;					// #数据类型：1：国内，0:国外

	/**
	 * Returns the fixed serialVersionUID constant 1L; it does not depend on any instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getCityCode() {
		return CityCode;
	}

	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getCityPinYinAbbr() {
		return CityPinYinAbbr;
	}

	public void setCityPinYinAbbr(String cityPinYinAbbr) {
		CityPinYinAbbr = cityPinYinAbbr;
	}

	public String getCityPinYin() {
		return CityPinYin;
	}

	public void setCityPinYin(String cityPinYin) {
		CityPinYin = cityPinYin;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getNameAbbr() {
		return NameAbbr;
	}

	public void setNameAbbr(String nameAbbr) {
		NameAbbr = nameAbbr;
	}

	public String getDisplayName() {
		return DisplayName;
	}

	public void setDisplayName(String displayName) {
		DisplayName = displayName;
	}

	public String getPinYinAbbr() {
		return PinYinAbbr;
	}

	public void setPinYinAbbr(String pinYinAbbr) {
		PinYinAbbr = pinYinAbbr;
	}

	public String getPinYin() {
		return PinYin;
	}

	public void setPinYin(String pinYin) {
		PinYin = pinYin;
	}

	public boolean isAirport() {
		return IsAirport;
	}

	public void setIsAirport(boolean isAirport) {
		IsAirport = isAirport;
	}

	public String getNationId() {
		return NationId;
	}

	public void setNationId(String nationId) {
		NationId = nationId;
	}

	public String getNationName() {
		return NationName;
	}

	public void setNationName(String nationName) {
		NationName = nationName;
	}

	public boolean isHot() {
		return IsHot;
	}

	public void setIsHot(boolean isHot) {
		IsHot = isHot;
	}

	public boolean isDeleted() {
		return IsDeleted;
	}

	public void setIsDeleted(boolean isDeleted) {
		IsDeleted = isDeleted;
	}

	public String getSortType() {
		return SortType;
	}

	public void setSortType(String sortType) {
		SortType = sortType;
	}

	/**
	 * The three expand fields have setters but no getters in this class, so their values are only
	 * written here and copied in from CityDB.
	 */
	public void setExpand1(String expand1) {
		this.expand1 = expand1;
	}

	public void setExpand2(String expand2) {
		this.expand2 = expand2;
	}

	public void setExpand3(String expand3) {
		this.expand3 = expand3;
	}

	public int getCityType() {
		return CityType;
	}

	public void setCityType(int cityType) {
		CityType = cityType;
	}

	// 城市构造方法
	public CityInfoBean(int itemType) {
		// Every String field is set to empty rather than null, so getters on a blank entry return
		// empty strings; IsAirport, IsHot, IsDeleted and isSelected stay false.
		super();
		CityType = itemType;
		CityCode = "";
		CityName = "";
		CityPinYinAbbr = "";
		CityPinYin = "";
		Code = "";
		Name = "";
		NameAbbr = "";
		DisplayName = "";
		PinYinAbbr = "";
		PinYin = "";
		NationId = "";
		NationName = "";
		SortType = "";
		expand1 = "";
		expand2 = "";
		expand3 = "";
		// NationType 1 marks a domestic city per its field comment; the CityDB constructor instead
		// copies the row's own value.
		NationType = 1;// 默认为国内
	}

	/**
	 * cityDB must be non-null; every column is copied as is, so null columns stay null here,
	 * unlike the empty strings set by the other constructors.
	 */
	public CityInfoBean(CityDB cityDB) {
		super();
		CityCode = cityDB.getCityCode();
		CityName = cityDB.getCityName();
		CityPinYinAbbr = cityDB.getCityPinYinAbbr();
		CityPinYin = cityDB.getCityPinYin();
		Code = cityDB.getCode();
		Name = cityDB.getName();
		NameAbbr = cityDB.getNameAbbr();
		DisplayName = cityDB.getDisplayName();
		PinYinAbbr = cityDB.getPinYinAbbr();
		PinYin = cityDB.getPinYin();
		IsAirport = cityDB.getIsAirport();
		NationId = cityDB.getNationId();
		NationName = cityDB.getNationName();
		IsHot = cityDB.getIsHot();
		IsDeleted = cityDB.getIsDeleted();
		SortType = cityDB.getSortType();
		expand1 = cityDB.getExpand1();
		expand2 = cityDB.getExpand2();
		expand3 = cityDB.getExpand3();
		CityType = cityDB.getCityType();
		// Explicitly clears selection so an entry built from the database always starts
		// unselected.
		isSelected = false;
		NationType = cityDB.getNationType();
	}

	public CityInfoBean(String cityName, String cityCode) {
		super();
		// CityType 3 marks a recently visited city per the field comment, which the other
		// constructors never produce by themselves.
		CityType = 3;
		CityName = cityName;
		CityCode = cityCode;
		IsAirport = false;
		CityPinYinAbbr = "";
		CityPinYin = "";
		Code = "";
		Name = "";
		NameAbbr = "";
		DisplayName = "";
		PinYinAbbr = "";
		PinYin = "";
		NationId = "";
		NationName = "";
		SortType = "";
		expand1 = "";
		expand2 = "";
		expand3 = "";
		NationType = 1;// 默认为国内
	}

	/**
	 * Although declared after the constructors, this initializer runs before any constructor body,
	 * so its position does not affect the constructors' assignments.
	 */
	private boolean	isSelected	= false;

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public int getNationType() {
		return NationType;
	}

	public void setNationType(int nationType) {
		NationType = nationType;
	}

}
