package com.base.app.core;

public final class R$xml {

    /**
     * 0x7F160003 is entry 3 of type 0x16; it can change between builds.
     */
    public static final int file_paths = 2132148227;

    private R$xml() {
    }
}
