// Stand-in for the outside library's class of the same name: opens a TreeMap (.mtm) file as a data source.
package com.macrofocus.data.source;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import nu.xom.Builder;
import nu.xom.ParsingException;

public class DataSourceFactory {
    /**
     * Reads the file at the URL: one XML document holding the data and the sections of the applications.
     *
     * @param url location of the file
     * @param application name of the application that opens it; the file holds the sections of all of them
     * @return the file's data source
     * @throws IOException if the file cannot be read or is not well-formed
     */
    public static DataSource getDataSource(URL url, String application) throws IOException {
        try (InputStream in = url.openStream()) {
            return new DataSource(new Builder().build(in));
        } catch (ParsingException e) {
            throw new IOException("Not a well-formed TreeMap file: " + url, e);
        }
    }
}
