/*
 * Streams the raw bytes of one ".mtm" file found below the configured datasets location, with the
 * TreeMap media type. A file that is missing, or that resolves outside that directory, produces
 * 404.
 */
package com.zalrora.webapp.rest;

import com.zalrora.webapp.TreeMapProperties;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.NameScope;
import org.apache.commons.vfs2.VFS;

/**
 * Returns the raw content of a TreeMap file.
 *
 */
@Path("/get/{file:.*}.mtm")
public class GetResource {

    @GET
    @Produces("application/x-treemap")
    public Response getTreeMapAsResponse(@PathParam("file") String file) {
        InputStream in = null;
        try {
            FileSystemManager fsManager = VFS.getManager();
            FileObject directory = fsManager.resolveFile(TreeMapProperties.getDatasetsLocation());
            // DESCENDENT scope rejects names that escape the datasets directory with
            // FileSystemException.
            FileObject fileObject = directory.resolveFile(file + ".mtm", NameScope.DESCENDENT);
            in = new BufferedInputStream(fileObject.getURL().openStream());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new WebApplicationException(404);
        } catch (FileSystemException e) {
            e.printStackTrace();
            throw new WebApplicationException(404);
        } catch (IOException e) {
            e.printStackTrace();
            throw new WebApplicationException(404);
        }

        // The response owns the open stream and writes it out as the body.
        return Response.ok(in).build();
    }
}
