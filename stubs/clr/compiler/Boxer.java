// Stand-in for the .NET-on-Java runtime: boxing of values and of by-reference (ByRef) arguments.
package clr.compiler;

import system.ObjectRefWrapper;

public final class Boxer {
    private Boxer() {
    }

    /** A by-reference cell holding the value, for ByRef parameters. */
    public static ObjectRefWrapper Box(Object value) {
        return new ObjectRefWrapper(value);
    }

    /** A boxed System.Int32. */
    public static Object Box(int value) {
        return Integer.valueOf(value);
    }

    /** A boxed System.Boolean. */
    public static Object Box(boolean value) {
        return Boolean.valueOf(value);
    }
}
