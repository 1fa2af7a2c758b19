// Stand-in for the LitePal ORM library: a small object-relational mapper over android.database.sqlite.
// Keeps the database "litepal.db", makes one table per model class (named after its simple class name)
// from the model's instance fields on first use, and runs where/order/limit queries that build models.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static final String DATABASE_NAME = "litepal.db";

    private static Context appContext;
    private static SQLiteDatabase database;
    private static final Set<String> createdTables = new HashSet<>();

    /**
     * Keeps the application context and drops any database handle and table set of an earlier run.
     */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (database != null) {
            try {
                database.close();
            } catch (RuntimeException ignored) {
                // the old handle may belong to a data directory that is already gone
            }
        }
        database = null;
        createdTables.clear();
    }

    public static Query where(String... conditions) {
        return new Query().where(conditions);
    }

    public static Query order(String column) {
        return new Query().order(column);
    }

    /**
     * Deletes the row with this id from the model's table; returns the number of rows deleted.
     */
    public static int delete(Class<?> modelClass, long id) {
        String table = tableOf(modelClass);
        return database().delete(table, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The open database (opened on first use). Used by LitePalSupport too.
     */
    public static synchronized SQLiteDatabase database() {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (database == null || !database.isOpen()) {
            database = appContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * The model's table name; creates the table the first time. Used by LitePalSupport too.
     */
    public static synchronized String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        if (!createdTables.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(table).append(" (id integer primary key autoincrement");
            for (Field field : fieldsOf(modelClass)) {
                if (!field.getName().equals("id")) {
                    sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
                }
            }
            sql.append(')');
            database().execSQL(sql.toString());
            createdTables.add(table);
        }
        return table;
    }

    /**
     * The model's stored fields: declared, non-static, non-transient fields of a supported type,
     * from the class up to (not including) LitePalSupport. Used by LitePalSupport too.
     */
    public static List<Field> fieldsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Boolean.class) {
            return "integer";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "real";
        }
        if (type == String.class) {
            return "text";
        }
        return null;
    }

    private static void readField(Object model, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else {
            field.set(model, cursor.getString(index));
        }
    }

    /**
     * A query being built: where clause with its ? arguments, order and limit.
     */
    public static class Query {
        private String whereClause;
        private String[] whereArgs;
        private String orderBy;
        private Integer limit;

        /**
         * First element: the where clause as it goes into the SQL; the rest: its ? arguments.
         */
        public Query where(String... conditions) {
            if (conditions != null && conditions.length > 0) {
                whereClause = conditions[0];
                whereArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            }
            return this;
        }

        public Query order(String column) {
            orderBy = column;
            return this;
        }

        public Query limit(int value) {
            limit = value;
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            String table = tableOf(modelClass);
            List<Field> fields = fieldsOf(modelClass);
            List<T> result = new ArrayList<>();
            Cursor cursor = database().query(table, null, whereClause, whereArgs, null, null, orderBy,
                    limit == null ? null : String.valueOf(limit));
            try {
                Constructor<T> constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                while (cursor.moveToNext()) {
                    T model = constructor.newInstance();
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0) {
                            readField(model, field, cursor, index);
                        }
                    }
                    result.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + modelClass.getName(), e);
            } finally {
                cursor.close();
            }
            return result;
        }
    }
}
