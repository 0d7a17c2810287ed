package com.base.app.core.model.entity.user;

import java.io.Serializable;

/**
 * A product tag with its explanation: name and description. Written from its callers (the
 * product-explain dialogs, cabin and hotel room tags, cancel rules).
 */
public class ProductTagEntity implements Serializable {
    private String Name;
    private String Description;

    public ProductTagEntity() {
    }

    public ProductTagEntity(String name, String description) {
        this.Name = name;
        this.Description = description;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
