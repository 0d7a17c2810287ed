package com.base.hs.configlayer.options;

/**
 * 选择人员的方式。
 */
public interface BindOptions {
    /**个人选择*/
    int Person = 0;
    /**指定人员*/
    int Designee = 1;
    /**白名单*/
    int White = 2;
    /**自定义*/
    int Cutsom = 3;
    /**按角色*/
    int Role = 4;
}
