package com.zalrora;

/**
 * The treemap of a document.
 *
 */
public class TreeMapModel {
    private final TreeMapSettings settings = new TreeMapSettings();

    public TreeMapSettings getSettings() {
        return settings;
    }
}
