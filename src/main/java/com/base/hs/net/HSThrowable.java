/*
 * Error that carries a numeric code and an isOverall flag beside its message. It extends Throwable
 * directly, so a catch (Exception) block does not catch it and callers must catch HSThrowable or
 * Throwable.
 */
package com.base.hs.net;

import java.io.Serializable;

public class HSThrowable extends Throwable implements Serializable {
    // 错误状态码
    private int ErrorCode;
    // 是接口抛出还是整个接口链发生了错误
    private boolean isOverall;

    public HSThrowable(int errorCode, String msg) {
        super(msg);
        this.ErrorCode = errorCode;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public boolean isOverall() {
        return isOverall;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setOverall(boolean overall) {
        isOverall = overall;
    }

    public HSThrowable(boolean isOverall, int errorCode, String msg) {
        super(msg);
        this.isOverall = isOverall;
        this.ErrorCode = errorCode;
    }

    /**
     * Leaves the code at 0 and the flag false.
     */
    public HSThrowable(String msg) {
        super(msg);
    }
}
