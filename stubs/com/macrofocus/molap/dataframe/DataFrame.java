// Stand-in for the outside library's class of the same name: a table of named columns and rows of values.
package com.macrofocus.molap.dataframe;

import java.util.List;

/**
 * Rows are found by their position; R, the row key type, names none in this stand-in.
 *
 * @param <R> row key type
 * @param <C> column type
 * @param <V> value type
 */
public class DataFrame<R, C, V> {
    private final List<C> columns;
    private final List<List<V>> rows;

    public DataFrame(List<C> columns, List<List<V>> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public List<C> getColumns() {
        return columns;
    }

    public int getRowCount() {
        return rows.size();
    }

    /**
     * @param row position of the row
     * @return the row's values, one for each column
     */
    public List<V> getRow(int row) {
        return rows.get(row);
    }
}
