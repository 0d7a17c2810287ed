package com.lib.app.push;

public final class R {
    private R() {
    }
}
