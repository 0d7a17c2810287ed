package com.zenvevan.melvelin.definition;

/**
 * 类名说明：酒店服务包
 */

public interface HotelServiceType {
    //    (1 订单级服务包 2 房型级服务包)
    int NO = 0;//无

    /**
     * 0 means no package. A package applies to the whole order (1) or per room type (2).
     */
    int ServiceOrder = 1;//订单级服务包

    int ServiceRoom = 2;//房型级服务包
}
