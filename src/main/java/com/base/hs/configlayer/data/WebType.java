/*
 * Three int codes, 0 to 2, for web page display modes.
 */
package com.base.hs.configlayer.data;

public interface WebType {
    int Default = 0;
    int OnlyBack = 1;
    int NoTitle = 2;
}
