// Stand-in for the .NET-on-Java runtime: the metadata a converted assembly supplies to the runtime.
package clr.compiler;

import system.ClrUInt8Array;
import system.Type;

public abstract class ConvertedAssembly {
    /** One slot per attribute kind; a null slot holds no attribute of the type asked for. */
    public abstract Object[] GetCustomAttribs(Type attributeType, boolean inherit);

    public abstract String GetSimpleName();

    public abstract String GetVersionStr();

    public abstract String GetCultureStr();
}
