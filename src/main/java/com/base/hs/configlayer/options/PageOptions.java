/*
 * Int page codes 1 to 5, from Home through Mine.
 */
package com.base.hs.configlayer.options;

public interface PageOptions {

    int Home = 1;
    int Trip = 2;
    int Mange = 3;
    int Message = 4;
    int Mine = 5;
}
