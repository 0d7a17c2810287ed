/*
 * Maps CityDB objects to rows of the CITY_DB table through greenDAO's AbstractDao, keyed by the
 * nullable Long id held in the _id column. Properties gives each field its column name and
 * position, and createTable and dropTable issue the schema SQL. The two bindValues methods write
 * an entity's fields into a prepared statement, and readKey and both readEntity forms read them
 * back from a cursor. All of these rely on one column order, 0 to 21, so a field that is added or
 * moved must change in Properties, the CREATE statement, every bind index and every cursor offset
 * together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevan.melvelin.db.dao.CityDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_DB".
 * Missing from the tree; written in the form greenDAO 3.3.0 generates from the entity
 * com.zenvevan.melvelin.db.dao.CityDB, like the four DAOs beside it.
 */
public class CityDBDao extends AbstractDao<CityDB, Long> {

    /**
     * The same name appears, quoted, in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "CITY_DB";

    /**
     * Properties of entity CityDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position: reads use the offset plus it, and
         * binds use it plus one. So CityName, at ordinal 2, is read at offset + 2 and bound at
         * index 3. Id is the only property flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The third argument is the entity property name and the last is the column name; each
         * column name is the property name in upper case with underscores between words.
         */
        public final static Property CityCode = new Property(1, String.class, "CityCode", false, "CITY_CODE");
        public final static Property CityName = new Property(2, String.class, "CityName", false, "CITY_NAME");
        public final static Property CityPinYinAbbr = new Property(3, String.class, "CityPinYinAbbr", false, "CITY_PIN_YIN_ABBR");
        public final static Property CityPinYin = new Property(4, String.class, "CityPinYin", false, "CITY_PIN_YIN");
        public final static Property Code = new Property(5, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(6, String.class, "Name", false, "NAME");
        public final static Property NameAbbr = new Property(7, String.class, "NameAbbr", false, "NAME_ABBR");
        public final static Property DisplayName = new Property(8, String.class, "DisplayName", false, "DISPLAY_NAME");
        public final static Property PinYinAbbr = new Property(9, String.class, "PinYinAbbr", false, "PIN_YIN_ABBR");
        public final static Property PinYin = new Property(10, String.class, "PinYin", false, "PIN_YIN");
        /**
         * A boolean property is a primitive, so its column is INTEGER NOT NULL and holds 1 for
         * true and 0 for false.
         */
        public final static Property IsAirport = new Property(11, boolean.class, "IsAirport", false, "IS_AIRPORT");
        public final static Property NationId = new Property(12, String.class, "NationId", false, "NATION_ID");
        public final static Property NationName = new Property(13, String.class, "NationName", false, "NATION_NAME");
        public final static Property IsHot = new Property(14, boolean.class, "IsHot", false, "IS_HOT");
        public final static Property IsDeleted = new Property(15, boolean.class, "IsDeleted", false, "IS_DELETED");
        public final static Property SortType = new Property(16, String.class, "SortType", false, "SORT_TYPE");
        public final static Property Expand1 = new Property(17, String.class, "expand1", false, "EXPAND1");
        public final static Property Expand2 = new Property(18, String.class, "expand2", false, "EXPAND2");
        public final static Property Expand3 = new Property(19, String.class, "expand3", false, "EXPAND3");
        /**
         * The two int properties are primitives too, so their columns are NOT NULL and they are
         * bound on every write.
         */
        public final static Property CityType = new Property(20, int.class, "CityType", false, "CITY_TYPE");
        public final static Property NationType = new Property(21, int.class, "NationType", false, "NATION_TYPE");
    }

    /**
     * This stays null when the DAO is built with the one-argument constructor, and attachEntity
     * passes whatever it holds to each entity.
     */
    private DaoSession daoSession;


    /**
     * Without a session, entities attached through this DAO receive a null session in
     * attachEntity.
     */
    public CityDBDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is kept both in the base class and in this field, which attachEntity reads.
     */
    public CityDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL starts CREATE TABLE IF NOT EXISTS "CITY_DB", so a call on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order, and only the primitive columns carry NOT NULL.
        // Every TEXT column and _id therefore accept NULL, and SQLite fills _id when no value is
        // given.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_CODE\" TEXT," + // 1: CityCode
                "\"CITY_NAME\" TEXT," + // 2: CityName
                "\"CITY_PIN_YIN_ABBR\" TEXT," + // 3: CityPinYinAbbr
                "\"CITY_PIN_YIN\" TEXT," + // 4: CityPinYin
                "\"CODE\" TEXT," + // 5: Code
                "\"NAME\" TEXT," + // 6: Name
                "\"NAME_ABBR\" TEXT," + // 7: NameAbbr
                "\"DISPLAY_NAME\" TEXT," + // 8: DisplayName
                "\"PIN_YIN_ABBR\" TEXT," + // 9: PinYinAbbr
                "\"PIN_YIN\" TEXT," + // 10: PinYin
                "\"IS_AIRPORT\" INTEGER NOT NULL ," + // 11: IsAirport
                "\"NATION_ID\" TEXT," + // 12: NationId
                "\"NATION_NAME\" TEXT," + // 13: NationName
                "\"IS_HOT\" INTEGER NOT NULL ," + // 14: IsHot
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 15: IsDeleted
                "\"SORT_TYPE\" TEXT," + // 16: SortType
                "\"EXPAND1\" TEXT," + // 17: expand1
                "\"EXPAND2\" TEXT," + // 18: expand2
                "\"EXPAND3\" TEXT," + // 19: expand3
                "\"CITY_TYPE\" INTEGER NOT NULL ," + // 20: CityType
                "\"NATION_TYPE\" INTEGER NOT NULL  );"); // 21: NationType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityDB entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // statement that was bound before would keep an earlier entity's values in those slots.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so on insert SQLite picks the next row id for _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each text field follows one pattern: a non-null value is bound as a string at its
        // ordinal plus one, and a null is left unbound and stored as NULL.
        String CityCode = entity.getCityCode();
        if (CityCode != null) {
            stmt.bindString(2, CityCode);
        }

        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(3, CityName);
        }

        String CityPinYinAbbr = entity.getCityPinYinAbbr();
        if (CityPinYinAbbr != null) {
            stmt.bindString(4, CityPinYinAbbr);
        }

        String CityPinYin = entity.getCityPinYin();
        if (CityPinYin != null) {
            stmt.bindString(5, CityPinYin);
        }

        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(6, Code);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(7, Name);
        }

        String NameAbbr = entity.getNameAbbr();
        if (NameAbbr != null) {
            stmt.bindString(8, NameAbbr);
        }

        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(9, DisplayName);
        }

        String PinYinAbbr = entity.getPinYinAbbr();
        if (PinYinAbbr != null) {
            stmt.bindString(10, PinYinAbbr);
        }

        String PinYin = entity.getPinYin();
        if (PinYin != null) {
            stmt.bindString(11, PinYin);
        }
        // Booleans are always bound, as 1L or 0L; for example, IsAirport true puts 1 at index 12,
        // the IS_AIRPORT column.
        stmt.bindLong(12, entity.getIsAirport() ? 1L : 0L);

        String NationId = entity.getNationId();
        if (NationId != null) {
            stmt.bindString(13, NationId);
        }

        String NationName = entity.getNationName();
        if (NationName != null) {
            stmt.bindString(14, NationName);
        }
        // IsHot and IsDeleted sit side by side at indexes 15 and 16, matching their ordinals 14
        // and 15.
        stmt.bindLong(15, entity.getIsHot() ? 1L : 0L);
        stmt.bindLong(16, entity.getIsDeleted() ? 1L : 0L);

        String SortType = entity.getSortType();
        if (SortType != null) {
            stmt.bindString(17, SortType);
        }

        String expand1 = entity.getExpand1();
        if (expand1 != null) {
            stmt.bindString(18, expand1);
        }

        String expand2 = entity.getExpand2();
        if (expand2 != null) {
            stmt.bindString(19, expand2);
        }

        String expand3 = entity.getExpand3();
        if (expand3 != null) {
            stmt.bindString(20, expand3);
        }
        // The int fields are widened to long and bound without a null check, since their
        // properties are declared int.
        stmt.bindLong(21, entity.getCityType());
        stmt.bindLong(22, entity.getNationType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityDB entity) {
        // This binds the same values as the DatabaseStatement overload, but on the platform
        // SQLiteStatement, so the two bodies must keep the same indexes and order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String CityCode = entity.getCityCode();
        if (CityCode != null) {
            stmt.bindString(2, CityCode);
        }

        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(3, CityName);
        }

        String CityPinYinAbbr = entity.getCityPinYinAbbr();
        if (CityPinYinAbbr != null) {
            stmt.bindString(4, CityPinYinAbbr);
        }

        String CityPinYin = entity.getCityPinYin();
        if (CityPinYin != null) {
            stmt.bindString(5, CityPinYin);
        }

        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(6, Code);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(7, Name);
        }

        String NameAbbr = entity.getNameAbbr();
        if (NameAbbr != null) {
            stmt.bindString(8, NameAbbr);
        }

        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(9, DisplayName);
        }

        String PinYinAbbr = entity.getPinYinAbbr();
        if (PinYinAbbr != null) {
            stmt.bindString(10, PinYinAbbr);
        }

        String PinYin = entity.getPinYin();
        if (PinYin != null) {
            stmt.bindString(11, PinYin);
        }
        stmt.bindLong(12, entity.getIsAirport() ? 1L : 0L);

        String NationId = entity.getNationId();
        if (NationId != null) {
            stmt.bindString(13, NationId);
        }

        String NationName = entity.getNationName();
        if (NationName != null) {
            stmt.bindString(14, NationName);
        }
        stmt.bindLong(15, entity.getIsHot() ? 1L : 0L);
        stmt.bindLong(16, entity.getIsDeleted() ? 1L : 0L);

        String SortType = entity.getSortType();
        if (SortType != null) {
            stmt.bindString(17, SortType);
        }

        String expand1 = entity.getExpand1();
        if (expand1 != null) {
            stmt.bindString(18, expand1);
        }

        String expand2 = entity.getExpand2();
        if (expand2 != null) {
            stmt.bindString(19, expand2);
        }

        String expand3 = entity.getExpand3();
        if (expand3 != null) {
            stmt.bindString(20, expand3);
        }
        stmt.bindLong(21, entity.getCityType());
        stmt.bindLong(22, entity.getNationType());
    }

    @Override
    protected final void attachEntity(CityDB entity) {
        super.attachEntity(entity);
        // Runs after the base attach and gives the entity this DAO's session, which is null for a
        // DAO made without one.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key is at offset +
        // 0, and a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityDB readEntity(Cursor cursor, int offset) {
        // The arguments follow column order and must match the parameter order of CityDB's
        // constructor. Text columns turn NULL into null. Boolean columns are read with getShort
        // and compared to 0 without a NULL check, which the NOT NULL schema covers. The int
        // columns are read with getInt.
        CityDB entity = new CityDB(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CityCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityPinYinAbbr
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CityPinYin
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Code
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Name
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // NameAbbr
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DisplayName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PinYinAbbr
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // PinYin
                cursor.getShort(offset + 11) != 0, // IsAirport
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // NationId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // NationName
                cursor.getShort(offset + 14) != 0, // IsHot
                cursor.getShort(offset + 15) != 0, // IsDeleted
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // SortType
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // expand1
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // expand2
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // expand3
                cursor.getInt(offset + 20), // CityType
                cursor.getInt(offset + 21) // NationType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityDB entity, int offset) {
        // Refills an existing entity in place with the same offsets and conversions as the
        // constructor form, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityPinYinAbbr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityPinYin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNameAbbr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDisplayName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPinYinAbbr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPinYin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsAirport(cursor.getShort(offset + 11) != 0);
        entity.setNationId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNationName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsHot(cursor.getShort(offset + 14) != 0);
        entity.setIsDeleted(cursor.getShort(offset + 15) != 0);
        entity.setSortType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExpand1(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExpand2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExpand3(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCityType(cursor.getInt(offset + 20));
        // NationType, at ordinal 21, is the last column read, so each row spans offset to offset +
        // 21.
        entity.setNationType(cursor.getInt(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(CityDB entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the insert's rowId equals _id, and storing it lets
        // later updates and deletes of this object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityDB entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityDB entity) {
        // The entity must not be null here; the result is true once an id is set, for instance by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks CityDB entities as updatable through this DAO.
        return true;
    }

}
