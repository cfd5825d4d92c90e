/*
 * Stand-in for LitePal's model base (org.litepal.crud), which no registry here serves: see Table.
 */
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

public class LitePalSupport {

    /** The row this object was saved as or read from; 0 when it has none. */
    long id;

    /** Inserts the object, or writes its row again when it has one. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : Table.columns(getClass())) {
                Object value = f.get(this);
                if (value instanceof Boolean) value = (Boolean) value ? 1 : 0;
                values.put(f.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id > 0) values.put("id", id);
        id = Table.database(getClass()).replace(Table.name(getClass()), null, values);
        return id != -1;
    }

    public int delete() {
        int rows = Table.database(getClass()).delete(Table.name(getClass()), "id = ?", new String[]{String.valueOf(id)});
        id = 0;
        return rows;
    }
}
