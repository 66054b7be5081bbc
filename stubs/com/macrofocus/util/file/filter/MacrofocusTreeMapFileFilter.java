// Stand-in for the outside library's class of the same name: tells the TreeMap files by their name.
package com.macrofocus.util.file.filter;

public class MacrofocusTreeMapFileFilter {
    /**
     * @param name file name or URI
     * @return true for a TreeMap file, whose name ends in ".mtm"
     */
    public boolean accept(String name) {
        return name.endsWith(".mtm");
    }
}
