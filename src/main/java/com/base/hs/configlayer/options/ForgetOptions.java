package com.base.hs.configlayer.options;

/**
 * @desc 忘记密码操作类型
 */
public @interface ForgetOptions {
    //账号
    int Account =0;

    //手机号
    int Mobile =1;

    //邮箱
    int Email =2;
}
