/*
 * Integer codes for settings items. Values run 1 to 8, then resume at 11 to 15, so 9 and 10 match
 * no item.
 */
package com.base.hs.configlayer.options;

public interface BasicItemOptions {

    int AccountSecurity=1;
    int Language=2;
    int Currency=3;
    int AndroidSettingPrivacy=4;
    int ClearCache=5;
    int VersionUpdate=6;
    int Suggestions=7;
    int AboutUs=8;
    int LinkYourCellphone=11;
    int ChangePassword=12;
    int ThirdPartyRelation=13;
    int TouchIDLogin=14;
    int AccountCancel=15;
}
