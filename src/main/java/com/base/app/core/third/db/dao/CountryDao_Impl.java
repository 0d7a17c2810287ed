/*
 * Maps CountryEntity objects to rows of CountryTable and back through Room. saveCountrys writes a
 * whole list in one transaction using INSERT OR REPLACE. deleteCountryAll empties the table, and
 * queryCountryAll reads every row into new entities. All three share one RoomDatabase handle, and
 * each write reuses a statement built once in the constructor. The column order in the insert SQL
 * and the bind indexes 1 to 11 must stay in step.
 */
package com.base.app.core.third.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.app.core.model.db.CountryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
    // Database handle shared by every method here; it runs the transactions and supplies the
    // compiled statements.
    private final RoomDatabase __db;

    // Holds the compiled INSERT OR REPLACE; it is built once and reused by every call to
    // saveCountrys.
    private final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;

    // Shared statement for the table-wide delete, handed out through acquire and returned through
    // release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteCountryAll;

    public CountryDao_Impl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(_db) {
            @Override
            protected String createQuery() {
                // nullif turns a keyId of 0 into NULL, so an entity that has never been given a
                // key is inserted without one instead of with key 0. OR REPLACE means a row that
                // clashes on a key or unique column is deleted and replaced by the new one, rather
                // than failing the batch.
                return "INSERT OR REPLACE INTO `CountryTable` (`keyId`,`Id`,`NationCode`,`NationDistCode`,`NationName_CN`,`NationName_EN`,`NationName_JP`,`NationSpell`,`NationSpellShort`,`SortType`,`IsHot`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, CountryEntity value) {
                // Placeholders are 1-based and follow the column list above: 1 is keyId and 11 is
                // IsHot.
                stmt.bindLong(1, value.getKeyId());
                // Each string column binds SQL NULL for a null field, because bindString does not
                // accept null.
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getNationCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNationCode());
                }
                if (value.getNationDistCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNationDistCode());
                }
                if (value.getNationName_CN() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNationName_CN());
                }
                if (value.getNationName_EN() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNationName_EN());
                }
                if (value.getNationName_JP() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNationName_JP());
                }
                if (value.getNationSpell() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNationSpell());
                }
                if (value.getNationSpellShort() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNationSpellShort());
                }
                if (value.getSortType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSortType());
                }
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0, which matches the !=
                // 0 test used when rows are read back.
                _tmp = value.getIsHot() ? 1 : 0;
                stmt.bindLong(11, _tmp);
            }
        };
        this.__preparedStmtOfDeleteCountryAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                final String _query = "delete from CountryTable";
                return _query;
            }
        };
    }

    @Override
    public void saveCountrys(List<CountryEntity> countrys) {
        // Room check run before any blocking database work; it throws when the call sits inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
        // never reached and endTransaction rolls every row back. An empty list commits with
        // nothing written.
        __db.beginTransaction();
        try {
            // Binds and executes the compiled statement once per element in list order, so with OR
            // REPLACE a later duplicate in the list wins over an earlier one.
            __insertionAdapterOfCountryEntity.insert(countrys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCountryAll() {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; the release in the outer finally
        // returns it even when the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountryAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Returns the number of deleted rows, which is discarded here.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteCountryAll.release(_stmt);
        }
    }

    @Override
    public List<CountryEntity> queryCountryAll() {
        // With no WHERE, ORDER BY or LIMIT, every row is returned, in whatever order SQLite yields
        // them.
        final String _sql = "select * from CountryTable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor and the pooled query object are both freed in the finally below, whether or
        // not reading succeeds.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // here rather than producing wrong data.
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfNationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "NationCode");
            final int _cursorIndexOfNationDistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "NationDistCode");
            final int _cursorIndexOfNationNameCN = CursorUtil.getColumnIndexOrThrow(_cursor, "NationName_CN");
            final int _cursorIndexOfNationNameEN = CursorUtil.getColumnIndexOrThrow(_cursor, "NationName_EN");
            final int _cursorIndexOfNationNameJP = CursorUtil.getColumnIndexOrThrow(_cursor, "NationName_JP");
            final int _cursorIndexOfNationSpell = CursorUtil.getColumnIndexOrThrow(_cursor, "NationSpell");
            final int _cursorIndexOfNationSpellShort = CursorUtil.getColumnIndexOrThrow(_cursor, "NationSpellShort");
            final int _cursorIndexOfSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "SortType");
            final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHot");
            // Pre-sized from the row count; an empty table gives an empty list, never null.
            final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CountryEntity _item;
                _item = new CountryEntity();
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                _item.setKeyId(_tmpKeyId);
                final String _tmpId;
                // The isNull check keeps SQL NULL as Java null instead of relying on what
                // getString returns for it.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpNationCode;
                if (_cursor.isNull(_cursorIndexOfNationCode)) {
                    _tmpNationCode = null;
                } else {
                    _tmpNationCode = _cursor.getString(_cursorIndexOfNationCode);
                }
                _item.setNationCode(_tmpNationCode);
                final String _tmpNationDistCode;
                if (_cursor.isNull(_cursorIndexOfNationDistCode)) {
                    _tmpNationDistCode = null;
                } else {
                    _tmpNationDistCode = _cursor.getString(_cursorIndexOfNationDistCode);
                }
                _item.setNationDistCode(_tmpNationDistCode);
                final String _tmpNationName_CN;
                if (_cursor.isNull(_cursorIndexOfNationNameCN)) {
                    _tmpNationName_CN = null;
                } else {
                    _tmpNationName_CN = _cursor.getString(_cursorIndexOfNationNameCN);
                }
                _item.setNationName_CN(_tmpNationName_CN);
                final String _tmpNationName_EN;
                if (_cursor.isNull(_cursorIndexOfNationNameEN)) {
                    _tmpNationName_EN = null;
                } else {
                    _tmpNationName_EN = _cursor.getString(_cursorIndexOfNationNameEN);
                }
                _item.setNationName_EN(_tmpNationName_EN);
                final String _tmpNationName_JP;
                if (_cursor.isNull(_cursorIndexOfNationNameJP)) {
                    _tmpNationName_JP = null;
                } else {
                    _tmpNationName_JP = _cursor.getString(_cursorIndexOfNationNameJP);
                }
                _item.setNationName_JP(_tmpNationName_JP);
                final String _tmpNationSpell;
                if (_cursor.isNull(_cursorIndexOfNationSpell)) {
                    _tmpNationSpell = null;
                } else {
                    _tmpNationSpell = _cursor.getString(_cursorIndexOfNationSpell);
                }
                _item.setNationSpell(_tmpNationSpell);
                final String _tmpNationSpellShort;
                if (_cursor.isNull(_cursorIndexOfNationSpellShort)) {
                    _tmpNationSpellShort = null;
                } else {
                    _tmpNationSpellShort = _cursor.getString(_cursorIndexOfNationSpellShort);
                }
                _item.setNationSpellShort(_tmpNationSpellShort);
                final String _tmpSortType;
                if (_cursor.isNull(_cursorIndexOfSortType)) {
                    _tmpSortType = null;
                } else {
                    _tmpSortType = _cursor.getString(_cursorIndexOfSortType);
                }
                _item.setSortType(_tmpSortType);
                final boolean _tmpIsHot;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsHot);
                // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
                _tmpIsHot = _tmp != 0;
                _item.setIsHot(_tmpIsHot);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query object to Room's pool; it must not be used after this.
            _statement.release();
        }
    }

    // Empty because every column maps straight to an int, String or boolean without a type
    // converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
