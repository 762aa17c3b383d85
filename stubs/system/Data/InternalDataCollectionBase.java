// Stand-in for the .NET-on-Java runtime: the tables of a DataSet, and the columns and rows of a DataTable.
package system.Data;

import java.util.ArrayList;
import java.util.List;

public class InternalDataCollectionBase<T> {
    private final List<T> items = new ArrayList<>();

    public void Add(T item) {
        items.add(item);
    }

    public int get_Count() {
        return items.size();
    }

    public T get_Item(int index) {
        return items.get(index);
    }
}
