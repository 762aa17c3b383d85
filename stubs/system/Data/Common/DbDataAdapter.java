// Stand-in for the .NET-on-Java runtime: System.Data.Common.DbDataAdapter, which fills a DataSet from
// its select command; it serves as the OleDb provider's adapter too.
package system.Data.Common;

import system.Data.DataColumn;
import system.Data.DataRow;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.IDataReader;

public class DbDataAdapter {
    private DbCommand selectCommand;

    public void set_SelectCommand(DbCommand command) {
        selectCommand = command;
    }

    /**
     * Adds table srcTable to dataSet, with the select command's columns and its rows from
     * startRecord (counted from 0), maxRecords of them at most (0: all); returns the rows added.
     */
    public int Fill(DataSet dataSet, int startRecord, int maxRecords, String srcTable) {
        IDataReader reader = selectCommand.ExecuteReader();
        try {
            DataTable schema = reader.GetSchemaTable();
            DataTable table = new DataTable(srcTable);
            int columnCount = schema.get_Rows().get_Count();
            for (int i = 0; i < columnCount; i++) {
                table.get_Columns().Add(new DataColumn((String) schema.get_Rows().get_Item(i).get_Item("ColumnName")));
            }
            for (int skipped = 0; skipped < startRecord && reader.Read(); skipped++) {
                // rows before startRecord are passed over
            }
            int added = 0;
            while ((maxRecords == 0 || added < maxRecords) && reader.Read()) {
                DataRow row = table.NewRow();
                for (int i = 0; i < columnCount; i++) {
                    row.set_Item(i, reader.GetValue(i));
                }
                table.get_Rows().Add(row);
                added++;
            }
            dataSet.get_Tables().Add(table);
            return added;
        } finally {
            reader.Dispose();
        }
    }
}
