// Stand-in for the .NET-on-Java runtime: System.Reflection.AssemblyCompanyAttribute.
package system.Reflection;

/**
 * Reference equality here; .NET compares field values.
 */
public final class AssemblyCompanyAttribute extends system.Attribute {
    private final String company;

    public AssemblyCompanyAttribute(String company) {
        this.company = company;
    }

    public String get_Company() {
        return company;
    }
}
