/*
 * Lists the TreeMap files in the datasets root, or in a subdirectory of it, as a JSON array of
 * base names. TreeMapProperties.getFiles does the filtering and alphabetical sort. This class
 * keeps only entries that are visible, readable regular files. File system and argument errors are
 * logged rather than returned, so the caller always gets an array, possibly empty.
 */
package com.zalrora.webapp.rest;

import com.zalrora.webapp.TreeMapProperties;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.core.UriInfo;

import java.net.URI;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.NameScope;
import org.apache.commons.vfs2.VFS;
import org.codehaus.jettison.json.JSONArray;

/**
 * Returns all TreeMap files.
 *
 */
@Path("/list")
public class ListResource {
    /**
     * The runtime injects the request URI information.
     */
    @Context
    UriInfo uriInfo;

    /**
     * Returns the list of files under the root directory.
     *
     * @return list of file names
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public JSONArray getFilesAsJsonArray() {
        // A null path means the datasets root itself.
        return getFilesAsJsonArray(null);
    }

    /**
     * Returns the list of files under the given directory.
     *
     * @param datasetPath relative file path
     * @return list of file names
     */
    @GET
    @Path("{datasetPath:.*}")
    @Produces(MediaType.APPLICATION_JSON)
    public JSONArray getFilesAsJsonArray(@PathParam("datasetPath") String datasetPath) {
        JSONArray filenameArray = new JSONArray();
        try {
            FileSystemManager fsManager = VFS.getManager();
            FileObject directory = fsManager.resolveFile(TreeMapProperties.getDatasetsLocation());
            if (datasetPath != null) {
                // DESCENDENT_OR_SELF accepts the root itself as well as paths below it, and throws
                // FileSystemException for any path that leaves the root.
                directory = directory.resolveFile(datasetPath, NameScope.DESCENDENT_OR_SELF);
            }

            FileObject[] files = TreeMapProperties.getFiles(directory);

            // Convert to JSON
            if (files != null) {
                for (FileObject file : files) {
                    // Directories and hidden or unreadable files are skipped, even when they
                    // passed the treemap filter.
                    if (!file.isHidden() && file.isReadable() && file.getType() == FileType.FILE) {
                        UriBuilder ub = uriInfo.getAbsolutePathBuilder();
                        String filename = file.getName().getBaseName();
                        URI fileUri = ub.path(filename).build();
                        filenameArray.put(filename);
                    }
                }
            }
        } catch (FileSystemException | NullPointerException | IllegalArgumentException e) {
            // The array built so far is still returned. If listing fails before the loop, the
            // result is "[]" with status 200.
            e.printStackTrace();
        }

        return filenameArray;
    }
}
