// Stand-in for the .NET-on-Java runtime: System.DBNull, the value of a database NULL.
package system;

public final class DBNull {
    public static final DBNull Value = new DBNull();

    private DBNull() {
    }

    @Override
    public String toString() {
        return "";
    }
}
