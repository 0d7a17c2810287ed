package com.lib.app.core.entity;

/**
 * Written from its callers (missing in the first commit): the map key pair inside MapInfoEntity
 * (MapKey), read as key and secret by the main screens.
 */
public class MapKeyInfoEntity {

    private String Key;
    private String Secret;

    public String getKey() {
        return Key;
    }

    public String getSecret() {
        return Secret;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setSecret(String Secret) {
        this.Secret = Secret;
    }
}
