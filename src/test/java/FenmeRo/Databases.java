/*
 * Test helpers: JDBC URLs for the test host and a runner for setup statements.
 */
package FenmeRo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/** The test databases that stubs/setup-servers.sh makes, on the host that FENMERO_DB_HOST names (localhost by default). */
final class Databases {
    static final String HOST = System.getenv().getOrDefault("FENMERO_DB_HOST", "localhost");
    /**
     * Reached through the MariaDB driver, with sql_mode MSSQL set for the session.
     */
    static final String SQLSERVER = "jdbc:mariadb://" + HOST + ":3306/fenmero_mssql?user=fenmero&password=fenmero&sessionVariables=sql_mode=MSSQL";

    private Databases() {
    }

    static String postgres(String database) {
        return "jdbc:postgresql://" + HOST + ":5432/" + database + "?user=fenmero&password=fenmero";
    }

    /**
     * Statements run in order on one statement; the first failure throws and skips the rest, and
     * both resources are closed either way.
     */
    static void run(String url, String... statements) throws SQLException {
        try (Connection connection = DriverManager.getConnection(url); Statement statement = connection.createStatement()) {
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }
}
