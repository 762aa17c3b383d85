// Stand-in for the .NET-on-Java runtime: System.Data.DataSet, named tables.
package system.Data;

public class DataSet {
    private final String dataSetName;
    private final InternalDataCollectionBase<DataTable> tables = new InternalDataCollectionBase<>();

    public DataSet(String dataSetName) {
        this.dataSetName = dataSetName;
    }

    public String get_DataSetName() {
        return dataSetName;
    }

    public InternalDataCollectionBase<DataTable> get_Tables() {
        return tables;
    }
}
