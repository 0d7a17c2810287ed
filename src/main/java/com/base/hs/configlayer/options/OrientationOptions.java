/*
 * Int codes for layout direction: horizontal 0, vertical 1, both 2.
 */
package com.base.hs.configlayer.options;

public interface OrientationOptions {
    /*横向/竖向/双向*/
    int Horizontal = 0;
    int Vertical   = 1;
    int Two        = 2;
}
