// Stand-in for the outside library's class of the same name: the type only has to exist.
package com.macrofocus.igraphics.swing;

import com.macrofocus.igraphics.CPImageFactory;

public class SwingImageFactory implements CPImageFactory {
    private static final SwingImageFactory INSTANCE = new SwingImageFactory();

    public static SwingImageFactory getInstance() {
        return INSTANCE;
    }
}
