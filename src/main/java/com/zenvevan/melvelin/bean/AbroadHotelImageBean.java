package com.zenvevan.melvelin.bean;

/**
 * Plain holder for one ImageList entry: its title and its URL.
 */
public class AbroadHotelImageBean {
	/*"ImageList": [
		{
		"ImageTitle": "ImageTitle01",
		"ImageURL": ""
	}]*/
	public String ImageTitle; // 圖片說明
	public String ImageURL; // 圖片連結
}
