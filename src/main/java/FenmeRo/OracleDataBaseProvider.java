/*
 * Reads Oracle data dictionary views to describe a database for the shared provider base:
 * foreign-key relations, the columns of one table, the list of user tables and views, and the
 * current schema. Each query method gets a connection from GetConnection, applies
 * GetCommandTimeout, runs one reader or scalar, and disposes reader, command and connection in
 * nested finally blocks, innermost first. GetRelations_1, GetTableColumnList and GetSchemaTable
 * catch failures, record them with ProjectData and throw a new exception carrying a
 * provider-specific message. The sBadOwners and sBadTypes lists are spliced into the SQL text. The
 * nested __Attrib class registers this type's members for runtime type lookup.
 */
package FenmeRo;

import LogiDataEngine.SqlColumnInfo;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.Information;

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

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.DBNull;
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
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * Both bracket getters return a double quote, so the opening and closing bracket are the same
 * character.
 */
public class OracleDataBaseProvider extends DbProviderBase implements Cloneable, ITypeableImplementable
{
    // Constants
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    // Fields
    private static Class ownClass;
    /**
     * Lazily resolved System.DBNull type, set on first use inside GetTableColumnList and then
     * reused by every later column row.
     */
    private static Type dbNullType;
    /**
     * Already quoted and comma-separated so it can be pasted directly inside an SQL IN (...) list;
     * GetRelations_1 and the fallback table query in GetSchemaTable exclude these owners.
     */
    private static final String sBadOwners = "'SYS','SYSTEM','SYSMAN','DBSNMP','OUTLN','MDSYS','ORDSYS','ORDPLUGINS','CTXSYS','DSSYS','PERFSTAT','WKPROXY','WKSYS','WMSYS','XDB','ODM','ODM_MTR','OLAPSYS','TRACESVR','DMSYS','EXFSYS','ORDDATA'";
    /**
     * Column data types left out of the column and table queries, together with every type whose
     * name starts with INTERVAL; quoted for direct use inside IN (...).
     */
    private static final String sBadTypes = "'BLOB','RAW','XMLTYPE','UNDEFINED','BFILE','ROWID'";
    
    public OracleDataBaseProvider(ITypeable baseCast)
    {
        super(baseCast);
    }

    /**
     * Returns the __Attrib singleton only when the runtime class is exactly
     * OracleDataBaseProvider; a subclass instance gets null. The Class object is loaded once and
     * cached in ownClass, which writeObject shares.
     */
    public Type _GetType() throws ClassNotFoundException
    {
        return (ownClass == null ? ownClass = Class.forName("FenmeRo.OracleDataBaseProvider") : ownClass) != getClass() ? null : OracleDataBaseProvider.__Attrib._INSTANCE;
    }
    
    public OracleDataBaseProvider()
    {
    }

    public String get_BRCT_CLS() {
      return "\"";
    }
    public String get_BRCT_OPN() {
      return "\"";
    }
    /**
     * Exposed through the ConnectionType property that __Attrib registers with type
     * FenmeRo.ConnectionType.
     */
    public int get_ConnectionType() {
      return 6;
    }
    public String get_FriendlyName() {
      return "Oracle";
    }

    /**
     * Get Schema Relations.
     *
     * @param   databaseName    Database Name.
     * @param   info            Generic method context used to resolve T.
     *
     * @return  Schema relations.
     *
     */
    public/* override */List_1 GetRelations_1(String databaseName,MethodInfo info)
    {
        // The outer try also catches the exception built by the inner catch and passes it through
        // rethrow unchanged, so no throws clause is needed.
        try
        {
            String sSQL;
            String constraintName;
            DataBaseRelation dbRel;

            // b holds the referencing columns, a their constraint of type 'R' (foreign key), and c
            // the columns of the referenced key (a.r_constraint_name, a.r_owner). Matching
            // c.position to b.position pairs the nth foreign-key column with the nth key column.
            // Only the referencing owner is filtered by sBadOwners.
            sSQL = "select b.owner as reference_table_schema, b.table_name as reference_table_name, b.column_name as reference_column_name, c.owner as pk_table_schema, c.table_name as pk_table_name, c.column_name as pk_column_name, a.constraint_name as constraint_name " + "from all_cons_columns b, all_constraints a, all_cons_columns c " + "where b.owner not in (" + sBadOwners + ") and " + "a.constraint_type = 'R' and " + "a.constraint_name = b.constraint_name and a.owner = b.owner and " + "c.position = b.position and c.constraint_name = a.r_constraint_name and c.owner = a.r_owner";

            // The list's element type is the T resolved from the caller's generic context, so the
            // list matches the List<T> return type declared in __Attrib.
            List_1 lstRelations = new List_1(GenericHelper.GetType("System.Collections.Generic.List`1[T]",info,1));

            IDbConnection _conn_0;
            try
            {
                // Opened here and disposed in the outermost finally, after the reader and the
                // command.
                _conn_0 = GetConnection();
                try
                {
                    _conn_0.Open();

                    IDbCommand _cmd_0;
                    _cmd_0 = _conn_0.CreateCommand();
                    try
                    {
                        _cmd_0.set_CommandTimeout(GetCommandTimeout());
                        _cmd_0.set_CommandText(( sSQL));

                        IDataReader _rd_0;
                        _rd_0 = _cmd_0.ExecuteReader();
                        try
                        {
                            // Each row is one column pair; a two-column foreign key produces two
                            // rows.
                            while (_rd_0.Read())
                            {
                                // The rows of a composite key carry the same constraint name, so they
                                // share one relation.
                                constraintName = Conversions.ToString(_rd_0.get_Item("constraint_name"));
                                // Slot 0 of the method cache for this generic context is checked
                                // on every row, and a miss is filled once below.
                                MethodInfo getOrCreateInfo = GenericHelper.GetCachedGenericMethod(info,0);
                                if (getOrCreateInfo == null)
                                {
                                    // Build and cache the GetOrCreate<T> instance for this generic context.
                                    getOrCreateInfo = GenericHelper.AddMethodToCache(info,GenericHelper.CreateGenericMethod("GetOrCreate",new String[]{"T"},new String[]{"System.Collections.Generic.List`1[T]","System.String","System.String","System.String","System.String","System.String","System.String","System.String"},GenericHelper.GetResolvableType("FenmeRo.DataBaseRelation",info,2),new Type[]{GenericHelper.GetType("T",info,0)}),0);
                                }
                                // The referenced (primary key) side is passed first and the
                                // referencing side second, each as schema, empty string, table.
                                // Example: ORDERS(CUST_ID) referencing CUSTOMERS(ID) gives pk
                                // table CUSTOMERS and reference table ORDERS.
                                dbRel = DataBaseRelation.GetOrCreate_1(lstRelations,constraintName,Conversions.ToString(_rd_0.get_Item("pk_table_schema")),"",Conversions.ToString(_rd_0.get_Item("pk_table_name")),Conversions.ToString(_rd_0.get_Item("reference_table_schema")),"",Conversions.ToString(_rd_0.get_Item("reference_table_name")),getOrCreateInfo);

                                DataBaseRelationKeyColumns dbRelKeyCol;
                                dbRelKeyCol = new DataBaseRelationKeyColumns();
                                dbRelKeyCol.pkColumn = Conversions.ToString(_rd_0.get_Item("pk_column_name"));
                                dbRelKeyCol.fkColumn = Conversions.ToString(_rd_0.get_Item("reference_column_name"));
                                // The query has no ORDER BY, so the key column pairs are added in
                                // whatever order the database returns the rows.
                                dbRel.keyColumns.Add$V$List_1$LSystem_Object$$$T$$(dbRelKeyCol);
                            }
                        }
                        finally
                        {
                            // Disposal runs reader, then command, then connection, each guarded
                            // against null.
                            if (_rd_0 != null)
                            {
                                ((IDisposable) _rd_0).Dispose();
                            }
                        }
                    }
                    finally
                    {
                        if (_cmd_0 != null)
                        {
                            ((IDisposable) _cmd_0).Dispose();
                        }
                    }
                }
                finally
                {
                    if (_conn_0 != null)
                    {
                        ((IDisposable) _conn_0).Dispose();
                    }
                }
            }
            catch (Throwable ex)
            {
                // Records the exception in the Visual Basic error state before it is replaced by
                // the wrapped one.
                ProjectData.SetProjectError(ex);
                // The new exception's message is built by the base class from "Oracle" and the
                // caught exception.
                throw ExceptionStaticWrapper.SetThrowed( ExceptionStaticWrapper.ExceptionCtor(DbProviderBase.GetRelationsErrorMessage(get_FriendlyName(),ex)));
            }
            // With no foreign keys outside the excluded owners, an empty list is returned.
            return lstRelations;
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * Get Table Column List.
     *
     * @param   schemaName  Schema to which table belongs to.
     * @param   tableName   Table Name.
     * @param   sqlSource   Sql source for tables; when set, the base implementation is used.
     *
     * @return  List with column properties that belong to specified table.
     *
     */
    public/* override */List_1 GetTableColumnList(String schemaName,String tableName,String sqlSource)
    {
        try
        {
            String sSQL;
            String sColumnListSQL;
            // These boxes stand in for by-reference parameters: dtSchema is filled by
            // GetNativeTypes and oSQLColumnInfoTemp by TryGetValue.
            ObjectRefWrapper dtSchema = Boxer.Box((Object) null);
            ObjectRefWrapper oSQLColumnInfoTemp = Boxer.Box((Object) null);

            String[] _strArr_;

            // A non-empty sqlSource skips the Oracle dictionary and uses the base implementation
            // unchanged.
            if (! StringStaticWrapper.IsNullOrEmpty(sqlSource)) return super.GetTableColumnList(schemaName,tableName,sqlSource);

            // Drops a schema prefix, for example schema HR and table "HR.EMPLOYEES" becomes
            // "EMPLOYEES". Replace removes every occurrence of "HR." in the name, not only the
            // leading one.
            if (StringStaticWrapper.StartsWith(tableName,StringStaticWrapper.Concat(schemaName,"."))) {tableName = StringStaticWrapper.Replace(tableName,StringStaticWrapper.Concat(schemaName,"."),StringStaticWrapper.Empty);}
            List_1 lstColumns = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[FenmeRo.DataBaseColumn]", 
                                                                           OracleDataBaseProvider.__Attrib._INSTANCE, 0));

            // Visual Basic string comparison treats a null schemaName the same as an empty one, so
            // both take the owner-less query.
            if (Operators.CompareString(schemaName,StringStaticWrapper.Empty,false) == 0)
            {
                // With no OWNER filter, every owner that has a table of this name contributes its
                // columns.
                sSQL = StringStaticWrapper.Concat("select * from ALL_TAB_COLUMNS where table_name = '",EscapeSqlLiteral(tableName),"' and data_type not like 'INTERVAL%' and data_type not in (" + sBadTypes + ")");
            }
            else
            {
                // Same query as above with an OWNER filter; both names go through EscapeSqlLiteral
                // before being placed inside quotes.
                _strArr_ = new String[5];
                _strArr_[0] = "select * from ALL_TAB_COLUMNS where TABLE_NAME = '";
                _strArr_[1] = EscapeSqlLiteral(tableName);
                _strArr_[2] = "' and OWNER = '";
                _strArr_[3] = EscapeSqlLiteral(schemaName);
                _strArr_[4] = "' and DATA_TYPE not like 'INTERVAL%' and DATA_TYPE not in (" + sBadTypes + ")";
                sSQL = StringStaticWrapper.Concat(_strArr_);
            }
            try
            {
                // Cleared before GetNativeTypes so that it starts from null.
                dtSchema.setValue(null);

                // sqlSource is empty on this path. GetNativeTypes runs before the dictionary
                // query, and the loop below looks up its result by column name, so its keys must
                // match ALL_TAB_COLUMNS.COLUMN_NAME exactly.
                sColumnListSQL = GetTableColumnListQuery(schemaName,tableName,sqlSource);
                Dictionary_2 nativeTypes = this.GetNativeTypes(sColumnListSQL,dtSchema);

                IDbConnection _conn_0;
                _conn_0 = GetConnection();
                try
                {
                    _conn_0.Open();

                    IDbCommand _cmd_0;
                    _cmd_0 = _conn_0.CreateCommand();
                    try
                    {
                        _cmd_0.set_CommandTimeout(GetCommandTimeout());
                        _cmd_0.set_CommandText(( sSQL));

                        IDataReader _rd_0;
                        _rd_0 = _cmd_0.ExecuteReader();
                        try
                        {
                            while (_rd_0.Read())
                            {
                                DataBaseColumn dbColumn = new DataBaseColumn(this);
                                dbColumn.name = Conversions.ToString(_rd_0.get_Item("COLUMN_NAME"));
                                // COLUMN_ID is Oracle's 1-based column position within the table.
                                dbColumn.ordinalPosition = Conversions.ToInteger(_rd_0.get_Item("COLUMN_ID"));

                                // The box is cleared first so that a column missing from
                                // nativeTypes cannot pick up the previous column's value.
                                oSQLColumnInfoTemp.setValue(null);
                                // When the name is missing, nativeType and dataType keep whatever
                                // DataBaseColumn sets by default.
                                if (nativeTypes.TryGetValue(dbColumn.name,oSQLColumnInfoTemp))
                                {
                                    dbColumn.nativeType = ((SqlColumnInfo) oSQLColumnInfoTemp.getValue()).get_NativeType();
                                    dbColumn.dataType = ((SqlColumnInfo) oSQLColumnInfoTemp.getValue()).get_OleDbType();
                                }

                                // A null CHAR_LENGTH is stored as 0.
                                dbColumn.characterMaxLength = Conversions.ToULong(_rd_0.get_Item("CHAR_LENGTH") != DBNull.Value ? _rd_0.get_Item("CHAR_LENGTH") : Boxer.Box(0));
                                // DATA_SCALE and DATA_PRECISION are tested by comparing their
                                // runtime type with System.DBNull rather than with DBNull.Value,
                                // and null maps to 0. Example: a VARCHAR2 column has null scale
                                // and precision, so both become 0, while NUMBER(10,2) gives
                                // precision 10 and scale 2.
                                dbColumn.numbericScale = Conversions.ToInteger(!ObjectStaticWrapper.GetType(_rd_0.get_Item("DATA_SCALE")).Equals((dbNullType == null ? (dbNullType = Type.GetType("System.DBNull", true)) : dbNullType)) ? (Object) _rd_0.get_Item("DATA_SCALE") : (Object) Boxer.Box(0));
                                dbColumn.numericPrecision = Conversions.ToInteger(!ObjectStaticWrapper.GetType(_rd_0.get_Item("DATA_PRECISION")).Equals((dbNullType == null ? (dbNullType = Type.GetType("System.DBNull", true)) : dbNullType)) ? (Object) _rd_0.get_Item("DATA_PRECISION") : (Object) Boxer.Box(0));
                                // The table is stored without any schema prefix removed above, and
                                // the schema is stored exactly as passed, possibly empty.
                                dbColumn.table = tableName;
                                dbColumn.schema = schemaName;
                                lstColumns.Add$V$List_1$LSystem_Object$$$T$$(dbColumn);
                            }
                        }
                        finally
                        {
                            if (_rd_0 != null)
                            {
                                ((IDisposable) _rd_0).Dispose();
                            }
                        }
                    }
                    finally
                    {
                        if (_cmd_0 != null)
                        {
                            ((IDisposable) _cmd_0).Dispose();
                        }
                    }
                }
                finally
                {
                    if (_conn_0 != null)
                    {
                        ((IDisposable) _conn_0).Dispose();
                    }
                }
            }
            catch (Throwable e)
            {
                ProjectData.SetProjectError(e);
                // The message is built by the base class from the provider name and the caught
                // exception.
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(DbProviderBase.GetTableColumnListErrorMessage(get_FriendlyName(),e)));
            }
            return lstColumns;
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    // Doubles single quotes so the value can be embedded in an SQL string literal.
    private static String EscapeSqlLiteral(String value)
    {
        // Doubles each quote, for example O'BRIEN becomes O''BRIEN, so the quote stays inside the
        // literal. Null is returned as null.
        return value == null ? null : StringStaticWrapper.Replace(value,"'","''");
    }

    /**
     * Fills the base class's empty schema table with one row per user table or view, choosing
     * between two listing queries after probing the dictionary.
     */
    public/* override */DataTable GetSchemaTable()
    {
        try
        {
            String sql;
            String sql12;
            String sql12c;

            DataRow dtRow;
            DataTable dt;

            dt = DbProviderBase.CreateEmptySchemaTable();

            // Fallback listing: distinct owner and table pairs from ALL_TAB_COLUMNS that have at
            // least one column of an allowed type and an owner outside sBadOwners, joined to
            // ALL_CATALOG for TABLE or VIEW. A table whose columns are all excluded types is
            // therefore left out.
            sql = "SELECT B.OWNER AS TABLE_SCHEMA, B.TABLE_NAME, B.TABLE_TYPE FROM (SELECT DISTINCT OWNER, TABLE_NAME FROM ALL_TAB_COLUMNS WHERE OWNER NOT IN (" + sBadOwners + ") AND DATA_TYPE NOT LIKE 'INTERVAL%' AND DATA_TYPE NOT IN (" + sBadTypes + ")) A, ALL_CATALOG B WHERE B.OWNER = A.OWNER AND B.TABLE_NAME = A.TABLE_NAME AND B.TABLE_TYPE IN ('TABLE','VIEW') ORDER BY B.OWNER, B.TABLE_NAME";
            
            // Chooses owners by ALL_USERS.ORACLE_MAINTAINED = 'N' instead of the fixed owner list,
            // and applies no data type filter.
            sql12c = "SELECT OWNER, TABLE_NAME, TABLE_TYPE FROM ALL_CATALOG WHERE OWNER IN (SELECT USERNAME FROM ALL_USERS WHERE ORACLE_MAINTAINED = 'N') AND TABLE_TYPE IN ('TABLE','VIEW') ORDER BY OWNER, TABLE_NAME";
            // Probe that counts whether SYS.ALL_USERS has an ORACLE_MAINTAINED column; the count
            // is 0 when the column is absent.
            sql12 = "SELECT COUNT(*) AS ORACLE_MAINTAINED FROM ALL_TAB_COLUMNS WHERE OWNER = 'SYS' AND TABLE_NAME = 'ALL_USERS' AND COLUMN_NAME = 'ORACLE_MAINTAINED'";        

            try
            {
                IDbConnection _conn_0;
                _conn_0 = GetConnection();
                try
                {
                    _conn_0.Open();

                    IDbCommand _cmd_0;
                    _cmd_0 = _conn_0.CreateCommand();
                    try
                    {
                        _cmd_0.set_CommandTimeout(GetCommandTimeout());
                        _cmd_0.set_CommandText(( sql12));
                        Object probeCount;
                        probeCount = RuntimeHelpers.GetObjectValue(_cmd_0.ExecuteScalar());
                        // A count above 0 selects sql12c. A null, DBNull or zero count selects the
                        // fallback. The same command object is reused for the chosen query.
                        if (probeCount != null && !Information.IsDBNull(probeCount) && Conversions.ToInteger(probeCount) > 0) {
                          _cmd_0.set_CommandText( sql12c);
                        }
                        else {
                          _cmd_0.set_CommandText( sql);
                        }

                        IDataReader _rd_0;
                        _rd_0 = _cmd_0.ExecuteReader();
                        try
                        {
                            while (_rd_0.Read())
                            {
                                dtRow = dt.NewRow();
                                // Columns are read by position because sql12c returns OWNER while
                                // the fallback returns TABLE_SCHEMA; both select owner, name and
                                // type in that order.
                                dtRow.set_Item("TABLE_SCHEMA",ObjectStaticWrapper.toString(_rd_0.GetValue(0)));
                                dtRow.set_Item("TABLE_NAME",ObjectStaticWrapper.toString(_rd_0.GetValue(1)));
                                dtRow.set_Item("TABLE_TYPE",ObjectStaticWrapper.toString(_rd_0.GetValue(2)));
                                dt.get_Rows().Add(dtRow);
                            }
                        }
                        finally
                        {
                            if (_rd_0 != null)
                            {
                                ((IDisposable) _rd_0).Dispose();
                            }
                        }
                    }
                    finally
                    {
                        if (_cmd_0 != null)
                        {
                            ((IDisposable) _cmd_0).Dispose();
                        }
                    }
                }
                finally
                {
                    if (_conn_0 != null)
                    {
                        ((IDisposable) _conn_0).Dispose();
                    }
                }
            }
            catch (Throwable e)
            {
                ProjectData.SetProjectError(e);
                // The message combines the provider name with the caught exception's message.
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("Getting list of {0} Tables failed - {1}",get_FriendlyName(),ExceptionStaticWrapper.getMessage(e))));
            }
            return dt;
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * Get default schema.
     *
     * @return  Default schema name.
     *
     */
    public/* override */String GetDefaultSchema()
    {
        // There is no catch here, so a failure reaches the caller as thrown rather than being
        // wrapped like in the other query methods.
        IDbConnection _conn_0;
        _conn_0 = GetConnection();
        try
        {
            _conn_0.Open();

            IDbCommand _cmd_0;
            _cmd_0 = _conn_0.CreateCommand();
            try
            {
                _cmd_0.set_CommandTimeout(GetCommandTimeout());
                // CURRENT_SCHEMA is the schema used for unqualified names, which can differ from
                // the login user after ALTER SESSION SET CURRENT_SCHEMA.
                _cmd_0.set_CommandText(( "select sys_context('USERENV', 'CURRENT_SCHEMA') from dual"));
                // The value is read before the finally blocks dispose the command and then the
                // connection.
                return ObjectStaticWrapper.toString(_cmd_0.ExecuteScalar());
            }
            finally
            {
                if (_cmd_0 != null)
                {
                    ((IDisposable) _cmd_0).Dispose();
                }
            }
        }
        finally
        {
            if (_conn_0 != null)
            {
                ((IDisposable) _conn_0).Dispose();
            }
        }
    }


    /**
     * Runtime type description for OracleDataBaseProvider. _GetType returns its singleton, and
     * GetTableColumnList uses that singleton when resolving its list type.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final long versionSignature = 1355918497L;
        public static final OracleDataBaseProvider.__Attrib _INSTANCE = new OracleDataBaseProvider.__Attrib();

        public void createTypeData()
        {
            // Registers the type name and namespace, and records DbProviderBase as the base type.
            addTypeData("FenmeRo.OracleDataBaseProvider","FenmeRo",0x1,null,null,null);
            addBaseType("FenmeRo.DbProviderBase");
        }
        public void createConstructorData()
        {
            ParameterInfo data;
            data = null;
            addConstructorData(".ctor",0x1806,0,null,null,new ParameterInfo[/*1*/] {data},null);
        }

        public void createPropertyData()
        {
            // Each property is tied to its getter by name; the ConnectionType property is typed as
            // FenmeRo.ConnectionType although the getter returns int.
            addPropertyData("BRCT_CLS","System.String",0x0,"get_BRCT_CLS",null,null,null);
            addPropertyData("BRCT_OPN","System.String",0x0,"get_BRCT_OPN",null,null,null);
            addPropertyData("ConnectionType","FenmeRo.ConnectionType",0x0,"get_ConnectionType",null,null,null);
            addPropertyData("FriendlyName","System.String",0x0,"get_FriendlyName",null,null,null);
        }

        public void createFieldData()
        {
            // Both excluded-value lists are registered as fields under their own names.
            addFieldData("sBadOwners","sBadOwners","System.String",0x8051,null);
            addFieldData("sBadTypes","sBadTypes","System.String",0x8051,null);
        }

        public void createReflectionCache()
        {
            InitReflectionCache(1,0);
        }

        protected String[] GetNonPrivateMethodsNames()
        {
            // The last argument of each CreateMethodData entry below equals that method's position
            // in this array.
            return new String[]{"get_BRCT_CLS","get_BRCT_OPN","get_ConnectionType","get_FriendlyName","GetRelations","GetTableColumnList","GetSchemaTable","GetDefaultSchema"};
        }

        protected MethodData[] createMethodData(String nameIn)
        {
            GenericParameterType[] globalGenParam;
            // Names are compared in lower case; any name not listed here gets null.
            if (nameIn.equals("getrelations"))
            {
                // GetRelations declares one generic parameter T, with FenmeRo.DataBaseRelation
                // passed as its listed type.
                globalGenParam = new GenericParameterType[]{GenericHelper.CreateGenericParameter("T",0,new String[]{"FenmeRo.DataBaseRelation"},"methodAttr_20_gp",this)};
                // Maps the public name GetRelations to the Java method GetRelations_1, returning
                // List<T> with the single parameter databaseName.
                return new MethodData[/*1*/] {TypeInfo.CreateMethodData("GetRelations","GetRelations_1",0x246,0,null,null,"methodAttr_20_gp",new ParameterInfo[/*2*/] {createParameterInfo(null,"System.Collections.Generic.List`1[T]",0,0,globalGenParam),createParameterInfo("databaseName","System.String",0x1,0x1010,globalGenParam,null)},globalGenParam,3,0x1,4)};
            }
            if (nameIn.equals("gettablecolumnlist"))
            {
                globalGenParam = null;
                // The return type comes first, followed by schemaName, tableName and sqlSource in
                // call order.
                return new MethodData[/*1*/] {TypeInfo.CreateMethodData("GetTableColumnList","GetTableColumnList",0x246,0,null,null,"",new ParameterInfo[/*4*/] {createParameterInfo(null,"System.Collections.Generic.List`1[FenmeRo.DataBaseColumn]",0,0,globalGenParam),createParameterInfo("schemaName","System.String",0x1,0,globalGenParam),createParameterInfo("tableName","System.String",0x2,0,globalGenParam),createParameterInfo("sqlSource","System.String",0x3,0,globalGenParam)},globalGenParam,0,0,5)};
            }
            if (nameIn.equals("getschematable"))
            {
                globalGenParam = null;
                return new MethodData[/*1*/] {TypeInfo.CreateMethodData("GetSchemaTable","GetSchemaTable",0x246,0,null,null,"",new ParameterInfo[/*1*/] {createParameterInfo(null,"System.Data.DataTable",0,0,globalGenParam)},globalGenParam,0,0,6)};
            }
            if (nameIn.equals("getdefaultschema"))
            {
                globalGenParam = null;
                return new MethodData[/*1*/] {TypeInfo.CreateMethodData("GetDefaultSchema","GetDefaultSchema",0x246,0,null,null,"",new ParameterInfo[/*1*/] {createParameterInfo(null,"System.String",0,0,globalGenParam)},globalGenParam,0,0,7)};
            }
            if (nameIn.equals("get_brct_cls"))
            {
                globalGenParam = null;
                return new MethodData[/*1*/] {TypeInfo.CreateMethodData("get_BRCT_CLS","get_BRCT_CLS",0xA46,0,null,null,"",new ParameterInfo[/*1*/] {createParameterInfo(null,"System.String",0,0,globalGenParam)},globalGenParam,0,0,0)};
            }
            if (nameIn.equals("get_brct_opn"))
            {
                globalGenParam = null;
                return new MethodData[/*1*/] {TypeInfo.CreateMethodData("get_BRCT_OPN","get_BRCT_OPN",0xA46,0,null,null,"",new ParameterInfo[/*1*/] {createParameterInfo(null,"System.String",0,0,globalGenParam)},globalGenParam,0,0,1)};
            }
            if (nameIn.equals("get_friendlyname"))
            {
                globalGenParam = null;
                return new MethodData[/*1*/] {TypeInfo.CreateMethodData("get_FriendlyName","get_FriendlyName",0xA46,0,null,null,"",new ParameterInfo[/*1*/] {createParameterInfo(null,"System.String",0,0,globalGenParam)},globalGenParam,0,0,3)};
            }
            if (nameIn.equals("get_connectiontype"))
            {
                globalGenParam = null;
                return new MethodData[/*1*/] {TypeInfo.CreateMethodData("get_ConnectionType","get_ConnectionType",0xA46,0,null,null,"",new ParameterInfo[/*1*/] {createParameterInfo(null,"FenmeRo.ConnectionType",0,0,globalGenParam)},globalGenParam,0,0,2)};
            }
            return null;
        }
    }

    private void writeObject(ObjectOutputStream paramObjectOutputStream)
    {
        try
        {
            // Default field serialization runs before the end-of-serialization notification, which
            // uses the cached ownClass.
            paramObjectOutputStream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this,paramObjectOutputStream,(ownClass == null ? ownClass = Class.forName("FenmeRo.OracleDataBaseProvider") : ownClass));
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without requiring a throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...) to end a block.
        throw (T) thrown;
    }
}
