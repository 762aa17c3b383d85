/*
 * Integration tests for SqlServerDataBaseProvider run against a live database reached through
 * Databases.SQLSERVER. A @BeforeAll step rebuilds a small schema once for the class: two
 * referenced tables, an orders table with a single-column and a composite foreign key, a view over
 * orders and one row. The tests check the provider's table and view listing, its relations grouped
 * by constraint, the bracket quoting of its column-list query, and the column metadata it reads.
 * They also check the fallback when native types are missing, the message of a failed lookup, and
 * that a failing query releases its server session. Row, column and relation formatting come from
 * helpers shared with PostgreSqlDataBaseProviderTest.
 */
package FenmeRo;

import static FenmeRo.PostgreSqlDataBaseProviderTest.columns;
import static FenmeRo.PostgreSqlDataBaseProviderTest.relations;
import static FenmeRo.PostgreSqlDataBaseProviderTest.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import system.Collections.Generic.Dictionary_2;
import system.ObjectRefWrapper;

class SqlServerDataBaseProviderTest {
    /**
     * JUnit creates a new test instance for each test method by default, so each test gets its own
     * provider; the cast gives access to SqlServerDataBaseProvider's own methods.
     */
    final SqlServerDataBaseProvider provider = (SqlServerDataBaseProvider) Example.Connect("sqlserver", Databases.SQLSERVER);

    @BeforeAll
    static void sampleSchema() throws Exception {
        // The view is dropped first because it selects from orders. The inserted order has NULL
        // code and yr, so the composite fk_region is not checked, and the insert succeeds although
        // region has no rows.
        Databases.run(Databases.SQLSERVER, "DROP VIEW IF EXISTS big_orders", "DROP TABLE IF EXISTS orders, region, dept",
            "CREATE TABLE dept (id INT PRIMARY KEY, name VARCHAR(40))",
            "CREATE TABLE region (code CHAR(2), yr INT, PRIMARY KEY (code, yr))",
            "CREATE TABLE orders (id INT PRIMARY KEY, dept_id INT, code CHAR(2), yr INT, amount DECIMAL(10,2),"
                + " CONSTRAINT fk_dept FOREIGN KEY (dept_id) REFERENCES dept (id), CONSTRAINT fk_region FOREIGN KEY (code, yr) REFERENCES region (code, yr))",
            "CREATE VIEW big_orders AS SELECT id, amount FROM orders WHERE amount > 100",
            "INSERT INTO dept VALUES (1, 'north')", "INSERT INTO orders VALUES (10, 1, NULL, NULL, 150.25)");
    }

    @Test
    void listsTablesAndViewsOfInformationSchema() {
        List<String> tables = rows(provider.GetSchemaTable(), "TABLE_CATALOG", "TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE");
        // containsAll rather than equals, so other tables in the catalog do not fail the test; the
        // list is printed on failure.
        assertTrue(tables.containsAll(List.of("def|fenmero_mssql|dept|TABLE", "def|fenmero_mssql|orders|TABLE", "def|fenmero_mssql|region|TABLE",
            "def|fenmero_mssql|big_orders|VIEW")), tables.toString());
    }

    @Test
    void relationsGroupKeyColumnsByConstraintFromDeclaringToReferencedTable() throws Exception {
        List<String> found = relations(provider.GetRelations_1("", Example.GetRelationsMethod(provider)));
        // fk_region expects two column pairs in key order. Each relation runs from the declaring
        // table, orders, to the referenced one.
        assertEquals(List.of("fk_dept: fenmero_mssql.orders->fenmero_mssql.dept [dept_id->id]",
            "fk_region: fenmero_mssql.orders->fenmero_mssql.region [code->code, yr->yr]"), found);
    }

    @Test
    void columnListQueryBracketsNames() {
        // A non-null query is wrapped as a derived table aliased [T1], and schema and name are
        // ignored. WHERE 1=2 yields the columns with no rows.
        assertEquals("SELECT * FROM (SELECT 1) [T1] WHERE 1=2", provider.GetTableColumnListQuery("dbo", "t", "SELECT 1"));
        // A closing bracket inside a name is doubled, so a]b becomes [a]]b].
        assertEquals("SELECT * FROM [a]]b] WHERE 1=2", provider.GetTableColumnListQuery("", "a]b", null));
        // The schema prefix "d]o." is split off the name, and each part is bracketed separately.
        assertEquals("SELECT * FROM [d]]o].[Orders] WHERE 1=2", provider.GetTableColumnListQuery("d]o", "d]o.Orders", null));
    }

    @Test
    void columnListReadsJdbcMetadata() {
        // the table name is reported as passed in, schema prefix and all
        assertEquals(List.of("fenmero_mssql.fenmero_mssql.orders.id 0 INTEGER 3 11 10 0", "fenmero_mssql.fenmero_mssql.orders.dept_id 1 INTEGER 3 11 10 0",
            "fenmero_mssql.fenmero_mssql.orders.code 2 CHAR 129 2 2 0", "fenmero_mssql.fenmero_mssql.orders.yr 3 INTEGER 3 11 10 0",
            "fenmero_mssql.fenmero_mssql.orders.amount 4 DECIMAL 14 12 10 2"), columns(provider.GetTableColumnList("fenmero_mssql", "fenmero_mssql.orders", null)));
        // The list comes back as List_1, so items are read with get_Item and cast.
        DataBaseColumn first = (DataBaseColumn) provider.GetTableColumnList("", "dept", null).get_Item(0);
        // A column without a comment reports "" rather than null.
        assertEquals("", first.comment);
    }

    @Test
    void columnMissingFromNativeTypesIsMappedFromItsJdbcTypeAndFailureIsReported() throws Exception {
        // For a query the schema is empty and the name given is used as the table, which gives
        // ".q.total".
        assertEquals(List.of(".q.total 0 DECIMAL 14 12 10 2"), columns(provider.GetTableColumnList("", "q", "SELECT amount AS total FROM orders")));
        // An empty native-type dictionary makes every column take the fallback. The expected type
        // name is null, while the JDBC codes 3, 129 and 14 still come through.
        SqlServerDataBaseProvider noNativeTypes = new SqlServerDataBaseProvider() {
            @Override
            public Dictionary_2 GetNativeTypes(String sql, ObjectRefWrapper dtSchema) {
                return new Dictionary_2();
            }
        };
        // The subclass is not built through Example.Connect, so it borrows the provider's
        // connection element and data object.
        noNativeTypes.set_ConnectionElement(provider.get_ConnectionElement());
        noNativeTypes.set_DataObject(provider.get_DataObject());
        assertEquals(List.of("..id 0 null 3 11 10 0", "..code 1 null 129 2 2 0", "..amount 2 null 14 12 10 2"),
            columns(noNativeTypes.GetTableColumnList("", "", "SELECT id, code, amount FROM orders")));
        Exception e = assertThrows(Exception.class, () -> provider.GetTableColumnList("", "no_such", null));
        assertTrue(e.getMessage().startsWith("Getting list of SQL Server columns failed - "), e.getMessage());
        // a query that fails on the JDBC connection closes it
        try (Connection connection = DriverManager.getConnection(Databases.SQLSERVER); Statement statement = connection.createStatement()) {
            // Session count taken on a separate connection before the failing call.
            int before = sessions(statement);
            assertThrows(Exception.class, () -> noNativeTypes.GetTableColumnList("", "no_such", null));
            // The poll allows up to 50 × 100 ms, about 5 s, for the server to drop the failed
            // session after the call returns.
            for (int i = 0; i < 50 && sessions(statement) > before; i++) {
                Thread.sleep(100);
            }
            assertEquals(before, sessions(statement));
        }
    }

    static int sessions(Statement statement) throws SQLException {
        // The probing connection is itself counted under user 'fenmero', and it is counted the
        // same way both before and after.
        try (ResultSet count = statement.executeQuery("SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = 'fenmero'")) {
            count.next();
            return count.getInt(1);
        }
    }
}
