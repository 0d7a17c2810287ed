/*
 * Approval status ids, most paired with a display label constant.
 */
package com.zenvevan.melvelin.definition;

public interface VettingStatus {

    /**
     * The two filter values, all (-1) and noVetting (-2), have no label constant and are negative
     * so they never clash with a real status.
     */
    int all = -1;//全部

    int noVetting = -2;//没有审批流

    int approvalNo = 0;//无需审批
    String approvalNoName = "无需审批";


    int approvalApply = 1;//申请审批
    String approvalApplyName = "申请审批";

    int approvalExpire = 2;//审批过期
    String approvalExpireName = "审批过期";

    int approvalVeto = 3;//审批否决
    String approvalVetoName = "审批否决";

    int approvalCancle = 4;//审批作废
    String approvalCancleName = "审批作废";

    int approvalPass = 5;//通过
    String approvalPassName = "审批通过";

    int approvalpersonPass = 6;//人工通过
    String approvalpersonPassName = "人工通过";

    //未发起
    int approvalNoLaunch = 100;
    /**
     * Ids are not contiguous: 0 to 6, then 8, 9 and 100.
     */
    String approvalNoLaunchName = "未发起";

    //取消审批
    int cancel = 9;
    String cancelName = "取消审批";

    //申请过期
    int exexpired = 8;
    String exexpiredName = "申请过期";

}
