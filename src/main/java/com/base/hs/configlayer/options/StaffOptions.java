/*
 * Two int codes, STAFF 0 and UNSTAFDF 1, marking staff status.
 */
package com.base.hs.configlayer.options;

public interface StaffOptions {
    int STAFF = 0;
    int UNSTAFDF = 1;
}
