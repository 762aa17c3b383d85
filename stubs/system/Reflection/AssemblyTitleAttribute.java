// Stand-in for the .NET-on-Java runtime: System.Reflection.AssemblyTitleAttribute.
package system.Reflection;

/**
 * Reference equality here; .NET compares field values.
 */
public final class AssemblyTitleAttribute extends system.Attribute {
    private final String title;

    public AssemblyTitleAttribute(String title) {
        this.title = title;
    }

    public String get_Title() {
        return title;
    }
}
