// Stand-in for the outside library's class of the same name: the type only has to exist.
package com.macrofocus.crossplatform.swing;

import com.macrofocus.crossplatform.CPFactory;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

public class SwingFactory implements CPFactory<Color, Font, File> {
    private static final SwingFactory INSTANCE = new SwingFactory();

    public static SwingFactory getInstance() {
        return INSTANCE;
    }
}
