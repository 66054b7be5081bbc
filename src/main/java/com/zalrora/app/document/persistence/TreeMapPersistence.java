package com.zalrora.app.document.persistence;

import com.macrofocus.crossplatform.CPFactory;
import com.macrofocus.format.swing.SwingFormatFactory;
import com.macrofocus.palette.swing.SwingPaletteFactory;
import com.macrofocus.persistence.xom.XomElement;
import com.macrofocus.persistence.xom.XomElementFactory;
import com.zalrora.AggregationFactory;
import com.zalrora.AlgorithmFactory;
import com.zalrora.RenderingFactory;
import com.zalrora.TreeMapSettings;
import com.zalrora.app.document.TreeMapDocument;
import com.zalrora.app.java.document.persistence.DefaultColorMapState;

/**
 * Applies the treemap settings stored in a file to a document.
 *
 * @param <C> colour type
 * @param <F> font type
 * @param <I> image type
 */
public class TreeMapPersistence<C, F, I> {
    private final TreeMapDocument document;

    /**
     * The factories and the colour map state serve the settings that the desktop application stores;
     * the rendering and the border thickness need none of them.
     */
    public TreeMapPersistence(TreeMapDocument document, CPFactory<C, F, I> factory, CPFactory<C, F, I> graphicsFactory,
                              AggregationFactory aggregationFactory, SwingPaletteFactory paletteFactory,
                              SwingFormatFactory formatFactory, AlgorithmFactory algorithmFactory,
                              XomElementFactory elementFactory, DefaultColorMapState colorMapState) {
        this.document = document;
    }

    /**
     * Applies the stored settings; an absent attribute leaves the document's setting as it is.
     *
     * @param element the TreeMap section, with the attributes "rendering" and "borderThickness"
     */
    public void load(XomElement element) {
        TreeMapSettings settings = document.getTreeMapModel().getSettings();
        String rendering = element.getAttributeValue("rendering");
        if (rendering != null) {
            settings.setRendering(RenderingFactory.getInstance().get(rendering));
        }
        String borderThickness = element.getAttributeValue("borderThickness");
        if (borderThickness != null) {
            settings.getDefaultFieldSettings().setBorderThickness(Double.parseDouble(borderThickness));
        }
    }
}
