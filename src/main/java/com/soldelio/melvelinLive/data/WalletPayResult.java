/*
 * Holds one integer Result; its values are not interpreted here.
 */
package com.soldelio.melvelinLive.data;

public class WalletPayResult {

    private int Result;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }
}
