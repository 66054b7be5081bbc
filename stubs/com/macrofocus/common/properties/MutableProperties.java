// Stand-in for the outside library's interface of the same name: named values, kept in the order created.
package com.macrofocus.common.properties;

import java.util.Map;

public interface MutableProperties<T> {
    void createProperty(String name, T value);

    /**
     * @return the values by name, in the order their properties were created
     */
    Map<String, T> getProperties();
}
