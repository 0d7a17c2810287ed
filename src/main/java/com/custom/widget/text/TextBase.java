/*
 * Empty abstract class with no members for subclasses to implement.
 */
package com.custom.widget.text;

abstract public class TextBase {
}
