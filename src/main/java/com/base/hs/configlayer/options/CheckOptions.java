/*
 * Integer codes 1 through 3 that choose the identity verification method.
 */
package com.base.hs.configlayer.options;

public interface CheckOptions {
    /**
     * 面部识别
     */
    int FACE =1;

    /**
     * 短信验证码
     */
    int SMS =2;

    /**
     * 身份证验证
     */
    int IdNum =3;
}
