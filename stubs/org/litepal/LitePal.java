/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: only the members this app
 * calls, on Android's SQLite (see org.litepal.crud.Table).
 */
package org.litepal;

import android.content.Context;

import java.util.List;

import org.litepal.crud.Table;

public class LitePal {

    public static void initialize(Context context) {
        Table.open(context);
    }

    /**
     * conditions[0] is the where clause with "?" placeholders, the rest are its values.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }
}
