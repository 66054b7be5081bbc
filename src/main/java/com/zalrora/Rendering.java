package com.zalrora;

/**
 * A treemap rendering style, known by its name.
 *
 */
public class Rendering {
    private final String name;

    Rendering(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
