/*
 * Keeps per-URL records in NetTable, each holding a minimum time, a maximum time and a count,
 * through Room. insert adds a record and fails on a key clash, while update rewrites the row whose
 * keyId matches the entity. Deletes run by URL or over the whole table. query returns up to 10
 * rows for one URL and queryAll up to 1000 rows overall. All methods block the calling thread and
 * share one RoomDatabase; each write runs in its own transaction and reuses a statement compiled
 * once in the constructor.
 */
package com.base.app.core.third.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.app.core.model.db.NetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetDao_Impl implements NetDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NetEntity> __insertionAdapterOfNetEntity;

    // Update adapter that finds its target row by the entity's keyId.
    private final EntityDeletionOrUpdateAdapter<NetEntity> __updateAdapterOfNetEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNetByUrl;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNetAll;

    public NetDao_Impl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfNetEntity = new EntityInsertionAdapter<NetEntity>(_db) {
            @Override
            protected String createQuery() {
                // nullif sends a keyId of 0 as NULL, so a new record is not stored with key 0. OR
                // ABORT makes a key clash throw a constraint exception instead of overwriting.
                return "INSERT OR ABORT INTO `NetTable` (`keyId`,`Url`,`MinTime`,`MaxTime`,`Count`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, NetEntity value) {
                stmt.bindLong(1, value.getKeyId());
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                // The times are bound as longs and Count as an integer, with no null branch,
                // unlike Url.
                stmt.bindLong(3, value.getMinTime());
                stmt.bindLong(4, value.getMaxTime());
                stmt.bindLong(5, value.getCount());
            }
        };
        this.__updateAdapterOfNetEntity = new EntityDeletionOrUpdateAdapter<NetEntity>(_db) {
            @Override
            protected String createQuery() {
                // Rewrites every column, keyId included, on the row whose keyId equals the
                // entity's, so the key is bound twice: once as the new value and once in the WHERE
                // clause.
                return "UPDATE OR ABORT `NetTable` SET `keyId` = ?,`Url` = ?,`MinTime` = ?,`MaxTime` = ?,`Count` = ? WHERE `keyId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, NetEntity value) {
                stmt.bindLong(1, value.getKeyId());
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                stmt.bindLong(3, value.getMinTime());
                stmt.bindLong(4, value.getMaxTime());
                stmt.bindLong(5, value.getCount());
                // Placeholder 6 is the WHERE key. With keyId 7 only row 7 changes; an entity whose
                // key matches no row changes nothing and raises no error.
                stmt.bindLong(6, value.getKeyId());
            }
        };
        this.__preparedStmtOfDeleteNetByUrl = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "delete from NetTable where Url= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNetAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "delete from NetTable";
                return _query;
            }
        };
    }

    @Override
    public void insert(NetEntity user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNetEntity.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(NetEntity user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is dropped here.
            __updateAdapterOfNetEntity.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteNetByUrl(String Url) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNetByUrl.acquire();
        int _argIndex = 1;
        // A null Url is bound as SQL NULL. Because Url = NULL is never true in SQL, that call
        // deletes nothing, not even rows whose Url is NULL.
        if (Url == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, Url);
        }
        try {
            // The delete runs in its own transaction, and the outer finally returns the shared
            // statement even if it throws.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteNetByUrl.release(_stmt);
        }
    }

    @Override
    public void deleteNetAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNetAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Removes every row, and the deleted-row count is discarded.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteNetAll.release(_stmt);
        }
    }

    @Override
    public List<NetEntity> query(String Url) {
        // There is no ORDER BY, so when more than 10 rows match, which 10 come back is left to
        // SQLite.
        final String _sql = "select * from NetTable where  Url= ? limit 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The same NULL rule applies as in deleteNetByUrl, so query(null) returns an empty list.
        if (Url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Url);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
            final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTime");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final List<NetEntity> _result = new ArrayList<NetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NetEntity _item;
                _item = new NetEntity();
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                _item.setKeyId(_tmpKeyId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final long _tmpMinTime;
                // The times are read as long and Count as int, the same widths that are bound on
                // insert.
                _tmpMinTime = _cursor.getLong(_cursorIndexOfMinTime);
                _item.setMinTime(_tmpMinTime);
                final long _tmpMaxTime;
                _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
                _item.setMaxTime(_tmpMaxTime);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<NetEntity> queryAll() {
        // Capped at 1000 rows with no ordering; an empty table gives an empty list.
        final String _sql = "select * from NetTable limit 1000";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
            final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MinTime");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final List<NetEntity> _result = new ArrayList<NetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NetEntity _item;
                _item = new NetEntity();
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                _item.setKeyId(_tmpKeyId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final long _tmpMinTime;
                _tmpMinTime = _cursor.getLong(_cursorIndexOfMinTime);
                _item.setMinTime(_tmpMinTime);
                final long _tmpMaxTime;
                _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
                _item.setMaxTime(_tmpMaxTime);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every column maps directly to int, long or String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
