/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.lib.app.core.tool;

public abstract class AccessMarker {
}
