// Stand-in for the .NET-on-Java runtime: System.Data.IDbConnection.
package system.Data;

import system.IDisposable;

public interface IDbConnection extends IDisposable {
    void Open();

    IDbCommand CreateCommand();
}
