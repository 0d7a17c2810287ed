/*
 * Carries a password reset: company id, user name, registered phone, verification code and a flag
 * for whether it was sent.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

public class ResetPasswordBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String CMPID;
    public String UserName;
    public String UserRegPhone;
    public String ValidCode;
    public boolean IsvalcodeSend;
}
