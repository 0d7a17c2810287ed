/*
 * Integer codes for kinds of empty state; the failure and no-network codes are negative.
 */
package com.custom.widget.empty;

public interface NullOptions {
    int NullData = 0;
    int NullOrder = 1;
    int NullSearch             = 2;
    int NullMessage = 3;
    int NullNet = -2;
    int NullFailure = -1;
}
