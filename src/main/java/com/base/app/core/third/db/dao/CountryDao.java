/*
 * Declares operations to save a list of CountryEntity rows, delete them all, and read them all.
 */
package com.base.app.core.third.db.dao;

import com.base.app.core.model.db.CountryEntity;

import java.util.List;

public interface CountryDao {
    void saveCountrys(List<CountryEntity> countrys);

    void deleteCountryAll();

    List<CountryEntity> queryCountryAll();
}
