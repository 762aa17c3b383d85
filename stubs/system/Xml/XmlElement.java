// Stand-in for the .NET-on-Java runtime: System.Xml.XmlElement, an element's attributes.
package system.Xml;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class XmlElement implements Serializable {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    /** The stand-in keeps the attributes alone; the name is not read. */
    public XmlElement(String name) {
    }

    /** The attribute's value, or "" where the element lacks it, as in .NET. */
    public String GetAttribute(String attributeName) {
        return attributes.getOrDefault(attributeName, "");
    }

    public void SetAttribute(String attributeName, String value) {
        attributes.put(attributeName, value);
    }
}
