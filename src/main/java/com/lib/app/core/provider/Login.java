/*
 * IntDef for the login kind: Unit is 1 and Person is 2, and no value is 0.
 */
package com.lib.app.core.provider;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {Login.Unit, Login.Person})
@Retention(RetentionPolicy.SOURCE)
public @interface Login {
    int Unit = 1;
    int Person = 2;
}
