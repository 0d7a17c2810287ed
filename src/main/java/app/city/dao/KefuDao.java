/*
 * Stores KefuEntity rows in KefuTable through Room. It inserts one entity, which fails on a key
 * conflict, or a list, which replaces on conflict. It reads up to 100 rows of one QAType, newest
 * key first, and deletes rows by QAType. The constructor prepares two insertion adapters and the
 * shared delete statements on the given RoomDatabase, and the methods reuse these on every call.
 * Each write runs in its own transaction and commits only if it completes.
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

import com.base.app.core.model.db.KefuEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KefuDao implements KefuDataSource {
    public final RoomDatabase __db;

    /**
     * Insert-or-replace adapter used by insertAll: an entity whose unique key already exists
     * overwrites that row.
     */
    public final EntityInsertionAdapter<KefuEntity> __insertionAdapterOfKefuEntity;

    /**
     * Insert-or-abort adapter used by insert: a key conflict throws, and the stored row stays as
     * it was.
     */
    public final EntityInsertionAdapter<KefuEntity> __insertionAdapterOfKefuEntity_1;

    /**
     * Delete filtered by QAType. Its single parameter is bound anew on each deleteByType call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByType;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public KefuDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKefuEntity = new EntityInsertionAdapter<KefuEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a keyId of 0 as NULL instead of 0, as in the abort adapter
                // below.
                return "INSERT OR REPLACE INTO `KefuTable` (`keyId`,`QAType`,`QAJson`,`IsNew`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KefuEntity entity) {
                stmt.bindLong(1, entity.getKeyId());
                // QAType is bound as a long at position 2. IsNew follows as 1 or 0 at position 4.
                stmt.bindLong(2, entity.getQAType());
                if (entity.getQAJson() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getQAJson());
                }
                final int _tmp;
                _tmp = entity.getIsNew() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.__insertionAdapterOfKefuEntity_1 = new EntityInsertionAdapter<KefuEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `KefuTable` (`keyId`,`QAType`,`QAJson`,`IsNew`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KefuEntity entity) {
                stmt.bindLong(1, entity.getKeyId());
                stmt.bindLong(2, entity.getQAType());
                if (entity.getQAJson() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getQAJson());
                }
                final int _tmp;
                _tmp = entity.getIsNew() ? 1 : 0;
                stmt.bindLong(4, _tmp);
            }
        };
        this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from KefuTable where QAType= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from KefuTable";
                return _query;
            }
        };
    }

    // Type converters this DAO needs: none.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insert(KefuEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This uses the abort adapter, so a duplicate key throws out of this method. The
            // finally block then ends the transaction without committing.
            __insertionAdapterOfKefuEntity_1.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<KefuEntity> getByType(int type) {
        // Newest rows come first by keyId, and at most 100 are returned. For example, with 150
        // rows of type 2, only the 100 with the highest keyId come back.
        final String _sql = "select * from KefuTable where QAType= ? ORDER BY keyId DESC  limit 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The type fills the single "?" in the WHERE clause, which is why the query was acquired
        // with one argument.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
            final int _cursorIndexOfQAType = CursorUtil.getColumnIndexOrThrow(_cursor, "QAType");
            final int _cursorIndexOfQAJson = CursorUtil.getColumnIndexOrThrow(_cursor, "QAJson");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNew");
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
                // Any nonzero IsNew value reads as true, mirroring the 1 or 0 written by the
                // adapters.
                _tmpIsNew = _tmp != 0;
                _item.setIsNew(_tmpIsNew);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByType(int type) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
        int _argIndex = 1;
        // The type is bound before the try. If binding throws, the borrowed statement is not
        // returned by the finally below.
        _stmt.bindLong(_argIndex, type);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The borrowed statement is handed back whether or not the delete succeeded, so later
            // deleteByType calls can reuse it.
            __preparedStmtOfDeleteByType.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<KefuEntity> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities are written in one transaction with insert-or-replace. A failure on any
            // of them rolls back the whole batch.
            __insertionAdapterOfKefuEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
