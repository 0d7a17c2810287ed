package com.base.app.core.model.entity.login;

/**
 * One row of the register form (written from its callers, RegisterActy and RegisterParams): type 1
 * company name, 2 contact name, 3 mobile; value is what the user typed.
 */
public class RegisterItemEntity {
    private int type;
    private String title;
    private String value;

    public RegisterItemEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
