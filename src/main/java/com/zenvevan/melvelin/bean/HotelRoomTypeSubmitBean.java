/*
 * Room type carried in a submitted order, holding the single chosen rate plan and a reserved room
 * count.
 */
package com.zenvevan.melvelin.bean;

/**
 * 房间类型
 */

public class HotelRoomTypeSubmitBean extends HotelRoomTypeBaseBean {
    public HotelRatePlansBean RatePlans;
    public int PreservedRoomNum;

    public HotelRoomTypeSubmitBean() {
        this.RatePlans=new HotelRatePlansBean();
    }

    /**
     * childPosition must index typeBaseBean.RatePlans; the plan object is shared rather than
     * copied, and ImageUrl is not carried over.
     */
    public HotelRoomTypeSubmitBean(HotelRoomTypeBean typeBaseBean, int childPosition) {
        this.RatePlans = typeBaseBean.RatePlans.get(childPosition);
        this.RoomId = typeBaseBean.RoomId;
        this.Name = typeBaseBean.Name;
        this.Area = typeBaseBean.Area;
        this.BedDesc = typeBaseBean.BedDesc;
        this.BedType = typeBaseBean.BedType;
        this.Broadnet = typeBaseBean.Broadnet;
        this.Description = typeBaseBean.Description;
        this.Floor = typeBaseBean.Floor;
    }

    /**
     * Name comes from the overseas room name, while RoomId, Floor, ImageUrl and PreservedRoomNum
     * keep their defaults.
     */
    public HotelRoomTypeSubmitBean(AbroadHotelRatePlansBean ratePlansBean) {
        this.RatePlans = new HotelRatePlansBean(ratePlansBean);
        this.Name = ratePlansBean.RoomNameChn;
        this.Area = ratePlansBean.RoomSize;
        this.BedDesc = ratePlansBean.BedDesc;
        this.BedType = ratePlansBean.BedType;
        this.Broadnet = ratePlansBean.Internet;
        this.Description = ratePlansBean.Remarks;
    }
}
