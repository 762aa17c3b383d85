// Stand-in for the .NET-on-Java runtime: the reflection data of a converted class, filled by the
// hooks that its __Attrib subclass overrides. The stand-in keeps what a host reads: the type's
// name, its base type, its methods by name and its cache of resolved types. Constructor, property
// and field data are accepted and not kept, since nothing here reads them.
package clr.compiler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import system.GenericParameterType;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Type;

public abstract class TypeInfo extends Type {
    private String baseTypeName;
    private Type[] typeCache = new Type[0];
    private final Map<String, MethodData[]> methods = new HashMap<>();

    protected TypeInfo() {
        super(null, null);
        createTypeData();
        createConstructorData();
        createPropertyData();
        createFieldData();
        createReflectionCache();
    }

    protected void createTypeData() {
    }

    protected void createConstructorData() {
    }

    protected void createPropertyData() {
    }

    protected void createFieldData() {
    }

    protected void createReflectionCache() {
    }

    /** The names of the methods that GetMethod finds. */
    protected String[] GetNonPrivateMethodsNames() {
        return new String[0];
    }

    /** The data of the methods of a name, asked for in lower case; null for an unknown name. */
    protected MethodData[] createMethodData(String lowerCaseName) {
        return null;
    }

    protected void addTypeData(String fullName, String namespace, int attributes, Object a, Object b, Object c) {
        this.fullName = fullName;
    }

    protected void addBaseType(String typeName) {
        baseTypeName = typeName;
    }

    protected void addConstructorData(String name, int attributes, int genericCount, Object a, Object b, ParameterInfo[] parameters, Object c) {
    }

    protected void addPropertyData(String name, String typeName, int attributes, String getter, Object setter, Object a, Object b) {
    }

    protected void addFieldData(String name, String javaName, String typeName, int attributes, Object value) {
    }

    protected void InitReflectionCache(int typeSlots, int methodSlots) {
        typeCache = new Type[typeSlots];
    }

    public Type get_BaseType() {
        return baseTypeName == null ? null : Type.GetType(baseTypeName, true);
    }

    /** The public method of that exact name, or null. */
    public MethodInfo GetMethod(String name) {
        if (!Arrays.asList(GetNonPrivateMethodsNames()).contains(name)) {
            return null;
        }
        MethodData[] data = methods.computeIfAbsent(name, n -> createMethodData(n.toLowerCase(Locale.ROOT)));
        return data == null || data.length == 0 ? null : data[0];
    }

    /** The type of that name, resolved once and kept in the slot. */
    public Type GetCachedType(String typeName, int slot) {
        if (typeCache[slot] == null) {
            typeCache[slot] = Type.GetType(typeName, true);
        }
        return typeCache[slot];
    }

    public static MethodData CreateMethodData(String name, String javaName, int attributes, int callingConvention, Object a, Object b,
            String genericKey, ParameterInfo[] parameters, GenericParameterType[] genericTypes, int c, int d, int index) {
        String[] genericNames = genericTypes == null ? null
            : Arrays.stream(genericTypes).map(Type::get_FullName).toArray(String[]::new);
        return new MethodData(name, genericNames);
    }

    protected ParameterInfo createParameterInfo(String name, String typeName, int position, int attributes, GenericParameterType[] genericTypes) {
        return new ParameterInfo(name, typeName);
    }

    protected ParameterInfo createParameterInfo(String name, String typeName, int position, int attributes, GenericParameterType[] genericTypes, Object defaultValue) {
        return new ParameterInfo(name, typeName);
    }
}
