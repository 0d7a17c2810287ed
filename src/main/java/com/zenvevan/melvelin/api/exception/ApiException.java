package com.zenvevan.melvelin.api.exception;

/**
 * An error of the old app's API layer with a code and the message shown to the user; missing from
 * the tree, written from its callers (BaseApi).
 */
public class ApiException extends Exception {

    private final int code;
    private final String displayMessage;

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
