package com.zenvevan.melvelin.bean;

/**
 * Written from its callers, in the form of IntlBookVetting: how an international flight booking's
 * documents are delivered (type, its name and the address).
 */
public class IntlBookDelivery {

    private int Type;
    private String TypeName;
    private String Address;

    public IntlBookDelivery(int type, String typeName, String address) {
        this.Type = type;
        this.TypeName = typeName;
        this.Address = address;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getAddress() {
        return Address;
    }
}
