package com.zalrora.webapp;

import com.macrofocus.util.file.filter.MacrofocusTreeMapFileFilter;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import org.apache.commons.vfs2.FileFilter;
import org.apache.commons.vfs2.FileFilterSelector;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSelectInfo;
import org.apache.commons.vfs2.FileSystemException;

/**
 * Configuration read from system properties.
 * 
 */
public class TreeMapProperties {
    /**
     * The file system location of the TreeMap files.
     * 
     * @return the datasets location, "data" if not set, a relative one made absolute against the working
     *         directory
     */
    public static String getDatasetsLocation() {
        // Both the property key and its default are "data", so with nothing set the datasets
        // folder is named "data".
        return new File(System.getProperty("data", "data")).getAbsolutePath();
    }

    /**
     * Check if upload is enabled.
     *
     * @return true if enabled, otherwise false
     */
    public static boolean isUploadEnabled() {
        // Uploads depend only on the admin property being present; an empty value still enables
        // them.
        return getAdmin() != null;
    }

    /**
     * Name of the administrator.
     *
     * @return name of the administrator
     */
    public static String getAdmin() {
        return System.getProperty("admin");
    }

    /**
     * Password for the administrator to upload/replace files.
     *
     * @return password or <code>null</code> if not set
     */
    public static String getPassword() {
        return System.getProperty("password");
    }

    /**
     * Login username.
     *
     * @return username or <code>null</code> if not set
     */
    public static String getUsername() {
        return System.getProperty("username");
    }

    /**
     * Return all the treemap files under this directory.
     * 
     * @param dir parent directory name
     * @return list of files
     * @throws FileSystemException if the directory cannot be searched
     */
    public static FileObject[] getFiles(FileObject dir) throws FileSystemException {
        // Built once and shared by every accept call during the search.
        final MacrofocusTreeMapFileFilter fileFilter = new MacrofocusTreeMapFileFilter();
        // Load all treemap files in the specified directory
        FileObject[] files = dir.findFiles(new FileFilterSelector(new FileFilter() {
            @Override
            public boolean accept(FileSelectInfo fileSelectInfo) {
                // The filter is given the full file URI string from toString, not just the base
                // name.
                return fileFilter.accept(fileSelectInfo.getFile().toString());
            }
        }));

        // Sort files alphabetically
        if (files != null) {
            // Sorts by base name with case-sensitive String.compareTo, so "Zeta" precedes "alpha".
            // The sort is stable, so equal names keep their findFiles order.
            Arrays.sort(files, new Comparator<FileObject>() {
                @Override
                public int compare(FileObject o1, FileObject o2) {
                    return o1.getName().getBaseName().compareTo(o2.getName().getBaseName());
                }
            });

        }

        // May be null; every caller checks for that before iterating.
        return files;
    }
}
