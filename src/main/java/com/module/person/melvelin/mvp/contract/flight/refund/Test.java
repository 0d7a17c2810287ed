/*
 * Package-private interface with one generic method that accepts any FlightChargeResult subtype.
 */
package com.module.person.melvelin.mvp.contract.flight.refund;

import com.base.app.core.model.entity.flight.price.FlightChargeResult;

interface Test{
    <T extends FlightChargeResult> void reCalculateFeeSuccess(T t);
}
