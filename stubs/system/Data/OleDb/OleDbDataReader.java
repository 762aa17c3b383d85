// Stand-in for the .NET-on-Java runtime: an OleDb data reader over a JDBC result set.
package system.Data.OleDb;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import system.DBNull;
import system.Data.DataColumn;
import system.Data.DataRow;
import system.Data.DataTable;
import system.Data.IDataReader;

public class OleDbDataReader implements IDataReader {
    /**
     * The .NET schema table has more columns, such as AllowDBNull, IsKey and BaseTableName; this
     * stub gives only these seven.
     */
    private static final String[] SCHEMA_COLUMNS = {"ColumnName", "ColumnOrdinal", "ColumnSize", "NumericPrecision", "NumericScale", "DataTypeName", "ProviderType"};
    private final ResultSet resultSet;
    private final boolean schemaOnly;

    OleDbDataReader(ResultSet resultSet, boolean schemaOnly) {
        this.resultSet = resultSet;
        this.schemaOnly = schemaOnly;
    }

    public boolean Read() {
        try {
            return !schemaOnly && resultSet.next();
        } catch (SQLException e) {
            throw OleDbConnection.rethrow(e);
        }
    }

    public Object get_Item(int ordinal) {
        return GetValue(ordinal);
    }

    public Object get_Item(String name) {
        try {
            return GetValue(resultSet.findColumn(name) - 1);
        } catch (SQLException e) {
            throw OleDbConnection.rethrow(e);
        }
    }

    public Object GetValue(int ordinal) {
        try {
            Object value = resultSet.getObject(ordinal + 1);
            return value == null ? DBNull.Value : value;
        } catch (SQLException e) {
            throw OleDbConnection.rethrow(e);
        }
    }

    public DataTable GetSchemaTable() {
        try {
            ResultSetMetaData meta = resultSet.getMetaData();
            DataTable schema = new DataTable("SchemaTable");
            for (String column : SCHEMA_COLUMNS) {
                schema.get_Columns().Add(new DataColumn(column));
            }
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                Object[] values = {meta.getColumnLabel(i), i - 1, meta.getColumnDisplaySize(i), meta.getPrecision(i),
                    meta.getScale(i), meta.getColumnTypeName(i), ToOleDbType(meta.getColumnType(i))};
                DataRow row = schema.NewRow();
                for (int c = 0; c < values.length; c++) {
                    row.set_Item(c, values[c]);
                }
                schema.get_Rows().Add(row);
            }
            return schema;
        } catch (SQLException e) {
            throw OleDbConnection.rethrow(e);
        }
    }

    /** The System.Data.OleDb.OleDbType value of a java.sql.Types code; Empty (0) where none fits. */
    static int ToOleDbType(int sqlType) {
        return switch (sqlType) {
            case Types.SMALLINT -> 2;
            case Types.INTEGER -> 3;
            case Types.REAL -> 4;
            case Types.FLOAT, Types.DOUBLE -> 5;
            case Types.BIT, Types.BOOLEAN -> 11;
            case Types.DECIMAL -> 14;
            case Types.TINYINT -> 16;
            case Types.BIGINT -> 20;
            case Types.BINARY -> 128;
            case Types.CHAR -> 129;
            case Types.NCHAR -> 130;
            case Types.NUMERIC -> 131;
            case Types.DATE -> 133;
            case Types.TIME -> 134;
            case Types.TIMESTAMP -> 135;
            case Types.VARCHAR -> 200;
            case Types.LONGVARCHAR, Types.CLOB -> 201;
            case Types.NVARCHAR -> 202;
            case Types.LONGNVARCHAR, Types.NCLOB -> 203;
            case Types.VARBINARY -> 204;
            case Types.LONGVARBINARY, Types.BLOB -> 205;
            default -> 0;
        };
    }

    public void Dispose() {
        try {
            resultSet.close();
        } catch (SQLException e) {
            throw OleDbConnection.rethrow(e);
        }
    }
}
