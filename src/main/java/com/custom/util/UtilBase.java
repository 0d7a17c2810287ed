/*
 * Declares an empty abstract base class that has no members.
 */
package com.custom.util;

public abstract class UtilBase {

}
