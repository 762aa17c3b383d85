// Stand-in for the LogiDataEngine data engine: a result column's native type name and OleDb type.
package LogiDataEngine;

public class SqlColumnInfo {
    private final String nativeType;
    private final int oleDbType;

    public SqlColumnInfo(String nativeType, int oleDbType) {
        this.nativeType = nativeType;
        this.oleDbType = oleDbType;
    }

    public String get_NativeType() {
        return nativeType;
    }

    /** A System.Data.OleDb.OleDbType value. */
    public int get_OleDbType() {
        return oleDbType;
    }
}
