// Stand-in for the outside library's class of the same name: the type only has to exist.
package com.macrofocus.format.swing;

public class SwingFormatFactory {
    private static final SwingFormatFactory INSTANCE = new SwingFormatFactory();

    public static SwingFormatFactory getInstance() {
        return INSTANCE;
    }
}
