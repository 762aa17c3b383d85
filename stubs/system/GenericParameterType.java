// Stand-in for the .NET-on-Java runtime: a generic parameter (such as T) of a method.
package system;

public class GenericParameterType extends Type {
    public GenericParameterType(String name) {
        super(name, null);
    }
}
