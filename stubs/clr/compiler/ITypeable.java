// Stand-in for the .NET-on-Java runtime: marker handed to the constructors of converted classes.
package clr.compiler;

public interface ITypeable {
}
