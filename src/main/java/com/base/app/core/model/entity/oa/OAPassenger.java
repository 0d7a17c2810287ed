package com.base.app.core.model.entity.oa;

import java.io.Serializable;

/**
 * A traveler named on an approval form. Written from its caller, AuthOrderItemEntity, which lists
 * the travelers' names.
 */
public class OAPassenger implements Serializable {
    private String Name;

    public String getName() {
        return Name;
    }
}
