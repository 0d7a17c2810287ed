/*
 * Callback reporting a successful traveler refresh with an action type and an operation type.
 */
package com.module.unit.melvelin.components.listener;

public interface ITravelerOperation {
    void refreshTravelerSuccess(int actionType, String operationType);
}
