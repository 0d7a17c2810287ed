/*
 * Maps OrderFlight entities to rows of ORDER_FLIGHT_TABLE for greenDAO's AbstractDao, with the
 * same key handling as OrderApplyDao: a nullable Long id in "_id", filled from the row id after
 * insert. Writing goes through the two bindValues methods, and reading through readKey and the two
 * readEntity methods, with column positions fixed by the Properties ordinals. DepartureDates is
 * the one field that is not a plain column: a StringConverter turns its list into a single TEXT
 * value on write and back into a list on read. When built with a DaoSession, the DAO keeps it and
 * hands it to each entity passed to attachEntity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevan.melvelin.db.dao.OrderFlight;
import com.zenvevan.melvelin.db.dao.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_FLIGHT_TABLE".
 */
public class OrderFlightDao extends AbstractDao<OrderFlight, Long> {

    /**
     * Table name; createTable and dropTable repeat it as a literal, so a rename must touch all
     * three places.
     */
    public static final String TABLENAME = "ORDER_FLIGHT_TABLE";

    /**
     * Properties of entity OrderFlight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 19 must match the column order in createTable, the bind index minus one,
         * and the cursor offsets in readEntity; only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderID = new Property(1, String.class, "OrderID", false, "ORDER_ID");
        public final static Property TravelId = new Property(2, String.class, "TravelId", false, "TRAVEL_ID");
        public final static Property Route = new Property(3, String.class, "Route", false, "ROUTE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property ContName = new Property(5, String.class, "ContName", false, "CONT_NAME");
        public final static Property ContMobile = new Property(6, String.class, "ContMobile", false, "CONT_MOBILE");
        public final static Property ContEmail = new Property(7, String.class, "ContEmail", false, "CONT_EMAIL");
        /**
         * Declared with String, the stored column's type, although the entity field is a
         * List<String> that passes through DepartureDatesConverter on every read and write.
         */
        public final static Property DepartureDates = new Property(8, String.class, "DepartureDates", false, "DEPARTURE_DATES");
        public final static Property SettlTypeName = new Property(9, String.class, "SettlTypeName", false, "SETTL_TYPE_NAME");
        public final static Property TotalPrice = new Property(10, String.class, "TotalPrice", false, "TOTAL_PRICE");
        /**
         * StatusId, VettingStatusId, PayType, PayStatus, IsNew and TicketSourceType are
         * primitives, hence NOT NULL columns bound and read without null checks.
         */
        public final static Property StatusId = new Property(11, int.class, "StatusId", false, "STATUS_ID");
        public final static Property StatusName = new Property(12, String.class, "StatusName", false, "STATUS_NAME");
        public final static Property VettingStatusId = new Property(13, int.class, "VettingStatusId", false, "VETTING_STATUS_ID");
        public final static Property VettingStatusName = new Property(14, String.class, "VettingStatusName", false, "VETTING_STATUS_NAME");
        public final static Property PayType = new Property(15, int.class, "PayType", false, "PAY_TYPE");
        public final static Property PayStatus = new Property(16, int.class, "PayStatus", false, "PAY_STATUS");
        public final static Property OrderDate = new Property(17, String.class, "OrderDate", false, "ORDER_DATE");
        public final static Property IsNew = new Property(18, boolean.class, "IsNew", false, "IS_NEW");
        public final static Property TicketSourceType = new Property(19, int.class, "TicketSourceType", false, "TICKET_SOURCE_TYPE");
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity methods, so
     * stored text and the restored list go through the same conversion pair.
     */
    private final StringConverter DepartureDatesConverter = new StringConverter();

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and attachEntity then hands null to entities.
     */
    private DaoSession daoSession;

    public OrderFlightDao(DaoConfig config) {
        super(config);
    }

    /**
     * AbstractDao also receives the session, but this class keeps its own reference for
     * attachEntity.
     */
    public OrderFlightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Binding NULL to "_id" on insert lets AUTOINCREMENT assign the id; DEPARTURE_DATES is one
        // nullable TEXT column for the whole converted list.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_FLIGHT_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: OrderID
                "\"TRAVEL_ID\" TEXT," + // 2: TravelId
                "\"ROUTE\" TEXT," + // 3: Route
                "\"NAME\" TEXT," + // 4: Name
                "\"CONT_NAME\" TEXT," + // 5: ContName
                "\"CONT_MOBILE\" TEXT," + // 6: ContMobile
                "\"CONT_EMAIL\" TEXT," + // 7: ContEmail
                "\"DEPARTURE_DATES\" TEXT," + // 8: DepartureDates
                "\"SETTL_TYPE_NAME\" TEXT," + // 9: SettlTypeName
                "\"TOTAL_PRICE\" TEXT," + // 10: TotalPrice
                "\"STATUS_ID\" INTEGER NOT NULL ," + // 11: StatusId
                "\"STATUS_NAME\" TEXT," + // 12: StatusName
                "\"VETTING_STATUS_ID\" INTEGER NOT NULL ," + // 13: VettingStatusId
                "\"VETTING_STATUS_NAME\" TEXT," + // 14: VettingStatusName
                "\"PAY_TYPE\" INTEGER NOT NULL ," + // 15: PayType
                "\"PAY_STATUS\" INTEGER NOT NULL ," + // 16: PayStatus
                "\"ORDER_DATE\" TEXT," + // 17: OrderDate
                "\"IS_NEW\" INTEGER NOT NULL ," + // 18: IsNew
                "\"TICKET_SOURCE_TYPE\" INTEGER NOT NULL );"); // 19: TicketSourceType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_FLIGHT_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderFlight entity) {
        // Null fields are skipped below rather than bound, so clearing the reused statement is
        // what stores them as NULL; without it, a null ContMobile would keep the previous entity's
        // number.
        stmt.clearBindings();

        // Each field binds at ordinal plus one because SQLite parameters start at 1, so
        // TicketSourceType (ordinal 19) goes to 20; a null id leaves "_id" NULL for SQLite to
        // fill.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String OrderID = entity.getOrderID();
        if (OrderID != null) {
            stmt.bindString(2, OrderID);
        }

        String TravelId = entity.getTravelId();
        if (TravelId != null) {
            stmt.bindString(3, TravelId);
        }

        String Route = entity.getRoute();
        if (Route != null) {
            stmt.bindString(4, Route);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }

        String ContName = entity.getContName();
        if (ContName != null) {
            stmt.bindString(6, ContName);
        }

        String ContMobile = entity.getContMobile();
        if (ContMobile != null) {
            stmt.bindString(7, ContMobile);
        }

        String ContEmail = entity.getContEmail();
        if (ContEmail != null) {
            stmt.bindString(8, ContEmail);
        }

        // A null list is skipped and stored as NULL; a non-null list, including an empty one, is
        // passed to the converter and its single string result is bound at 9.
        List<String> DepartureDates = entity.getDepartureDates();
        if (DepartureDates != null) {
            stmt.bindString(9, DepartureDatesConverter.convertToDatabaseValue(DepartureDates));
        }

        String SettlTypeName = entity.getSettlTypeName();
        if (SettlTypeName != null) {
            stmt.bindString(10, SettlTypeName);
        }

        String TotalPrice = entity.getTotalPrice();
        if (TotalPrice != null) {
            stmt.bindString(11, TotalPrice);
        }
        // int fields widen to long for bindLong and need no null check.
        stmt.bindLong(12, entity.getStatusId());

        String StatusName = entity.getStatusName();
        if (StatusName != null) {
            stmt.bindString(13, StatusName);
        }
        stmt.bindLong(14, entity.getVettingStatusId());

        String VettingStatusName = entity.getVettingStatusName();
        if (VettingStatusName != null) {
            stmt.bindString(15, VettingStatusName);
        }
        stmt.bindLong(16, entity.getPayType());
        stmt.bindLong(17, entity.getPayStatus());

        String OrderDate = entity.getOrderDate();
        if (OrderDate != null) {
            stmt.bindString(18, OrderDate);
        }
        // IsNew is stored as 1 or 0 and read back with getShort(...) != 0, so any nonzero value
        // means true.
        stmt.bindLong(19, entity.getIsNew() ? 1L : 0L);
        stmt.bindLong(20, entity.getTicketSourceType());
    }

    /**
     * Same mapping for a raw Android SQLiteStatement; AbstractDao may call either overload, so
     * keep both in step when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderFlight entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String OrderID = entity.getOrderID();
        if (OrderID != null) {
            stmt.bindString(2, OrderID);
        }

        String TravelId = entity.getTravelId();
        if (TravelId != null) {
            stmt.bindString(3, TravelId);
        }

        String Route = entity.getRoute();
        if (Route != null) {
            stmt.bindString(4, Route);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }

        String ContName = entity.getContName();
        if (ContName != null) {
            stmt.bindString(6, ContName);
        }

        String ContMobile = entity.getContMobile();
        if (ContMobile != null) {
            stmt.bindString(7, ContMobile);
        }

        String ContEmail = entity.getContEmail();
        if (ContEmail != null) {
            stmt.bindString(8, ContEmail);
        }

        List<String> DepartureDates = entity.getDepartureDates();
        if (DepartureDates != null) {
            stmt.bindString(9, DepartureDatesConverter.convertToDatabaseValue(DepartureDates));
        }

        String SettlTypeName = entity.getSettlTypeName();
        if (SettlTypeName != null) {
            stmt.bindString(10, SettlTypeName);
        }

        String TotalPrice = entity.getTotalPrice();
        if (TotalPrice != null) {
            stmt.bindString(11, TotalPrice);
        }
        stmt.bindLong(12, entity.getStatusId());

        String StatusName = entity.getStatusName();
        if (StatusName != null) {
            stmt.bindString(13, StatusName);
        }
        stmt.bindLong(14, entity.getVettingStatusId());

        String VettingStatusName = entity.getVettingStatusName();
        if (VettingStatusName != null) {
            stmt.bindString(15, VettingStatusName);
        }
        stmt.bindLong(16, entity.getPayType());
        stmt.bindLong(17, entity.getPayStatus());

        String OrderDate = entity.getOrderDate();
        if (OrderDate != null) {
            stmt.bindString(18, OrderDate);
        }
        stmt.bindLong(19, entity.getIsNew() ? 1L : 0L);
        stmt.bindLong(20, entity.getTicketSourceType());
    }

    @Override
    protected final void attachEntity(OrderFlight entity) {
        // AbstractDao's own attach step runs first, then the entity receives this DAO's session,
        // which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL key returns null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderFlight readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, matching the ordinals. The converter
        // runs only for a non-NULL DEPARTURE_DATES, so a NULL column yields a null list instead of
        // whatever the converter would make of null.
        OrderFlight entity = new OrderFlight(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TravelId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Route
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ContName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ContMobile
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ContEmail
                cursor.isNull(offset + 8) ? null : DepartureDatesConverter.convertToEntityProperty(cursor.getString(offset + 8)), // DepartureDates
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SettlTypeName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TotalPrice
                cursor.getInt(offset + 11), // StatusId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // StatusName
                cursor.getInt(offset + 13), // VettingStatusId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // VettingStatusName
                cursor.getInt(offset + 15), // PayType
                cursor.getInt(offset + 16), // PayStatus
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // OrderDate
                cursor.getShort(offset + 18) != 0, // IsNew
                cursor.getInt(offset + 19) // TicketSourceType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderFlight entity, int offset) {
        // Refills an existing instance in place with the same offsets, null rules and converter
        // use as the constructor form, so a held object can be reloaded without a new allocation.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTravelId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoute(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDepartureDates(cursor.isNull(offset + 8) ? null : DepartureDatesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setSettlTypeName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalPrice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatusId(cursor.getInt(offset + 11));
        entity.setStatusName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVettingStatusId(cursor.getInt(offset + 13));
        entity.setVettingStatusName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPayType(cursor.getInt(offset + 15));
        entity.setPayStatus(cursor.getInt(offset + 16));
        entity.setOrderDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsNew(cursor.getShort(offset + 18) != 0);
        entity.setTicketSourceType(cursor.getInt(offset + 19));
     }

    @Override
    protected final Long updateKeyAfterInsert(OrderFlight entity, long rowId) {
        // Stores the row id SQLite assigned to the insert, so hasKey turns true and a later save
        // updates this row instead of adding another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderFlight entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderFlight entity) {
        // A null id means the entity has no known row; greenDAO's save relies on this to choose
        // between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao refresh existing instances in place through the three-argument
        // readEntity.
        return true;
    }

}
