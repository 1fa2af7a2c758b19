// Stand-in for the LitePal ORM library's model base class: save() inserts the model's fields as a new
// row and sets its id; update(id) writes every field (zero and null included) to the row with that id.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /**
     * Inserts every field but id; on success sets the model's id field to the new row id.
     */
    public boolean save() {
        String table = LitePal.tableOf(getClass());
        long rowId = LitePal.database().insert(table, "id", values());
        if (rowId == -1) {
            return false;
        }
        for (Field field : LitePal.fieldsOf(getClass())) {
            if (field.getName().equals("id")) {
                try {
                    if (field.getType() == int.class || field.getType() == Integer.class) {
                        field.set(this, (int) rowId);
                    } else {
                        field.set(this, rowId);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return true;
    }

    /**
     * Writes every field but id to the row with this id; returns the number of rows changed.
     */
    public int update(long id) {
        String table = LitePal.tableOf(getClass());
        return LitePal.database().update(table, values(), "id = ?", new String[]{String.valueOf(id)});
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        for (Field field : LitePal.fieldsOf(getClass())) {
            String name = field.getName();
            if (name.equals("id")) {
                continue;
            }
            Object value;
            try {
                value = field.get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }
}
