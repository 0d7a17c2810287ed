/*
 * Carries a single EnableLXD flag through a plain getter and setter; it starts false.
 */
package com.module.person.melvelin.model.entity;

public class PersonLxdInfoEntity {

    private boolean EnableLXD;

    public boolean isEnableLXD() {
        return EnableLXD;
    }

    public void setEnableLXD(boolean enableLXD) {
        EnableLXD = enableLXD;
    }
}
