package com.base.app.core.model.entity;

import java.io.Serializable;

/**
 * The answer of a bookability check as the server sends it. Written from its callers: Result 2
 * blocks the booking and shows Message, Result 1 shows Message and goes on only after the user
 * confirms, any other value goes straight on.
 */
public class CheckBookableResult implements Serializable {
    private int Result;
    private String Message;

    public int getResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }
}
