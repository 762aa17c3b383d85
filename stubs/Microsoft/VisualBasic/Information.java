// Stand-in for the .NET-on-Java runtime: Visual Basic's IsDBNull.
package Microsoft.VisualBasic;

import system.DBNull;

public final class Information {
    private Information() {
    }

    public static boolean IsDBNull(Object value) {
        return value instanceof DBNull;
    }
}
