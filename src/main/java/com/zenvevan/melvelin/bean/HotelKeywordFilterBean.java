/*
 * A filter group with a type, a display name and its options as key-value beans. Both constructors
 * create an empty option list, so Value is not null after construction unless reassigned.
 * isSelected starts false.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * **********************************************************************************************
 *
 * @说明：Type、Name、Value（List）
 * <p/>
 * *********************************************************************************************
 */
public class HotelKeywordFilterBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String Type;
    public String Name;
    public List<HotelKeyValueBean> Value;
    public boolean isSelected;

    public HotelKeywordFilterBean(){
        Value = new ArrayList<>();
    }

    public HotelKeywordFilterBean(String Type,String Name){
        this.Type = Type;
        this.Name = Name;
        this.Value = new ArrayList<>();
    }
}
