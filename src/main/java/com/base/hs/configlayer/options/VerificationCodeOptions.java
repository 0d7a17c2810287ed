/*
 * Annotation type with int codes 0 to 3 selecting a verification-code purpose.
 */
package com.base.hs.configlayer.options;

public @interface VerificationCodeOptions {
    int       Forget = 0;
    int       Mobile = 1;
    int       Email  = 2;
    int       Check  = 3;
}
