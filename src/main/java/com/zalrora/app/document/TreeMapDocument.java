package com.zalrora.app.document;

import com.macrofocus.colormap.ColorMapFactory;
import com.macrofocus.crossplatform.CPFactory;
import com.macrofocus.igraphics.CPImageFactory;
import com.macrofocus.molap.dataframe.DataFrame;
import com.macrofocus.molap.persistence.DataSourcePersistence;
import com.zalrora.TreeMapModel;

/**
 * A data frame and the treemap that shows it.
 *
 */
public class TreeMapDocument {
    private final DataFrame<?, String, ?> dataFrame;
    private final TreeMapModel treeMapModel = new TreeMapModel();

    /**
     * The name, location, persistence and factories serve the desktop application; holding the data and
     * the treemap's settings needs none of them.
     */
    public TreeMapDocument(String name, String location, DataFrame<?, String, ?> dataFrame,
                           DataSourcePersistence persistence, CPFactory<?, ?, ?> factory,
                           ColorMapFactory colorMapFactory, CPImageFactory imageFactory) {
        this.dataFrame = dataFrame;
    }

    public DataFrame<?, String, ?> getDataFrame() {
        return dataFrame;
    }

    public TreeMapModel getTreeMapModel() {
        return treeMapModel;
    }
}
