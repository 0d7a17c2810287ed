/*
 * A search keyword with a type, a name and a single key-value option. The default constructor
 * gives an empty option. The option-only constructor sets the type to "-1" and leaves the name
 * null. The three-argument form stores all three as passed.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * **********************************************************************************************
 *
 * @说明：Type、Name、Value（KeyValue）
 * <p/>
 * *********************************************************************************************
 */
public class HotelKeywordSearchBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String Type;
    public String Name;
    public HotelKeyValueBean Value;
    public boolean isSelected;

    public HotelKeywordSearchBean(){
        Value = new HotelKeyValueBean();
    }

    public HotelKeywordSearchBean(HotelKeyValueBean Value){
        this.Type = "-1";
        this.Value = Value;
    }

    public HotelKeywordSearchBean(String Type,String Name,HotelKeyValueBean Value){
        this.Type = Type;
        this.Name = Name;
        this.Value = Value;
    }
}
