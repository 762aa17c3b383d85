// Stand-in for the .NET-on-Java runtime: System.Reflection.Assembly over a converted assembly's
// metadata.
package system.Reflection;

import java.util.Arrays;
import java.util.Objects;

import clr.compiler.ConvertedAssembly;
import system.Type;

public class Assembly {
    private final ConvertedAssembly metadata;

    public Assembly(ConvertedAssembly metadata) {
        this.metadata = metadata;
    }

    /** Such as "FenmeRo, Version=12.7.100.12, Culture=neutral". */
    public String get_FullName() {
        String culture = metadata.GetCultureStr();
        return metadata.GetSimpleName() + ", Version=" + metadata.GetVersionStr() + ", Culture=" + (culture.isEmpty() ? "neutral" : culture);
    }

    /** The assembly's attributes of that type or derived from it. */
    public Object[] GetCustomAttributes(Type attributeType, boolean inherit) {
        return Arrays.stream(metadata.GetCustomAttribs(attributeType, inherit)).filter(Objects::nonNull).toArray();
    }
}
