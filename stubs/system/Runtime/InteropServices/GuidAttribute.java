// Stand-in for the .NET-on-Java runtime: System.Runtime.InteropServices.GuidAttribute.
package system.Runtime.InteropServices;

public final class GuidAttribute extends system.Attribute {
    private final String value;

    public GuidAttribute(String value) {
        this.value = value;
    }

    public String get_Value() {
        return value;
    }
}
