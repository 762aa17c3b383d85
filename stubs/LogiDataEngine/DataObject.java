// Stand-in for the LogiDataEngine data engine: the data object a provider gets from its host,
// which gives the connection string of a connection element and a data adapter.
package LogiDataEngine;

import java.io.Serializable;

import system.Data.Common.DbDataAdapter;
import system.Xml.XmlElement;

public class DataObject implements Serializable {
    public DbDataAdapter GetDataAdapter() {
        return new DbDataAdapter();
    }

    /**
     * The element's ConnectionString attribute. The callers don't show what the two flags select;
     * the stand-in gives the string as written either way.
     */
    public String GetConnectionString(XmlElement connectionElement, boolean flag1, boolean flag2) {
        return connectionElement.GetAttribute("ConnectionString");
    }
}
