// Stand-in for the .NET-on-Java runtime: System.Object's ToString and GetType.
package clr.System;

import system.Type;

public final class ObjectStaticWrapper {
    private ObjectStaticWrapper() {
    }

    /** obj.ToString(); a null obj throws, as in .NET. */
    public static String toString(Object obj) {
        return obj.toString();
    }

    /** obj.GetType(). */
    public static Type GetType(Object obj) {
        return new Type(obj.getClass().getName(), obj.getClass());
    }
}
