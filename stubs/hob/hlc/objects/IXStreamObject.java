package hob.hlc.objects;

/**
 * Stand-in for the maker's mark of a class that is kept as XML.
 */
public interface IXStreamObject {
}
