// Stand-in for the .NET-on-Java runtime: System.Reflection.ParameterInfo, a parameter's name and
// the name of its type.
package system.Reflection;

public class ParameterInfo {
    public final String name;
    public final String typeName;

    public ParameterInfo(String name, String typeName) {
        this.name = name;
        this.typeName = typeName;
    }
}
