// Stand-in for the .NET-on-Java runtime: System.Type over a Java class, with generic arguments.
package system;

import java.util.Arrays;

public class Type {
    protected String fullName;
    private Class<?> javaClass;
    private final Type[] genericArguments;

    public Type(String fullName, Class<?> javaClass, Type... genericArguments) {
        this.fullName = fullName;
        this.javaClass = javaClass;
        this.genericArguments = genericArguments;
    }

    /**
     * Resolves "System.X" names to the runtime's classes (package system) and other names, such
     * as "FenmeRo.X", to the class of that name; "Name`1[Arg]" gives Name`1 bound to Arg.
     */
    public static Type GetType(String typeName, boolean throwOnError) {
        return Resolve(typeName, null, throwOnError);
    }

    /** As GetType, with names of the generic parameters of method bound to its arguments. */
    public static Type Resolve(String typeName, system.Reflection.MethodInfo method, boolean throwOnError) {
        Type bound = method == null ? null : method.GetGenericArgument(typeName);
        if (bound != null) {
            return bound;
        }
        // Reads one generic argument between the brackets. .NET splits "Name`2[A,B]" into two
        // arguments, but this stub looks up "A,B" as one type name, so that name does not resolve.
        int open = typeName.indexOf('[');
        if (open > 0 && typeName.endsWith("]")) {
            Type definition = Resolve(typeName.substring(0, open), method, throwOnError);
            Type argument = Resolve(typeName.substring(open + 1, typeName.length() - 1), method, throwOnError);
            return definition == null || argument == null ? null
                : new Type(definition.fullName + "[" + argument.fullName + "]", definition.javaClass, argument);
        }
        String className = (typeName.startsWith("System.") ? "system." + typeName.substring(7) : typeName).replace('`', '_');
        try {
            return new Type(typeName, Class.forName(className));
        } catch (ClassNotFoundException e) {
            if (throwOnError) {
                throw new IllegalArgumentException("Could not load type '" + typeName + "'.", e);
            }
            return null;
        }
    }

    public String get_FullName() {
        return fullName;
    }

    public Class<?> GetJavaClass() {
        if (javaClass == null) {
            try {
                javaClass = Class.forName(fullName);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("No class for type '" + fullName + "'.", e);
            }
        }
        return javaClass;
    }

    public boolean IsAssignableFrom(Type other) {
        return other != null && GetJavaClass().isAssignableFrom(other.GetJavaClass());
    }

    public boolean Equals(Object other) {
        return equals(other);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Type && GetJavaClass() == ((Type) other).GetJavaClass()
            && Arrays.equals(genericArguments, ((Type) other).genericArguments);
    }

    @Override
    public int hashCode() {
        return GetJavaClass().hashCode();
    }

    @Override
    public String toString() {
        return fullName;
    }
}
