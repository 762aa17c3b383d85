/*
 * Tests the PostgreSQL provider on sample hr and sales schemas, mostly through DbProviderBase's
 * own methods. The static helpers rows, relations and columns flatten results into strings and are
 * shared with the Oracle test. A change to their format therefore changes the expected values in
 * both files.
 */
package FenmeRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import system.Collections.Generic.List_1;
import system.Data.DataSet;
import system.Data.DataTable;

class PostgreSqlDataBaseProviderTest {
    static final String URL = Databases.postgres("fenmero");
    final DbProviderBase provider = Example.Connect("postgresql", URL);

    @BeforeAll
    static void sampleSchema() throws Exception {
        // Both schemas are dropped and remade so a rerun starts clean. The sample holds two
        // constraints named fk_parent in different schemas, one of them self-referencing, and a
        // two-column key into sales.region. It also holds a view and orders rows with a null note
        // and with null code and yr.
        Databases.run(URL, "DROP SCHEMA IF EXISTS sales CASCADE", "DROP SCHEMA IF EXISTS hr CASCADE", "CREATE SCHEMA hr", "CREATE SCHEMA sales",
            "CREATE TABLE hr.dept (id int PRIMARY KEY, name varchar(40))",
            "CREATE TABLE sales.region (code char(2), yr int, PRIMARY KEY (code, yr))",
            "CREATE TABLE hr.staff (id int PRIMARY KEY, boss_id int CONSTRAINT fk_parent REFERENCES hr.staff (id))",
            "CREATE TABLE sales.orders (id int PRIMARY KEY, dept_id int CONSTRAINT fk_parent REFERENCES hr.dept (id), code char(2), yr int, amount numeric(10,2),"
                + " note text, CONSTRAINT fk_region FOREIGN KEY (code, yr) REFERENCES sales.region (code, yr))",
            "CREATE VIEW sales.big_orders AS SELECT id, amount FROM sales.orders WHERE amount > 100",
            "INSERT INTO hr.dept VALUES (1, 'north'), (2, 'south')",
            "INSERT INTO sales.region VALUES ('NO', 2026)",
            "INSERT INTO sales.orders VALUES (10, 1, 'NO', 2026, 150.25, NULL), (11, 2, NULL, NULL, 20, 'small')");
    }

    /**
     * Joins the named columns of each row with |. The separator goes in only when the text so far
     * is non-empty, so an empty first value leaves no separator before the second.
     */
    static List<String> rows(DataTable table, String... columns) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.get_Rows().get_Count(); i++) {
            StringBuilder row = new StringBuilder();
            for (String column : columns) {
                row.append(row.length() == 0 ? "" : "|").append(table.get_Rows().get_Item(i).get_Item(column));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** A line a relation, "name: fk table->pk table [fk column->pk column, ...]", sorted. */
    static List<String> relations(List_1 list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.get_Count(); i++) {
            DataBaseRelation relation = (DataBaseRelation) list.get_Item(i);
            List<String> pairs = new ArrayList<>();
            for (int k = 0; k < relation.keyColumns.get_Count(); k++) {
                DataBaseRelationKeyColumns pair = (DataBaseRelationKeyColumns) relation.keyColumns.get_Item(k);
                pairs.add(pair.fkColumn + "->" + pair.pkColumn);
            }
            // Pairs and lines are both sorted, so the provider's order of either does not matter.
            Collections.sort(pairs);
            rows.add(relation.name + ": " + relation.fkSchema + "." + relation.fkTable + "->" + relation.pkSchema + "." + relation.pkTable + " " + pairs);
        }
        Collections.sort(rows);
        return rows;
    }

    @Test
    void listsTablesAndViews() {
        List<String> tables = rows(provider.GetSchemaTable(), "TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE");
        // containsAll rather than equality, since the database may hold other tables.
        assertTrue(tables.containsAll(List.of("hr|dept|TABLE", "sales|big_orders|VIEW", "sales|orders|TABLE", "sales|region|TABLE")), tables.toString());
    }

    @Test
    void relationsGroupKeyColumnsByConstraintWithinItsSchema() throws Exception {
        // two constraints named fk_parent in two schemas, and a two-column key
        List<String> found = relations(provider.GetRelations_1("", Example.GetRelationsMethod(provider)));
        assertEquals(List.of("fk_parent: hr.staff->hr.staff [boss_id->id]", "fk_parent: sales.orders->hr.dept [dept_id->id]",
            "fk_region: sales.orders->sales.region [code->code, yr->yr]"), found);
        // An empty database yields an empty list, not an error.
        DbProviderBase empty = Example.Connect("postgresql", Databases.postgres("fenmero_empty"));
        assertEquals(0, empty.GetRelations_1("", Example.GetRelationsMethod(empty)).get_Count());
    }

    @Test
    void relationsFailureNamesPostgreSql() throws Exception {
        // A wrong password makes the connection fail, and the message still names PostgreSQL.
        DbProviderBase refused = Example.Connect("postgresql", URL.replace("password=fenmero", "password=wrong"));
        Exception e = assertThrows(Exception.class, () -> refused.GetRelations_1("", Example.GetRelationsMethod(refused)));
        assertTrue(e.getMessage().startsWith("Getting PostgreSQL relations failed - "), e.getMessage());
    }

    @Test
    void runQueryFillsTestDataAndSchema() {
        // {0} becomes sales, giving SELECT id, note FROM sales.orders ORDER BY id.
        DataSet data = provider.RunQuery("SELECT id, note FROM {0}.orders ORDER BY id", "sales");
        DataTable testData = data.get_Tables().get_Item(0);
        // The set carries a second table, Schema, beside TestData.
        DataTable schema = data.get_Tables().get_Item(1);
        assertEquals("TestData", testData.get_TableName());
        // The null note of order 10 prints as empty.
        assertEquals(List.of("10|", "11|small"), rows(testData, "id", "note"));
        assertEquals("Schema", schema.get_TableName());
        assertEquals(List.of("id|int4", "note|text"), rows(schema, "ColumnName", "DataTypeName"));
    }

    @Test
    void runQueryKeepsAThousandRowsAndReportsFailure() {
        // 1500 generated rows are cut to the 1000 that RunQuery keeps.
        assertEquals(1000, provider.RunQuery("SELECT * FROM generate_series(1, 1500)", "").get_Tables().get_Item(0).get_Rows().get_Count());
        Exception e = assertThrows(Exception.class, () -> provider.RunQuery("SELECT * FROM no_such_table", ""));
        assertTrue(e.getMessage().startsWith("Running PostgreSQL query failed - "), e.getMessage());
    }

    /**
     * One line per column: schema.table.name, ordinal, native type, OleDb type, size, precision
     * and scale.
     */
    static List<String> columns(List_1 list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.get_Count(); i++) {
            DataBaseColumn c = (DataBaseColumn) list.get_Item(i);
            rows.add(c.schema + "." + c.table + "." + c.name + " " + c.ordinalPosition + " " + c.nativeType + " " + c.dataType + " "
                + c.characterMaxLength + " " + c.numericPrecision + " " + c.numbericScale);
        }
        return rows;
    }

    @Test
    void inheritedColumnListReadsTableOrCustomSql() {
        List<String> table = columns(provider.GetTableColumnList("sales", "orders", null));
        // Through the base reader, ordinals start at 0, int4 reports size 11 and precision 10, and
        // text reports 2147483647 for both.
        assertEquals(List.of("sales.orders.id 0 int4 3 11 10 0", "sales.orders.dept_id 1 int4 3 11 10 0", "sales.orders.code 2 bpchar 129 2 2 0",
            "sales.orders.yr 3 int4 3 11 10 0", "sales.orders.amount 4 numeric 131 12 10 2", "sales.orders.note 5 text 200 2147483647 2147483647 0"), table);
        // The custom query's column is labelled with the given schema hr and table q.
        assertEquals(List.of("hr.q.name 0 varchar 200 40 40 0"), columns(provider.GetTableColumnList("hr", "q", "SELECT name FROM hr.dept")));
    }

    @Test
    void inheritedDefaultsAndConstants() {
        // The base default schema is empty; double quotes wrap names; the connection type is 7.
        assertEquals("", provider.GetDefaultSchema());
        assertEquals("\"", provider.get_BRCT_OPN());
        assertEquals("\"", provider.get_BRCT_CLS());
        assertEquals("PostgreSQL", provider.get_FriendlyName());
        assertEquals(7, provider.get_ConnectionType());
    }
}
