/*
 * Serializable star-level filter option holding a level string and a selection flag.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

//星级
public class HotelStarLevelBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String level;

    public boolean isSelected;
}
