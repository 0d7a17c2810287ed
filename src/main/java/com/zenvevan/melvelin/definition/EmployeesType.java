package com.zenvevan.melvelin.definition;

/**
 * Codes 1–5 use the same numbering as the city types in TableType.
 */
public interface EmployeesType {
    int Flight = 1;//机票

    int Hotel = 2;//酒店

    int Train = 3;//火车

    int AbroadHotel = 4;//国际酒店

    int IntlFlight = 5;//国际机票

    int Refund = 6;//退票

    int Change = 7;//改签
}
