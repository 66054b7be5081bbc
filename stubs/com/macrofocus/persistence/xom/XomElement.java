// Stand-in for the outside library's class of the same name: only the attribute reads that this project makes.
package com.macrofocus.persistence.xom;

import nu.xom.Element;

/**
 * A persisted section, read through XOM.
 */
public class XomElement {
    private final Element element;

    public XomElement(Element element) {
        this.element = element;
    }

    /**
     * @param name attribute name
     * @return the attribute's value, or <code>null</code> if the element has no such attribute
     */
    public String getAttributeValue(String name) {
        return element.getAttributeValue(name);
    }
}
