// Stand-in for the .NET-on-Java runtime: System.Reflection.MethodInfo, a method with its generic
// parameters, the arguments bound to them, and the runtime's per-method caches of resolved types
// and generic methods.
package system.Reflection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import system.Type;

public class MethodInfo {
    private final String name;
    private final String[] genericParameterNames;
    private final Type[] genericArguments;
    public final Map<Integer, Type> typeCache = new HashMap<>();
    public final Map<Integer, MethodInfo> methodCache = new HashMap<>();

    /** genericArguments is null for a generic method definition, whose parameters are unbound. */
    public MethodInfo(String name, String[] genericParameterNames, Type[] genericArguments) {
        this.name = name;
        this.genericParameterNames = genericParameterNames == null ? new String[0] : genericParameterNames;
        this.genericArguments = genericArguments;
    }

    public String get_Name() {
        return name;
    }

    /** This method with its generic parameters bound, in order, to the given types. */
    public MethodInfo MakeGenericMethod(Type... typeArguments) {
        if (typeArguments.length != genericParameterNames.length) {
            throw new IllegalArgumentException("The number of generic arguments provided doesn't equal the arity of the generic method definition.");
        }
        return new MethodInfo(name, genericParameterNames, typeArguments.clone());
    }

    /** The type bound to the named generic parameter, or null where none is bound. */
    public Type GetGenericArgument(String parameterName) {
        int index = Arrays.asList(genericParameterNames).indexOf(parameterName);
        return index < 0 || genericArguments == null ? null : genericArguments[index];
    }
}
