/*
 * Annotation type with int view codes 0 to 5 for approval screens. These numbers differ from
 * VettingBusinessOptions, where IntlFlight is 3 rather than 1.
 */
package com.base.hs.configlayer.options;

public @interface VettingViewType {

    /**
     * 机票审批
     */
    int  Flight     = 0;
    /**
     * 国际机票审批
     */
    int  IntlFlight = 1;
    /**
     * 酒店审批
     */
    int  Hotel      = 2;
    /**
     * 火车票审批
     */
    int  Train      = 3;
    /**
     * 申请单审批
     */
    int  Apply      = 4;
    /**
     * 汽车票审批
     */
    int  Bus      = 5;
}
