/*
 * Holds one reason text with a group number. The group is fixed by the only constructor; the text
 * is set afterwards.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class ReasonCodeInfoBean implements Serializable {
    public String rcCodeReason; //理由
    public int group; //分组

    public ReasonCodeInfoBean(int group) {
        this.group = group;

    }
}
