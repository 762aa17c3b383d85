// Stand-in for the .NET-on-Java runtime: the end-of-serialization event. It runs a class's
// [OnSerialized] callbacks; no class converted here declares one, so the event has nothing to run.
package system.Runtime.Serialization;

import java.io.ObjectOutputStream;

public final class FormatterServices {
    private FormatterServices() {
    }

    public static void EndSerializationEvent(Object obj, ObjectOutputStream stream, Class<?> serializedClass) {
    }
}
