// Stand-in for the .NET-on-Java runtime: System.Xml.XmlElement, an element's name and attributes.
package system.Xml;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class XmlElement implements Serializable {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public XmlElement(String name) {
        this.name = name;
    }

    public String get_Name() {
        return name;
    }

    /** The attribute's value, or "" where the element lacks it, as in .NET. */
    public String GetAttribute(String attributeName) {
        return attributes.getOrDefault(attributeName, "");
    }

    public void SetAttribute(String attributeName, String value) {
        attributes.put(attributeName, value);
    }
}
