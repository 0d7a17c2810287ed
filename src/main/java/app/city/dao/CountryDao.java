/*
 * Stores CountryEntity rows in CountryTable through Room. getCities reads every row back into
 * entities, saveCities writes a list with insert-or-replace, and clearCities deletes all rows. The
 * constructor builds one insertion adapter and one shared delete statement on the given
 * RoomDatabase, and the methods reuse them on every call. Each method first asserts it is not
 * inside a suspending transaction. Each write runs in its own transaction, which commits only if
 * the statement finishes without throwing.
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

import com.base.app.core.model.db.CountryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CountryDao implements CityStore {
    /**
     * Database handle that the adapter, the shared statement and the query in getCities all run
     * against.
     */
    public final RoomDatabase __db;

    /**
     * Writes CountryEntity rows with INSERT OR REPLACE, so a row that clashes with an existing
     * unique key takes that row's place instead of failing.
     */
    public final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;

    /**
     * Delete-all statement that is compiled once and then lent out through acquire and release, so
     * repeated clearCities calls reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearCities;

    public CountryDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a keyId of 0 into NULL, so a new entity is stored with a NULL
                // key and not the literal 0; a keyId of 7 is stored as 7.
                return "INSERT OR REPLACE INTO `CountryTable` (`keyId`,`Id`,`NationCode`,`NationDistCode`,`NationName_CN`,`NationName_EN`,`NationName_JP`,`NationSpell`,`NationSpellShort`,`SortType`,`IsHot`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CountryEntity entity) {
                // Parameter numbers follow the column list in createQuery: 1 is keyId and 11 is
                // IsHot. Reordering one side without the other shifts every value into the wrong
                // column.
                stmt.bindLong(1, entity.getKeyId());
                // Each nullable string is written with bindNull when it is null, because Android's
                // bindString does not accept null.
                if (entity.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getId());
                }
                if (entity.getNationCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getNationCode());
                }
                if (entity.getNationDistCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getNationDistCode());
                }
                if (entity.getNationName_CN() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getNationName_CN());
                }
                if (entity.getNationName_EN() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getNationName_EN());
                }
                if (entity.getNationName_JP() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getNationName_JP());
                }
                if (entity.getNationSpell() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getNationSpell());
                }
                if (entity.getNationSpellShort() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getNationSpellShort());
                }
                if (entity.getSortType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getSortType());
                }
                final int _tmp;
                // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                // getCities reverses this.
                _tmp = entity.getIsHot() ? 1 : 0;
                stmt.bindLong(11, _tmp);
            }
        };
        this.__preparedStmtOfClearCities = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                final String _query = "delete from CountryTable";
                return _query;
            }
        };
    }

    // Type converters this DAO needs: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<CountryEntity> getCities() {
        // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
        final String _sql = "select * from CountryTable";
        // The query takes no bind arguments, hence the count of 0. The pooled query object must be
        // released afterwards, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks for the live cursor and not a copied one, and null means the query cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // here instead of returning misread data.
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
            // The list is presized to the cursor's row count, so the loop adds items without
            // growing the list.
            final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CountryEntity _item;
                _item = new CountryEntity();
                final int _tmpKeyId;
                // keyId is read back as an int, although the adapter binds it as a long.
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                _item.setKeyId(_tmpKeyId);
                final String _tmpId;
                // A NULL column gives a null field instead of whatever getString would return for
                // it.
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
                // Any nonzero IsHot value reads as true: 1 gives true and 0 gives false.
                _tmpIsHot = _tmp != 0;
                _item.setIsHot(_tmpIsHot);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed even when reading a row throws, so neither
            // is leaked.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveCities(List<CountryEntity> countries) {
        // The whole list is inserted inside one transaction. If any row fails, none of the rows
        // from this call are kept.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCountryEntity.insert(countries);
            // The transaction is marked successful only after every insert has returned.
            // endTransaction then commits; if it was not marked, endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearCities() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and returned in the outer finally, so the next
        // caller can reuse it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCities.acquire();
        try {
            // beginTransaction sits inside the outer try, so the statement is still released if
            // starting the transaction fails.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearCities.release(_stmt);
        }
    }
}
