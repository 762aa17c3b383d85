// Stand-in for the .NET-on-Java runtime: System.Runtime.CompilerServices.CompilationRelaxationsAttribute.
package system.Runtime.CompilerServices;

/**
 * Ignores the second argument, which .NET's constructors lack.
 */
public final class CompilationRelaxationsAttribute extends system.Attribute {
    private final int compilationRelaxations;

    public CompilationRelaxationsAttribute(int compilationRelaxations, Object unused) {
        this.compilationRelaxations = compilationRelaxations;
    }

    public int get_CompilationRelaxations() {
        return compilationRelaxations;
    }
}
