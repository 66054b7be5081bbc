// Stand-in for the outside library's class of the same name: the data and sections of one TreeMap (.mtm) file.
package com.macrofocus.data.source;

import com.macrofocus.molap.dataframe.DataFrame;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nu.xom.Document;
import nu.xom.Element;

/**
 * The file is an XML document whose <code>data</code> element holds CSV text, the first line naming the
 * columns, beside one element for each application's section.
 */
public class DataSource {
    private final Document document;

    DataSource(Document document) {
        this.document = document;
    }

    /**
     * @param options not needed by this stand-in
     * @return the CSV data, where a value that parses as a number is a number
     * @throws IOException if the file has no data element
     * @throws SQLException never here: the data are read from the file, not a database
     */
    public DataFrame<Integer, String, Object> loadDataFrame(Object options) throws IOException, SQLException {
        Element data = document.getRootElement().getFirstChildElement("data");
        if (data == null) {
            throw new IOException("No data element in the TreeMap file");
        }
        String[] lines = data.getValue().trim().split("\\R");
        List<List<Object>> rows = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            List<Object> row = new ArrayList<>();
            for (String value : lines[i].split(",", -1)) {
                try {
                    row.add(new BigDecimal(value).doubleValue());
                } catch (NumberFormatException e) {
                    row.add(value);
                }
            }
            rows.add(row);
        }
        return new DataFrame<>(Arrays.asList(lines[0].split(",", -1)), rows);
    }

    /**
     * @param name name of the section, such as the application's
     * @return a new document holding a copy of that section, or <code>null</code> if the file has none
     */
    public Document getDocument(String name) {
        Element section = document.getRootElement().getFirstChildElement(name);
        return section == null ? null : new Document((Element) section.copy());
    }
}
