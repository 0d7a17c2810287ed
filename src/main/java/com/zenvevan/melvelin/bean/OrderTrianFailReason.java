/*
 * Holds one failure entry for a train order: time text, message and a name.
 */
package com.zenvevan.melvelin.bean;

public class OrderTrianFailReason {
    public String DateTime;
    /**
     * 订单描述
     */
    public String Message;
    public String Name;

}
