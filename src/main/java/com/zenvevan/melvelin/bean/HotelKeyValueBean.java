/*
 * A named option with a value and a selection flag. The one-argument constructor sets only the
 * name, leaving Value null and isSelected false.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * **********************************************************************************************
 *
 * @说明：Key Value
 * <p/>
 * *********************************************************************************************
 */
public class HotelKeyValueBean implements Serializable{
    private static final long serialVersionUID = 1L;
    public String Name;
    public String Value;
    public boolean isSelected;

    public HotelKeyValueBean(){

    }

    public HotelKeyValueBean(String Name){
        this.Name = Name;
    }
}
