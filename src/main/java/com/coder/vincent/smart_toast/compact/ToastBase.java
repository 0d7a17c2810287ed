/*
 * Declares an empty abstract base class that has no fields or methods.
 */
package com.coder.vincent.smart_toast.compact;

public abstract class ToastBase {

}
