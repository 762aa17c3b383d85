// Stand-in for the .NET-on-Java runtime: the description of a converted method that a type's
// __Attrib class hands to the runtime; the host uses it as the method's MethodInfo.
package clr.compiler;

import system.Reflection.MethodInfo;

public class MethodData extends MethodInfo {
    public MethodData(String name, String[] genericParameterNames) {
        super(name, genericParameterNames, null);
    }
}
