/*
 * Base of the database providers: subclasses give the quote strings, connection type, friendly
 * name, schema table and relations, while the base opens connections and reads result columns.
 * Every connection comes from GetConnection, which reads the data object and the connection
 * element, so both setters must run before RunQuery, GetNativeTypes or GetTableColumnList.
 * GetTableColumnList builds a zero-row query and GetNativeTypes runs it for its schema; each row
 * of that schema becomes a DataBaseColumn.
 */
package FenmeRo;

import LogiDataEngine.DataObject;
import LogiDataEngine.SqlColumnInfo;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.ProjectData;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;

import java.io.Serializable;

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.Data.Common.DbCommand;
import system.Data.Common.DbDataAdapter;
import system.Data.DataColumn;
import system.Data.DataRow;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.IDataReader;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Data.OleDb.OleDbConnection;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.MethodInfo;
import system.Type;
import system.Xml.XmlElement;

/**
 * Base of the database providers. The host hands a provider its connection element, whose
 * connection string the data object reads, and the data object itself.
 */
public abstract class DbProviderBase implements Serializable {
    /**
     * Set by the host and null until then; GetConnection dereferences the data object.
     */
    private XmlElement connectionElement;
    private DataObject dataObject;

    public DbProviderBase() {
    }

    /**
     * The argument is ignored, so the instance starts as the no-argument constructor leaves it.
     */
    public DbProviderBase(final ITypeable typeable) {
    }

    public XmlElement get_ConnectionElement() {
        return connectionElement;
    }

    public void set_ConnectionElement(final XmlElement value) {
        connectionElement = value;
    }

    public DataObject get_DataObject() {
        return dataObject;
    }

    public void set_DataObject(final DataObject value) {
        dataObject = value;
    }

    /**
     * QuoteName wraps names in these strings; the PostgreSQL provider gives a double quote for
     * both, and the SQL Server one gives [ and ].
     */
    public abstract String get_BRCT_OPN();

    public abstract String get_BRCT_CLS();

    public abstract int get_ConnectionType();

    public abstract String get_FriendlyName();

    /** The CommandBehavior that GetNativeTypes reads with: SchemaOnly. */
    protected int get_SchemaCommandBehavior() {
        // Subclasses may override this to change how GetNativeTypes reads the query.
        return 2;
    }

    /** A new connection, not yet opened, for the connection string of the connection element. */
    public IDbConnection GetConnection() {
        // Each call gives a new connection, which the callers here open and dispose when done.
        return new OleDbConnection(get_DataObject().GetConnectionString(get_ConnectionElement(), true, false));
    }

    /** Seconds a command may run: the .NET default. */
    public int GetCommandTimeout() {
        return 30;
    }

    public abstract List_1 GetRelations_1(String databaseName, MethodInfo method);

    public abstract DataTable GetSchemaTable();

    /** No default schema: names are used as given. */
    public String GetDefaultSchema() {
        // An empty schema makes GetTableColumnListQuery use an unqualified table name.
        return StringStaticWrapper.Empty;
    }

    /**
     * Runs commandText, {0} in it replaced by databaseName; the DataSet holds table TestData with
     * the first 1000 rows.
     */
    public DataSet RunQuery(final String commandText, final String databaseName) {
        try {
            DataSet dsTestData = new DataSet("TestData");
            IDbConnection conn = GetConnection();
            try {
                conn.Open();
                IDbCommand cmd = conn.CreateCommand();
                try {
                    cmd.set_CommandTimeout(GetCommandTimeout());
                    // This is a composite format: with commandText SELECT id FROM {0}.orders and
                    // databaseName sales, the command becomes SELECT id FROM sales.orders. Any
                    // other brace in commandText must be doubled, as Format reads it.
                    cmd.set_CommandText(StringStaticWrapper.Format(commandText, databaseName));
                    DbDataAdapter daTestData = get_DataObject().GetDataAdapter();
                    daTestData.set_SelectCommand((DbCommand) cmd);
                    // Fill starts at record 0 and keeps at most 1000, so a query of 1500 rows
                    // yields 1000 in table TestData.
                    daTestData.Fill(dsTestData, 0, 1000, "TestData");
                } finally {
                    ((IDisposable) cmd).Dispose();
                }
            } finally {
                ((IDisposable) conn).Dispose();
            }
            return dsTestData;
        } catch (Throwable ex) {
            // Any failure, from opening the connection to filling, is recorded with
            // SetProjectError and replaced by a new exception, such as Running PostgreSQL query
            // failed - followed by the original message.
            ProjectData.SetProjectError(ex);
            throw rethrow(ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("Running {0} query failed - {1}", get_FriendlyName(), ExceptionStaticWrapper.getMessage(ex)))));
        }
    }

    /**
     * Runs sql with the provider's schema command behavior; returns each result column's native
     * type and OleDb type by column name, and hands back the reader's schema table in dtSchema.
     */
    public Dictionary_2 GetNativeTypes(final String sql, final ObjectRefWrapper dtSchema) {
        // Keyed by the reader's ColumnName; if two result columns share a name, set_Item
        // overwrites, so the later column's types win.
        Dictionary_2 nativeTypes = new Dictionary_2();
        IDbConnection conn = GetConnection();
        try {
            conn.Open();
            IDbCommand cmd = conn.CreateCommand();
            try {
                cmd.set_CommandTimeout(GetCommandTimeout());
                cmd.set_CommandText(sql);
                // With the default behavior the reader returns only the schema. Exceptions here
                // are not caught and reach the caller as thrown.
                IDataReader reader = cmd.ExecuteReader(get_SchemaCommandBehavior());
                try {
                    DataTable schema = reader.GetSchemaTable();
                    for (int i = 0; i < schema.get_Rows().get_Count(); i++) {
                        DataRow row = schema.get_Rows().get_Item(i);
                        // DataTypeName is the database's own type name and ProviderType the OleDb
                        // type number; the PostgreSQL test sees int4 with 3 and numeric with 131.
                        nativeTypes.set_Item(row.get_Item("ColumnName"), new SqlColumnInfo(Conversions.ToString(row.get_Item("DataTypeName")), Conversions.ToInteger(row.get_Item("ProviderType"))));
                    }
                    // Set only after every row is read; if the loop throws, dtSchema keeps what
                    // the caller put in it.
                    dtSchema.setValue(schema);
                } finally {
                    ((IDisposable) reader).Dispose();
                }
            } finally {
                ((IDisposable) cmd).Dispose();
            }
        } finally {
            ((IDisposable) conn).Dispose();
        }
        return nativeTypes;
    }

    /** The columns of a table, or of customSql where one is given (sqlSource). */
    public List_1 GetTableColumnList(final String schemaName, final String tableName, final String sqlSource) {
        try {
            List_1 lstColumns = new List_1(Type.GetType("System.Collections.Generic.List`1[FenmeRo.DataBaseColumn]", true));
            ObjectRefWrapper dtSchema = Boxer.Box((Object) null);
            ObjectRefWrapper colInfo = Boxer.Box((Object) null);
            // One round trip gives both the native types by name and the full schema table, whose
            // rows drive the loop.
            Dictionary_2 nativeTypes = GetNativeTypes(GetTableColumnListQuery(schemaName, tableName, sqlSource), dtSchema);
            DataTable schema = (DataTable) dtSchema.getValue();
            for (int i = 0; i < schema.get_Rows().get_Count(); i++) {
                DataRow row = schema.get_Rows().get_Item(i);
                DataBaseColumn column = new DataBaseColumn(this);
                column.name = Conversions.ToString(row.get_Item("ColumnName"));
                // Schema and table come from the arguments, not the reader, so a customSql call
                // labels its columns with whatever names the caller gave, such as q in the tests.
                column.schema = schemaName;
                column.table = tableName;
                // Ordinals are as the reader gives them; the PostgreSQL test sees them start at 0.
                column.ordinalPosition = Conversions.ToInteger(row.get_Item("ColumnOrdinal"));
                // ColumnSize is read as an unsigned long into a long field; the PostgreSQL test
                // sees 2147483647 for a text column.
                column.characterMaxLength = Conversions.ToULong(row.get_Item("ColumnSize"));
                column.numericPrecision = Conversions.ToInteger(row.get_Item("NumericPrecision"));
                column.numbericScale = Conversions.ToInteger(row.get_Item("NumericScale"));
                // A column missing from nativeTypes keeps nativeType null and dataType 0.
                if (nativeTypes.TryGetValue(column.name, colInfo)) {
                    column.nativeType = ((SqlColumnInfo) colInfo.getValue()).get_NativeType();
                    column.dataType = ((SqlColumnInfo) colInfo.getValue()).get_OleDbType();
                }
                lstColumns.Add$V$List_1$LSystem_Object$$$T$$(column);
            }
            return lstColumns;
        } catch (Throwable ex) {
            ProjectData.SetProjectError(ex);
            // The message reads, for example, Getting list of PostgreSQL columns failed - followed
            // by the original message.
            throw rethrow(ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(GetTableColumnListErrorMessage(get_FriendlyName(), ex))));
        }
    }

    /** A query giving no rows, only the columns of customSql, or else of the table. */
    protected String GetTableColumnListQuery(final String schemaName, final String tableName, final String customSql) {
        // customSql wins over the table: SELECT name FROM hr.dept becomes SELECT * FROM (SELECT
        // name FROM hr.dept) T1 WHERE 1=2, whose false condition leaves only the column list.
        // customSql is inserted unquoted.
        if (!StringStaticWrapper.IsNullOrEmpty(customSql)) {
            return StringStaticWrapper.Format("SELECT * FROM ({0}) T1 WHERE 1=2", customSql);
        }
        // With brackets [ and ], an empty schema and table orders give SELECT * FROM [orders]
        // WHERE 1=2; schema sales gives SELECT * FROM [sales].[orders] WHERE 1=2.
        if (StringStaticWrapper.IsNullOrEmpty(schemaName)) {
            return StringStaticWrapper.Format("SELECT * FROM {0} WHERE 1=2", QuoteName(tableName));
        }
        return StringStaticWrapper.Format("SELECT * FROM {0}.{1} WHERE 1=2", QuoteName(schemaName), QuoteName(tableName));
    }

    /** The name in brackets, a closing bracket inside it doubled. */
    private String QuoteName(final String name) {
        // Only the closing string is doubled: with [ and ], the name a]b becomes [a]]b]; with a
        // double quote for both, O"X becomes "O""X".
        return StringStaticWrapper.Concat(get_BRCT_OPN(), StringStaticWrapper.Replace(name, get_BRCT_CLS(), get_BRCT_CLS() + get_BRCT_CLS()), get_BRCT_CLS());
    }

    /** An empty table of TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME and TABLE_TYPE. */
    public static DataTable CreateEmptySchemaTable() {
        DataTable dtTables = new DataTable("Tables");
        for (String column : new String[] {"TABLE_CATALOG", "TABLE_SCHEMA", "TABLE_NAME", "TABLE_TYPE"}) {
            dtTables.get_Columns().Add(new DataColumn(column));
        }
        return dtTables;
    }

    public static String GetRelationsErrorMessage(final String friendlyName, final Throwable ex) {
        return StringStaticWrapper.Format("Getting {0} relations failed - {1}", friendlyName, ExceptionStaticWrapper.getMessage(ex));
    }

    public static String GetTableColumnListErrorMessage(final String friendlyName, final Throwable ex) {
        return StringStaticWrapper.Format("Getting list of {0} columns failed - {1}", friendlyName, ExceptionStaticWrapper.getMessage(ex));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable goes out unchanged even when it is checked.
        // The RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
