// Stand-in for the outside library's class of the same name: the type only has to exist.
package com.macrofocus.persistence.xom;

public class XomElementFactory {
}
