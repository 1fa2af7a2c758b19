// Stand-in for the LitePal ORM library: a small object-relational mapper over android.database.sqlite.
// Keeps the database "litepal.db", makes one table per model class (named after its simple class name)
// from the model's instance fields on first use, and runs where/order/limit queries that build models.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context appContext;
    private static SQLiteDatabase database;
    private static final Set<String> createdTables = new HashSet<>();

    /**
     * Keeps the application context and drops the database handle and table set of an earlier run.
     */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (database != null) {
            database.close();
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
        return database().delete(tableOf(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The open database, opened on first use. Used by LitePalSupport too.
     */
    public static synchronized SQLiteDatabase database() {
        if (database == null) {
            // The public LitePal takes the database name, version and model list from litepal.xml.
            // This stub always opens litepal.db and has no version or upgrade step.
            database = appContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * The model's table name; creates the table the first time. Used by LitePalSupport too.
     */
    public static synchronized String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        // The public LitePal creates the mapped tables when the database is opened and alters them
        // on upgrade. Here a table is made on a class's first use only, and a field added later
        // never gets a column.
        if (createdTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id integer primary key autoincrement");
            for (Field field : fieldsOf(modelClass)) {
                if (!field.getName().equals("id")) {
                    sql.append(", ").append(field.getName())
                            .append(field.getType() == String.class ? " text" : " integer");
                }
            }
            database().execSQL(sql.append(')').toString());
        }
        return table;
    }

    /**
     * The model's stored fields: its non-static, non-transient int, long and String fields. Used by
     * LitePalSupport too.
     */
    public static List<Field> fieldsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                // The public LitePal also stores boolean, float, double, Date and other field
                // types. Here fields of any other type are neither written nor read back.
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0
                        && (type == int.class || type == long.class || type == String.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * A query being built: where clause with its ? arguments, order and limit.
     */
    public static class Query {
        private String whereClause;
        private String[] whereArgs;
        private String orderBy;
        private String limit;

        /**
         * First element: the where clause as it goes into the SQL; the rest: its ? arguments.
         */
        public Query where(String... conditions) {
            whereClause = conditions[0];
            whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
            return this;
        }

        public Query order(String column) {
            orderBy = column;
            return this;
        }

        public Query limit(int value) {
            limit = String.valueOf(value);
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> result = new ArrayList<>();
            try (Cursor cursor = database().query(tableOf(modelClass), null, whereClause, whereArgs,
                    null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    T model = modelClass.newInstance();
                    for (Field field : fieldsOf(modelClass)) {
                        int index = cursor.getColumnIndexOrThrow(field.getName());
                        if (field.getType() == int.class) {
                            field.setInt(model, cursor.getInt(index));
                        } else if (field.getType() == long.class) {
                            field.setLong(model, cursor.getLong(index));
                        } else {
                            field.set(model, cursor.getString(index));
                        }
                    }
                    result.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + modelClass.getName(), e);
            }
            return result;
        }
    }
}
