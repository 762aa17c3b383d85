// Stand-in for the .NET-on-Java runtime: System.Data.IDataRecord. SQL NULL reads as DBNull.Value.
package system.Data;

public interface IDataRecord {
    Object get_Item(int ordinal);

    Object get_Item(String name);

    Object GetValue(int ordinal);
}
