/*
 * Source-retained IntDef that limits account-type ints to 0 through 3, so lint flags any other
 * value where the annotation is applied.
 */
package com.lib.app.core.provider;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//账号类型
@IntDef(value = {AccountType.Unit, AccountType.Member,AccountType.UnitAndMember, AccountType.MoreUnitAndMember})
@Retention(RetentionPolicy.SOURCE)
public @interface AccountType {
    int Unit = 0;                 //旧接口单企业
    int Member = 1;               //多企业账号
    int UnitAndMember = 2;        //多企业账号
    int MoreUnitAndMember = 3;    //多企业设置项
}
