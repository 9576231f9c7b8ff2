package hob.tools;

/**
 * Stand-in for the host program's transfer node, which the host hands to cfg; the plug-ins only
 * pass it on.
 */
public class PNode {
}
