/*
 * Holds one passenger identity document: owner UID, card type, display name, number and a
 * GowayOrBackway marker.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class PassengerCardBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String UID;

    public String CardType; // 证件类型

    public String CardName;//证件显示名称

    public String CardNO; // 证件号码

    public int GowayOrBackway;

}
