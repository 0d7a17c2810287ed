package com.base.app.core.model.entity.rank;

import java.io.Serializable;

/**
 * A car-use scene that the travel standard offers (its id and name).
 */
public class TravelRankSceneEntity implements Serializable {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
