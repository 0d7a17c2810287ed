/*
 * Declares storage operations on NetEntity rows: insert, update, delete and lookup by URL, and
 * clear-all.
 */
package com.base.app.core.third.db.dao;

import com.base.app.core.model.db.NetEntity;

import java.util.List;

public interface NetDao {
    void insert(NetEntity user);

    void update(NetEntity user);

    void deleteNetByUrl(String Url);

    void deleteNetAll();

    List<NetEntity> query(String Url);

    List<NetEntity> queryAll();
}
