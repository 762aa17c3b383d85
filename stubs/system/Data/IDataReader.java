// Stand-in for the .NET-on-Java runtime: System.Data.IDataReader.
package system.Data;

import system.IDisposable;

public interface IDataReader extends IDataRecord, IDisposable {
    boolean Read();

    /**
     * One row per result column: ColumnName, ColumnOrdinal (from 0), ColumnSize, NumericPrecision,
     * NumericScale, DataTypeName (the server's type name) and ProviderType (a System.Data.OleDb.OleDbType value).
     */
    DataTable GetSchemaTable();
}
