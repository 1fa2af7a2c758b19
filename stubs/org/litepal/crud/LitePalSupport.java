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
        // Always inserts, even when the model was saved before, where LitePal's save() updates
        // that row.
        long rowId = LitePal.database().insert(LitePal.tableOf(getClass()), null, values());
        if (rowId == -1) {
            return false;
        }
        try {
            Field id = getClass().getField("id");
            if (id.getType() == int.class) {
                id.setInt(this, (int) rowId);
            } else {
                id.setLong(this, rowId);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /**
     * Writes every field but id to the row with this id; returns the number of rows changed.
     */
    public int update(long id) {
        return LitePal.database().update(LitePal.tableOf(getClass()), values(), "id = ?",
                new String[]{String.valueOf(id)});
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fieldsOf(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    continue;
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    // A Boolean or other non-String field fails this cast, though LitePal stores
                    // such fields.
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
