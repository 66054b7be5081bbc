package com.zalrora;

import java.util.Map;

/**
 * The rendering styles known by name.
 *
 */
public class RenderingFactory {
    private static final RenderingFactory INSTANCE = new RenderingFactory();

    private final Map<String, Rendering> renderings = Map.of(
            "Flat", new Rendering("Flat"),
            "Cushion", new Rendering("Cushion"));

    public static RenderingFactory getInstance() {
        return INSTANCE;
    }

    /**
     * @param name name of the rendering
     * @return the rendering of that name, or <code>null</code> for a name not known here
     */
    public Rendering get(String name) {
        return renderings.get(name);
    }
}
