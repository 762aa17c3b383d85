// Stand-in for the .NET-on-Java runtime: Visual Basic's Err object, set when a Catch block runs.
package Microsoft.VisualBasic.CompilerServices;

public final class ProjectData {
    private static final ThreadLocal<Throwable> projectError = new ThreadLocal<>();

    private ProjectData() {
    }

    public static void SetProjectError(Throwable error) {
        projectError.set(error);
    }
}
