// Stand-in for the .NET-on-Java runtime: checked Int32 arithmetic, as VB compiles it.
package clr.compiler;

public final class OverflowArithmetics {
    private OverflowArithmetics() {
    }

    /** Throws ArithmeticException on overflow, as .NET throws OverflowException. */
    public static int add(int a, int b) {
        return Math.addExact(a, b);
    }

    public static int sub(int a, int b) {
        return Math.subtractExact(a, b);
    }
}
