/*
 * Helper that replaces a null string with an empty one and returns others unchanged.
 */
package com.base.app.core.third.db.manager;

class StringNullConverter {

    public static String nullToEmpty(String value) {

        return value == null ? "" : value;
    }

}
