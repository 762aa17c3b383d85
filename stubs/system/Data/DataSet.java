// Stand-in for the .NET-on-Java runtime: System.Data.DataSet, a set of tables.
package system.Data;

public class DataSet {
    private final InternalDataCollectionBase<DataTable> tables = new InternalDataCollectionBase<>();

    /** The stand-in keeps the tables alone; the name is not read. */
    public DataSet(String dataSetName) {
    }

    public InternalDataCollectionBase<DataTable> get_Tables() {
        return tables;
    }
}
