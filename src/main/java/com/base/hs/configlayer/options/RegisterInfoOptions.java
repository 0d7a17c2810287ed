/*
 * Int codes 1 to 3 for registration fields: unit, contacts, contact info.
 */
package com.base.hs.configlayer.options;

public interface RegisterInfoOptions {
    int UnitName = 1;
    int Contacts = 2;
    int ContactInfo = 3;
}
