package FenmeRo;

/** One column pair of a relation: the referenced (pk) column and the referencing (fk) column. */
public class DataBaseRelationKeyColumns {
    public String pkColumn;
    public String fkColumn;
}
