/*
 * Plain holder of a Data string and an integer JumpType, with getters and setters and no logic.
 */
package com.soldelio.melvelinLive.data;

public class AppPayResult {
    private String Data;
    private int JumpType;

    public String getData() {
        return Data;
    }

    public int getJumpType() {
        return JumpType;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setJumpType(int jumpType) {
        JumpType = jumpType;
    }
}
