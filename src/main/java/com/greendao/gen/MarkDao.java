/*
 * Maps the Mark entity to the MARK table. createTable and dropTable issue the DDL; the two
 * bindValues overloads copy an entity's fields into statement slots 1 to 5, and readKey and the
 * readEntity methods turn a cursor row starting at offset back into a key or a Mark. After an
 * insert the base class calls updateKeyAfterInsert to store the new row id in the entity, while
 * getKey and hasKey tell it whether an entity already has a key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevan.melvelin.db.dao.Mark;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MARK".
 * Missing from the tree; written in the form greenDAO 3.3.0 generates from the entity
 * com.zenvevan.melvelin.db.dao.Mark, like the four DAOs beside it.
 */
public class MarkDao extends AbstractDao<Mark, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MARK";

    /**
     * Properties of entity Mark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: it is the cursor offset readEntity adds, and
         * plus one it is the bind slot in bindValues, so Id is ordinal 0 and slot 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderType = new Property(1, String.class, "OrderType", false, "ORDER_TYPE");
        public final static Property OrderId = new Property(2, String.class, "OrderId", false, "ORDER_ID");
        public final static Property UserName = new Property(3, String.class, "UserName", false, "USER_NAME");
        /**
         * IsNew is a primitive boolean, so its column is NOT NULL and bindValues binds it for
         * every entity.
         */
        public final static Property IsNew = new Property(4, boolean.class, "IsNew", false, "IS_NEW");
    }


    public MarkDao(DaoConfig config) {
        super(config);
    }

    public MarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call leaves the existing table as it is instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is AUTOINCREMENT, so an insert with the id slot left NULL gets a fresh row id that
        // is not reused from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MARK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_TYPE\" TEXT," + // 1: OrderType
                "\"ORDER_ID\" TEXT," + // 2: OrderId
                "\"USER_NAME\" TEXT," + // 3: UserName
                "\"IS_NEW\" INTEGER NOT NULL  );"); // 4: IsNew
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mark entity) {
        // Null fields are skipped rather than bound, so without clearing, a reused statement would
        // keep the previous entity's value, such as an old UserName, where this one should be
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so on insert SQLite assigns the key.
            stmt.bindLong(1, id);
        }

        String OrderType = entity.getOrderType();
        if (OrderType != null) {
            stmt.bindString(2, OrderType);
        }

        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(3, OrderId);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(4, UserName);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getIsNew() ? 1L : 0L);
    }

    /**
     * Same slots and same null skipping as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Mark entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String OrderType = entity.getOrderType();
        if (OrderType != null) {
            stmt.bindString(2, OrderType);
        }

        String OrderId = entity.getOrderId();
        if (OrderId != null) {
            stmt.bindString(3, OrderId);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(4, UserName);
        }
        stmt.bindLong(5, entity.getIsNew() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, non-zero when the cursor carries
        // other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Mark readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so this order must match Properties and
        // the CREATE TABLE statement.
        Mark entity = new Mark(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // OrderType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // OrderId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserName
                cursor.getShort(offset + 4) != 0 // IsNew
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Mark entity, int offset) {
        // Overwrites every field of an existing object, so a refresh replaces stale values,
        // including setting absent text columns back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero value reads as true, so 1 or 2 give true and 0 gives false.
        entity.setIsNew(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Mark entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the row id is the _id value itself, so an insert
        // returning 42 sets the entity's id to 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Mark entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Mark entity) {
        // Unlike getKey, a null entity throws here; an entity whose id is null counts as not yet
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on Mark rows.
        return true;
    }

}
