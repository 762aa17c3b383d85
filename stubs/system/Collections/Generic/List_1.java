// Stand-in for the .NET-on-Java runtime: System.Collections.Generic.List<T> over a Java list.
package system.Collections.Generic;

import java.util.ArrayList;
import java.util.List;

import system.Type;

public class List_1 {
    private final List<Object> items = new ArrayList<>();

    /** listType is the constructed type, such as List`1[FenmeRo.DataBaseColumn]; the stand-in does not check items against it. */
    public List_1(Type listType) {
    }

    public void Add$V$List_1$LSystem_Object$$$T$$(Object item) {
        items.add(item);
    }

    public int get_Count() {
        return items.size();
    }

    public Object get_Item(int index) {
        return items.get(index);
    }
}
