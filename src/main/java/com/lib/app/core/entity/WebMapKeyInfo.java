/*
 * Snapshot of the web map key, its security code and the map source, copied from SettingsStore
 * when constructed.
 */
package com.lib.app.core.entity;

import com.lib.app.core.tool.SettingsStore;

public class WebMapKeyInfo {
    private String key;
    private String securityJsCode;
    private int mapSource;

    /**
     * Each value is read once here, so later SettingsStore changes are not seen; a missing key or
     * secret becomes an empty string, and the map source falls back to 2.
     */
    public WebMapKeyInfo() {
        this.key = SettingsStore.get("MapKey", "");
        this.securityJsCode = SettingsStore.get("MapSecret", "");
        this.mapSource = SettingsStore.getMapSource();
    }

    public String getKey() {
        return this.key;
    }

    public int getMapSource() {
        return this.mapSource;
    }

    public String getSecurityJsCode() {
        return this.securityJsCode;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMapSource(int mapSource) {
        this.mapSource = mapSource;
    }

    public void setSecurityJsCode(String securityJsCode) {
        this.securityJsCode = securityJsCode;
    }
}
