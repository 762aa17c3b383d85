// Stand-in for the .NET-on-Java runtime: a cell for a ByRef argument.
package system;

public class ObjectRefWrapper {
    private Object value;

    public ObjectRefWrapper(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
