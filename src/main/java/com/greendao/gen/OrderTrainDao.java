/*
 * Stores and loads OrderTrain objects in the SQLite table ORDER_TRAIN_TABLE through greenDAO's
 * AbstractDao, with a Long row id as the key. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's fields into a statement's 1-based parameters in column
 * order, and readKey and readEntity read them back from a cursor starting at a column offset. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets must
 * therefore stay aligned. The departure-dates list passes through one StringConverter in both
 * directions and is stored as a single TEXT value.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevan.melvelin.db.dao.OrderTrain;
import com.zenvevan.melvelin.db.dao.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_TRAIN_TABLE".
 */
public class OrderTrainDao extends AbstractDao<OrderTrain, Long> {

    /**
     * The same name is written literally inside the CREATE and DROP statements below, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "ORDER_TRAIN_TABLE";

    /**
     * Properties of entity OrderTrain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads it at offset plus that
         * number, and bindValues binds it at that number plus one. For example, Price has ordinal
         * 6, is read at offset + 6 and is bound at index 7. Only Id is flagged as the primary key
         * and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderID = new Property(1, String.class, "OrderID", false, "ORDER_ID");
        public final static Property OrderNo = new Property(2, String.class, "OrderNo", false, "ORDER_NO");
        public final static Property CreateDate = new Property(3, String.class, "CreateDate", false, "CREATE_DATE");
        public final static Property Name = new Property(4, String.class, "Name", false, "NAME");
        public final static Property Route = new Property(5, String.class, "Route", false, "ROUTE");
        /**
         * Primitive-typed properties (Price, StatusId, VettingStatusId, IsNew) have NOT NULL
         * columns and are always bound, while String properties may be left NULL.
         */
        public final static Property Price = new Property(6, double.class, "Price", false, "PRICE");
        public final static Property StatusId = new Property(7, int.class, "StatusId", false, "STATUS_ID");
        public final static Property StatusName = new Property(8, String.class, "StatusName", false, "STATUS_NAME");
        public final static Property VettingStatusId = new Property(9, int.class, "VettingStatusId", false, "VETTING_STATUS_ID");
        public final static Property VettingStatusName = new Property(10, String.class, "VettingStatusName", false, "VETTING_STATUS_NAME");
        /**
         * Declared as String because the column holds the converter's text form, although the
         * entity field is a List<String>.
         */
        public final static Property DepartureDates = new Property(11, String.class, "DepartureDates", false, "DEPARTURE_DATES");
        /**
         * Stored as an INTEGER column holding 1 for true and 0 for false.
         */
        public final static Property IsNew = new Property(12, boolean.class, "IsNew", false, "IS_NEW");
    }

    /**
     * The same converter instance serves both writing (convertToDatabaseValue) and reading
     * (convertToEntityProperty), so the two directions stay consistent.
     */
    private final StringConverter DepartureDatesConverter = new StringConverter();
    /**
     * Left null when the one-argument constructor is used, in which case attachEntity hands
     * entities a null session.
     */
    private DaoSession daoSession;


    public OrderTrainDao(DaoConfig config) {
        super(config);
    }
    
    public OrderTrainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement can run when the table already exists without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" lets SQLite assign the key when an entity is inserted with a null
        // id. updateKeyAfterInsert then copies that key back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRAIN_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: OrderID
                "\"ORDER_NO\" TEXT," + // 2: OrderNo
                "\"CREATE_DATE\" TEXT," + // 3: CreateDate
                "\"NAME\" TEXT," + // 4: Name
                "\"ROUTE\" TEXT," + // 5: Route
                "\"PRICE\" REAL NOT NULL ," + // 6: Price
                "\"STATUS_ID\" INTEGER NOT NULL ," + // 7: StatusId
                "\"STATUS_NAME\" TEXT," + // 8: StatusName
                "\"VETTING_STATUS_ID\" INTEGER NOT NULL ," + // 9: VettingStatusId
                "\"VETTING_STATUS_NAME\" TEXT," + // 10: VettingStatusName
                "\"DEPARTURE_DATES\" TEXT," + // 11: DepartureDates
                "\"IS_NEW\" INTEGER NOT NULL );"); // 12: IsNew
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRAIN_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTrain entity) {
        // Null fields below are skipped rather than bound, so clearing first is what makes a
        // skipped parameter NULL instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so on insert SQLite generates the row id.
            stmt.bindLong(1, id);
        }
 
        String OrderID = entity.getOrderID();
        if (OrderID != null) {
            stmt.bindString(2, OrderID);
        }
 
        String OrderNo = entity.getOrderNo();
        if (OrderNo != null) {
            stmt.bindString(3, OrderNo);
        }
 
        String CreateDate = entity.getCreateDate();
        if (CreateDate != null) {
            stmt.bindString(4, CreateDate);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String Route = entity.getRoute();
        if (Route != null) {
            stmt.bindString(6, Route);
        }
        // Price and StatusId are primitives and cannot be null, so they are bound without a check.
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindLong(8, entity.getStatusId());
 
        String StatusName = entity.getStatusName();
        if (StatusName != null) {
            stmt.bindString(9, StatusName);
        }
        stmt.bindLong(10, entity.getVettingStatusId());
 
        String VettingStatusName = entity.getVettingStatusName();
        if (VettingStatusName != null) {
            stmt.bindString(11, VettingStatusName);
        }
 
        List<String> DepartureDates = entity.getDepartureDates();
        if (DepartureDates != null) {
            // The whole list becomes one string in DEPARTURE_DATES. A null list leaves the column
            // NULL, which readEntity turns back into null rather than an empty list.
            stmt.bindString(12, DepartureDatesConverter.convertToDatabaseValue(DepartureDates));
        }
        // true is written as 1 and false as 0; readEntity treats any non-zero value as true.
        stmt.bindLong(13, entity.getIsNew() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTrain entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String OrderID = entity.getOrderID();
        if (OrderID != null) {
            stmt.bindString(2, OrderID);
        }
 
        String OrderNo = entity.getOrderNo();
        if (OrderNo != null) {
            stmt.bindString(3, OrderNo);
        }
 
        String CreateDate = entity.getCreateDate();
        if (CreateDate != null) {
            stmt.bindString(4, CreateDate);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(5, Name);
        }
 
        String Route = entity.getRoute();
        if (Route != null) {
            stmt.bindString(6, Route);
        }
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindLong(8, entity.getStatusId());
 
        String StatusName = entity.getStatusName();
        if (StatusName != null) {
            stmt.bindString(9, StatusName);
        }
        stmt.bindLong(10, entity.getVettingStatusId());
 
        String VettingStatusName = entity.getVettingStatusName();
        if (VettingStatusName != null) {
            stmt.bindString(11, VettingStatusName);
        }
 
        List<String> DepartureDates = entity.getDepartureDates();
        if (DepartureDates != null) {
            stmt.bindString(12, DepartureDatesConverter.convertToDatabaseValue(DepartureDates));
        }
        stmt.bindLong(13, entity.getIsNew() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(OrderTrain entity) {
        // The base class registers the entity first; the session is then set so that entities
        // loaded or inserted through this DAO carry the DaoSession given at construction.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderTrain readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order starting at offset, so with offset 0 Name
        // comes from column 4. A non-zero offset reads this table's columns when they do not start
        // the cursor row.
        OrderTrain entity = new OrderTrain(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // OrderNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CreateDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Route
            cursor.getDouble(offset + 6), // Price
            cursor.getInt(offset + 7), // StatusId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // StatusName
            cursor.getInt(offset + 9), // VettingStatusId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // VettingStatusName
            cursor.isNull(offset + 11) ? null : DepartureDatesConverter.convertToEntityProperty(cursor.getString(offset + 11)), // DepartureDates
            cursor.getShort(offset + 12) != 0 // IsNew
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderTrain entity, int offset) {
        // Refills an existing entity in place with the same column-to-field mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoute(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.getDouble(offset + 6));
        entity.setStatusId(cursor.getInt(offset + 7));
        entity.setStatusName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVettingStatusId(cursor.getInt(offset + 9));
        entity.setVettingStatusName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The condition is written negated here, but as in the other readEntity, a NULL column
        // gives null and anything else goes through the converter.
        entity.setDepartureDates(!cursor.isNull(offset + 11) ? DepartureDatesConverter.convertToEntityProperty(cursor.getString(offset + 11)) : null);
        entity.setIsNew(cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderTrain entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so later updates or deletes
        // by key find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderTrain entity) {
        // A null entity gives a null key instead of an exception; hasKey below, by contrast, needs
        // a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrderTrain entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
