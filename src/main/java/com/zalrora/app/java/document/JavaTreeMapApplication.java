package com.zalrora.app.java.document;

import com.macrofocus.crossplatform.swing.SwingFactory;
import com.macrofocus.format.swing.SwingFormatFactory;
import com.macrofocus.molap.dataframe.DataFrame;
import com.macrofocus.palette.swing.SwingPaletteFactory;
import com.zalrora.TreeMapSettings;
import com.zalrora.app.document.TreeMapDocument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class JavaTreeMapApplication {
    /**
     * Writes the document's rendering, default border thickness, column names and rows as one JSON object.
     * The factories serve the desktop application's colours and formats, which are not written here.
     *
     * @return the JSON object
     * @throws IOException if a value cannot be written as JSON, such as a border thickness that is not finite
     */
    public static String saveToJSON(TreeMapDocument document, SwingFactory factory, SwingFactory graphicsFactory,
                                    SwingPaletteFactory paletteFactory, SwingFormatFactory formatFactory) throws IOException {
        TreeMapSettings settings = document.getTreeMapModel().getSettings();
        DataFrame<?, String, ?> dataFrame = document.getDataFrame();
        List<List<?>> rows = new ArrayList<List<?>>();
        for (int row = 0; row < dataFrame.getRowCount(); row++) {
            rows.add(dataFrame.getRow(row));
        }
        try {
            JSONObject json = new JSONObject();
            // Written by its name; a rendering of an unknown name is null, and the key is left out.
            json.put("rendering", settings.getRendering());
            json.put("borderThickness", settings.getDefaultFieldSettings().getBorderThickness());
            json.put("columns", dataFrame.getColumns());
            json.put("rows", rows);
            return json.toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
