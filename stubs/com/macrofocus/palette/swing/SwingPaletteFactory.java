// Stand-in for the outside library's class of the same name: the type only has to exist.
package com.macrofocus.palette.swing;

public class SwingPaletteFactory {
    private static final SwingPaletteFactory INSTANCE = new SwingPaletteFactory();

    public static SwingPaletteFactory getInstance() {
        return INSTANCE;
    }
}
