package com.zenvevan.melvelin.bean;

/**
 * Written from its callers: one key of a hint title and the (html) text shown for it.
 */
public class HintValueBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
