// Stand-in for the .NET-on-Java runtime: an object that reports its own .NET type (Object.GetType()).
package clr.compiler;

import system.Type;

public interface ITypeableImplementable extends ITypeable {
    Type _GetType() throws ClassNotFoundException;
}
