/*
 * Command-line host: Connect picks a provider by name and gives it a connection element carrying
 * the URL, plus a new data object. main then prints the provider's tables and views, its relations
 * and its default schema. With more arguments it also prints the columns of one table and the rows
 * of one query. The tests use Connect and GetRelationsMethod to build providers the same way.
 */
package FenmeRo;

import LogiDataEngine.DataObject;

import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import system.Collections.Generic.List_1;
import system.Data.DataRow;
import system.Data.DataTable;
import system.Reflection.MethodInfo;
import system.Type;
import system.Xml.XmlElement;

/**
 * Example host: connects a provider to a JDBC URL and prints what it reads.
 * Arguments: postgresql|oracle|sqlserver JDBC-URL [schema [table [query]]].
 */
public final class Example {
    private Example() {
    }

    /** The named provider, handed a connection element for the URL and a data object, as a host does. */
    public static DbProviderBase Connect(String providerName, String jdbcUrl) {
        // Any other name throws IllegalArgumentException before a provider is made.
        DbProviderBase provider = switch (providerName) {
            case "postgresql" -> new PostgreSqlDataBaseProvider();
            case "oracle" -> new OracleDataBaseProvider();
            case "sqlserver" -> new SqlServerDataBaseProvider();
            default -> throw new IllegalArgumentException("Unknown provider: " + providerName);
        };
        XmlElement connection = new XmlElement("Connection");
        // The URL goes in as jdbcurl=URL; nothing connects yet, so an empty URL is accepted until
        // a method opens a connection.
        connection.SetAttribute("ConnectionString", "jdbcurl=" + jdbcUrl);
        provider.set_ConnectionElement(connection);
        provider.set_DataObject(new DataObject());
        return provider;
    }

    /** GetRelations<DataBaseRelation>, from the provider's own type data. */
    public static MethodInfo GetRelationsMethod(DbProviderBase provider) throws ClassNotFoundException {
        // The provider must implement ITypeableImplementable and return non-null type data; the
        // tests show that an anonymous subclass of OracleDataBaseProvider returns null.
        TypeInfo type = (TypeInfo) ((ITypeableImplementable) provider)._GetType();
        // GetMethod matches the name exactly, as the tests show with getschematable.
        // MakeGenericMethod binds T to DataBaseRelation, the class GetOrCreate_1 then
        // instantiates.
        return type.GetMethod("GetRelations").MakeGenericMethod(Type.GetType("FenmeRo.DataBaseRelation", true));
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: Example postgresql|oracle|sqlserver JDBC-URL [schema [table [query]]]");
            // Exit status 2 marks a usage error.
            System.exit(2);
        }
        DbProviderBase provider = Connect(args[0], args[1]);
        // Empty when not given, which makes the column listing use an unqualified table name.
        String schema = args.length > 2 ? args[2] : "";
        System.out.println(provider.get_FriendlyName() + " tables and views:");
        DataTable tables = provider.GetSchemaTable();
        for (int i = 0; i < tables.get_Rows().get_Count(); i++) {
            DataRow row = tables.get_Rows().get_Item(i);
            System.out.println("  " + row.get_Item("TABLE_SCHEMA") + "." + row.get_Item("TABLE_NAME") + " " + row.get_Item("TABLE_TYPE"));
        }
        System.out.println("Relations:");
        List_1 relations = provider.GetRelations_1("", GetRelationsMethod(provider));
        for (int i = 0; i < relations.get_Count(); i++) {
            DataBaseRelation relation = (DataBaseRelation) relations.get_Item(i);
            System.out.println("  " + relation.name + ": " + relation.fkSchema + "." + relation.fkTable + " -> " + relation.pkSchema + "." + relation.pkTable);
            for (int k = 0; k < relation.keyColumns.get_Count(); k++) {
                DataBaseRelationKeyColumns pair = (DataBaseRelationKeyColumns) relation.keyColumns.get_Item(k);
                System.out.println("    " + pair.fkColumn + " -> " + pair.pkColumn);
            }
        }
        System.out.println("Default schema: " + provider.GetDefaultSchema());
        if (args.length > 3) {
            System.out.println("Columns of " + args[3] + ":");
            // A null query makes the columns come from the table itself.
            List_1 columns = provider.GetTableColumnList(schema, args[3], null);
            for (int i = 0; i < columns.get_Count(); i++) {
                DataBaseColumn c = (DataBaseColumn) columns.get_Item(i);
                System.out.println("  " + c.ordinalPosition + " " + c.name + " " + c.nativeType + " (OleDb " + c.dataType + ", size " + c.characterMaxLength + ", precision " + c.numericPrecision + ", scale " + c.numbericScale + ")");
            }
        }
        if (args.length > 4) {
            System.out.println("Query:");
            // databaseName is empty, so any {0} in the query becomes nothing; table 0 is TestData,
            // holding at most 1000 rows.
            DataTable rows = provider.RunQuery(args[4], "").get_Tables().get_Item(0);
            for (int i = 0; i < rows.get_Rows().get_Count(); i++) {
                // This space plus the one before each pair indents every row by two.
                StringBuilder line = new StringBuilder(" ");
                for (int c = 0; c < rows.get_Columns().get_Count(); c++) {
                    line.append(' ').append(rows.get_Columns().get_Item(c).get_ColumnName()).append('=').append(rows.get_Rows().get_Item(i).get_Item(c));
                }
                System.out.println(line);
            }
        }
    }
}
