/*
 * Approval result codes: 0 for reject, 1 for pass.
 */
package com.base.hs.configlayer.options;

public interface   VettingType {
    /**
     * 不通过
     */
    int Reject = 0;
    /**
     * 通过
     */
    int Pass = 1;
}
