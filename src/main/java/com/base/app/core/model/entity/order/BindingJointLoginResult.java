/*
 * Holds a single joint login id string, null until setJointLoginId stores it.
 */
package com.base.app.core.model.entity.order;

public class BindingJointLoginResult {
    private String JointLoginId;

    public String getJointLoginId() {
        return JointLoginId;
    }

    public void setJointLoginId(String jointLoginId) {
        JointLoginId = jointLoginId;
    }
}
