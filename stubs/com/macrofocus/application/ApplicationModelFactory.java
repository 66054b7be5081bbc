// Stand-in for the outside library's class of the same name: only the constant that this project reads.
package com.macrofocus.application;

public class ApplicationModelFactory {
    /**
     * Name of the treemap application's section in a data file.
     */
    public static final String TREEMAP_APP = "TreeMap";
}
