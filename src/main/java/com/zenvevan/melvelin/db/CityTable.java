/*
 * Moves city records between CityInfoBean objects and the greenDAO city table. Saving copies each
 * bean's fields into a CityDB entity and stores it with insert-or-replace, so a row with the same
 * key is overwritten rather than duplicated. Reading selects one city type and turns each row back
 * into a CityInfoBean. Deleting works either on one city type or on the whole table. Each method
 * gets the DAO from GreenDaoUtil's session on every call, and the class holds no state of its own.
 */
package com.zenvevan.melvelin.db;

import com.greendao.gen.CityDBDao;
import com.greendao.gen.DaoSession;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.db.dao.CityDB;
import com.zenvevan.melvelin.db.helper.GreenDaoUtil;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CityTable {

    //************************************************************************
    // 保存城市
    //************************************************************************

    public static void saveCity(CityDB cityDB) {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        CityDBDao cityDBDao = daoSession.getCityDBDao();

        // insertOrReplace writes the entity exactly as the caller built it. The caller must set
        // the city type, because query and deleteAllCity(int) select rows by that type.
        cityDBDao.insertOrReplace(cityDB);
    }

    //************************************************************************
    // 保存城市集合
    //************************************************************************

    public static void saveCitys(List<CityInfoBean> citys) {
        // A null or empty list returns at once and the database is not touched.
        if (citys != null && citys.size() > 0) {
            DaoSession daoSession = GreenDaoUtil.getDaoSession();
            CityDBDao cityDBDao = daoSession.getCityDBDao();

            List<CityDB> cityDBs = new ArrayList<>();

            for (CityInfoBean bean : citys) {
                // Each bean is copied into a new CityDB entity. Only the seventeen fields set
                // below reach the table.
                CityDB city = new CityDB();

                city.setCityCode(bean.getCityCode());
                city.setCityName(bean.getCityName());
                city.setCityPinYinAbbr(bean.getCityPinYinAbbr());
                city.setCityPinYin(bean.getCityPinYin());
                city.setCode(bean.getCode());
                city.setName(bean.getName());
                city.setNameAbbr(bean.getNameAbbr());
                city.setDisplayName(bean.getDisplayName());
                city.setPinYinAbbr(bean.getPinYinAbbr());
                city.setPinYin(bean.getPinYin());
                city.setNationId(bean.getNationId());
                city.setNationName(bean.getNationName());
                city.setNationType(bean.getNationType());
                city.setIsHot(bean.isHot());
                city.setIsAirport(bean.isAirport());
                city.setSortType(bean.getSortType());
                // CityType is the column that the read and delete methods filter on. A city saved
                // with a type that is never queried stays stored but is never returned.
                city.setCityType(bean.getCityType());

                cityDBs.add(city);
            }

            // The whole batch is written in one transaction, so a failure stores none of it. A row
            // whose key is already stored replaces the old row.
            cityDBDao.insertOrReplaceInTx(cityDBs);
        }
    }

    //************************************************************************
    // 查询城市
    //************************************************************************

    public static List<CityInfoBean> query(int cityType) {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        CityDBDao cityDBDao = daoSession.getCityDBDao();

        QueryBuilder<CityDB> cityDBsQueryBuilder = cityDBDao.queryBuilder();
        // Only rows whose CityType equals the argument are selected. No ordering is set, so rows
        // come back in database order.
        cityDBsQueryBuilder.where(CityDBDao.Properties.CityType.eq(cityType));

        List<CityInfoBean> cityInfos = new ArrayList<>();

        if (cityDBsQueryBuilder.list() != null) {
            for (CityDB city : cityDBsQueryBuilder.list()) {
                // Rows whose city name fails StrUtil.isNotEmpty are dropped. The result can
                // therefore be shorter than the number of stored rows of that type.
                if (StrUtil.isNotEmpty(city.getCityName())) {
                    cityInfos.add(new CityInfoBean(city));
                }
            }
        }

        // When nothing matches, the method returns an empty list, not null.
        return cityInfos;
    }

    //************************************************************************
    // 删除城市
    //************************************************************************

    public static void deleteAllCity(int cityType) {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        CityDBDao cityDBDao = daoSession.getCityDBDao();

        QueryBuilder<CityDB> cityDBsQueryBuilder = cityDBDao.queryBuilder();
        cityDBsQueryBuilder.where(CityDBDao.Properties.CityType.eq(cityType));

        // The matching rows are loaded first and then deleted as entities in one transaction. When
        // none match, the list is empty and nothing is removed.
        List<CityDB> deletedCityDB = cityDBsQueryBuilder.list();
        cityDBDao.deleteInTx(deletedCityDB);
    }

    public static void deleteAllCity() {
        DaoSession daoSession = GreenDaoUtil.getDaoSession();
        CityDBDao cityDBDao = daoSession.getCityDBDao();

        // Unlike the overload above, this clears rows of every city type.
        cityDBDao.deleteAll();
    }
}
