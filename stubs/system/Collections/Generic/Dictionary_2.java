// Stand-in for the .NET-on-Java runtime: System.Collections.Generic.Dictionary<TKey, TValue> over
// a Java map; keys compare as in .NET's default comparer (case-sensitive strings).
package system.Collections.Generic;

import java.util.HashMap;
import java.util.Map;

import system.ObjectRefWrapper;

public class Dictionary_2 {
    private final Map<Object, Object> entries = new HashMap<>();

    public void set_Item(Object key, Object value) {
        entries.put(key, value);
    }

    /** True where the key is present, its value handed back through value. */
    public boolean TryGetValue(Object key, ObjectRefWrapper value) {
        value.setValue(entries.get(key));
        return entries.containsKey(key);
    }
}
