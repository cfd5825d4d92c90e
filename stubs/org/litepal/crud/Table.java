/*
 * Part of the LitePal stand-in (org.litepal), which no registry here serves. Each model class is
 * one table of Android's SQLite, named after the class, with an "id" key and one column per public
 * field (String, boolean, int or long).
 */
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Table {

    private static SQLiteDatabase db;

    public static void open(Context context) {
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /** The rows that match conditions (a where clause, then its values), oldest first. */
    public static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        String selection = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> list = new ArrayList<>();
        try (Cursor c = database(modelClass).query(name(modelClass), null, selection, args, null, null, "id")) {
            while (c.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field f : columns(modelClass)) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    // Every type other than String, boolean and int is read as long here; LitePal
                    // also maps float, double, Date and more.
                    if (f.getType() == String.class) f.set(model, c.getString(i));
                    else if (f.getType() == boolean.class) f.setBoolean(model, c.getInt(i) != 0);
                    else if (f.getType() == int.class) f.setInt(model, c.getInt(i));
                    else f.setLong(model, c.getLong(i));
                }
                ((LitePalSupport) model).id = c.getLong(c.getColumnIndexOrThrow("id"));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    static String name(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        // Only public fields become columns in this stub; LitePal also maps private fields.
        for (Field f : modelClass.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) fields.add(f);
        }
        return fields;
    }

    /** The database, with the model's table created when it is not there yet. */
    static SQLiteDatabase database(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name(modelClass)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(modelClass)) {
            sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    /** Models need no no-arg constructor: the shortest one gets default values. */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> ctor = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (ctor == null || c.getParameterCount() < ctor.getParameterCount()) ctor = c;
        }
        Class<?>[] types = ctor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i].isPrimitive()) args[i] = Array.get(Array.newInstance(types[i], 1), 0);
        }
        ctor.setAccessible(true);
        return modelClass.cast(ctor.newInstance(args));
    }
}
