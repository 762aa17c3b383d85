/*
 * Supplies PostgreSQL-specific behaviour to a DbProviderBase-derived provider: identifier quoting,
 * a display name, a table/view listing, foreign-key relations and ad hoc query execution, all read
 * through information_schema. Each of GetRelations_1, RunQuery and GetSchemaTable gets a
 * connection from GetConnection, opens it, creates a command with GetCommandTimeout, and disposes
 * reader, command and connection in nested finally blocks, innermost first. The nested __Attrib
 * class registers the type, its properties and its non-private methods with the reflection layer,
 * and _GetType hands out its singleton. Failures in GetRelations_1 and RunQuery are rewrapped with
 * provider-specific messages, while GetSchemaTable lets them propagate unchanged.
 */
package FenmeRo;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.ProjectData;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.Convert;
import system.Data.Common.DbCommand;
import system.Data.Common.DbDataAdapter;
import system.Data.DataRow;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.IDataReader;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.GenericParameterType;
import system.IDisposable;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

@SuppressWarnings("all")
public class PostgreSqlDataBaseProvider extends DbProviderBase implements Cloneable, ITypeableImplementable {
  /**
   * Hands the typeable straight to the base class; nothing else is initialised here.
   */
  public PostgreSqlDataBaseProvider(final ITypeable typeable) {
    super(typeable);
  }
  
  /**
   * Reflection metadata for the provider; the single _INSTANCE is what _GetType returns, so every
   * lookup shares one set of registered data.
   */
  public static class __Attrib extends TypeInfo implements Cloneable {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497L;
    
    public void createTypeData() {
      addTypeData("FenmeRo.PostgreSqlDataBaseProvider", "FenmeRo", 1, null, null, null);
      addBaseType("FenmeRo.DbProviderBase");
    }
    
    public void createConstructorData() {
      ParameterInfo parameter = null;
      addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { parameter }, null);
    }
    
    /**
     * Each property is tied to one of the get_ methods defined below, so renaming a getter means
     * changing the string here too.
     */
    public void createPropertyData() {
      addPropertyData("SchemaCommandBehavior", "System.Data.CommandBehavior", 0, "get_SchemaCommandBehavior", null, null, null);
      addPropertyData("BRCT_CLS", "System.String", 0, "get_BRCT_CLS", null, null, null);
      addPropertyData("BRCT_OPN", "System.String", 0, "get_BRCT_OPN", null, null, null);
      addPropertyData("ConnectionType", "FenmeRo.ConnectionType", 0, "get_ConnectionType", null, null, null);
      addPropertyData("FriendlyName", "System.String", 0, "get_FriendlyName", null, null, null);
    }
    
    public void createReflectionCache() {
      InitReflectionCache(1, 0);
    }
    
    /**
     * The position of each name matches the last argument of its CreateMethodData call, e.g.
     * get_SchemaCommandBehavior is 0, GetRelations is 5 and GetSchemaTableQuery is 9; keep both in
     * step when adding a method.
     */
    protected String[] GetNonPrivateMethodsNames() {
      String[] nonPrivateMethods = new String[] { "get_SchemaCommandBehavior", "get_BRCT_CLS", "get_BRCT_OPN", "get_ConnectionType", "get_FriendlyName", "GetRelations", "GetRelationQuery", "RunQuery", "GetSchemaTable", "GetSchemaTableQuery" };
      return nonPrivateMethods;
    }
    
    /**
     * Matches against all-lowercase literals, so the caller must pass a lowercased name;
     * "RunQuery" would not match but "runquery" does, and any unknown name, such as writeObject,
     * yields null.
     */
    protected MethodData[] createMethodData(final String methodName) {
      if(methodName.equals("get_brct_cls")) {
        GenericParameterType[] genericTypes;
        MethodData[] methodData = new MethodData[1];
        genericTypes = null;
        // The unnamed ParameterInfo at the front of each array describes the return type, not an
        // argument.
        methodData[0] = CreateMethodData("get_BRCT_CLS", "get_BRCT_CLS", 0x0A46, 0, null, null, "", 
          new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, genericTypes) }, genericTypes, 0, 0, 1);
        return methodData;
      }
      if(methodName.equals("get_brct_opn")) {
        GenericParameterType[] genericTypes;
        MethodData[] methodData = new MethodData[1];
        genericTypes = null;
        methodData[0] = CreateMethodData("get_BRCT_OPN", "get_BRCT_OPN", 0x0A46, 0, null, null, "", 
          new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, genericTypes) }, genericTypes, 0, 0, 2);
        return methodData;
      }
      if(methodName.equals("get_connectiontype")) {
        GenericParameterType[] genericTypes;
        MethodData[] methodData = new MethodData[1];
        genericTypes = null;
        methodData[0] = CreateMethodData("get_ConnectionType", "get_ConnectionType", 0x0A46, 0, null, null, "", 
          new ParameterInfo[] { createParameterInfo(null, "FenmeRo.ConnectionType", 0, 0, genericTypes) }, genericTypes, 0, 0, 3);
        return methodData;
      }
      if(methodName.equals("get_friendlyname")) {
        GenericParameterType[] genericTypes;
        MethodData[] methodData = new MethodData[1];
        genericTypes = null;
        methodData[0] = CreateMethodData("get_FriendlyName", "get_FriendlyName", 0x0A46, 0, null, null, "", 
          new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, genericTypes) }, genericTypes, 0, 0, 4);
        return methodData;
      }
      if(methodName.equals("get_schemacommandbehavior")) {
        GenericParameterType[] genericTypes;
        MethodData[] methodData = new MethodData[1];
        genericTypes = null;
        methodData[0] = CreateMethodData("get_SchemaCommandBehavior", "get_SchemaCommandBehavior", 0x0A44, 0, null, null, "", 
          new ParameterInfo[] { createParameterInfo(null, "System.Data.CommandBehavior", 0, 0, genericTypes) }, genericTypes, 0, 0, 0);
        return methodData;
      }
      if(methodName.equals("getrelationquery")) {
        GenericParameterType[] genericTypes;
        MethodData[] methodData = new MethodData[1];
        genericTypes = null;
        methodData[0] = CreateMethodData("GetRelationQuery", "GetRelationQuery", 0x0344, 0, null, null, "", 
          new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, genericTypes) }, genericTypes, 0, 0, 6);
        return methodData;
      }
      // GetRelations is registered as generic in T, constrained to DataBaseRelation, and mapped to
      // the Java method GetRelations_1, which receives the resolved MethodInfo as an extra
      // argument.
      if(methodName.equals("getrelations")) {
        GenericParameterType[] genericTypes;
        ParameterInfo databaseNameParameter;
        MethodData[] methodData = new MethodData[1];
        GenericParameterType genericParameter = GenericHelper.CreateGenericParameter("T", 0, new String[] { "FenmeRo.DataBaseRelation" }, "methodAttr_21_gp", this);
        genericTypes = new GenericParameterType[] { genericParameter };
        // databaseName sits at position 1 because position 0 is the List`1[T] return slot.
        databaseNameParameter = createParameterInfo("databaseName", "System.String", 1, 4112, genericTypes, null);
        methodData[0] = CreateMethodData("GetRelations", "GetRelations_1", 0x0246, 0, null, null, "methodAttr_21_gp", 
          new ParameterInfo[] { createParameterInfo(null, "System.Collections.Generic.List`1[T]", 0, 0, genericTypes), databaseNameParameter }, genericTypes, 3, 1, 5);
        return methodData;
      }
      if(methodName.equals("getschematable")) {
        GenericParameterType[] genericTypes;
        MethodData[] methodData = new MethodData[1];
        genericTypes = null;
        methodData[0] = CreateMethodData("GetSchemaTable", "GetSchemaTable", 0x0246, 0, null, null, "", 
          new ParameterInfo[] { createParameterInfo(null, "System.Data.DataTable", 0, 0, genericTypes) }, genericTypes, 0, 0, 8);
        return methodData;
      }
      if(methodName.equals("getschematablequery")) {
        GenericParameterType[] genericTypes;
        MethodData[] methodData = new MethodData[1];
        genericTypes = null;
        methodData[0] = CreateMethodData("GetSchemaTableQuery", "GetSchemaTableQuery", 0x0346, 0, null, null, "", 
          new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, genericTypes) }, genericTypes, 0, 0, 9);
        return methodData;
      }
      if(methodName.equals("runquery")) {
        GenericParameterType[] genericTypes;
        ParameterInfo commandTextParameter;
        ParameterInfo databaseNameParameter;
        MethodData[] methodData = new MethodData[1];
        genericTypes = null;
        commandTextParameter = createParameterInfo("commandText", "System.String", 1, 0, genericTypes);
        databaseNameParameter = createParameterInfo("databaseName", "System.String", 2, 0, genericTypes);
        methodData[0] = CreateMethodData("RunQuery", "RunQuery", 0x0246, 0, null, null, "", 
          new ParameterInfo[] { createParameterInfo(null, "System.Data.DataSet", 0, 0, genericTypes), commandTextParameter, databaseNameParameter }, genericTypes, 0, 0, 7);
        return methodData;
      }
      return null;
    }
  }
  
  /**
   * Returns the metadata only when the runtime class is exactly this one; a subclass instance gets
   * null.
   */
  public Type _GetType() throws ClassNotFoundException {
    // Loads the Class lazily into the static cache that writeObject also fills.
    if (providerClass == null) {
      providerClass = Class.forName("FenmeRo.PostgreSqlDataBaseProvider");
    }
    return ((providerClass == this.getClass()) ? __Attrib._INSTANCE : null);
  }
  
  /**
   * Fixed so serialized instances stay readable while the field layout is unchanged.
   */
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;
  
  protected int get_SchemaCommandBehavior() {
    // CommandBehavior.SingleRow
    return 8;
  }
  
  /**
   * Opening and closing brackets are both a double quote, so an identifier is wrapped as "name",
   * PostgreSQL's quoted-identifier form.
   */
  public String get_BRCT_CLS() {
    return "\"";
  }
  
  public String get_BRCT_OPN() {
    return "\"";
  }
  
  public int get_ConnectionType() {
    // ConnectionType value for PostgreSQL
    return 7;
  }
  
  public String get_FriendlyName() {
    return "PostgreSQL";
  }
  
  /**
   * Reads every foreign-key column pair in one pass and groups them into DataBaseRelation objects
   * in a list typed by the caller's T; databaseName is not read here.
   */
  public List_1 GetRelations_1(final String databaseName, final MethodInfo method) {
    try {
      // T is resolved from the caller's MethodInfo so the generic GetOrCreate call below works on
      // the caller's element type.
      Type elementType = GenericHelper.GetType("T", method, 0);
      DataBaseRelation relation;
      final String strSQL = GetRelationQuery();
      final List_1 lstRelations = new List_1(GenericHelper.GetType("System.Collections.Generic.List`1[T]", method, 1));
      try {
        final IDbConnection sqlConn = (this).GetConnection();
        try {
          sqlConn.Open();
          IDbCommand sqlCmd = sqlConn.CreateCommand();
          try {
            sqlCmd.set_CommandTimeout((this).GetCommandTimeout());
            sqlCmd.set_CommandText(strSQL);
            IDataReader sqlReader = sqlCmd.ExecuteReader();
            try {
              // Reader columns follow GetRelationQuery's select list: 0 to 2 are the referencing
              // schema, table and column, 3 to 5 the referenced ones, and 6 the constraint name.
              while (sqlReader.Read()){
                final String relationName = Conversions.ToString(sqlReader.get_Item(6));
                String strFKSchema = Conversions.ToString(sqlReader.get_Item(0));
                String strFKTable = Conversions.ToString(sqlReader.get_Item(1));
                String strFKColumn = Conversions.ToString(sqlReader.get_Item(2));
                String strPKSchema = Conversions.ToString(sqlReader.get_Item(3));
                String strPKTable = Conversions.ToString(sqlReader.get_Item(4));
                String strPKColumn = Conversions.ToString(sqlReader.get_Item(5));
                // The generic GetOrCreate method is built on the first row that finds slot 0 empty
                // and stored there, so later rows and calls reuse it.
                MethodInfo getOrCreateMethod = GenericHelper.GetCachedGenericMethod(method, 0);
                if (getOrCreateMethod == null){
                  getOrCreateMethod = GenericHelper.AddMethodToCache(method, GenericHelper.CreateGenericMethod("GetOrCreate", new String[]{"T"}, new String[]{"System.Collections.Generic.List`1[T]", "System.String", "System.String", "System.String", "System.String", "System.String", "System.String", "System.String"}, GenericHelper.GetResolvableType("FenmeRo.DataBaseRelation", method, 2), new Type[]{elementType}), 0);
                }
                // The same lstRelations is passed on every row, and empty strings fill the third
                // and sixth string arguments.
                relation = DataBaseRelation.GetOrCreate_1(lstRelations, relationName, strPKSchema, "", strPKTable, strFKSchema, "", strFKTable, getOrCreateMethod);
                DataBaseRelationKeyColumns relationColumns = new DataBaseRelationKeyColumns();
                relationColumns.pkColumn = strPKColumn;
                relationColumns.fkColumn = strFKColumn;
                // One key-column pair is appended per reader row, so a two-column foreign key
                // contributes two pairs.
                relation.keyColumns.Add$V$List_1$LSystem_Object$$$T$$(relationColumns);
              }
            } finally {
              if (sqlReader != null) {
                ((IDisposable)sqlReader).Dispose();
              }
            }
          } finally {
            if (sqlCmd != null) {
              ((IDisposable)sqlCmd).Dispose();
            }
          }
        } finally {
          if (sqlConn != null) {
            ((IDisposable)sqlConn).Dispose();
          }
        }
        // Reached only after reader, command and connection have all been disposed.
        return lstRelations;
      }
      catch (Throwable ex) {
        // Any failure, from opening the connection to reading rows, is turned into a new exception
        // whose message comes from GetRelationsErrorMessage with "PostgreSQL".
        ProjectData.SetProjectError(ex);
        throw ((Throwable)ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(DbProviderBase.GetRelationsErrorMessage(get_FriendlyName(), ex))));
      }
    }
    catch (Throwable undeclared) {
      // Passes checked throwables out without a throws clause on the method.
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Pairs each referencing column with the referenced column through
   * position_in_unique_constraint, so a composite key yields one row per column, in the order
   * GetRelations_1 expects.
   */
  protected String GetRelationQuery() {
    return " SELECT " + "     table_constraints.table_schema, " + "     table_constraints.table_name, " + "     key_column_usage.column_name,  " + "     pk_key_column_usage.table_schema AS pk_table_schema, " + "     pk_key_column_usage.table_name AS pk_table_name, " + "     pk_key_column_usage.column_name AS pk_column_name, " + "     table_constraints.constraint_name " + "  FROM  " + "     information_schema.table_constraints, " + "     information_schema.key_column_usage, " + "     information_schema.referential_constraints, " + "     information_schema.key_column_usage AS pk_key_column_usage " + " WHERE " + "     table_constraints.constraint_type = \'FOREIGN KEY\' " + "     AND key_column_usage.constraint_schema = table_constraints.constraint_schema " + "     AND key_column_usage.constraint_name = table_constraints.constraint_name " + "     AND key_column_usage.table_name = table_constraints.table_name " + "     AND referential_constraints.constraint_schema = table_constraints.constraint_schema " + "     AND referential_constraints.constraint_name = table_constraints.constraint_name " + "     AND pk_key_column_usage.constraint_schema = referential_constraints.unique_constraint_schema " + "     AND pk_key_column_usage.constraint_name = referential_constraints.unique_constraint_name " + "     AND pk_key_column_usage.ordinal_position = key_column_usage.position_in_unique_constraint ";
  }
  
  /**
   * commandText is a format string with databaseName as {0}: "SELECT * FROM {0}.t" with "sales"
   * runs "SELECT * FROM sales.t"; literal braces in the query must be doubled or Format fails.
   */
  public DataSet RunQuery(final String commandText, final String databaseName) {
    try {
      DataSet dsTestData = new DataSet("TestData");
      DataTable dtSchema = null;
      try {
        {
          IDbConnection conn = (this).GetConnection();
          try {
            conn.Open();
            IDbCommand cmd = conn.CreateCommand();
            try {
              cmd.set_CommandTimeout((this).GetCommandTimeout());
              cmd.set_CommandText(StringStaticWrapper.Format(commandText, databaseName));
              // This first execution only captures the result's column schema; the reader is
              // disposed before the adapter runs the same command again.
              IDataReader in = cmd.ExecuteReader();
              try {
                dtSchema = in.GetSchemaTable();
              } finally {
                if (in != null) {
                  ((IDisposable)in).Dispose();
                }
              }
              // The adapter comes from the data object and reuses the command, so the query runs a
              // second time here.
              DbDataAdapter daTestData = (this).get_DataObject().GetDataAdapter();
              daTestData.set_SelectCommand((DbCommand)cmd);
              // Fills at most 1000 rows, starting from row 0, into a table named TestData.
              daTestData.Fill(dsTestData, 0, 1000, "TestData");
            } finally {
              if (cmd != null) {
                ((IDisposable)cmd).Dispose();
              }
            }
          } finally {
            if (conn != null) {
              ((IDisposable)conn).Dispose();
            }
          }
          // The returned DataSet holds two tables, TestData with the rows and Schema with the
          // column descriptions.
          dtSchema.set_TableName("Schema");
          dsTestData.get_Tables().Add(dtSchema);
          return dsTestData;
        }
      }
      catch (Throwable ex) {
        ProjectData.SetProjectError(ex);
        // Only the inner exception's message is carried into the new one.
        throw ((Throwable)ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Format("Running PostgreSQL query failed - {0}", ExceptionStaticWrapper.getMessage(ex)))));
      }
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Builds one row per table or view; unlike the other query methods, errors here are not wrapped.
   */
  public DataTable GetSchemaTable() {
    IDataReader sqlReader = null;
    // The empty table supplies the TABLE_SCHEMA, TABLE_NAME and TABLE_TYPE columns filled below.
    DataTable dtTables = DbProviderBase.CreateEmptySchemaTable();
    final IDbConnection sqlConn = (this).GetConnection();
    try {
      sqlConn.Open();
      IDbCommand sqlCmd = sqlConn.CreateCommand();
      try {
        sqlCmd.set_CommandTimeout((this).GetCommandTimeout());
        sqlCmd.set_CommandText(GetSchemaTableQuery());
        sqlReader = sqlCmd.ExecuteReader();
        try {
          while (sqlReader.Read()){
            final DataRow row = dtTables.NewRow();
            row.set_Item("TABLE_SCHEMA", RuntimeHelpers.GetObjectValue(sqlReader.get_Item(0)));
            row.set_Item("TABLE_NAME", RuntimeHelpers.GetObjectValue(sqlReader.get_Item(1)));
            // is_view is 0 for a base table and 1 for a view, so 0 maps to TABLE and any other
            // value to VIEW.
            if ((Convert.ToInt32(RuntimeHelpers.GetObjectValue(sqlReader.get_Item(2))) == 0)){
              row.set_Item("TABLE_TYPE", "TABLE");
            } else {
              row.set_Item("TABLE_TYPE", "VIEW");
            }
            dtTables.get_Rows().Add(row);
          }
        } finally {
          if (sqlReader != null) {
            ((IDisposable)sqlReader).Dispose();
          }
        }
      } finally {
        if (sqlCmd != null) {
          ((IDisposable)sqlCmd).Dispose();
        }
      }
    } finally {
      if (sqlConn != null) {
        ((IDisposable)sqlConn).Dispose();
      }
    }
    return dtTables;
  }
  
  public String GetSchemaTableQuery() {
    // DISTINCT is needed because information_schema.columns has one row per column; the left join
    // to views sets is_view, and pg_catalog and information_schema are filtered out. A table with
    // no columns has no row here and so is not listed.
    return "SELECT DISTINCT " + " a.table_schema, " + " a.table_name, " + " case when b.table_name is null then 0 else 1 end as is_view" + " FROM " + " information_schema.columns a " + " left join information_schema.views b " + "  on b.table_schema = a.table_schema " + "  and b.table_name = a.table_name" + " WHERE " + " a.table_schema NOT IN (\'pg_catalog\',\'information_schema\')" + " ORDER BY " + " a.table_schema, " + " a.table_name";
  }
  
  /**
   * Writes the default fields first, then signals the end of serialization with the provider
   * Class.
   */
  private void writeObject(final ObjectOutputStream stream) {
    try {
      stream.defaultWriteObject();
      if (providerClass == null) {
        providerClass = Class.forName("FenmeRo.PostgreSqlDataBaseProvider");
      }
      FormatterServices.EndSerializationEvent(this, stream, providerClass);
    }
    catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Leaves base-class setup to DbProviderBase's no-argument constructor.
   */
  public PostgreSqlDataBaseProvider() {
  }
  
  /**
   * Shared by all instances and filled lazily; concurrent first calls both store the same Class
   * object.
   */
  private static Class providerClass;
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because T is inferred as an unchecked type at each call site, the compiler accepts the
    // throw, and the RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
