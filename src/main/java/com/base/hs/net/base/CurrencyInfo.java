/*
 * Serializable holder for a currency's name, code, display symbol and integer type, with plain
 * accessors and one derived label.
 */
package com.base.hs.net.base;

import java.io.Serializable;

public class CurrencyInfo implements Serializable {
    //币种名称
    private String Currency;
    //币种code
    private String CurrencyCode;
    //币种显示符号
    private String CurrencySymbol;
    //币种类型
    private int CurrencyType;

    public String getCurrency() {
        return Currency;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    /**
     * Joins code and name with a hyphen, so code USD and name Dollar give USD-Dollar. A null part
     * shows as the text null.
     */
    public String getCurrencyDesc(){
        return CurrencyCode + "-" +Currency;
    }
    public String getCurrencySymbol() {
        return CurrencySymbol;
    }

    public int getCurrencyType() {
        return CurrencyType;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        CurrencySymbol = currencySymbol;
    }

    public void setCurrencyType(int currencyType) {
        CurrencyType = currencyType;
    }

}
