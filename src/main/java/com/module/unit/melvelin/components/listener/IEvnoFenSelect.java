/*
 * Marker interface adding no methods beyond the activity result callback.
 */
package com.module.unit.melvelin.components.listener;

public interface IEvnoFenSelect extends IActivityResult {
}
