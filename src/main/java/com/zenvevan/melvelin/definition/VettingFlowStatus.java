/*
 * Display labels for the stages and outcomes of an approval flow.
 */
package com.zenvevan.melvelin.definition;

/**
 * 审批流程状态
 */

public interface VettingFlowStatus {
    String VETTING_NO_START = "未开始";
    String VETTING_LAUNCH = "已发起";
    String VETTING_KEEP_ON = "进行中";
    String VETTING_END = "已结束";
    String VETTING_VETO = "审批拒绝";
    String VETTING_PASS = "审批通过";
}
