package com.base.hs.configlayer.options;

/**
 * @desc 登录方式
 */

public @interface LoginOptions {
    /**
     * 账号+密码登录
     */
    int AccountPassword =0;

    /**
     * 手机号+短信验证码登录
     */
    int LoginSMS =1;

    /**
     * 邮箱+短信验证码登录
     */
    int LoginEmail =2;
}
