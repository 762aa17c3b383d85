/*
 * Checks the assembly data that FenmeRoAttrib reports, the type data of each provider, and that a
 * provider survives Java serialization.
 */
package FenmeRo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import clr.compiler.TypeInfo;
import system.Reflection.AssemblyCopyrightAttribute;
import system.Reflection.AssemblyTitleAttribute;
import system.Runtime.CompilerServices.RuntimeCompatibilityAttribute;
import system.Runtime.InteropServices.GuidAttribute;
import system.Type;
import unnamed.FenmeRoAttrib;

class MetadataTest {
    final FenmeRoAttrib attrib = new FenmeRoAttrib();

    @Test
    void assemblyAsTheRuntimeReadsIt() {
        assertEquals("FenmeRo, Version=12.7.100.12, Culture=neutral", FenmeRoAttrib._INSTANCE.get_FullName());
        // Asked without inheritance, the assembly carries exactly one GuidAttribute.
        Object[] guid = FenmeRoAttrib._INSTANCE.GetCustomAttributes(Type.GetType("System.Runtime.InteropServices.GuidAttribute", true), false);
        assertEquals("334e9cee-0d47-4d70-924b-b5098a3432cb", ((GuidAttribute) guid[0]).get_Value());
        assertEquals(1, guid.length);
        assertEquals(32772, attrib.GetHashAlgorithm());
        assertEquals(0, attrib.GetPublicKey().get_Length());
        // There are sixteen referenced assembly names, with LogiDataEngine at index 4.
        assertEquals(16, attrib.GetRefAsmStr().length);
        assertEquals("LogiDataEngine", attrib.GetRefAsmStr()[4]);
    }

    @Test
    void customAttribsFillTheSlotsOfAssignableKinds() {
        // GetCustomAttribs returns fixed slots, one per attribute kind: asking for GuidAttribute
        // fills only slot 10 and leaves the rest null.
        Object[] guidOnly = attrib.GetCustomAttribs(Type.GetType("System.Runtime.InteropServices.GuidAttribute", true), false);
        assertTrue(guidOnly[10] instanceof GuidAttribute);
        assertEquals(1, Arrays.stream(guidOnly).filter(a -> a != null).count());
        Object[] all = attrib.GetCustomAttribs(Type.GetType("System.Attribute", true), false);
        assertTrue(Arrays.stream(all).allMatch(a -> a != null));
        assertEquals("Copyright 2000-2019, Example Software Corp.", ((AssemblyCopyrightAttribute) all[0]).get_Copyright());
        assertEquals("LogiFenmeRo", ((AssemblyTitleAttribute) all[3]).get_Title());
        assertTrue(((RuntimeCompatibilityAttribute) all[9]).get_WrapNonExceptionThrows());
        // With inherit true, only slot 0 is set, and it holds Boolean.TRUE rather than an
        // attribute.
        Object[] inherited = attrib.GetCustomAttribs(Type.GetType("System.Attribute", true), true);
        assertEquals(Boolean.TRUE, inherited[0]);
        assertEquals(1, Arrays.stream(inherited).filter(a -> a != null).count());
    }

    @Test
    void providersReportTheirTypeData() throws Exception {
        for (String name : List.of("postgresql", "oracle", "sqlserver")) {
            // An empty URL suffices, since reading type data opens no connection.
            DbProviderBase provider = Example.Connect(name, "");
            TypeInfo type = (TypeInfo) ((clr.compiler.ITypeableImplementable) provider)._GetType();
            // The type's full name equals the Java class name, and its base type is
            // DbProviderBase.
            assertEquals(provider.getClass().getName(), type.get_FullName());
            assertEquals("FenmeRo.DbProviderBase", type.get_BaseType().get_FullName());
            assertEquals("GetSchemaTable", type.GetMethod("GetSchemaTable").get_Name());
            // Method lookup is case-sensitive.
            assertNull(type.GetMethod("getschematable"));
        }
        // An anonymous subclass has no type data of its own.
        assertNull(new OracleDataBaseProvider() { }._GetType());
    }

    @Test
    void providerSurvivesSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(Example.Connect("sqlserver", Databases.SQLSERVER));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            DbProviderBase copy = (DbProviderBase) in.readObject();
            assertEquals(SqlServerDataBaseProvider.class, copy.getClass());
            // The class and the quote strings survive the round trip, and the copy still reads as
            // many schema rows as a fresh provider.
            assertArrayEquals(new String[] {"[", "]"}, new String[] {copy.get_BRCT_OPN(), copy.get_BRCT_CLS()});
            assertEquals(Example.Connect("sqlserver", Databases.SQLSERVER).GetSchemaTable().get_Rows().get_Count(), copy.GetSchemaTable().get_Rows().get_Count());
        }
    }
}
