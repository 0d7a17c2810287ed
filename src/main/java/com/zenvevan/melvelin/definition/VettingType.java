/*
 * Int codes from 0 to 3 for the approval methods.
 */
package com.zenvevan.melvelin.definition;

/**
 * 类名说明：
 * 审批方式
 */
public interface VettingType {
    int noVetting = 0;
    int personVetting = 1;
    int customVetting = 2;
    int appointVeting = 3;

}
