// Stand-in for the .NET-on-Java runtime: System.Exception's constructor and Message.
package clr.System;

public final class ExceptionStaticWrapper {
    private ExceptionStaticWrapper() {
    }

    /** new Exception(message). */
    public static Throwable ExceptionCtor(String message) {
        return new Exception(message);
    }

    /** The exception about to be thrown, its stack trace taken at the throw. */
    public static Throwable SetThrowed(Throwable thrown) {
        return thrown.fillInStackTrace();
    }

    /** Exception.Message: never null, as in .NET. */
    public static String getMessage(Throwable thrown) {
        return thrown.getMessage() != null ? thrown.getMessage() : thrown.toString();
    }
}
