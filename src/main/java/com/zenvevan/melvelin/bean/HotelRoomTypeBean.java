/*
 * Room type as listed, adding a list of rate plans that starts out as an empty list.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间类型
 */

public class HotelRoomTypeBean extends HotelRoomTypeBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<HotelRatePlansBean> RatePlans=new ArrayList<>();
}
