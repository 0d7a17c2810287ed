/*
 * Tags a child row by its runtime subclass: 1 for a flight leg, 2 for a fare, otherwise 0,
 * including null.
 */
package com.base.app.core.model.entity.intlFlight;

public class ChildEntity {

    public int getType(ChildEntity child) {
        int type = 0;
        if (child instanceof IntlFlightLegEntity) {
            type = 1;
        } else if (child instanceof FareInfoEntity) {
            type = 2;
        }
        return type;
    }
}
