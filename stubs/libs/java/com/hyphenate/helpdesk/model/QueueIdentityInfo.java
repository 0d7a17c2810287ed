// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// Names the service queue a message goes to.
package com.hyphenate.helpdesk.model;

public class QueueIdentityInfo {

    private String queueName;

    public QueueIdentityInfo queueName(String queueName) {
        this.queueName = queueName;
        return this;
    }
}
