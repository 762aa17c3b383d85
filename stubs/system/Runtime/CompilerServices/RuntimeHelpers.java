// Stand-in for the .NET-on-Java runtime: RuntimeHelpers.GetObjectValue. Java has no value types to
// copy, so an object is handed back as it is.
package system.Runtime.CompilerServices;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static Object GetObjectValue(Object obj) {
        return obj;
    }
}
