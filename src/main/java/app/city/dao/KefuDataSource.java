/*
 * Contract for inserting, reading by type and deleting KefuEntity records.
 */
package app.city.dao;

import com.base.app.core.model.db.KefuEntity;

import java.util.List;

public interface KefuDataSource {
    void insert(KefuEntity entity);
    List<KefuEntity> getByType(int type);
    void deleteByType(int type);
    void insertAll(List<KefuEntity> entities);
}
