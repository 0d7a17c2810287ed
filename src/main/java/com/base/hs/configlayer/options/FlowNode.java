package com.base.hs.configlayer.options;

/**
 * @desc 审批节点
 */

public interface FlowNode {
    //未到该节点
    int NotYet =0;

    //到达该节点
    int InHand =1;

    //经过该节点
    int Passed =2;


}
