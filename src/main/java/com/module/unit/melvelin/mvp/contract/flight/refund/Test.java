/*
 * Declares a generic fee-recalculation callback that accepts any FlightChargeResult subtype.
 */
package com.module.unit.melvelin.mvp.contract.flight.refund;

import com.base.app.core.model.entity.flight.price.FlightChargeResult;

interface Test {
    <T extends FlightChargeResult> void reCalculateFeeSuccess(T result);
}
