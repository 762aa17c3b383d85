// Stand-in for the .NET-on-Java runtime: an OleDb command run over JDBC.
package system.Data.OleDb;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import system.Data.Common.DbCommand;
import system.Data.IDataReader;

public class OleDbCommand extends DbCommand {
    private static final int SCHEMA_ONLY = 2;
    private static final int SINGLE_ROW = 8;
    private final OleDbConnection connection;
    private final List<Statement> statements = new ArrayList<>();
    private String commandText;
    private int commandTimeout = 30;

    OleDbCommand(OleDbConnection connection) {
        this.connection = connection;
    }

    public void set_CommandTimeout(int seconds) {
        commandTimeout = seconds;
    }

    public void set_CommandText(String commandText) {
        this.commandText = commandText;
    }

    public IDataReader ExecuteReader() {
        return ExecuteReader(0);
    }

    public IDataReader ExecuteReader(int behavior) {
        try {
            Statement statement = connection.JdbcConnection().createStatement();
            statements.add(statement);
            statement.setQueryTimeout(commandTimeout);
            // Flags other than SchemaOnly and SingleRow, such as CloseConnection, are ignored
            // here, and SchemaOnly still runs the query, capped at one row, whereas .NET returns
            // column information without running it.
            if ((behavior & (SCHEMA_ONLY | SINGLE_ROW)) != 0) {
                statement.setMaxRows(1);
            }
            return new OleDbDataReader(statement.executeQuery(commandText), (behavior & SCHEMA_ONLY) != 0);
        } catch (SQLException e) {
            throw OleDbConnection.rethrow(e);
        }
    }

    public Object ExecuteScalar() {
        IDataReader reader = ExecuteReader();
        try {
            return reader.Read() ? reader.GetValue(0) : null;
        } finally {
            reader.Dispose();
        }
    }

    public void Dispose() {
        try {
            for (Statement statement : statements) {
                statement.close();
            }
        } catch (SQLException e) {
            throw OleDbConnection.rethrow(e);
        } finally {
            statements.clear();
        }
    }
}
