/*
 * Integer codes named for content kinds, with zero as default.
 */
package com.module.unit.kefu.listeners;

public interface KeFuOptions {
    int TXT = 1;
    int IMAGE = 2;
    int VIDEO = 3;
    int LOCATION = 4;
    int VOICE = 5;
    int CMD = 6;
    int DEFAULT = 0;
}
