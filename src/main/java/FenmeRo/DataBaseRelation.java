/*
 * Finds or adds a foreign-key relation in a shared list. GetOrCreate_1 matches a relation by its
 * name and by the schema and table of both sides. On a miss it builds an instance of the generic
 * type argument bound in the passed MethodInfo, fills in its names and appends it. Callers then
 * add column pairs to keyColumns of the returned relation.
 */
package FenmeRo;

import Microsoft.VisualBasic.CompilerServices.Operators;

import clr.compiler.GenericHelper;

import system.Collections.Generic.List_1;
import system.Reflection.MethodInfo;
import system.Type;

/** A foreign-key relation: the referenced (pk) table, the referencing (fk) table and their column pairs. */
public class DataBaseRelation {
    public String name;
    public String pkSchema;
    public String pkCatalog;
    public String pkTable;
    public String fkSchema;
    public String fkCatalog;
    public String fkTable;
    /**
     * Each relation owns its own list of DataBaseRelationKeyColumns pairs, which stays empty until
     * it is filled.
     */
    public List_1 keyColumns = new List_1(Type.GetType("System.Collections.Generic.List`1[FenmeRo.DataBaseRelationKeyColumns]", true));

    /** The relation of that name between those tables in list, else a new T (bound in method) added to it. */
    public static DataBaseRelation GetOrCreate_1(final List_1 list, final String name, final String pkSchema, final String pkCatalog, final String pkTable,
            final String fkSchema, final String fkCatalog, final String fkTable, final MethodInfo method) {
        try {
            for (int i = 0; i < list.get_Count(); i++) {
                DataBaseRelation relation = (DataBaseRelation) list.get_Item(i);
                // The catalogs are not compared, so relations that differ only in catalog share
                // one entry. The schemas are compared, so fk_parent in schema hr and fk_parent in
                // schema sales stay two relations.
                if (Operators.CompareString(relation.name, name, false) == 0 && Operators.CompareString(relation.pkSchema, pkSchema, false) == 0
                        && Operators.CompareString(relation.pkTable, pkTable, false) == 0 && Operators.CompareString(relation.fkSchema, fkSchema, false) == 0
                        && Operators.CompareString(relation.fkTable, fkTable, false) == 0) {
                    return relation;
                }
            }
            // T must declare a no-argument constructor and be a DataBaseRelation; a reflection
            // failure ends in the IllegalStateException below.
            DataBaseRelation relation = (DataBaseRelation) GenericHelper.GetType("T", method, 0).GetJavaClass().getDeclaredConstructor().newInstance();
            relation.name = name;
            relation.pkSchema = pkSchema;
            relation.pkCatalog = pkCatalog;
            relation.pkTable = pkTable;
            relation.fkSchema = fkSchema;
            relation.fkCatalog = fkCatalog;
            relation.fkTable = fkTable;
            list.Add$V$List_1$LSystem_Object$$$T$$(relation);
            return relation;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
