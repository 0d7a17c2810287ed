/*
 * Serializable base for room-type beans, holding the string fields that the listing and submit
 * subclasses share.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * 房间类型
 */

public class HotelRoomTypeBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String RoomId;
    public String ImageUrl;
    public String Name;
    public String Area;
    public String BedType;
    public String BedDesc;
    public String Description;
    public String Broadnet;
    public String Floor;
}
