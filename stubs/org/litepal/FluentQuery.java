/*
 * Stand-in for LitePal's query (org.litepal), which no registry here serves: see LitePal.
 */
package org.litepal;

import java.util.List;

import org.litepal.crud.Table;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Table.find(modelClass, conditions);
    }
}
