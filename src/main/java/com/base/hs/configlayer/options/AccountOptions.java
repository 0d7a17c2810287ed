/*
 * Integer codes for verification operation types, running 0 through 4.
 */
package com.base.hs.configlayer.options;

/**
 * @desc 验证操作类型
 */

public interface AccountOptions {
    int Default=0;
    int Login =1;
    int Check =2;
    int OrderCheck =3;
    int Skip =4;
}
