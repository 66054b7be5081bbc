// Stand-in for the outside library's class of the same name: the type only has to exist.
package com.macrofocus.colormap.swing;

import com.macrofocus.colormap.ColorMapFactory;

public class SwingColorMapFactory implements ColorMapFactory {
    private static final SwingColorMapFactory INSTANCE = new SwingColorMapFactory();

    public static SwingColorMapFactory getInstance() {
        return INSTANCE;
    }
}
