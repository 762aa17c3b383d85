/*
 * Reads SQL Server catalog metadata, such as foreign-key relations, table lists and column
 * descriptions, and exposes it through the DbProviderBase provider API. GetRelations_1 and
 * GetSchemaTable query the system catalog over the connection from GetConnection, while
 * GetTableColumnList joins two sources: native type info from GetNativeTypes and JDBC result-set
 * metadata from a separate driver connection. GetTableColumnListQuery builds the empty-result
 * query that GetTableColumnList runs, using the bracket getters for quoting. Every failure is
 * wrapped in a new exception carrying the provider's friendly name and raised through rethrow. The
 * nested __Attrib class describes the type, its constructor, properties and methods for the
 * runtime's reflection layer.
 */
package FenmeRo;

import LogiDataEngine.SqlColumnInfo;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.Convert;
import system.Data.DataRow;
import system.Data.DataTable;
import system.Data.IDataReader;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.GenericParameterType;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

/**
 * Provider for SQL Server; the connection, command timeout, connection element and data object all
 * come from DbProviderBase.
 */
public class SqlServerDataBaseProvider extends DbProviderBase implements Cloneable, ITypeableImplementable
{
    /**
     * Filled lazily by Class.forName on first use, then shared by _GetType and writeObject.
     */
    private static Class cachedClass;
    public static final long serialVersionUID = 13303790;
    public static final long versionSignature = 1355918497;
    /**
     * Returns the shared __Attrib descriptor only when the runtime class is exactly
     * SqlServerDataBaseProvider, so a subclass instance gets null here.
     */
    public Type _GetType() throws ClassNotFoundException
    {
        return (cachedClass == null ? (cachedClass = Class.forName("FenmeRo.SqlServerDataBaseProvider")) : cachedClass) != getClass() ? null : SqlServerDataBaseProvider.__Attrib._INSTANCE;
    }
    public SqlServerDataBaseProvider()
    {
    }

    /**
     * Closing quote for identifiers; GetTableColumnListQuery doubles any "]" inside a name so it
     * cannot end the quoted identifier early.
     */
    public String get_BRCT_CLS()
    {
        return "]";
    }

    /**
     * Opening quote for identifiers, paired with get_BRCT_CLS when GetTableColumnListQuery builds
     * its queries.
     */
    public String get_BRCT_OPN()
    {
        return "[";
    }

    /**
     * Fixed code for this provider; the reflection metadata declares the property as
     * FenmeRo.ConnectionType.
     */
    public int get_ConnectionType()
    {
        return 9;
    }

    /**
     * Put into every error message this class raises, so failures name the database kind.
     */
    public String get_FriendlyName()
    {
        return "SQL Server";
    }

    /**
     * Builds one DataBaseRelation per foreign-key constraint, each holding its column pairs; info
     * carries the generic context used to resolve T and the list type, and databaseName is not
     * read.
     */
    public List_1 GetRelations_1(String databaseName, MethodInfo info)
    {
        try
        {
            // relationType and typeParam are resolved at most once per call, on the first cache
            // miss, and reused after that.
            Type relationType = null;
            Type typeParam = null;
            DataBaseRelation relation = null;
            String relationName = null;
            String sPKTable = null;
            String sPKSchema = null;
            String sFKTable = null;
            String sPKCol = null;
            String sFKCol = null;
            String sFKSchema = null;
            DataBaseRelationKeyColumns rKeyCol = null;
            // Each foreign key column pair yields one row, so a composite key produces several
            // rows. The "reference_" columns come from the constraint's parent table (the one
            // declaring the foreign key), and the "pk_" columns from the table it points to.
            String sSQL = "SELECT distinct  fk.name \'FK Name\', tp.name \'reference_table_name\', SCHEMA_NAME(tp.schema_id) \'reference_table_schema\', cp.name \'reference_column_name\', cp.column_id, tr.name \'pk_table_name\', SCHEMA_NAME(tr.schema_id) \'pk_table_schema\', cr.name \'pk_column_name\' , cr.column_id, fk.name as constraint_name FROM sys.foreign_keys fk INNER Join sys.tables tp ON fk.parent_object_id = tp.object_id INNER Join sys.tables tr ON fk.referenced_object_id = tr.object_id INNER Join sys.foreign_key_columns fkc ON fkc.constraint_object_id = fk.object_id INNER Join sys.columns cp ON fkc.parent_column_id = cp.column_id AND fkc.parent_object_id = cp.object_id INNER Join sys.columns cr ON fkc.referenced_column_id = cr.column_id AND fkc.referenced_object_id = cr.object_id ORDER BY tp.name, cp.column_id";
            // The result list's element type is resolved from info, so it follows the caller's T.
            List_1 lstRelations = new List_1(GenericHelper.GetType("System.Collections.Generic.List`1[T]", info, 1));
            try
            {
                // Connection, command and reader are each disposed in their own finally, innermost
                // first, so all three are released even when a read fails.
                IDbConnection objCon = GetConnection();
                try
                {
                    objCon.Open();
                    IDbCommand objCmd = objCon.CreateCommand();
                    try
                    {
                        // The timeout comes from the base class and applies to the catalog query
                        // only.
                        objCmd.set_CommandTimeout(GetCommandTimeout());
                        objCmd.set_CommandText(sSQL);
                        IDataReader objReader = objCmd.ExecuteReader();
                        try
                        {
                            while (objReader.Read())
                            {
                                // relations are named by their constraint
                                relationName = Conversions.ToString(objReader.get_Item("constraint_name"));
                                sPKSchema = Conversions.ToString(objReader.get_Item("pk_table_schema"));
                                sPKTable = Conversions.ToString(objReader.get_Item("pk_table_name"));
                                sPKCol = Conversions.ToString(objReader.get_Item("pk_column_name"));
                                sFKSchema = Conversions.ToString(objReader.get_Item("reference_table_schema"));
                                sFKTable = Conversions.ToString(objReader.get_Item("reference_table_name"));
                                sFKCol = Conversions.ToString(objReader.get_Item("reference_column_name"));
                                // The GetOrCreate method bound to T is looked up in cache slot 0
                                // of info and built and cached only on a miss, so later rows and
                                // later calls skip the construction.
                                MethodInfo method = GenericHelper.GetCachedGenericMethod(info, 0);
                                if (method == null)
                                {
                                    method = GenericHelper.AddMethodToCache(info, GenericHelper.CreateGenericMethod("GetOrCreate", new String[] {"T"}, new String[] {"System.Collections.Generic.List`1[T]", "System.String", "System.String", "System.String", "System.String", "System.String", "System.String", "System.String"}, relationType != null ? relationType : (relationType = GenericHelper.GetResolvableType("FenmeRo.DataBaseRelation", info, 2)), new Type[] {typeParam != null ? typeParam : (typeParam = GenericHelper.GetType("T", info, 0))}), 0);
                                }
                                // The rows of a composite key pass the same constraint name, so
                                // they share one relation. The catalog arguments are always empty
                                // strings.
                                relation = DataBaseRelation.GetOrCreate_1(lstRelations, relationName, sPKSchema, "", sPKTable, sFKSchema, "", sFKTable, method);
                                // Each row adds one key pair. A two-column foreign key FK_X (A1 to
                                // B1, A2 to B2) gives two rows, and FK_X ends with keyColumns
                                // [A1/B1, A2/B2], in the ORDER BY column_id order.
                                rKeyCol = new DataBaseRelationKeyColumns();
                                rKeyCol.pkColumn = sPKCol;
                                rKeyCol.fkColumn = sFKCol;
                                relation.keyColumns.Add$V$List_1$LSystem_Object$$$T$$(rKeyCol);
                            }
                            // Returning from inside the try still runs the three finally blocks,
                            // so the reader, command and connection are disposed before the caller
                            // gets the list.
                            return lstRelations;
                        }
                        finally
                        {
                            if (objReader != null) ((IDisposable)objReader).Dispose();
                        }
                    }
                    finally
                    {
                        if (objCmd != null) ((IDisposable)objCmd).Dispose();
                    }
                }
                finally
                {
                    if (objCon != null) ((IDisposable)objCon).Dispose();
                }
            }
            catch (Throwable ex)
            {
                // Any failure, including one from Open or GetOrCreate, is recorded and then
                // replaced by a new exception whose text comes from GetRelationsErrorMessage with
                // the friendly name.
                ProjectData.SetProjectError(ex);
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(DbProviderBase.GetRelationsErrorMessage(get_FriendlyName(), ex)));
            }
        }
        catch (Throwable undeclared)
        {
            // Sends any throwable on, checked ones included, without declaring them on the method
            // signature.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a query that yields only column metadata. For example, customSql "select a from t"
     * gives "SELECT * FROM (select a from t) [T1] WHERE 1=2". An empty schema with table "my]tab"
     * gives "SELECT * FROM [my]]tab] WHERE 1=2". Schema "dbo" with table "dbo.Orders" gives
     * "SELECT * FROM [dbo].[Orders] WHERE 1=2".
     */
    protected String GetTableColumnListQuery(String schemaName, String tableName, String customSql)
    {
        // WHERE 1=2 returns no rows, only the column metadata
        String source = null;
        // customSql takes priority, and the schema and table are then ignored; the derived table
        // needs an alias, hence T1.
        if (!StringStaticWrapper.IsNullOrEmpty(customSql))
        {
            source = StringStaticWrapper.Format("SELECT * FROM ({2}) {0}T1{1} WHERE 1=2", get_BRCT_OPN(), get_BRCT_CLS(), customSql);
        }
        else
        {
            if (Operators.CompareString(schemaName, StringStaticWrapper.Empty, false) == 0)
            {
                source = StringStaticWrapper.Format("SELECT * FROM {0}{2}{1} WHERE 1=2", get_BRCT_OPN(), get_BRCT_CLS(), StringStaticWrapper.Replace(tableName, "]", "]]"));
            }
            else
            {
                // A table name that already carries the schema prefix has it removed, so the
                // schema is not written twice.
                if (StringStaticWrapper.StartsWith(tableName, StringStaticWrapper.Concat(schemaName, ".")))
                {
                    tableName = StringStaticWrapper.Replace(tableName, StringStaticWrapper.Concat(schemaName, "."), "");
                }
                source = StringStaticWrapper.Format("SELECT * FROM {0}{2}{1}.{0}{3}{1} WHERE 1=2", new Object[] {get_BRCT_OPN(), get_BRCT_CLS(), StringStaticWrapper.Replace(schemaName, "]", "]]"), StringStaticWrapper.Replace(tableName, "]", "]]")});
            }
        }
        return source;
    }

    /**
     * Lists the columns of a table or of a custom SQL source. Native and OleDb types come from
     * GetNativeTypes where the column name is found there, and names, sizes, precision and scale
     * come from JDBC metadata.
     */
    public List_1 GetTableColumnList(String schemaName, String tableName, String sqlSource)
    {
        try
        {
            DataBaseColumn oColumn = null;
            Connection oConn = null;
            Statement oStmnt = null;
            ResultSet oRs = null;
            ResultSetMetaData oRsMeta = null;
            String strConJdbc = null;
            int i = 0;
            int columnCount = 0;
            Dictionary_2 nativeTypes;
            // These holders stand in for by-reference arguments: dtSchemaRef goes to
            // GetNativeTypes, and colInfoRef receives each TryGetValue result.
            ObjectRefWrapper dtSchemaRef = Boxer.Box((Object) null);
            ObjectRefWrapper colInfoRef = Boxer.Box((Object) null);
            int iUrlPos = 0;
            String query = GetTableColumnListQuery(schemaName, tableName, sqlSource);
            // The list type is resolved through this class's own descriptor, not through a
            // caller's generic context.
            List_1 lstColms = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[FenmeRo.DataBaseColumn]", SqlServerDataBaseProvider.__Attrib._INSTANCE, 0));
            try
            {
                // Native types are read with the same query text that JDBC runs below, so both
                // sources describe the same column set.
                nativeTypes = GetNativeTypes(query, dtSchemaRef);
                XmlElement eleCon = get_ConnectionElement();
                GetConnection();
                String sConstr = get_DataObject().GetConnectionString(eleCon, true, false);
                // The search runs on a lower-cased copy, so "JdbcUrl=jdbc:" matches too, and the
                // index is then applied to the original string so the URL keeps its case.
                iUrlPos = StringStaticWrapper.IndexOf(StringStaticWrapper.ToLower(sConstr), "jdbcurl=jdbc:");
                // Loading the driver class registers it with DriverManager before getConnection is
                // called.
                Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
                // skip "jdbcurl=" so the JDBC URL itself remains
                strConJdbc = StringStaticWrapper.Substring(sConstr, iUrlPos + 8);
                oConn = DriverManager.getConnection(strConJdbc);
                oStmnt = oConn.createStatement();
                oRs = oStmnt.executeQuery(query);
                oRsMeta = oRs.getMetaData();
                columnCount = oRsMeta.getColumnCount();
                // JDBC metadata is 1-based, so i runs from 1 to columnCount inclusive.
                for (i = 1; i <= columnCount; i++)
                {
                    oColumn = new DataBaseColumn(this);
                    oColumn.schema = schemaName;
                    oColumn.comment = StringStaticWrapper.Empty;
                    oColumn.table = tableName;
                    oColumn.name = oRsMeta.getColumnName(i);
                    // Cleared before each lookup so a miss cannot leave the previous column's info
                    // in the holder.
                    colInfoRef.setValue(null);
                    // Found: both types come from the native info. Missing: the JDBC type code is
                    // mapped, and nativeType stays unset.
                    if (nativeTypes.TryGetValue(oColumn.name, colInfoRef))
                    {
                        oColumn.nativeType = ((SqlColumnInfo)colInfoRef.getValue()).get_NativeType();
                        oColumn.dataType = ((SqlColumnInfo)colInfoRef.getValue()).get_OleDbType();
                    }
                    else
                    {
                        oColumn.dataType = ConvertJavaSQLTypeToOleDBType(oRsMeta.getColumnType(i));
                    }
                    // The JDBC display size serves as the maximum character length, widened to an
                    // unsigned 64-bit value.
                    oColumn.characterMaxLength = Convert.ToUInt64$UJ$Convert$I$(oRsMeta.getColumnDisplaySize(i));
                    // Stored 0-based; for example, the third JDBC column (i = 3) gets
                    // ordinalPosition 2.
                    oColumn.ordinalPosition = i - 1;
                    oColumn.numericPrecision = oRsMeta.getPrecision(i);
                    oColumn.numbericScale = oRsMeta.getScale(i);
                    lstColms.Add$V$List_1$LSystem_Object$$$T$$(oColumn);
                }
                oConn.close();
                return lstColms;
            }
            catch (Throwable ex)
            {
                ProjectData.SetProjectError(ex);
                // Errors from the native lookup, the connection string or JDBC are all replaced by
                // one exception built by GetTableColumnListErrorMessage.
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(DbProviderBase.GetTableColumnListErrorMessage(get_FriendlyName(), ex)));
            }
            finally
            {
                // Closes the JDBC connection on the error path as well.
                if (oConn != null) oConn.close();
            }
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills a table from CreateEmptySchemaTable with one row per table or view in
     * INFORMATION_SCHEMA.TABLES; if there are none, the empty table is returned.
     */
    public DataTable GetSchemaTable()
    {
        try
        {
            DataRow nRow = null;
            DataTable dtTables = DbProviderBase.CreateEmptySchemaTable();
            String sSQL = "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, TABLE_TYPE FROM INFORMATION_SCHEMA.TABLES";
            try
            {
                IDbConnection objCon = GetConnection();
                try
                {
                    objCon.Open();
                    IDbCommand objCmd = objCon.CreateCommand();
                    try
                    {
                        objCmd.set_CommandTimeout(GetCommandTimeout());
                        objCmd.set_CommandText(sSQL);
                        IDataReader objReader = objCmd.ExecuteReader();
                        try
                        {
                            while (objReader.Read())
                            {
                                nRow = dtTables.NewRow();
                                // GetValue indexes 0 to 3 follow the column order of the SELECT
                                // above, so reordering that column list would put values in the
                                // wrong fields.
                                nRow.set_Item("TABLE_CATALOG", ObjectStaticWrapper.toString(objReader.GetValue(0)));
                                nRow.set_Item("TABLE_SCHEMA", ObjectStaticWrapper.toString(objReader.GetValue(1)));
                                nRow.set_Item("TABLE_NAME", ObjectStaticWrapper.toString(objReader.GetValue(2)));
                                String sTable = ObjectStaticWrapper.toString(objReader.GetValue(3));
                                // "BASE TABLE" is reported as "TABLE"
                                sTable = StringStaticWrapper.Replace(sTable, "BASE ", "");
                                nRow.set_Item("TABLE_TYPE", sTable);
                                dtTables.get_Rows().Add(nRow);
                            }
                        }
                        finally
                        {
                            if (objReader != null) ((IDisposable)objReader).Dispose();
                        }
                    }
                    finally
                    {
                        if (objCmd != null) ((IDisposable)objCmd).Dispose();
                    }
                }
                finally
                {
                    if (objCon != null) ((IDisposable)objCon).Dispose();
                }
            }
            catch (Throwable ex)
            {
                ProjectData.SetProjectError(ex);
                // Unlike the other methods, the message here is built inline from the failure's
                // own message, not by a base-class helper.
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("Getting list of SqlServer Tables failed - {0}", ExceptionStaticWrapper.getMessage(ex))));
            }
            return dtTables;
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * Maps a JDBC type code to the numeric type code stored in DataBaseColumn.dataType. Several
     * inputs share one result; for example 2, 6 and 7 all give 131, and -155 and 93 both give 135.
     * Any code not listed falls through with no default and returns the initial 0, the same value
     * that input 0 yields.
     */
    private final int ConvertJavaSQLTypeToOleDBType(int iSQLType)
    {
        int iType = 0;
        switch (iSQLType)
        {
            case 2000:
            case 2009:
            case 2001:
            case 2006:
            case 70:
            case 1111:
            case 2002:
            case 2003:
            case -9:
            case -8:
            case 12:
            {
                iType = 200;
                break;
            }
            case -1:
            {
                iType = 201;
                break;
            }
            case -16:
            {
                iType = 203;
                break;
            }
            case -155:
            {
                iType = 135;
                break;
            }
            case 2:
            case 6:
            case 7:
            {
                iType = 131;
                break;
            }
            case 8:
            {
                iType = 5;
                break;
            }
            case 4:
            {
                iType = 3;
                break;
            }
            case -6:
            {
                iType = 16;
                break;
            }
            case 3:
            {
                iType = 14;
                break;
            }
            case -4:
            case 2004:
            case 2005:
            case 2011:
            {
                iType = 205;
                break;
            }
            case -7:
            case 16:
            {
                iType = 11;
                break;
            }
            case 5:
            {
                iType = 2;
                break;
            }
            case -5:
            {
                iType = 20;
                break;
            }
            case -2:
            {
                iType = 128;
                break;
            }
            case 92:
            {
                iType = 134;
                break;
            }
            case 1:
            {
                iType = 129;
                break;
            }
            case -3:
            {
                iType = 204;
                break;
            }
            case 0:
            {
                iType = 0;
                break;
            }
            case 91:
            {
                iType = 7;
                break;
            }
            case 93:
            {
                iType = 135;
                break;
            }
        }
        return iType;
    }

    /**
     * Writes the default serializable fields first, then signals the end of serialization for this
     * class to FormatterServices.
     */
    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, (cachedClass == null ? (cachedClass = Class.forName("FenmeRo.SqlServerDataBaseProvider")) : cachedClass));
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }
    /**
     * Takes the runtime type descriptor and passes it on to DbProviderBase.
     */
    public SqlServerDataBaseProvider(ITypeable type)
    {
        super(type);
    }

    /**
     * Generic sneaky throw: T is inferred as an unchecked type at each call site, so checked
     * exceptions pass through undeclared, and the RuntimeException return type lets callers write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T)t;
    }

    /**
     * Reflection descriptor for the provider: it registers the type and its base, one constructor,
     * four read-only properties and method signatures that are built on demand.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        /**
         * The single shared descriptor, returned by _GetType and used by GetTableColumnList to
         * resolve its list type.
         */
        public static final SqlServerDataBaseProvider.__Attrib _INSTANCE = new SqlServerDataBaseProvider.__Attrib();
        public static final long versionSignature = 1355918497;
        public void createTypeData()
        {
            this.addTypeData("FenmeRo.SqlServerDataBaseProvider", "FenmeRo", 1, null, null, null);
            this.addBaseType("FenmeRo.DbProviderBase");
        }

        public void createConstructorData()
        {
            this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {null}, null);
        }

        public void createPropertyData()
        {
            // Each property is bound to its getter only, so all four are read-only.
            this.addPropertyData("BRCT_CLS", "System.String", 0, "get_BRCT_CLS", null, null, null);
            this.addPropertyData("BRCT_OPN", "System.String", 0, "get_BRCT_OPN", null, null, null);
            this.addPropertyData("ConnectionType", "FenmeRo.ConnectionType", 0, "get_ConnectionType", null, null, null);
            this.addPropertyData("FriendlyName", "System.String", 0, "get_FriendlyName", null, null, null);
        }

        public void createReflectionCache()
        {
            this.InitReflectionCache(1, 0);
        }

        /**
         * ConvertJavaSQLTypeToOleDBType is the one private method described.
         */
        protected String[] GetPrivateMethodsNames()
        {
            return new String[] {"ConvertJavaSQLTypeToOleDBType"};
        }

        protected String[] GetNonPrivateMethodsNames()
        {
            // The names listed are public names: "GetRelations" maps to the Java method
            // GetRelations_1 in createMethodData.
            return new String[] {"get_BRCT_CLS", "get_BRCT_OPN", "get_ConnectionType", "get_FriendlyName", "GetRelations", "GetTableColumnListQuery", "GetTableColumnList", "GetSchemaTable"};
        }

        /**
         * Matches against lower-cased method names, so the caller must lower-case the name first.
         * The last argument of each entry, 0 to 7, follows the order of GetNonPrivateMethodsNames,
         * and the private method gets 8.
         */
        protected MethodData[] createMethodData(String methodName)
        {
            if (methodName.equals("convertjavasqltypetooledbtype"))
            {
                GenericParameterType[] genericTypes = null;
                return new MethodData[] {TypeInfo.CreateMethodData("ConvertJavaSQLTypeToOleDBType", "ConvertJavaSQLTypeToOleDBType", 1, ((byte)0), null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.Data.OleDb.OleDbType", ((short)0), ((byte)0), genericTypes), this.createParameterInfo("iSQLType", "System.Int32", ((short)1), ((byte)0), genericTypes)}, genericTypes, ((short)0), ((byte)0), 8)};
            }
            if (methodName.equals("get_brct_cls"))
            {
                GenericParameterType[] genericTypes = null;
                return new MethodData[] {TypeInfo.CreateMethodData("get_BRCT_CLS", "get_BRCT_CLS", 2630, ((byte)0), null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", ((short)0), ((byte)0), genericTypes)}, genericTypes, ((short)0), ((byte)0), 0)};
            }
            if (methodName.equals("get_brct_opn"))
            {
                GenericParameterType[] genericTypes = null;
                return new MethodData[] {TypeInfo.CreateMethodData("get_BRCT_OPN", "get_BRCT_OPN", 2630, ((byte)0), null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", ((short)0), ((byte)0), genericTypes)}, genericTypes, ((short)0), ((byte)0), 1)};
            }
            if (methodName.equals("get_connectiontype"))
            {
                GenericParameterType[] genericTypes = null;
                return new MethodData[] {TypeInfo.CreateMethodData("get_ConnectionType", "get_ConnectionType", 2630, ((byte)0), null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "FenmeRo.ConnectionType", ((short)0), ((byte)0), genericTypes)}, genericTypes, ((short)0), ((byte)0), 2)};
            }
            if (methodName.equals("get_friendlyname"))
            {
                GenericParameterType[] genericTypes = null;
                return new MethodData[] {TypeInfo.CreateMethodData("get_FriendlyName", "get_FriendlyName", 2630, ((byte)0), null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", ((short)0), ((byte)0), genericTypes)}, genericTypes, ((short)0), ((byte)0), 3)};
            }
            if (methodName.equals("getrelations"))
            {
                // Describes T, constrained to DataBaseRelation, which is the generic parameter
                // that GetRelations_1 resolves from its info argument.
                GenericParameterType[] genericTypes = new GenericParameterType[] {GenericHelper.CreateGenericParameter("T", ((short)0), new String[] {"FenmeRo.DataBaseRelation"}, "methodAttr_23_gp", this)};
                return new MethodData[] {TypeInfo.CreateMethodData("GetRelations", "GetRelations_1", 582, ((byte)0), null, null, "methodAttr_23_gp", new ParameterInfo[] {this.createParameterInfo(null, "System.Collections.Generic.List`1[T]", ((short)0), ((byte)0), genericTypes), this.createParameterInfo("databaseName", "System.String", ((short)1), ((short)4112), genericTypes, null)}, genericTypes, ((short)3), ((byte)1), 4)};
            }
            if (methodName.equals("getschematable"))
            {
                GenericParameterType[] genericTypes = null;
                return new MethodData[] {TypeInfo.CreateMethodData("GetSchemaTable", "GetSchemaTable", 582, ((byte)0), null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.Data.DataTable", ((short)0), ((byte)0), genericTypes)}, genericTypes, ((short)0), ((byte)0), 7)};
            }
            if (methodName.equals("gettablecolumnlist"))
            {
                GenericParameterType[] genericTypes = null;
                return new MethodData[] {TypeInfo.CreateMethodData("GetTableColumnList", "GetTableColumnList", 582, ((byte)0), null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.Collections.Generic.List`1[FenmeRo.DataBaseColumn]", ((short)0), ((byte)0), genericTypes), this.createParameterInfo("schemaName", "System.String", ((short)1), ((byte)0), genericTypes), this.createParameterInfo("tableName", "System.String", ((short)2), ((byte)0), genericTypes), this.createParameterInfo("sqlSource", "System.String", ((short)3), ((byte)0), genericTypes)}, genericTypes, ((short)0), ((byte)0), 6)};
            }
            if (methodName.equals("gettablecolumnlistquery"))
            {
                GenericParameterType[] genericTypes = null;
                return new MethodData[] {TypeInfo.CreateMethodData("GetTableColumnListQuery", "GetTableColumnListQuery", 580, ((byte)0), null, null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", ((short)0), ((byte)0), genericTypes), this.createParameterInfo("schemaName", "System.String", ((short)1), ((byte)0), genericTypes), this.createParameterInfo("tableName", "System.String", ((short)2), ((byte)0), genericTypes), this.createParameterInfo("customSql", "System.String", ((short)3), ((byte)0), genericTypes)}, genericTypes, ((short)0), ((byte)0), 5)};
            }
            // An unknown name yields null rather than an empty array.
            return null;
        }
    }
}
