/*
 * Maps an entity to a type code: 1 for an IntlFlightLegEntity, 2 for a FareInfoEntity, and 0 for
 * anything else, including null.
 */
package com.base.app.core.model.entity.flight.intlFlight;

public class ChildEntity {

    public int getType(ChildEntity childEntity) {
        int type = 0;
        if (childEntity instanceof IntlFlightLegEntity) {
            type = 1;
        } else if (childEntity instanceof FareInfoEntity) {
            type = 2;
        }
        return type;
    }

}
