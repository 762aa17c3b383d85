package FenmeRo;

/** A column of a table or query, as a provider reads it. */
public class DataBaseColumn {
    public final DbProviderBase provider;
    public String name;
    public String schema;
    public String table;
    public String comment;
    public String nativeType;
    /** A System.Data.OleDb.OleDbType value. */
    public int dataType;
    public int ordinalPosition;
    public int numericPrecision;
    public int numbericScale;
    public long characterMaxLength;

    public DataBaseColumn(final DbProviderBase provider) {
        this.provider = provider;
    }
}
