// Stand-in for the .NET-on-Java runtime: System.Data.DataRow. An unset or null value reads as DBNull.Value.
package system.Data;

import java.util.HashMap;
import java.util.Map;

import system.DBNull;

/**
 * Maps column positions to values, checking each position against the table's columns before a
 * read or write.
 */
public class DataRow {
    private final DataTable table;
    private final Map<Integer, Object> values = new HashMap<>();

    DataRow(DataTable table) {
        this.table = table;
    }

    public void set_Item(String columnName, Object value) {
        values.put(table.IndexOf(columnName), value);
    }

    public void set_Item(int ordinal, Object value) {
        get_Item(ordinal);
        values.put(ordinal, value);
    }

    public Object get_Item(String columnName) {
        return get_Item(table.IndexOf(columnName));
    }

    public Object get_Item(int ordinal) {
        table.get_Columns().get_Item(ordinal);
        Object value = values.get(ordinal);
        return value == null ? DBNull.Value : value;
    }
}
