/*
 * Serializable special-request option pairing an item text with a selection flag.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class HotelSpecialRequireItemBean implements Serializable {
    public String item;
    public boolean isSelected;
  }
