/*
 * Maps OrderApply entities to rows of the ORDER_APPLY SQLite table for greenDAO's AbstractDao,
 * keyed by a nullable Long id stored in "_id". The static createTable and dropTable set up and
 * remove the table, and the Properties ordinals fix where each column sits. Writing goes through
 * the two bindValues methods, which fill a reused statement at parameter ordinal plus one. Reading
 * goes through readKey and the two readEntity methods, which start at a given cursor offset. After
 * an insert, updateKeyAfterInsert copies the new row id into the entity so later updates and
 * deletes reach that row.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevan.melvelin.db.dao.OrderApply;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_APPLY".
 */
public class OrderApplyDao extends AbstractDao<OrderApply, Long> {

    /**
     * Table name for this entity; createTable and dropTable spell the name out as literals rather
     * than using this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "ORDER_APPLY";

    /**
     * Properties of entity OrderApply.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable and its cursor index in
         * readEntity, so a new column belongs at the end with the next ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ApplicationID = new Property(1, String.class, "ApplicationID", false, "APPLICATION_ID");
        public final static Property ApplicationNO = new Property(2, String.class, "ApplicationNO", false, "APPLICATION_NO");
        public final static Property Applicant = new Property(3, String.class, "Applicant", false, "APPLICANT");
        public final static Property PeopleCompany = new Property(4, String.class, "PeopleCompany", false, "PEOPLE_COMPANY");
        public final static Property TravelReason = new Property(5, String.class, "TravelReason", false, "TRAVEL_REASON");
        /**
         * Status, ApplyDate, LastUpdateDate and the three flags are primitives, which is why their
         * columns are NOT NULL and bindValues and readEntity skip null checks for them.
         */
        public final static Property Status = new Property(6, int.class, "Status", false, "STATUS");
        public final static Property StatusDisplayName = new Property(7, String.class, "StatusDisplayName", false, "STATUS_DISPLAY_NAME");
        public final static Property ApplyDate = new Property(8, long.class, "ApplyDate", false, "APPLY_DATE");
        public final static Property IsDeleted = new Property(9, boolean.class, "IsDeleted", false, "IS_DELETED");
        public final static Property IsTripBinding = new Property(10, boolean.class, "IsTripBinding", false, "IS_TRIP_BINDING");
        public final static Property LastUpdateDate = new Property(11, long.class, "LastUpdateDate", false, "LAST_UPDATE_DATE");
        public final static Property UserName = new Property(12, String.class, "UserName", false, "USER_NAME");
        public final static Property IsNew = new Property(13, boolean.class, "IsNew", false, "IS_NEW");
    }


    public OrderApplyDao(DaoConfig config) {
        super(config);
    }

    /**
     * Unlike OrderFlightDao, the session is only passed to AbstractDao; there is no attachEntity
     * override here that would need a copy of it.
     */
    public OrderApplyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // When an insert leaves "_id" NULL, AUTOINCREMENT has SQLite assign a new id; booleans are
        // stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_APPLY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPLICATION_ID\" TEXT," + // 1: ApplicationID
                "\"APPLICATION_NO\" TEXT," + // 2: ApplicationNO
                "\"APPLICANT\" TEXT," + // 3: Applicant
                "\"PEOPLE_COMPANY\" TEXT," + // 4: PeopleCompany
                "\"TRAVEL_REASON\" TEXT," + // 5: TravelReason
                "\"STATUS\" INTEGER NOT NULL ," + // 6: Status
                "\"STATUS_DISPLAY_NAME\" TEXT," + // 7: StatusDisplayName
                "\"APPLY_DATE\" INTEGER NOT NULL ," + // 8: ApplyDate
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 9: IsDeleted
                "\"IS_TRIP_BINDING\" INTEGER NOT NULL ," + // 10: IsTripBinding
                "\"LAST_UPDATE_DATE\" INTEGER NOT NULL ," + // 11: LastUpdateDate
                "\"USER_NAME\" TEXT," + // 12: UserName
                "\"IS_NEW\" INTEGER NOT NULL );"); // 13: IsNew
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_APPLY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderApply entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so clearing first is what makes a skipped parameter NULL; without it, an entity with a
        // null Applicant written after one whose Applicant was "A" would store "A" again.
        stmt.clearBindings();

        // Parameter indexes start at 1, so each field binds at its ordinal plus one: id at 1,
        // IsNew (ordinal 13) at 14. A null id leaves "_id" NULL so the insert gets a fresh key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ApplicationID = entity.getApplicationID();
        if (ApplicationID != null) {
            stmt.bindString(2, ApplicationID);
        }

        String ApplicationNO = entity.getApplicationNO();
        if (ApplicationNO != null) {
            stmt.bindString(3, ApplicationNO);
        }

        String Applicant = entity.getApplicant();
        if (Applicant != null) {
            stmt.bindString(4, Applicant);
        }

        String PeopleCompany = entity.getPeopleCompany();
        if (PeopleCompany != null) {
            stmt.bindString(5, PeopleCompany);
        }

        String TravelReason = entity.getTravelReason();
        if (TravelReason != null) {
            stmt.bindString(6, TravelReason);
        }
        stmt.bindLong(7, entity.getStatus());

        String StatusDisplayName = entity.getStatusDisplayName();
        if (StatusDisplayName != null) {
            stmt.bindString(8, StatusDisplayName);
        }
        stmt.bindLong(9, entity.getApplyDate());
        // Booleans become 1L or 0L, matching the getShort(...) != 0 test in readEntity.
        stmt.bindLong(10, entity.getIsDeleted() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsTripBinding() ? 1L : 0L);
        stmt.bindLong(12, entity.getLastUpdateDate());

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(13, UserName);
        }
        stmt.bindLong(14, entity.getIsNew() ? 1L : 0L);
    }

    /**
     * Same mapping for a raw Android SQLiteStatement; AbstractDao may call either overload, so a
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderApply entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ApplicationID = entity.getApplicationID();
        if (ApplicationID != null) {
            stmt.bindString(2, ApplicationID);
        }

        String ApplicationNO = entity.getApplicationNO();
        if (ApplicationNO != null) {
            stmt.bindString(3, ApplicationNO);
        }

        String Applicant = entity.getApplicant();
        if (Applicant != null) {
            stmt.bindString(4, Applicant);
        }

        String PeopleCompany = entity.getPeopleCompany();
        if (PeopleCompany != null) {
            stmt.bindString(5, PeopleCompany);
        }

        String TravelReason = entity.getTravelReason();
        if (TravelReason != null) {
            stmt.bindString(6, TravelReason);
        }
        stmt.bindLong(7, entity.getStatus());

        String StatusDisplayName = entity.getStatusDisplayName();
        if (StatusDisplayName != null) {
            stmt.bindString(8, StatusDisplayName);
        }
        stmt.bindLong(9, entity.getApplyDate());
        stmt.bindLong(10, entity.getIsDeleted() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsTripBinding() ? 1L : 0L);
        stmt.bindLong(12, entity.getLastUpdateDate());

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(13, UserName);
        }
        stmt.bindLong(14, entity.getIsNew() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, nonzero when other columns
        // precede it in the row; a NULL key yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderApply readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the ordinals. Nullable
        // columns are tested with isNull so NULL becomes null; any nonzero flag value reads as
        // true, so 2 in IS_DELETED gives true.
        OrderApply entity = new OrderApply(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ApplicationID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ApplicationNO
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Applicant
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PeopleCompany
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TravelReason
                cursor.getInt(offset + 6), // Status
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // StatusDisplayName
                cursor.getLong(offset + 8), // ApplyDate
                cursor.getShort(offset + 9) != 0, // IsDeleted
                cursor.getShort(offset + 10) != 0, // IsTripBinding
                cursor.getLong(offset + 11), // LastUpdateDate
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // UserName
                cursor.getShort(offset + 13) != 0 // IsNew
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderApply entity, int offset) {
        // Overwrites every field of an existing instance from the row, with the same offsets and
        // null rules as the constructor form, so a held object can be reloaded without allocating
        // a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApplicationID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApplicationNO(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApplicant(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPeopleCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTravelReason(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setStatusDisplayName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setApplyDate(cursor.getLong(offset + 8));
        entity.setIsDeleted(cursor.getShort(offset + 9) != 0);
        entity.setIsTripBinding(cursor.getShort(offset + 10) != 0);
        entity.setLastUpdateDate(cursor.getLong(offset + 11));
        entity.setUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsNew(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderApply entity, long rowId) {
        // Receives the row id SQLite assigned to the insert; storing it makes hasKey true, so a
        // later save updates this row instead of inserting another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderApply entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderApply entity) {
        // greenDAO's save uses this check to choose update over insert; a null id means the entity
        // has no known row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao refresh an existing instance in place through the three-argument
        // readEntity.
        return true;
    }

}
