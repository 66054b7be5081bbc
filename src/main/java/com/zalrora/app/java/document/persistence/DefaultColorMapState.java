package com.zalrora.app.java.document.persistence;

import com.macrofocus.crossplatform.swing.SwingFactory;
import com.macrofocus.palette.swing.SwingPaletteFactory;
import com.macrofocus.persistence.xom.XomElementFactory;

/**
 * The colour map state of the desktop application, handed to the settings persistence. The settings that
 * this web application serves read none of it.
 *
 */
public class DefaultColorMapState {
    public DefaultColorMapState(SwingFactory factory, SwingPaletteFactory paletteFactory, XomElementFactory elementFactory) {
    }
}
