// Stand-in for the outside library's class of the same name: named values, kept in the order created.
package com.macrofocus.common.properties;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleProperties<T> implements MutableProperties<T> {
    private final Map<String, T> properties = new LinkedHashMap<>();

    @Override
    public void createProperty(String name, T value) {
        properties.put(name, value);
    }

    @Override
    public Map<String, T> getProperties() {
        return Collections.unmodifiableMap(properties);
    }
}
