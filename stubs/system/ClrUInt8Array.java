// Stand-in for the .NET-on-Java runtime: a System.Byte[] over a Java byte[].
package system;

public final class ClrUInt8Array {
    private final byte[] bytes;

    public ClrUInt8Array(byte[] bytes) {
        this.bytes = bytes;
    }

    public int get_Length() {
        return bytes.length;
    }
}
