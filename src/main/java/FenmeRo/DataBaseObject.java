package FenmeRo;

/** A database object; named only as the element type of a list that RunQuery creates. */
public class DataBaseObject {
}
