package com.base.hs.configlayer.options;

/**
 * 订单表附属信息
 */
public interface BookOtherInfoOptions {

    //自定义项目
    int CustomItem      = 1;

    //出差目的
    int Purpose         = 2;

    //扩展字段1
    int ExtendField1    = 4;

    //扩展字段2
    int ExtendField2    = 5;

    //扩展字段3
    int ExtendField3    = 6;

    //扩展字段4
    int ExtendField4    = 7;

    //扩展字段5
    int ExtendField5    = 8;

    //- 改签原因
    int ChangeReason    = 9;

    //- 退票原因
    int RefundReason    = 10;

    //- 退票类型
    int RefundType      = 11;

    //- 改签类型
    int ChangeType      = 12;
}
