/*
 * Supplies the fixed assembly-level metadata of a converted assembly: its custom attributes,
 * simple name, referenced assembly names, version, culture, hash algorithm identifier and public
 * key. GetCustomAttribs is the only method with logic. It checks the requested type against eleven
 * attribute types in a fixed order and fills one array slot per match. Each attribute Type is
 * looked up by name on first use and cached in a static field, so every instance shares the
 * lookups. The other getters return constants. _INSTANCE is the one Assembly wrapper built around
 * this class.
 */
package unnamed;

import clr.compiler.ArraysOps;
import clr.compiler.Boxer;
import clr.compiler.ConvertedAssembly;

import system.ClrUInt8Array;
import system.Diagnostics.DebuggableAttribute;
import system.Reflection.Assembly;
import system.Reflection.AssemblyCompanyAttribute;
import system.Reflection.AssemblyCopyrightAttribute;
import system.Reflection.AssemblyDescriptionAttribute;
import system.Reflection.AssemblyProductAttribute;
import system.Reflection.AssemblyTitleAttribute;
import system.Reflection.AssemblyTrademarkAttribute;
import system.Runtime.CompilerServices.CompilationRelaxationsAttribute;
import system.Runtime.CompilerServices.RuntimeCompatibilityAttribute;
import system.Runtime.InteropServices.ComVisibleAttribute;
import system.Runtime.InteropServices.GuidAttribute;
import system.Type;

public class FenmeRoAttrib extends ConvertedAssembly implements Cloneable {

    /**
     * Each of these fields starts null and is set the first time its check in GetCustomAttribs
     * runs, so later calls skip the name lookup.
     */
    private static Type copyrightAttributeType;
    private static Type descriptionAttributeType;
    private static Type trademarkAttributeType;
    private static Type titleAttributeType;
    private static Type comVisibleAttributeType;
    private static Type productAttributeType;
    private static Type companyAttributeType;
    private static Type debuggableAttributeType;
    private static Type compilationRelaxationsAttributeType;
    private static Type runtimeCompatibilityAttributeType;
    private static Type guidAttributeType;

    /**
     * Built once during class initialization, so the Assembly exists before any static member is
     * first used.
     */
    public static final Assembly _INSTANCE = new Assembly(new FenmeRoAttrib());

    /**
     * The result always has length 11, and each attribute kind has its own slot, 0 to 10, in the
     * order of the checks below; slots for non-matching kinds stay null, so callers must skip
     * nulls. For example, asking for the title attribute's type with inherit false leaves only
     * array[3] set. Asking for a shared base type such as System.Attribute passes all eleven
     * checks and fills every slot.
     */
    public Object[] GetCustomAttribs(final Type attributeType, final boolean inherit) {
        final Object[] array = new Object[11];
        // The true argument makes an unresolvable name fail with an exception instead of returning
        // null, so the cached field is never left holding a null result.
        if (attributeType.IsAssignableFrom((copyrightAttributeType != null) ? copyrightAttributeType : (copyrightAttributeType = Type.GetType("System.Reflection.AssemblyCopyrightAttribute", true)))) {
            if (!inherit) {
                // A new attribute object is created on every call, so callers never share
                // instances between calls.
                array[0] = new AssemblyCopyrightAttribute("Copyright 2000-2019, Example Software Corp.");
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((descriptionAttributeType != null) ? descriptionAttributeType : (descriptionAttributeType = Type.GetType("System.Reflection.AssemblyDescriptionAttribute", true)))) {
            if (!inherit) {
                array[1] = new AssemblyDescriptionAttribute("12.7.100-SP1");
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((trademarkAttributeType != null) ? trademarkAttributeType : (trademarkAttributeType = Type.GetType("System.Reflection.AssemblyTrademarkAttribute", true)))) {
            if (!inherit) {
                array[2] = new AssemblyTrademarkAttribute("");
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((titleAttributeType != null) ? titleAttributeType : (titleAttributeType = Type.GetType("System.Reflection.AssemblyTitleAttribute", true)))) {
            if (!inherit) {
                array[3] = new AssemblyTitleAttribute("LogiFenmeRo");
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((comVisibleAttributeType != null) ? comVisibleAttributeType : (comVisibleAttributeType = Type.GetType("System.Runtime.InteropServices.ComVisibleAttribute", true)))) {
            if (!inherit) {
                array[4] = new ComVisibleAttribute(false);
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((productAttributeType != null) ? productAttributeType : (productAttributeType = Type.GetType("System.Reflection.AssemblyProductAttribute", true)))) {
            if (!inherit) {
                array[5] = new AssemblyProductAttribute("LogiReportDev");
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((companyAttributeType != null) ? companyAttributeType : (companyAttributeType = Type.GetType("System.Reflection.AssemblyCompanyAttribute", true)))) {
            if (!inherit) {
                array[6] = new AssemblyCompanyAttribute("Example Software Corp.");
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((debuggableAttributeType != null) ? debuggableAttributeType : (debuggableAttributeType = Type.GetType("System.Diagnostics.DebuggableAttribute", true)))) {
            if (!inherit) {
                array[7] = new DebuggableAttribute(3);
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((compilationRelaxationsAttributeType != null) ? compilationRelaxationsAttributeType : (compilationRelaxationsAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilationRelaxationsAttribute", true)))) {
            if (!inherit) {
                array[8] = new CompilationRelaxationsAttribute(8, null);
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((runtimeCompatibilityAttributeType != null) ? runtimeCompatibilityAttributeType : (runtimeCompatibilityAttributeType = Type.GetType("System.Runtime.CompilerServices.RuntimeCompatibilityAttribute", true)))) {
            if (!inherit) {
                // The no-argument constructor is used and the property is set afterwards, so
                // WrapNonExceptionThrows is already true when the object is stored in slot 9.
                final RuntimeCompatibilityAttribute runtimeCompatibilityAttribute = new RuntimeCompatibilityAttribute();

                runtimeCompatibilityAttribute.set_WrapNonExceptionThrows(true);
                array[9] = runtimeCompatibilityAttribute;
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        if (attributeType.IsAssignableFrom((guidAttributeType != null) ? guidAttributeType : (guidAttributeType = Type.GetType("System.Runtime.InteropServices.GuidAttribute", true)))) {
            if (!inherit) {
                array[10] = new GuidAttribute("334e9cee-0d47-4d70-924b-b5098a3432cb");
            }
            else if (attributeType != null) {
                array[0] = Boxer.Box(true);
            }
        }
        // The array is returned at its full length with null gaps; it is not compacted.
        return array;
    }

    /**
     * Only the bare name is returned; version, culture and key come from the separate getters
     * below.
     */
    public String GetSimpleName() {
        return "FenmeRo";
    }

    /**
     * The names come back in declaration order, duplicates included; "rt" appears three times. A
     * new array is built on every call, so a caller may change it without affecting later results.
     */
    public String[] GetRefAsmStr() {
        return new String[] { "mscorlib", "Microsoft.VisualBasic", "System.Data", "System.Xml", "LogiDataEngine", "System", "rdVbScriptTranslator", "rhino-1.7.7.1", "rdSuperScript", "rt", "System.Web", "rdNewtonsoft.Json.Net20Java", "rt", "J2SE.Helpers", "rt", "rdJavaClassWrappers" };
    }

    /**
     * The version is a four-part dotted string.
     */
    public String GetVersionStr() {
        return "12.7.100.12";
    }

    public String GetCultureStr() {
        return "";
    }

    /**
     * A fixed numeric identifier, returned unchanged.
     */
    public int GetHashAlgorithm() {
        return 32772;
    }

    /**
     * A zero-length array is created on each call, so callers get an empty key, not null, and can
     * check its length directly.
     */
    public ClrUInt8Array GetPublicKey() {
        return ArraysOps.CreateUInt8Array(0);
    }

}
