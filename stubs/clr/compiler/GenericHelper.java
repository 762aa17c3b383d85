// Stand-in for the .NET-on-Java runtime: generic types and methods resolved against the generic
// arguments that a MethodInfo carries, cached per slot.
package clr.compiler;

import system.GenericParameterType;
import system.Reflection.MethodInfo;
import system.Type;

public final class GenericHelper {
    private GenericHelper() {
    }

    /** The type of that name in the method's generic context: "T" gives T's argument. */
    public static Type GetType(String typeName, MethodInfo method, int slot) {
        return method.typeCache.computeIfAbsent(slot, s -> Type.Resolve(typeName, method, true));
    }

    public static Type GetResolvableType(String typeName, MethodInfo method, int slot) {
        return GetType(typeName, method, slot);
    }

    public static Type GetResolvableType(String typeName, TypeInfo type, int slot) {
        return type.GetCachedType(typeName, slot);
    }

    public static MethodInfo GetCachedGenericMethod(MethodInfo method, int slot) {
        return method.methodCache.get(slot);
    }

    public static MethodInfo AddMethodToCache(MethodInfo method, MethodInfo genericMethod, int slot) {
        method.methodCache.put(slot, genericMethod);
        return genericMethod;
    }

    /** The generic method of that name with its parameters bound to typeArguments. */
    public static MethodInfo CreateGenericMethod(String name, String[] genericParameterNames, String[] parameterTypeNames,
            Type declaringType, Type[] typeArguments) {
        return new MethodInfo(name, genericParameterNames, typeArguments);
    }

    public static GenericParameterType CreateGenericParameter(String name, int position, String[] constraints, String key, TypeInfo declaringType) {
        return new GenericParameterType(name);
    }
}
