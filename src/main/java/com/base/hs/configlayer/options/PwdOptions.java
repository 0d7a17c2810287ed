/*
 * Int levels 0 to 3 for how a default password is treated.
 */
package com.base.hs.configlayer.options;

public @interface PwdOptions {
    /*默认密码不提示*/
    int DEFAULT      = 0;
    /*默认密码提示修改*/
    int ADVISE      = 1;
    /*默认密码限制登录*/
    int FORCE      = 2;
    /*在公共平台修改密码*/
    int FORCE_UPDATE      = 3;
}
