/*
 * Pairs a SyncDateTime value with the list of Adbean entries it goes with.
 */
package com.zenvevan.melvelin.bean;

import java.util.List;

public class MyAdBean {
    public long SyncDateTime;
    public List<Adbean> Ads;
}
