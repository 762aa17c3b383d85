// Stand-in for the .NET-on-Java runtime: System.Data.IDbCommand.
package system.Data;

import system.IDisposable;

public interface IDbCommand extends IDisposable {
    void set_CommandTimeout(int seconds);

    void set_CommandText(String commandText);

    IDataReader ExecuteReader();

    /** behavior is a System.Data.CommandBehavior value: SchemaOnly 2, SingleRow 8. */
    IDataReader ExecuteReader(int behavior);

    /** The first column of the first row; null where there is no row. */
    Object ExecuteScalar();
}
