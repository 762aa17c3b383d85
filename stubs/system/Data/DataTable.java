// Stand-in for the .NET-on-Java runtime: System.Data.DataTable, named columns holding rows.
package system.Data;

public class DataTable {
    private String tableName;
    private final InternalDataCollectionBase<DataColumn> columns = new InternalDataCollectionBase<>();
    private final InternalDataCollectionBase<DataRow> rows = new InternalDataCollectionBase<>();

    public DataTable(String tableName) {
        this.tableName = tableName;
    }

    public String get_TableName() {
        return tableName;
    }

    public void set_TableName(String tableName) {
        this.tableName = tableName;
    }

    public InternalDataCollectionBase<DataColumn> get_Columns() {
        return columns;
    }

    public InternalDataCollectionBase<DataRow> get_Rows() {
        return rows;
    }

    /** A new row with this table's columns, not yet added to it. */
    public DataRow NewRow() {
        return new DataRow(this);
    }

    /** The column's position, its name matched ignoring case. */
    int IndexOf(String columnName) {
        for (int i = 0; i < columns.get_Count(); i++) {
            if (columns.get_Item(i).get_ColumnName().equalsIgnoreCase(columnName)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + columnName + "' does not belong to table " + tableName + ".");
    }
}
