package com.zalrora;

/**
 * How a treemap is drawn.
 *
 */
public class TreeMapSettings {
    private final TreeMapFieldSettings defaultFieldSettings = new TreeMapFieldSettings();
    private Rendering rendering = RenderingFactory.getInstance().get("Flat");

    public Rendering getRendering() {
        return rendering;
    }

    public void setRendering(Rendering rendering) {
        this.rendering = rendering;
    }

    /**
     * @return the settings of the fields that have none of their own
     */
    public TreeMapFieldSettings getDefaultFieldSettings() {
        return defaultFieldSettings;
    }
}
