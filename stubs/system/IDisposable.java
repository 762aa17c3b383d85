// Stand-in for the .NET-on-Java runtime: System.IDisposable.
package system;

public interface IDisposable {
    void Dispose();
}
