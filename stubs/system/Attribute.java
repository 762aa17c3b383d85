// Stand-in for the .NET-on-Java runtime: System.Attribute, the base of every attribute.
package system;

public abstract class Attribute {
}
