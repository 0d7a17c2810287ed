/*
 * Control-level codes: 1 is strong, 2 is weak, and 0 means no control at all.
 */
package com.base.hs.configlayer.options;

public interface CtrlLevelOptions {
    /**
     * 强控制
     */
    int StrongLevel=1;

    /**
     *弱控制
     */
    int WeakLevel=2;

    /**
     *不控制
     */
    int RegardlessLevel=0;
}
