/*
 * Flat record for one person on an approval node, as produced by
 * NodeProcessPersonEntity.buildPersons: whether the person is the reserve, their name, and a
 * status text that is empty for whoever did not handle the node.
 */
package com.base.app.core.model.entity.vetting;

public class VettingFlowNodePersonBean {
    private boolean isReserve;
    private String name;
    private String handleStatusDesc;

    public VettingFlowNodePersonBean(boolean isReserve, String name, String handleStatusDesc) {
        this.isReserve = isReserve;
        this.name = name;
        this.handleStatusDesc = handleStatusDesc;
    }

    public String getHandleStatusDesc() {
        return handleStatusDesc;
    }

    public String getName() {
        return name;
    }

    public boolean isReserve() {
        return isReserve;
    }

    public void setHandleStatusDesc(String handleStatusDesc) {
        this.handleStatusDesc = handleStatusDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReserve(boolean reserve) {
        isReserve = reserve;
    }
}
