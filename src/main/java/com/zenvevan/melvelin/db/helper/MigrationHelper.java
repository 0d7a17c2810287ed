/*
 * Upgrades tables in place for a list of DAO classes, one table at a time. The DAO's static
 * createTable builds the new shape. fillValue supplies zero or empty values where a new column
 * would otherwise make the copy-back INSERT fail. Columns that the new shape no longer has are
 * lost with the temporary table.
 */
package com.zenvevan.melvelin.db.helper;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the rows of the given DAOs' tables across a schema upgrade (HMROpenHelper.onUpgrade);
 * missing from the tree, written from its caller. Each table is copied to a temporary table,
 * recreated from its DAO, and the columns that both versions have are copied back.
 */
public class MigrationHelper {

    /**
     * Has no fields; the single instance only serves as a handle for migrate.
     */
    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig takes the table name from the DAO class itself.
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            boolean exists = tableExists(db, table);
            if (exists) {
                // A leftover table with the temporary name would make the RENAME fail, so it is
                // dropped first.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            // Calls createTable with ifNotExists true. Once the old table has been renamed, its
            // name is free and the new shape is created under it.
            invoke(daoClass, "createTable", db);
            if (exists) {
                List<String> oldColumns = columns(db, temp);
                List<String> shared = new ArrayList<>();
                List<String> targets = new ArrayList<>();
                List<String> values = new ArrayList<>();
                for (String column : columns(db, table)) {
                    String quoted = "\"" + column + "\"";
                    // Example: old columns (A, B) and new (A, B, C), with C INTEGER NOT NULL and
                    // no default, give INSERT INTO t ("A","B","C") SELECT "A","B",0 FROM t_TEMP. A
                    // nullable C is left out and stays NULL.
                    if (oldColumns.contains(column)) {
                        shared.add(quoted);
                        targets.add(quoted);
                        values.add(quoted);
                    } else {
                        String fill = fillValue(db, table, column);
                        if (fill != null) {
                            targets.add(quoted);
                            values.add(fill);
                        }
                    }
                }
                // With no shared column there is nothing to copy, and the old rows go away with
                // the temporary table.
                if (!shared.isEmpty()) {
                    db.execSQL("INSERT INTO \"" + table + "\" (" + String.join(",", targets) + ") SELECT "
                            + String.join(",", values) + " FROM \"" + temp + "\"");
                }
                db.execSQL("DROP TABLE \"" + temp + "\"");
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static String fillValue(Database db, String table, String column) {
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                if (!column.equals(cursor.getString(cursor.getColumnIndex("name")))) continue;
                // Nullable columns, columns with a default and key columns get no value here and
                // are left for SQLite to fill.
                if (cursor.getInt(cursor.getColumnIndex("notnull")) == 0
                        || !cursor.isNull(cursor.getColumnIndex("dflt_value"))
                        || cursor.getInt(cursor.getColumnIndex("pk")) != 0) {
                    return null;
                }
                // String.valueOf turns a missing type into "null", which falls through to the text
                // case. For example, INTEGER and DOUBLE give 0, TEXT gives '' and BLOB gives an
                // empty blob.
                String type = String.valueOf(cursor.getString(cursor.getColumnIndex("type"))).toUpperCase();
                if (type.contains("INT") || type.contains("REAL") || type.contains("FLOA") || type.contains("DOUB")) {
                    return "0";
                }
                return type.contains("BLOB") ? "X''" : "''";
            }
        }
        return null;
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but still carries the column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }

    private static void invoke(Class<?> daoClass, String method, Database db) {
        try {
            // Invokes the static method with a null target. A DAO lacking createTable(Database,
            // boolean) ends the migration with an IllegalStateException that names it.
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(daoClass.getSimpleName() + "." + method, e);
        }
    }
}
