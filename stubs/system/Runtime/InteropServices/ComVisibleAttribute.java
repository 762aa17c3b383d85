// Stand-in for the .NET-on-Java runtime: System.Runtime.InteropServices.ComVisibleAttribute.
package system.Runtime.InteropServices;

public final class ComVisibleAttribute extends system.Attribute {
    private final boolean value;

    public ComVisibleAttribute(boolean value) {
        this.value = value;
    }

    public boolean get_Value() {
        return value;
    }
}
