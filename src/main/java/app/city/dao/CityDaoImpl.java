/*
 * Stores and reads CityEntity rows in the CityTable SQLite table through Room. The constructor
 * builds two reusable statements on the shared database: an INSERT OR REPLACE adapter that binds
 * all 41 entity fields, and a delete filtered by CityType and TravelerType. saveDbCitys sends a
 * list through the adapter, deleteDBCityById runs the delete, and queryDBCityByType selects with
 * the same two keys and maps every column back into a new CityEntity. deleteAndSave runs the
 * interface's default body inside one transaction, while queryCityByCityType hands its work to
 * CityDao.DefaultImpls. Each write runs inside a transaction on __db, so a failure partway through
 * rolls back that write's changes.
 */
package app.city.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.app.core.model.db.CityEntity;
import com.base.app.core.third.db.dao.CityDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CityDao on top of one RoomDatabase; the instance keeps no per-call state of its own,
 * only the database and the two statement holders created in the constructor.
 */
public final class CityDaoImpl implements CityDao {
    /**
     * Database every method runs on; the adapter and shared statement below are bound to it, and
     * its transactions group each write.
     */
    public final RoomDatabase __db;

    /**
     * Created once in the constructor and reused by saveDbCitys for every insert; its bind method
     * must stay in step with the column list in createQuery.
     */
    public final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity;

    /**
     * One delete statement shared across calls; deleteDBCityById acquires it, binds both keys and
     * must release it afterwards so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteCities;

    /**
     * Only sets up the statement holders; the SQL strings they return from createQuery are not run
     * until a DAO method uses them.
     */
    public CityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCityEntity = new EntityInsertionAdapter<CityEntity>(__db) {
            @Override
            public String createQuery() {
                // The 41 placeholders follow the column list in order, and bind fills them by the
                // same 1-based index. nullif(?, 0) turns a keyId of 0 into SQL NULL: an entity
                // with keyId 0 is written with a NULL key, while one with keyId 7 keeps 7; if
                // keyId is the table's integer primary key, SQLite then assigns a fresh value.
                // With OR REPLACE, a row that clashes with an existing row's key or other unique
                // value replaces that row instead of failing the insert.
                return "INSERT OR REPLACE INTO `CityTable` (`keyId`,`CityCode`,`CityName`,`CityNameEN`,`CityNameJP`,`Code`,`Name`,`FullName`,`NameEN`,`NameJP`,`IsAirport`,`DisplayNameCH`,`DisplayNameEN`,`DisplayNameJP`,`StateNameCH`,`StateNameEN`,`StateNameJP`,`NationId`,`NationNameCH`,`NationNameEN`,`NationNameJP`,`LongNameCN`,`LongNameEN`,`LongNameJP`,`NationType`,`TagNameCH`,`TagNameEN`,`TagNameJP`,`IsHot`,`LabelType`,`CityImgURl`,`SortType`,`CitySortRank`,`NationSortRank`,`TagSortRank`,`expand1`,`expand2`,`expand3`,`expandType`,`CityType`,`TravelerType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityEntity value) {
                stmt.bindLong(1, value.getKeyId());
                // Each nullable text field is bound as SQL NULL when its getter returns null, and
                // queryDBCityByType turns NULL back into null, so a null value survives a save and
                // reload unchanged.
                if (value.getCityCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCityCode());
                }
                if (value.getCityName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCityName());
                }
                if (value.getCityNameEN() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCityNameEN());
                }
                if (value.getCityNameJP() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCityNameJP());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                if (value.getFullName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFullName());
                }
                if (value.getNameEN() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNameEN());
                }
                if (value.getNameJP() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNameJP());
                }
                // Booleans are stored as 1 or 0. queryDBCityByType reads any non-zero value back as
                // true.
                final int _tmp;
                _tmp = value.getIsAirport() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                if (value.getDisplayNameCH() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDisplayNameCH());
                }
                if (value.getDisplayNameEN() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDisplayNameEN());
                }
                if (value.getDisplayNameJP() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDisplayNameJP());
                }
                if (value.getStateNameCH() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getStateNameCH());
                }
                if (value.getStateNameEN() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getStateNameEN());
                }
                if (value.getStateNameJP() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getStateNameJP());
                }
                if (value.getNationId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getNationId());
                }
                if (value.getNationNameCH() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getNationNameCH());
                }
                if (value.getNationNameEN() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getNationNameEN());
                }
                if (value.getNationNameJP() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getNationNameJP());
                }
                if (value.getLongNameCN() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLongNameCN());
                }
                if (value.getLongNameEN() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLongNameEN());
                }
                if (value.getLongNameJP() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getLongNameJP());
                }
                // Int fields such as NationType are widened to long for binding and read back with
                // getInt, so any int value round-trips exactly.
                stmt.bindLong(25, value.getNationType());
                if (value.getTagNameCH() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getTagNameCH());
                }
                if (value.getTagNameEN() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getTagNameEN());
                }
                if (value.getTagNameJP() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getTagNameJP());
                }
                final int _tmp_1;
                // IsHot, bound at index 29, uses the same 1 or 0 encoding as IsAirport.
                _tmp_1 = value.getIsHot() ? 1 : 0;
                stmt.bindLong(29, _tmp_1);
                stmt.bindLong(30, value.getLabelType());
                if (value.getCityImgURl() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getCityImgURl());
                }
                if (value.getSortType() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getSortType());
                }
                // The three sort ranks are plain ints with no null case, so a number is always
                // bound for them.
                stmt.bindLong(33, value.getCitySortRank());
                stmt.bindLong(34, value.getNationSortRank());
                stmt.bindLong(35, value.getTagSortRank());
                if (value.getExpand1() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getExpand1());
                }
                if (value.getExpand2() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getExpand2());
                }
                if (value.getExpand3() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getExpand3());
                }
                // Indexes 39 to 41 are the last three columns. CityType and TravelerType are the
                // keys that deleteDBCityById and queryDBCityByType filter on.
                stmt.bindLong(39, value.getExpandType());
                stmt.bindLong(40, value.getCityType());
                stmt.bindLong(41, value.getTravelerType());
            }
        };
        // Built once like the insertion adapter; acquire hands out the compiled statement and
        // release returns it for the next delete.
        this.__preparedStmtOfDeleteCities = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The parameter order is CityType first, then TravelerType, matching the bind
                // indexes in deleteDBCityById.
                final String _query = "delete from CityTable where CityType= ? and  TravelerType=?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list; every column maps to an int, boolean or String handled directly in
     * bind and in the cursor reads, so no type converter takes part.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int deleteDBCityById(int cityType, int travelerType) {
        // Room check that fails fast when this blocking call is made inside a suspending coroutine
        // transaction on the database.
        __db.assertNotSuspendingTransaction();
        // The statement is shared, so the outer finally releases it even when binding, the
        // transaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCities.acquire();
        int _argIndex = 1;
        // Index 1 takes cityType and index 2 travelerType; swapping them would delete the rows of
        // a different pair, for example (2, 1) instead of (1, 2).
        _stmt.bindLong(_argIndex, cityType);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, travelerType);
        try {
            // endTransaction commits only when setTransactionSuccessful has been called; if
            // executeUpdateDelete throws, the delete is rolled back.
            __db.beginTransaction();
            try {
                // Number of rows removed; 0 when no row has both the given CityType and
                // TravelerType.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteCities.release(_stmt);
        }
    }

    @Override
    public List<CityEntity> queryCityByCityType(int cityType, int travelerType) {
        // Does no SQL itself: the work is done by CityDao.DefaultImpls, which receives this DAO so
        // it can call the other methods here.
        return CityDao.DefaultImpls.queryCityByCityType(this, cityType, travelerType);
    }

    @Override
    public boolean deleteAndSave(List<CityEntity> cities, int type) {
        // Runs the interface's default implementation inside one transaction.
        __db.beginTransaction();
        try {
            // Calls the interface's default body; transactions begun by any DAO methods it calls
            // nest inside this one, so the whole delete-and-save commits or rolls back as a unit.
            final boolean _result = CityDao.super.deleteAndSave(cities, type);
            // Reached only when the default body returns normally; if it throws, this is skipped
            // and endTransaction discards every change it made.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> saveDbCitys(List<CityEntity> cities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the entities in list order and returns the row id SQLite reports for each,
            // so the result has the same length and order as cities; an empty list inserts nothing
            // and returns an empty list.
            List<Long> _result = __insertionAdapterOfCityEntity.insertAndReturnIdsList(cities);
            // One transaction covers the whole list: if any insert throws, none of the rows from
            // this call are kept.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CityEntity> queryDBCityByType(int cityType, int travelerType) {
        // Same two filters as the delete statement, so deleteDBCityById with the same pair removes
        // exactly the rows this query returns.
        final String _sql = "select * from CityTable where CityType= ? and  TravelerType=?";
        // Borrows a pooled query object with two argument slots; it goes back to the pool in the
        // finally block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, travelerType);
        __db.assertNotSuspendingTransaction();
        // Runs the query on __db; false asks for the cursor as returned rather than a copied one,
        // and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop, so the order in which
            // select * returns columns does not matter; a column missing from the table makes the
            // lookup throw instead of reading the wrong data.
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CityCode");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "CityName");
            final int _cursorIndexOfCityNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "CityNameEN");
            final int _cursorIndexOfCityNameJP = CursorUtil.getColumnIndexOrThrow(_cursor, "CityNameJP");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
            final int _cursorIndexOfNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "NameEN");
            final int _cursorIndexOfNameJP = CursorUtil.getColumnIndexOrThrow(_cursor, "NameJP");
            final int _cursorIndexOfIsAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAirport");
            final int _cursorIndexOfDisplayNameCH = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayNameCH");
            final int _cursorIndexOfDisplayNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayNameEN");
            final int _cursorIndexOfDisplayNameJP = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayNameJP");
            final int _cursorIndexOfStateNameCH = CursorUtil.getColumnIndexOrThrow(_cursor, "StateNameCH");
            final int _cursorIndexOfStateNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "StateNameEN");
            final int _cursorIndexOfStateNameJP = CursorUtil.getColumnIndexOrThrow(_cursor, "StateNameJP");
            final int _cursorIndexOfNationId = CursorUtil.getColumnIndexOrThrow(_cursor, "NationId");
            final int _cursorIndexOfNationNameCH = CursorUtil.getColumnIndexOrThrow(_cursor, "NationNameCH");
            final int _cursorIndexOfNationNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "NationNameEN");
            final int _cursorIndexOfNationNameJP = CursorUtil.getColumnIndexOrThrow(_cursor, "NationNameJP");
            final int _cursorIndexOfLongNameCN = CursorUtil.getColumnIndexOrThrow(_cursor, "LongNameCN");
            final int _cursorIndexOfLongNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "LongNameEN");
            final int _cursorIndexOfLongNameJP = CursorUtil.getColumnIndexOrThrow(_cursor, "LongNameJP");
            final int _cursorIndexOfNationType = CursorUtil.getColumnIndexOrThrow(_cursor, "NationType");
            final int _cursorIndexOfTagNameCH = CursorUtil.getColumnIndexOrThrow(_cursor, "TagNameCH");
            final int _cursorIndexOfTagNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "TagNameEN");
            final int _cursorIndexOfTagNameJP = CursorUtil.getColumnIndexOrThrow(_cursor, "TagNameJP");
            final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHot");
            final int _cursorIndexOfLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "LabelType");
            final int _cursorIndexOfCityImgURl = CursorUtil.getColumnIndexOrThrow(_cursor, "CityImgURl");
            final int _cursorIndexOfSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "SortType");
            final int _cursorIndexOfCitySortRank = CursorUtil.getColumnIndexOrThrow(_cursor, "CitySortRank");
            final int _cursorIndexOfNationSortRank = CursorUtil.getColumnIndexOrThrow(_cursor, "NationSortRank");
            final int _cursorIndexOfTagSortRank = CursorUtil.getColumnIndexOrThrow(_cursor, "TagSortRank");
            final int _cursorIndexOfExpand1 = CursorUtil.getColumnIndexOrThrow(_cursor, "expand1");
            final int _cursorIndexOfExpand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "expand2");
            final int _cursorIndexOfExpand3 = CursorUtil.getColumnIndexOrThrow(_cursor, "expand3");
            final int _cursorIndexOfExpandType = CursorUtil.getColumnIndexOrThrow(_cursor, "expandType");
            final int _cursorIndexOfCityType = CursorUtil.getColumnIndexOrThrow(_cursor, "CityType");
            final int _cursorIndexOfTravelerType = CursorUtil.getColumnIndexOrThrow(_cursor, "TravelerType");
            // Sized to the row count up front; when no row matches, the loop never runs and an
            // empty list, not null, is returned.
            final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CityEntity _item;
                _item = new CityEntity();
                final int _tmpKeyId;
                // Primitive columns such as keyId are read without an isNull check, unlike the
                // text columns below.
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                _item.setKeyId(_tmpKeyId);
                final String _tmpCityCode;
                // Text columns check isNull first and set the field to null for a stored NULL;
                // every String column below follows this same pattern.
                if (_cursor.isNull(_cursorIndexOfCityCode)) {
                    _tmpCityCode = null;
                } else {
                    _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
                }
                _item.setCityCode(_tmpCityCode);
                final String _tmpCityName;
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _tmpCityName = null;
                } else {
                    _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                }
                _item.setCityName(_tmpCityName);
                final String _tmpCityNameEN;
                if (_cursor.isNull(_cursorIndexOfCityNameEN)) {
                    _tmpCityNameEN = null;
                } else {
                    _tmpCityNameEN = _cursor.getString(_cursorIndexOfCityNameEN);
                }
                _item.setCityNameEN(_tmpCityNameEN);
                final String _tmpCityNameJP;
                if (_cursor.isNull(_cursorIndexOfCityNameJP)) {
                    _tmpCityNameJP = null;
                } else {
                    _tmpCityNameJP = _cursor.getString(_cursorIndexOfCityNameJP);
                }
                _item.setCityNameJP(_tmpCityNameJP);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                _item.setCode(_tmpCode);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                    _tmpFullName = null;
                } else {
                    _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                _item.setFullName(_tmpFullName);
                final String _tmpNameEN;
                if (_cursor.isNull(_cursorIndexOfNameEN)) {
                    _tmpNameEN = null;
                } else {
                    _tmpNameEN = _cursor.getString(_cursorIndexOfNameEN);
                }
                _item.setNameEN(_tmpNameEN);
                final String _tmpNameJP;
                if (_cursor.isNull(_cursorIndexOfNameJP)) {
                    _tmpNameJP = null;
                } else {
                    _tmpNameJP = _cursor.getString(_cursorIndexOfNameJP);
                }
                _item.setNameJP(_tmpNameJP);
                final boolean _tmpIsAirport;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAirport);
                _tmpIsAirport = _tmp != 0;
                _item.setIsAirport(_tmpIsAirport);
                final String _tmpDisplayNameCH;
                if (_cursor.isNull(_cursorIndexOfDisplayNameCH)) {
                    _tmpDisplayNameCH = null;
                } else {
                    _tmpDisplayNameCH = _cursor.getString(_cursorIndexOfDisplayNameCH);
                }
                _item.setDisplayNameCH(_tmpDisplayNameCH);
                final String _tmpDisplayNameEN;
                if (_cursor.isNull(_cursorIndexOfDisplayNameEN)) {
                    _tmpDisplayNameEN = null;
                } else {
                    _tmpDisplayNameEN = _cursor.getString(_cursorIndexOfDisplayNameEN);
                }
                _item.setDisplayNameEN(_tmpDisplayNameEN);
                final String _tmpDisplayNameJP;
                if (_cursor.isNull(_cursorIndexOfDisplayNameJP)) {
                    _tmpDisplayNameJP = null;
                } else {
                    _tmpDisplayNameJP = _cursor.getString(_cursorIndexOfDisplayNameJP);
                }
                _item.setDisplayNameJP(_tmpDisplayNameJP);
                final String _tmpStateNameCH;
                if (_cursor.isNull(_cursorIndexOfStateNameCH)) {
                    _tmpStateNameCH = null;
                } else {
                    _tmpStateNameCH = _cursor.getString(_cursorIndexOfStateNameCH);
                }
                _item.setStateNameCH(_tmpStateNameCH);
                final String _tmpStateNameEN;
                if (_cursor.isNull(_cursorIndexOfStateNameEN)) {
                    _tmpStateNameEN = null;
                } else {
                    _tmpStateNameEN = _cursor.getString(_cursorIndexOfStateNameEN);
                }
                _item.setStateNameEN(_tmpStateNameEN);
                final String _tmpStateNameJP;
                if (_cursor.isNull(_cursorIndexOfStateNameJP)) {
                    _tmpStateNameJP = null;
                } else {
                    _tmpStateNameJP = _cursor.getString(_cursorIndexOfStateNameJP);
                }
                _item.setStateNameJP(_tmpStateNameJP);
                final String _tmpNationId;
                if (_cursor.isNull(_cursorIndexOfNationId)) {
                    _tmpNationId = null;
                } else {
                    _tmpNationId = _cursor.getString(_cursorIndexOfNationId);
                }
                _item.setNationId(_tmpNationId);
                final String _tmpNationNameCH;
                if (_cursor.isNull(_cursorIndexOfNationNameCH)) {
                    _tmpNationNameCH = null;
                } else {
                    _tmpNationNameCH = _cursor.getString(_cursorIndexOfNationNameCH);
                }
                _item.setNationNameCH(_tmpNationNameCH);
                final String _tmpNationNameEN;
                if (_cursor.isNull(_cursorIndexOfNationNameEN)) {
                    _tmpNationNameEN = null;
                } else {
                    _tmpNationNameEN = _cursor.getString(_cursorIndexOfNationNameEN);
                }
                _item.setNationNameEN(_tmpNationNameEN);
                final String _tmpNationNameJP;
                if (_cursor.isNull(_cursorIndexOfNationNameJP)) {
                    _tmpNationNameJP = null;
                } else {
                    _tmpNationNameJP = _cursor.getString(_cursorIndexOfNationNameJP);
                }
                _item.setNationNameJP(_tmpNationNameJP);
                final String _tmpLongNameCN;
                if (_cursor.isNull(_cursorIndexOfLongNameCN)) {
                    _tmpLongNameCN = null;
                } else {
                    _tmpLongNameCN = _cursor.getString(_cursorIndexOfLongNameCN);
                }
                _item.setLongNameCN(_tmpLongNameCN);
                final String _tmpLongNameEN;
                if (_cursor.isNull(_cursorIndexOfLongNameEN)) {
                    _tmpLongNameEN = null;
                } else {
                    _tmpLongNameEN = _cursor.getString(_cursorIndexOfLongNameEN);
                }
                _item.setLongNameEN(_tmpLongNameEN);
                final String _tmpLongNameJP;
                if (_cursor.isNull(_cursorIndexOfLongNameJP)) {
                    _tmpLongNameJP = null;
                } else {
                    _tmpLongNameJP = _cursor.getString(_cursorIndexOfLongNameJP);
                }
                _item.setLongNameJP(_tmpLongNameJP);
                final int _tmpNationType;
                // NationType, LabelType, the sort ranks, expandType and the two key columns are
                // all read straight into ints.
                _tmpNationType = _cursor.getInt(_cursorIndexOfNationType);
                _item.setNationType(_tmpNationType);
                final String _tmpTagNameCH;
                if (_cursor.isNull(_cursorIndexOfTagNameCH)) {
                    _tmpTagNameCH = null;
                } else {
                    _tmpTagNameCH = _cursor.getString(_cursorIndexOfTagNameCH);
                }
                _item.setTagNameCH(_tmpTagNameCH);
                final String _tmpTagNameEN;
                if (_cursor.isNull(_cursorIndexOfTagNameEN)) {
                    _tmpTagNameEN = null;
                } else {
                    _tmpTagNameEN = _cursor.getString(_cursorIndexOfTagNameEN);
                }
                _item.setTagNameEN(_tmpTagNameEN);
                final String _tmpTagNameJP;
                if (_cursor.isNull(_cursorIndexOfTagNameJP)) {
                    _tmpTagNameJP = null;
                } else {
                    _tmpTagNameJP = _cursor.getString(_cursorIndexOfTagNameJP);
                }
                _item.setTagNameJP(_tmpTagNameJP);
                final boolean _tmpIsHot;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsHot);
                _tmpIsHot = _tmp_1 != 0;
                _item.setIsHot(_tmpIsHot);
                final int _tmpLabelType;
                _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
                _item.setLabelType(_tmpLabelType);
                final String _tmpCityImgURl;
                if (_cursor.isNull(_cursorIndexOfCityImgURl)) {
                    _tmpCityImgURl = null;
                } else {
                    _tmpCityImgURl = _cursor.getString(_cursorIndexOfCityImgURl);
                }
                _item.setCityImgURl(_tmpCityImgURl);
                final String _tmpSortType;
                if (_cursor.isNull(_cursorIndexOfSortType)) {
                    _tmpSortType = null;
                } else {
                    _tmpSortType = _cursor.getString(_cursorIndexOfSortType);
                }
                _item.setSortType(_tmpSortType);
                final int _tmpCitySortRank;
                _tmpCitySortRank = _cursor.getInt(_cursorIndexOfCitySortRank);
                _item.setCitySortRank(_tmpCitySortRank);
                final int _tmpNationSortRank;
                _tmpNationSortRank = _cursor.getInt(_cursorIndexOfNationSortRank);
                _item.setNationSortRank(_tmpNationSortRank);
                final int _tmpTagSortRank;
                _tmpTagSortRank = _cursor.getInt(_cursorIndexOfTagSortRank);
                _item.setTagSortRank(_tmpTagSortRank);
                final String _tmpExpand1;
                if (_cursor.isNull(_cursorIndexOfExpand1)) {
                    _tmpExpand1 = null;
                } else {
                    _tmpExpand1 = _cursor.getString(_cursorIndexOfExpand1);
                }
                _item.setExpand1(_tmpExpand1);
                final String _tmpExpand2;
                if (_cursor.isNull(_cursorIndexOfExpand2)) {
                    _tmpExpand2 = null;
                } else {
                    _tmpExpand2 = _cursor.getString(_cursorIndexOfExpand2);
                }
                _item.setExpand2(_tmpExpand2);
                final String _tmpExpand3;
                if (_cursor.isNull(_cursorIndexOfExpand3)) {
                    _tmpExpand3 = null;
                } else {
                    _tmpExpand3 = _cursor.getString(_cursorIndexOfExpand3);
                }
                _item.setExpand3(_tmpExpand3);
                final int _tmpExpandType;
                _tmpExpandType = _cursor.getInt(_cursorIndexOfExpandType);
                _item.setExpandType(_tmpExpandType);
                final int _tmpCityType;
                // Because of the WHERE clause, every returned entity has CityType equal to
                // cityType and TravelerType equal to travelerType.
                _tmpCityType = _cursor.getInt(_cursorIndexOfCityType);
                _item.setCityType(_tmpCityType);
                final int _tmpTravelerType;
                _tmpTravelerType = _cursor.getInt(_cursorIndexOfTravelerType);
                _item.setTravelerType(_tmpTravelerType);
                // Rows are added in the order the cursor returns them; the query has no ORDER BY,
                // so that order is whatever SQLite yields.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run in finally so an exception while mapping a row still closes the cursor and
            // returns the query object to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
