/*
 * Maps OrderHotel objects to rows of ORDER_HOTEL_TABLE through greenDAO's AbstractDao, with a Long
 * primary key stored in the "_id" column. Properties, the column list in createTable, the bind
 * slots in both bindValues methods and the cursor indexes in readKey and both readEntity methods
 * all follow one column order, numbered 0 to 32. A column's bind slot is its number plus one, and
 * its cursor index is the caller's offset plus its number. On insert, the entity's fields are
 * bound in that order, and updateKeyAfterInsert stores the generated row id back into the entity.
 * Adding, removing or moving a column means changing every one of these places together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevan.melvelin.db.dao.OrderHotel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Typed on Long because the only key column, "_id", is read and written as a nullable long.
 */
public class OrderHotelDao extends AbstractDao<OrderHotel, Long> {

    /**
     * createTable and dropTable spell the table name as their own string literal rather than using
     * this constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "ORDER_HOTEL_TABLE";

    /**
     * Properties of entity OrderHotel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property with the primary-key flag set to true. It maps to "_id" at
         * ordinal 0, the same number as its createTable column position and its cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal here is the column's cursor offset, and one less than its bind slot. For
         * example, OrderID has ordinal 1, is read at offset + 1 and is bound at slot 2.
         */
        public final static Property OrderID = new Property(1, String.class, "OrderID", false, "ORDER_ID");
        public final static Property OrderNumber = new Property(2, String.class, "OrderNumber", false, "ORDER_NUMBER");
        public final static Property OrderPersonName = new Property(3, String.class, "OrderPersonName", false, "ORDER_PERSON_NAME");
        public final static Property CheckInDate = new Property(4, String.class, "CheckInDate", false, "CHECK_IN_DATE");
        public final static Property CheckOutDate = new Property(5, String.class, "CheckOutDate", false, "CHECK_OUT_DATE");
        /**
         * Declared as boolean but stored as an INTEGER column holding 1 or 0. bindValues writes it
         * as 1L or 0L, and readEntity turns any nonzero value back into true.
         */
        public final static Property IsInternational = new Property(6, boolean.class, "IsInternational", false, "IS_INTERNATIONAL");
        public final static Property OrderStatus = new Property(7, int.class, "OrderStatus", false, "ORDER_STATUS");
        public final static Property OrderStatusShow = new Property(8, String.class, "OrderStatusShow", false, "ORDER_STATUS_SHOW");
        public final static Property CmpID = new Property(9, String.class, "CmpID", false, "CMP_ID");
        public final static Property CmpName = new Property(10, String.class, "CmpName", false, "CMP_NAME");
        public final static Property CustID = new Property(11, String.class, "CustID", false, "CUST_ID");
        public final static Property HotelID = new Property(12, String.class, "HotelID", false, "HOTEL_ID");
        public final static Property HotelName = new Property(13, String.class, "HotelName", false, "HOTEL_NAME");
        /**
         * Primitive int fields such as this one get INTEGER NOT NULL columns, so they never store
         * SQL NULL, unlike the String fields.
         */
        public final static Property NightAmount = new Property(14, int.class, "NightAmount", false, "NIGHT_AMOUNT");
        public final static Property RoomAmount = new Property(15, int.class, "RoomAmount", false, "ROOM_AMOUNT");
        public final static Property RoomType = new Property(16, String.class, "RoomType", false, "ROOM_TYPE");
        public final static Property Resource = new Property(17, String.class, "Resource", false, "RESOURCE");
        public final static Property ApprovalStatus = new Property(18, int.class, "ApprovalStatus", false, "APPROVAL_STATUS");
        public final static Property ApprovalStatusShow = new Property(19, String.class, "ApprovalStatusShow", false, "APPROVAL_STATUS_SHOW");
        public final static Property AdvanceStatus = new Property(20, int.class, "AdvanceStatus", false, "ADVANCE_STATUS");
        public final static Property BookDate = new Property(21, String.class, "BookDate", false, "BOOK_DATE");
        /**
         * The three price fields are Java doubles stored in REAL NOT NULL columns, so a price with
         * no value is written as 0.0 rather than NULL.
         */
        public final static Property TotalPrice = new Property(22, double.class, "TotalPrice", false, "TOTAL_PRICE");
        public final static Property ServicePrice = new Property(23, double.class, "ServicePrice", false, "SERVICE_PRICE");
        public final static Property PrivilegePrice = new Property(24, double.class, "PrivilegePrice", false, "PRIVILEGE_PRICE");
        public final static Property SettlementPeriod = new Property(25, String.class, "SettlementPeriod", false, "SETTLEMENT_PERIOD");
        public final static Property TravelOrderID = new Property(26, String.class, "TravelOrderID", false, "TRAVEL_ORDER_ID");
        public final static Property HotelPlanID = new Property(27, String.class, "HotelPlanID", false, "HOTEL_PLAN_ID");
        public final static Property OrderType = new Property(28, int.class, "OrderType", false, "ORDER_TYPE");
        public final static Property PayType = new Property(29, int.class, "PayType", false, "PAY_TYPE");
        public final static Property PayStatus = new Property(30, int.class, "PayStatus", false, "PAY_STATUS");
        public final static Property GuaranteeStatus = new Property(31, int.class, "GuaranteeStatus", false, "GUARANTEE_STATUS");
        public final static Property IsNew = new Property(32, boolean.class, "IsNew", false, "IS_NEW");
    }

    /**
     * Set only by the two-argument constructor and stays null otherwise. attachEntity passes it to
     * every entity this DAO loads or inserts.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO with no session, so entities attached through it receive a null session.
     */
    public OrderHotelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps its own reference to the session as well as passing it up, so that attachEntity can
     * hand it to each entity.
     */
    public OrderHotelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "ORDER_HOTEL_TABLE"
        // (...), which makes a repeat call harmless. With false, calling it when the table already
        // exists fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor index of every field. Only primitive-typed fields
        // get NOT NULL, while String fields are plain TEXT that may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_HOTEL_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: OrderID
                "\"ORDER_NUMBER\" TEXT," + // 2: OrderNumber
                "\"ORDER_PERSON_NAME\" TEXT," + // 3: OrderPersonName
                "\"CHECK_IN_DATE\" TEXT," + // 4: CheckInDate
                "\"CHECK_OUT_DATE\" TEXT," + // 5: CheckOutDate
                "\"IS_INTERNATIONAL\" INTEGER NOT NULL ," + // 6: IsInternational
                "\"ORDER_STATUS\" INTEGER NOT NULL ," + // 7: OrderStatus
                "\"ORDER_STATUS_SHOW\" TEXT," + // 8: OrderStatusShow
                "\"CMP_ID\" TEXT," + // 9: CmpID
                "\"CMP_NAME\" TEXT," + // 10: CmpName
                "\"CUST_ID\" TEXT," + // 11: CustID
                "\"HOTEL_ID\" TEXT," + // 12: HotelID
                "\"HOTEL_NAME\" TEXT," + // 13: HotelName
                "\"NIGHT_AMOUNT\" INTEGER NOT NULL ," + // 14: NightAmount
                "\"ROOM_AMOUNT\" INTEGER NOT NULL ," + // 15: RoomAmount
                "\"ROOM_TYPE\" TEXT," + // 16: RoomType
                "\"RESOURCE\" TEXT," + // 17: Resource
                "\"APPROVAL_STATUS\" INTEGER NOT NULL ," + // 18: ApprovalStatus
                "\"APPROVAL_STATUS_SHOW\" TEXT," + // 19: ApprovalStatusShow
                "\"ADVANCE_STATUS\" INTEGER NOT NULL ," + // 20: AdvanceStatus
                "\"BOOK_DATE\" TEXT," + // 21: BookDate
                "\"TOTAL_PRICE\" REAL NOT NULL ," + // 22: TotalPrice
                "\"SERVICE_PRICE\" REAL NOT NULL ," + // 23: ServicePrice
                "\"PRIVILEGE_PRICE\" REAL NOT NULL ," + // 24: PrivilegePrice
                "\"SETTLEMENT_PERIOD\" TEXT," + // 25: SettlementPeriod
                "\"TRAVEL_ORDER_ID\" TEXT," + // 26: TravelOrderID
                "\"HOTEL_PLAN_ID\" TEXT," + // 27: HotelPlanID
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 28: OrderType
                "\"PAY_TYPE\" INTEGER NOT NULL ," + // 29: PayType
                "\"PAY_STATUS\" INTEGER NOT NULL ," + // 30: PayStatus
                "\"GUARANTEE_STATUS\" INTEGER NOT NULL ," + // 31: GuaranteeStatus
                "\"IS_NEW\" INTEGER NOT NULL );"); // 32: IsNew
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "ORDER_HOTEL_TABLE". With false,
        // dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_HOTEL_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderHotel entity) {
        // Clearing first matters because a null String or id skips its bind call. Without it, that
        // slot would keep the value bound for the previous entity on a reused statement instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // When id is null, slot 1 stays NULL, so the AUTOINCREMENT primary key picks a new row id
        // on insert. updateKeyAfterInsert then copies that id into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows this pattern: it is bound only when non-null and otherwise
        // left as NULL by the clearBindings call above.
        String OrderID = entity.getOrderID();
        if (OrderID != null) {
            stmt.bindString(2, OrderID);
        }
 
        String OrderNumber = entity.getOrderNumber();
        if (OrderNumber != null) {
            stmt.bindString(3, OrderNumber);
        }
 
        String OrderPersonName = entity.getOrderPersonName();
        if (OrderPersonName != null) {
            stmt.bindString(4, OrderPersonName);
        }
 
        String CheckInDate = entity.getCheckInDate();
        if (CheckInDate != null) {
            stmt.bindString(5, CheckInDate);
        }
 
        String CheckOutDate = entity.getCheckOutDate();
        if (CheckOutDate != null) {
            stmt.bindString(6, CheckOutDate);
        }
        // A boolean field becomes 1L for true and 0L for false, matching the getShort(...) != 0
        // check in readEntity.
        stmt.bindLong(7, entity.getIsInternational() ? 1L: 0L);
        // int getters are widened to long by bindLong, so every int value fits without loss.
        stmt.bindLong(8, entity.getOrderStatus());
 
        String OrderStatusShow = entity.getOrderStatusShow();
        if (OrderStatusShow != null) {
            stmt.bindString(9, OrderStatusShow);
        }
 
        String CmpID = entity.getCmpID();
        if (CmpID != null) {
            stmt.bindString(10, CmpID);
        }
 
        String CmpName = entity.getCmpName();
        if (CmpName != null) {
            stmt.bindString(11, CmpName);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(12, CustID);
        }
 
        String HotelID = entity.getHotelID();
        if (HotelID != null) {
            stmt.bindString(13, HotelID);
        }
 
        String HotelName = entity.getHotelName();
        if (HotelName != null) {
            stmt.bindString(14, HotelName);
        }
        // NightAmount and RoomAmount go to slots 15 and 16, one above their property ordinals 14
        // and 15.
        stmt.bindLong(15, entity.getNightAmount());
        stmt.bindLong(16, entity.getRoomAmount());
 
        String RoomType = entity.getRoomType();
        if (RoomType != null) {
            stmt.bindString(17, RoomType);
        }
 
        String Resource = entity.getResource();
        if (Resource != null) {
            stmt.bindString(18, Resource);
        }
        stmt.bindLong(19, entity.getApprovalStatus());
 
        String ApprovalStatusShow = entity.getApprovalStatusShow();
        if (ApprovalStatusShow != null) {
            stmt.bindString(20, ApprovalStatusShow);
        }
        stmt.bindLong(21, entity.getAdvanceStatus());
 
        String BookDate = entity.getBookDate();
        if (BookDate != null) {
            stmt.bindString(22, BookDate);
        }
        // Prices are bound as doubles to slots 23 to 25, matching the REAL columns at ordinals 22
        // to 24.
        stmt.bindDouble(23, entity.getTotalPrice());
        stmt.bindDouble(24, entity.getServicePrice());
        stmt.bindDouble(25, entity.getPrivilegePrice());
 
        String SettlementPeriod = entity.getSettlementPeriod();
        if (SettlementPeriod != null) {
            stmt.bindString(26, SettlementPeriod);
        }
 
        String TravelOrderID = entity.getTravelOrderID();
        if (TravelOrderID != null) {
            stmt.bindString(27, TravelOrderID);
        }
 
        String HotelPlanID = entity.getHotelPlanID();
        if (HotelPlanID != null) {
            stmt.bindString(28, HotelPlanID);
        }
        stmt.bindLong(29, entity.getOrderType());
        stmt.bindLong(30, entity.getPayType());
        stmt.bindLong(31, entity.getPayStatus());
        stmt.bindLong(32, entity.getGuaranteeStatus());
        // Slot 33 is the last one, for IsNew at ordinal 32. A statement built for all 33 columns
        // needs every slot from 1 to 33 filled this way or left NULL.
        stmt.bindLong(33, entity.getIsNew() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderHotel entity) {
        // The same binding as the DatabaseStatement overload, but for Android's SQLiteStatement.
        // Any change to the slot layout must be made identically in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String OrderID = entity.getOrderID();
        if (OrderID != null) {
            stmt.bindString(2, OrderID);
        }
 
        String OrderNumber = entity.getOrderNumber();
        if (OrderNumber != null) {
            stmt.bindString(3, OrderNumber);
        }
 
        String OrderPersonName = entity.getOrderPersonName();
        if (OrderPersonName != null) {
            stmt.bindString(4, OrderPersonName);
        }
 
        String CheckInDate = entity.getCheckInDate();
        if (CheckInDate != null) {
            stmt.bindString(5, CheckInDate);
        }
 
        String CheckOutDate = entity.getCheckOutDate();
        if (CheckOutDate != null) {
            stmt.bindString(6, CheckOutDate);
        }
        stmt.bindLong(7, entity.getIsInternational() ? 1L: 0L);
        stmt.bindLong(8, entity.getOrderStatus());
 
        String OrderStatusShow = entity.getOrderStatusShow();
        if (OrderStatusShow != null) {
            stmt.bindString(9, OrderStatusShow);
        }
 
        String CmpID = entity.getCmpID();
        if (CmpID != null) {
            stmt.bindString(10, CmpID);
        }
 
        String CmpName = entity.getCmpName();
        if (CmpName != null) {
            stmt.bindString(11, CmpName);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(12, CustID);
        }
 
        String HotelID = entity.getHotelID();
        if (HotelID != null) {
            stmt.bindString(13, HotelID);
        }
 
        String HotelName = entity.getHotelName();
        if (HotelName != null) {
            stmt.bindString(14, HotelName);
        }
        stmt.bindLong(15, entity.getNightAmount());
        stmt.bindLong(16, entity.getRoomAmount());
 
        String RoomType = entity.getRoomType();
        if (RoomType != null) {
            stmt.bindString(17, RoomType);
        }
 
        String Resource = entity.getResource();
        if (Resource != null) {
            stmt.bindString(18, Resource);
        }
        stmt.bindLong(19, entity.getApprovalStatus());
 
        String ApprovalStatusShow = entity.getApprovalStatusShow();
        if (ApprovalStatusShow != null) {
            stmt.bindString(20, ApprovalStatusShow);
        }
        stmt.bindLong(21, entity.getAdvanceStatus());
 
        String BookDate = entity.getBookDate();
        if (BookDate != null) {
            stmt.bindString(22, BookDate);
        }
        stmt.bindDouble(23, entity.getTotalPrice());
        stmt.bindDouble(24, entity.getServicePrice());
        stmt.bindDouble(25, entity.getPrivilegePrice());
 
        String SettlementPeriod = entity.getSettlementPeriod();
        if (SettlementPeriod != null) {
            stmt.bindString(26, SettlementPeriod);
        }
 
        String TravelOrderID = entity.getTravelOrderID();
        if (TravelOrderID != null) {
            stmt.bindString(27, TravelOrderID);
        }
 
        String HotelPlanID = entity.getHotelPlanID();
        if (HotelPlanID != null) {
            stmt.bindString(28, HotelPlanID);
        }
        stmt.bindLong(29, entity.getOrderType());
        stmt.bindLong(30, entity.getPayType());
        stmt.bindLong(31, entity.getPayStatus());
        stmt.bindLong(32, entity.getGuaranteeStatus());
        stmt.bindLong(33, entity.getIsNew() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(OrderHotel entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity, and gives the entity this DAO's session,
        // which is null when the one-argument constructor built the DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first column of this entity's block in the row. offset lets the same
        // code read rows where this table's columns do not start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrderHotel readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order and must match the OrderHotel constructor's
        // parameter order. Only nullable columns are checked with isNull, while NOT NULL primitive
        // columns are read directly.
        OrderHotel entity = new OrderHotel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // OrderNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // OrderPersonName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CheckInDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CheckOutDate
            cursor.getShort(offset + 6) != 0, // IsInternational
            cursor.getInt(offset + 7), // OrderStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OrderStatusShow
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CmpID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CmpName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CustID
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // HotelID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // HotelName
            cursor.getInt(offset + 14), // NightAmount
            cursor.getInt(offset + 15), // RoomAmount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RoomType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Resource
            cursor.getInt(offset + 18), // ApprovalStatus
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ApprovalStatusShow
            cursor.getInt(offset + 20), // AdvanceStatus
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // BookDate
            cursor.getDouble(offset + 22), // TotalPrice
            cursor.getDouble(offset + 23), // ServicePrice
            cursor.getDouble(offset + 24), // PrivilegePrice
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // SettlementPeriod
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // TravelOrderID
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // HotelPlanID
            cursor.getInt(offset + 28), // OrderType
            cursor.getInt(offset + 29), // PayType
            cursor.getInt(offset + 30), // PayStatus
            cursor.getInt(offset + 31), // GuaranteeStatus
            cursor.getShort(offset + 32) != 0 // IsNew
        );
        // The new entity is returned without being attached here, so the session is not set by
        // this method.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrderHotel entity, int offset) {
        // Refreshes an existing entity in place from the row, overwriting every field, including
        // the id, with the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderPersonName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheckInDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheckOutDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // getShort(...) != 0 turns the stored integer back into a boolean: 0 gives false, and 1 or
        // any other nonzero value gives true.
        entity.setIsInternational(cursor.getShort(offset + 6) != 0);
        entity.setOrderStatus(cursor.getInt(offset + 7));
        entity.setOrderStatusShow(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCmpID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCmpName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHotelID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHotelName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Primitive int columns are read with getInt and need no null check, because createTable
        // declares them NOT NULL.
        entity.setNightAmount(cursor.getInt(offset + 14));
        entity.setRoomAmount(cursor.getInt(offset + 15));
        entity.setRoomType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setResource(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setApprovalStatus(cursor.getInt(offset + 18));
        entity.setApprovalStatusShow(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAdvanceStatus(cursor.getInt(offset + 20));
        entity.setBookDate(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Prices come back through getDouble from the REAL columns at offset + 22 to offset + 24.
        entity.setTotalPrice(cursor.getDouble(offset + 22));
        entity.setServicePrice(cursor.getDouble(offset + 23));
        entity.setPrivilegePrice(cursor.getDouble(offset + 24));
        entity.setSettlementPeriod(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTravelOrderID(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setHotelPlanID(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setOrderType(cursor.getInt(offset + 28));
        entity.setPayType(cursor.getInt(offset + 29));
        entity.setPayStatus(cursor.getInt(offset + 30));
        entity.setGuaranteeStatus(cursor.getInt(offset + 31));
        // IsNew is read from the last column at offset + 32, using the same nonzero test as
        // IsInternational.
        entity.setIsNew(cursor.getShort(offset + 32) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OrderHotel entity, long rowId) {
        // Stores the id that SQLite gave the new row in the entity and returns it as the key. For
        // example, an insert that returns row id 42 leaves the entity with id 42 and yields 42L.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderHotel entity) {
        // A null entity gives a null key instead of a dereference. Otherwise the entity's id is
        // returned, which is still null before the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderHotel entity) {
        // True once the entity holds an id, either set by the caller or filled in after insert,
        // and false for a new entity whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this table may be updated in place by
        // their key.
        return true;
    }
    
}
