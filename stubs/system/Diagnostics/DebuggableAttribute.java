// Stand-in for the .NET-on-Java runtime: System.Diagnostics.DebuggableAttribute.
package system.Diagnostics;

/**
 * Reference equality here; .NET compares field values.
 */
public final class DebuggableAttribute extends system.Attribute {
    private final int debuggingFlags;

    public DebuggableAttribute(int debuggingFlags) {
        this.debuggingFlags = debuggingFlags;
    }

    public int get_DebuggingFlags() {
        return debuggingFlags;
    }
}
