// Stand-in for the .NET-on-Java runtime: Visual Basic's string comparison operator.
package Microsoft.VisualBasic.CompilerServices;

public final class Operators {
    private Operators() {
    }

    /** -1, 0 or 1; Nothing equals ""; textCompare ignores case. */
    public static int CompareString(String left, String right, boolean textCompare) {
        String a = left == null ? "" : left;
        String b = right == null ? "" : right;
        return Integer.signum(textCompare ? a.compareToIgnoreCase(b) : a.compareTo(b));
    }
}
