/*
 * Reports a traveler refresh by list position and user name.
 */
package com.module.unit.melvelin.components.listener.listener;

public interface ITravelerOperation {
    void refreshTravelerSuccess(int position, String userName);
}
