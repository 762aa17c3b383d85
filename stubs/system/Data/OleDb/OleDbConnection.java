// Stand-in for the .NET-on-Java runtime: an OleDb connection carried over JDBC. Open() connects to
// the JDBC URL that follows "jdbcurl=" in the connection string.
package system.Data.OleDb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Locale;

import system.Data.IDbCommand;
import system.Data.IDbConnection;

public class OleDbConnection implements IDbConnection {
    private static final String URL_KEY = "jdbcurl=";
    private final String connectionString;
    private Connection connection;

    public OleDbConnection(String connectionString) {
        this.connectionString = connectionString;
    }

    public void Open() {
        int at = connectionString.toLowerCase(Locale.ROOT).indexOf(URL_KEY);
        if (at < 0) {
            throw new IllegalArgumentException("The connection string holds no " + URL_KEY + " entry.");
        }
        try {
            connection = DriverManager.getConnection(connectionString.substring(at + URL_KEY.length()).trim());
        } catch (SQLException e) {
            throw rethrow(e);
        }
    }

    public IDbCommand CreateCommand() {
        return new OleDbCommand(this);
    }

    /** The open JDBC connection; a command on a connection not yet opened can't run. */
    Connection JdbcConnection() {
        if (connection == null) {
            throw new IllegalStateException("ExecuteReader requires an open and available Connection.");
        }
        return connection;
    }

    public void Dispose() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            throw rethrow(e);
        } finally {
            connection = null;
        }
    }

    /** Throws any throwable unwrapped, as .NET code lets a provider's exception through. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
