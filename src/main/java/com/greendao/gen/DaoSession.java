/*
 * Builds one instance of each of the six DAOs for a single session. The constructor takes the
 * master's shared config map, clones each config so its identity scope belongs to this session
 * alone, builds the DAO on that clone and registers it by entity class so the base session's
 * generic operations can find it. clear empties the identity scopes of the six clones, and the
 * getters return the DAO instances built once in the constructor.
 */
package com.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zenvevan.melvelin.db.dao.CityDB;
import com.zenvevan.melvelin.db.dao.Mark;
import com.zenvevan.melvelin.db.dao.OrderApply;
import com.zenvevan.melvelin.db.dao.OrderFlight;
import com.zenvevan.melvelin.db.dao.OrderHotel;
import com.zenvevan.melvelin.db.dao.OrderTrain;

/**
 * Missing from the tree; written in the form greenDAO 3.3.0 generates for the six entities under
 * com.zenvevan.melvelin.db.dao.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned clones of the master's configs; clear() reaches each DAO's identity scope
     * through these.
     */
    private final DaoConfig cityDBDaoConfig;
    private final DaoConfig markDaoConfig;
    private final DaoConfig orderApplyDaoConfig;
    private final DaoConfig orderFlightDaoConfig;
    private final DaoConfig orderHotelDaoConfig;
    private final DaoConfig orderTrainDaoConfig;

    private final CityDBDao cityDBDao;
    private final MarkDao markDao;
    private final OrderApplyDao orderApplyDao;
    private final OrderFlightDao orderFlightDao;
    private final OrderHotelDao orderHotelDao;
    private final OrderTrainDao orderTrainDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's map unchanged, so each session gets
        // its own scope; a DAO class absent from the map makes get return null and clone throw
        // NullPointerException.
        cityDBDaoConfig = daoConfigMap.get(CityDBDao.class).clone();
        // With IdentityScopeType.None no entity cache is kept; with Session, two loads of key 7
        // return the same object.
        cityDBDaoConfig.initIdentityScope(type);

        markDaoConfig = daoConfigMap.get(MarkDao.class).clone();
        markDaoConfig.initIdentityScope(type);

        orderApplyDaoConfig = daoConfigMap.get(OrderApplyDao.class).clone();
        orderApplyDaoConfig.initIdentityScope(type);

        orderFlightDaoConfig = daoConfigMap.get(OrderFlightDao.class).clone();
        orderFlightDaoConfig.initIdentityScope(type);

        orderHotelDaoConfig = daoConfigMap.get(OrderHotelDao.class).clone();
        orderHotelDaoConfig.initIdentityScope(type);

        orderTrainDaoConfig = daoConfigMap.get(OrderTrainDao.class).clone();
        orderTrainDaoConfig.initIdentityScope(type);

        // Built only after every config has its scope, since each DAO takes its scope from the
        // config it is given.
        cityDBDao = new CityDBDao(cityDBDaoConfig, this);
        markDao = new MarkDao(markDaoConfig, this);
        orderApplyDao = new OrderApplyDao(orderApplyDaoConfig, this);
        orderFlightDao = new OrderFlightDao(orderFlightDaoConfig, this);
        orderHotelDao = new OrderHotelDao(orderHotelDaoConfig, this);
        orderTrainDao = new OrderTrainDao(orderTrainDaoConfig, this);

        // Maps entity class to DAO so AbstractDaoSession methods such as insert(entity) choose the
        // DAO from the entity's class.
        registerDao(CityDB.class, cityDBDao);
        registerDao(Mark.class, markDao);
        registerDao(OrderApply.class, orderApplyDao);
        registerDao(OrderFlight.class, orderFlightDao);
        registerDao(OrderHotel.class, orderHotelDao);
        registerDao(OrderTrain.class, orderTrainDao);
    }

    /**
     * Drops cached entities only; database rows stay as they are, and later loads build new
     * objects from them.
     */
    public void clear() {
        cityDBDaoConfig.clearIdentityScope();
        markDaoConfig.clearIdentityScope();
        orderApplyDaoConfig.clearIdentityScope();
        orderFlightDaoConfig.clearIdentityScope();
        orderHotelDaoConfig.clearIdentityScope();
        orderTrainDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance for the life of the session, bound to this session's
     * identity scope.
     */
    public CityDBDao getCityDBDao() {
        return cityDBDao;
    }

    public MarkDao getMarkDao() {
        return markDao;
    }

    public OrderApplyDao getOrderApplyDao() {
        return orderApplyDao;
    }

    public OrderFlightDao getOrderFlightDao() {
        return orderFlightDao;
    }

    public OrderHotelDao getOrderHotelDao() {
        return orderHotelDao;
    }

    public OrderTrainDao getOrderTrainDao() {
        return orderTrainDao;
    }

}
