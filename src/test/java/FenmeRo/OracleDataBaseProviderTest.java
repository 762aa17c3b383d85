/*
 * Runs the Oracle provider against two PostgreSQL databases, fenmero_oracle and fenmero_oracle11
 * for the pre-12c case, both loaded with the same sample. The tests check the table list,
 * relations, column lists and default schema, and reuse the string helpers of
 * PostgreSqlDataBaseProviderTest.
 */
package FenmeRo;

import static FenmeRo.PostgreSqlDataBaseProviderTest.columns;
import static FenmeRo.PostgreSqlDataBaseProviderTest.relations;
import static FenmeRo.PostgreSqlDataBaseProviderTest.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OracleDataBaseProviderTest {
    static final String URL = Databases.postgres("fenmero_oracle");
    static final String URL_PRE12C = Databases.postgres("fenmero_oracle11");
    /**
     * Drops first so a rerun starts clean, and quoted upper-case names keep their case. The sample
     * has a composite key in REGION, a default on DEPT.NAME, a name with an apostrophe, bytea and
     * interval columns, and a view.
     */
    static final String[] SAMPLE = {"DROP SCHEMA IF EXISTS \"HR\" CASCADE", "DROP TABLE IF EXISTS public.\"JOBS\"", "CREATE SCHEMA \"HR\"",
        "CREATE TABLE public.\"JOBS\" (\"ID\" int, \"TITLE\" varchar(20))",
        "CREATE TABLE \"HR\".\"DEPT\" (\"ID\" int PRIMARY KEY, \"NAME\" varchar(30) DEFAULT 'none')",
        "CREATE TABLE \"HR\".\"REGION\" (\"CODE\" char(2), \"YR\" int, CONSTRAINT \"REGION_PK\" PRIMARY KEY (\"CODE\", \"YR\"))",
        "CREATE TABLE \"HR\".\"EMP\" (\"ID\" int PRIMARY KEY, \"DEPT_ID\" int CONSTRAINT \"EMP_DEPT_FK\" REFERENCES \"HR\".\"DEPT\", \"CODE\" char(2), \"YR\" int,"
            + " \"SALARY\" numeric(10,2), \"BONUS\" numeric, \"PHOTO\" bytea, \"LEAVE\" interval,"
            + " CONSTRAINT \"EMP_REGION_FK\" FOREIGN KEY (\"CODE\", \"YR\") REFERENCES \"HR\".\"REGION\")",
        "CREATE TABLE \"HR\".\"O'X\" (\"ID\" int)",
        "CREATE TABLE \"HR\".\"FILES\" (\"DATA\" bytea, \"SPAN\" interval)",
        "CREATE VIEW \"HR\".\"EMP_V\" AS SELECT \"ID\", \"SALARY\" FROM \"HR\".\"EMP\"", "INSERT INTO \"HR\".\"DEPT\" VALUES (1, 'north')"};
    /**
     * JUnit makes a new instance, and so a new provider, for each test.
     */
    final DbProviderBase provider = Example.Connect("oracle", URL);

    @BeforeAll
    static void sampleSchema() throws Exception {
        Databases.run(URL, SAMPLE);
        Databases.run(URL_PRE12C, SAMPLE);
    }

    @Test
    void listsUserTablesThroughOracleMaintained() {
        List<String> tables = rows(provider.GetSchemaTable(), "TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE");
        // The list is sorted by schema and name, with the public table included.
        assertEquals(List.of("HR|DEPT|TABLE", "HR|EMP|TABLE", "HR|EMP_V|VIEW", "HR|FILES|TABLE", "HR|O'X|TABLE", "HR|REGION|TABLE", "public|JOBS|TABLE"), tables);
    }

    @Test
    void listsTablesWithBadOwnersAndTypesBefore12c() {
        List<String> tables = rows(Example.Connect("oracle", URL_PRE12C).GetSchemaTable(), "TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE");
        // Before 12c the expected list lacks FILES, the table of only bytea and interval columns.
        assertEquals(List.of("HR|DEPT|TABLE", "HR|EMP|TABLE", "HR|EMP_V|VIEW", "HR|O'X|TABLE", "HR|REGION|TABLE", "public|JOBS|TABLE"), tables);
    }

    @Test
    void schemaTableFailure() {
        Exception e = assertThrows(Exception.class, () -> Example.Connect("oracle", Databases.postgres("fenmero_empty")).GetSchemaTable());
        // In the empty database the table read fails, with a message starting Getting list of
        // Oracle Tables failed.
        assertTrue(e.getMessage().startsWith("Getting list of Oracle Tables failed - "), e.getMessage());
    }

    @Test
    void relationsPairKeyColumnsByPositionWithinTheirConstraint() throws Exception {
        List<String> found = relations(provider.GetRelations_1("", Example.GetRelationsMethod(provider)));
        // Column pairs follow position within each constraint: CODE with CODE and YR with YR.
        assertEquals(List.of("EMP_DEPT_FK: HR.EMP->HR.DEPT [DEPT_ID->ID]", "EMP_REGION_FK: HR.EMP->HR.REGION [CODE->CODE, YR->YR]"), found);
    }

    @Test
    void columnListFromDictionaryWithNativeTypes() {
        // The table name HR.EMP comes back as table EMP in schema HR. Ordinals start at 1, and the
        // bytea and interval columns PHOTO and LEAVE are left out.
        List<String> found = columns(provider.GetTableColumnList("HR", "HR.EMP", null));
        assertEquals(List.of("HR.EMP.ID 1 int4 3 0 0 0", "HR.EMP.DEPT_ID 2 int4 3 0 0 0", "HR.EMP.CODE 3 bpchar 129 2 0 0",
            "HR.EMP.YR 4 int4 3 0 0 0", "HR.EMP.SALARY 5 numeric 131 0 10 2", "HR.EMP.BONUS 6 numeric 131 0 0 0"), found);
        // the declared length, not that of the default value
        assertEquals(List.of("HR.DEPT.ID 1 int4 3 0 0 0", "HR.DEPT.NAME 2 varchar 200 30 0 0"), columns(provider.GetTableColumnList("HR", "DEPT", null)));
        // A name containing an apostrophe is read like any other.
        assertEquals(List.of("HR.O'X.ID 1 int4 3 0 0 0"), columns(provider.GetTableColumnList("HR", "O'X", null)));
        // An empty schema stays empty in each column, hence the leading dot.
        assertEquals(List.of(".JOBS.ID 1 int4 3 0 0 0", ".JOBS.TITLE 2 varchar 200 20 0 0"), columns(provider.GetTableColumnList("", "JOBS", null)));
    }

    @Test
    void columnListOfCustomSqlAndFailure() {
        // For custom SQL the table label is Q as given, the ordinal is 0 and the size is 12.
        assertEquals(List.of("HR.Q.SALARY 0 numeric 131 12 10 2"), columns(provider.GetTableColumnList("HR", "Q", "SELECT \"SALARY\" FROM \"HR\".\"EMP\"")));
        // A missing table throws with a message naming Oracle.
        Exception e = assertThrows(Exception.class, () -> provider.GetTableColumnList("HR", "NO_SUCH", null));
        assertTrue(e.getMessage().startsWith("Getting list of Oracle columns failed - "), e.getMessage());
    }

    @Test
    void defaultSchemaIsTheSessionsCurrentSchema() {
        assertEquals("public", provider.GetDefaultSchema());
    }
}
