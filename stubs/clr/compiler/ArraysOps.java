// Stand-in for the .NET-on-Java runtime: array helpers of the converted code.
package clr.compiler;

import system.ClrUInt8Array;

public final class ArraysOps {
    private ArraysOps() {
    }

    /** A new byte[] (System.Byte[]) of the given length, zero-filled. */
    public static ClrUInt8Array CreateUInt8Array(int length) {
        return new ClrUInt8Array(new byte[length]);
    }
}
