/*
 * Declares no fields or methods; instances hold no data.
 */
package com.base.app.core.model.params.bus;

public class BusQueryRemindParams {
}
