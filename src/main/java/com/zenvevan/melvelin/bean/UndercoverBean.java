/*
 * Holds an id with its display text, both strings starting null.
 */
package com.zenvevan.melvelin.bean;

public class UndercoverBean {
    public String id;
    public String text;
}
