package hob.hlc.objects;

import com.thoughtworks.xstream.XStream;

/**
 * Stand-in for the maker's XML stream: hands on to XStream.
 */
public class HOBXStream extends XStream {
}
