package com.base.app.core.model.entity.message;

/**
 * Unread counters per category. TotalCount is stored as given and is not computed from the other
 * three counts.
 */
public class MessageUnreadResult {
    /**
     * Version defaults to 1 unless it is set.
     */
    private int Version = 1;

    private int OrderCount; //订单
    private int ApprovalCount; //待办
    private int FlightInformationCount; //动态提醒

    private int TotalCount; // 总消息数

    public int getVersion() {
        return Version;
    }

    public int getOrderCount() {
        return OrderCount;
    }

    public int getApprovalCount() {
        return ApprovalCount;
    }

    public int getFlightInformationCount() {
        return FlightInformationCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public void setOrderCount(int orderCount) {
        this.OrderCount = orderCount;
    }

    public void setApprovalCount(int approvalCount) {
        this.ApprovalCount = approvalCount;
    }

    public void setFlightInformationCount(int flightInformationCount) {
        this.FlightInformationCount = flightInformationCount;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }
}
