package com.zenvevan.melvelin.bean;

/**
 * Plain holder for a rate plan's breakfast info. Fields keep the JSON key names and are not parsed
 * here.
 */
public class AbroadBreakfastInfoBean {

	/*"BreakfastType": 0,
	"BreakfastDesc": "",
	"BreakfastAmount": 2*/

	public int BreakfastType; // 0 无早 1 欧陆早 2 美式早 3 中式早 4 英式早 5 日式早 6 自助餐 7 单人早餐 8 双人早餐
	public String BreakfastDesc; // 早餐描述
	public int BreakfastAmount; // 早餐份数 如：2份早餐

}
