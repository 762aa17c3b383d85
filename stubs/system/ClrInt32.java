// Stand-in for the .NET-on-Java runtime: System.Int32's ToString.
package system;

public final class ClrInt32 {
    private ClrInt32() {
    }

    public static String Static$$$toString(int value) {
        return Integer.toString(value);
    }
}
