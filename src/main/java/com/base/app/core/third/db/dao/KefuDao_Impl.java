/*
 * Persists KefuEntity records in KefuTable through Room, each keyed by an integer type QAType with
 * a JSON text payload and a new flag. Lists are saved with INSERT OR REPLACE while single records
 * use INSERT OR ABORT, so a clashing single save throws where a list save overwrites. Deletes run
 * by type or over the whole table. Reads return either a count of records matching a type and
 * flag, or the 100 highest-keyed records of one type. Every method blocks and shares one
 * RoomDatabase, and each write runs in its own transaction.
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

import com.base.app.core.model.db.KefuEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KefuDao_Impl implements KefuDao {
    private final RoomDatabase __db;

    // Overwriting insert, used only by saveChats.
    private final EntityInsertionAdapter<KefuEntity> __insertionAdapterOfKefuEntity;

    // Same columns as the adapter above but with OR ABORT; used only by saveChat.
    private final EntityInsertionAdapter<KefuEntity> __insertionAdapterOfKefuEntity_1;

    private final SharedSQLiteStatement __preparedStmtOfDeleteChatByType;

    private final SharedSQLiteStatement __preparedStmtOfDeleteChatAll;

    public KefuDao_Impl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfKefuEntity = new EntityInsertionAdapter<KefuEntity>(_db) {
            @Override
            protected String createQuery() {
                // nullif sends a keyId of 0 as NULL, so unsaved records go in without a key of 0.
                // A key or unique clash replaces the old row.
                return "INSERT OR REPLACE INTO `KefuTable` (`keyId`,`QAType`,`QAJson`,`IsNew`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, KefuEntity value) {
                stmt.bindLong(1, value.getKeyId());
                stmt.bindLong(2, value.getQAType());
                if (value.getQAJson() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getQAJson());
                }
                final int _tmp;
                // IsNew is stored as 1 or 0 and is read back with != 0.
                _tmp = value.getIsNew() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.__insertionAdapterOfKefuEntity_1 = new EntityInsertionAdapter<KefuEntity>(_db) {
            @Override
            protected String createQuery() {
                // With OR ABORT, a key or unique clash makes the insert throw a constraint
                // exception instead of overwriting, and saveChat's transaction then rolls back.
                return "INSERT OR ABORT INTO `KefuTable` (`keyId`,`QAType`,`QAJson`,`IsNew`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, KefuEntity value) {
                stmt.bindLong(1, value.getKeyId());
                stmt.bindLong(2, value.getQAType());
                if (value.getQAJson() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getQAJson());
                }
                final int _tmp;
                _tmp = value.getIsNew() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.__preparedStmtOfDeleteChatByType = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // The single placeholder is filled with qaType in deleteChatByType before the
                // statement runs.
                final String _query = "delete from KefuTable where QAType= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteChatAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "delete from KefuTable";
                return _query;
            }
        };
    }

    @Override
    public void saveChats(List<KefuEntity> info) {
        __db.assertNotSuspendingTransaction();
        // One transaction for the whole list: an exception from any element leaves endTransaction
        // to roll all of them back.
        __db.beginTransaction();
        try {
            // Elements are written in list order, so under OR REPLACE a later record with the same
            // key overwrites an earlier one.
            __insertionAdapterOfKefuEntity.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveChat(KefuEntity info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike saveChats, a record that clashes with an existing row makes this throw rather
            // than replace it.
            __insertionAdapterOfKefuEntity_1.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteChatByType(int qaType) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatByType.acquire();
        int _argIndex = 1;
        // The shared statement is bound with this call's type before it runs. It is released
        // afterwards whether or not the delete succeeds.
        _stmt.bindLong(_argIndex, qaType);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteChatByType.release(_stmt);
        }
    }

    @Override
    public void deleteChatAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteChatAll.release(_stmt);
        }
    }

    @Override
    public int queryChat(int qaType, boolean isNew) {
        // count(*) collapses the matches into one row, so ORDER BY and limit 100 act on that
        // single row and do not cap the count: 250 matching records return 250.
        final String _sql = "select count(*)  from KefuTable where QAType = ? and IsNew= ?  ORDER BY keyId DESC  limit 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, qaType);
        _argIndex = 2;
        final int _tmp;
        // The flag is bound as 1 or 0 to match how IsNew is stored.
        _tmp = isNew ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate without GROUP BY yields one row, so the 0 branch only covers an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<KefuEntity> queryChatByType(int qaType) {
        // Returns the newest records first by descending keyId, capped at 100. For example, with
        // keys 1 to 150 all of one type, keys 150 down to 51 come back.
        final String _sql = "select * from KefuTable where QAType= ? ORDER BY keyId DESC  limit 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, qaType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
            final int _cursorIndexOfQAType = CursorUtil.getColumnIndexOrThrow(_cursor, "QAType");
            final int _cursorIndexOfQAJson = CursorUtil.getColumnIndexOrThrow(_cursor, "QAJson");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNew");
            // No matching rows give an empty list, not null.
            final List<KefuEntity> _result = new ArrayList<KefuEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final KefuEntity _item;
                _item = new KefuEntity();
                final int _tmpKeyId;
                _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
                _item.setKeyId(_tmpKeyId);
                final int _tmpQAType;
                _tmpQAType = _cursor.getInt(_cursorIndexOfQAType);
                _item.setQAType(_tmpQAType);
                final String _tmpQAJson;
                if (_cursor.isNull(_cursorIndexOfQAJson)) {
                    _tmpQAJson = null;
                } else {
                    _tmpQAJson = _cursor.getString(_cursorIndexOfQAJson);
                }
                _item.setQAJson(_tmpQAJson);
                final boolean _tmpIsNew;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp != 0;
                _item.setIsNew(_tmpIsNew);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because the columns map straight to int, String and boolean.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
