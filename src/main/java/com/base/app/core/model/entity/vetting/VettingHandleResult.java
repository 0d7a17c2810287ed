/*
 * Holds two boolean flags, Result and IsReflushPage, exposed through bean-style accessors that
 * drop the Is prefix.
 */
package com.base.app.core.model.entity.vetting;

public class VettingHandleResult {
    private boolean IsReflushPage;
    private boolean Result;

    public boolean isReflushPage() {
        return IsReflushPage;
    }

    public boolean isResult() {
        return Result;
    }

    public void setReflushPage(boolean reflushPage) {
        IsReflushPage = reflushPage;
    }

    public void setResult(boolean result) {
        Result = result;
    }
}
