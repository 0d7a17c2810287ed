package com.base.hs.net;

/**
 * Integer codes for the deployment environment; only these three values exist.
 */
public interface EnvUrl {
    //生产
    int PRO = 1;
    //测试
    int FAT = 2;
    //UAT
    int UAT = 3;
}
