// Stand-in for LiteOrm (com.litesuits.orm): keeps objects as rows in SQLite, one table per class
// (@Table name, else the class name). Each instance field is a column; strings and numbers are
// stored as such, every other value (lists, nested beans, @Mapping fields) as Gson JSON text.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private static final String TAG = "LiteOrm";
    private final SQLiteOpenHelper helper;
    private final Set<String> createdTables = new HashSet<>();
    private final Gson gson = new Gson();
    private boolean debugged;

    private LiteOrm(final DataBaseConfig config) {
        this.debugged = config.debugged;
        helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (config.onUpdateListener != null) config.onUpdateListener.onUpdate(db, oldVersion, newVersion);
            }
        };
    }

    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    /** Inserts each object; a BY_MYSELF key already present replaces that row. Returns the count saved. */
    public synchronized <T> int save(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) return 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T item : collection) {
                if (item == null) continue;
                Class<?> claxx = item.getClass();
                ensureTable(db, claxx);
                Field key = primaryKey(claxx);
                ContentValues values = new ContentValues();
                for (Field f : columns(claxx)) {
                    if (f.equals(key) && key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT
                            && ((Number) f.get(item)).longValue() <= 0) {
                        continue;
                    }
                    put(values, f.getName(), f.get(item));
                }
                if (debugged) Log.d(TAG, "save " + tableName(claxx) + " " + values);
                long rowId = db.insertWithOnConflict(tableName(claxx), null, values, SQLiteDatabase.CONFLICT_REPLACE);
                if (rowId == -1) continue;
                if (key != null && key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT) {
                    if (key.getType() == int.class || key.getType() == Integer.class) key.set(item, (int) rowId);
                    else key.set(item, rowId);
                }
                count++;
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /** Removes every row of the class's table. */
    public synchronized <T> int delete(Class<T> claxx) {
        return deleteAll(claxx);
    }

    /** Removes every row of the class's table. */
    public synchronized <T> int deleteAll(Class<T> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ensureTable(db, claxx);
        if (debugged) Log.d(TAG, "delete all " + tableName(claxx));
        return db.delete(tableName(claxx), "1", null);
    }

    private static String tableName(Class<?> claxx) {
        Table table = claxx.getAnnotation(Table.class);
        return table != null ? table.value() : claxx.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> columns(Class<?> claxx) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Field primaryKey(Class<?> claxx) {
        for (Field f : columns(claxx)) {
            if (f.getAnnotation(PrimaryKey.class) != null) return f;
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) return "REAL";
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) return "INTEGER";
        return "TEXT";
    }

    private void ensureTable(SQLiteDatabase db, Class<?> claxx) {
        String table = tableName(claxx);
        if (createdTables.contains(table)) return;
        // With IF NOT EXISTS an existing table stays as it is, so a field added to the class later
        // gets no column here, whereas LiteOrm adds missing columns to an existing table.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        boolean first = true;
        for (Field f : columns(claxx)) {
            if (!first) sql.append(", ");
            first = false;
            sql.append('"').append(f.getName()).append("\" ");
            PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
            if (pk != null && pk.value() == AssignType.AUTO_INCREMENT) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sql.append(sqlType(f.getType()));
                if (pk != null) sql.append(" PRIMARY KEY");
            }
        }
        sql.append(')');
        if (debugged) Log.d(TAG, sql.toString());
        db.execSQL(sql.toString());
        createdTables.add(table);
    }

    private void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Character) {
            values.put(column, value.toString());
        } else {
            values.put(column, gson.toJson(value));
        }
    }
}
