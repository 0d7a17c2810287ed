package com.base.app.core.model.entity.user;

import java.io.Serializable;

/**
 * A traveler's or employee's role (UPRole in the user JSON). Written from its callers
 * (EmployeeEntity, TravelerEntity, CarPassengerEntity, HotelGuestEntity), which only hand it on.
 */
public class UPRoleEntity implements Serializable {
}
