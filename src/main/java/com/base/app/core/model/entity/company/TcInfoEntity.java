package com.base.app.core.model.entity.company;

/**
 * The travel consultant information of the user-management init (as the server sends it).
 */
public class TcInfoEntity {
}
