package com.zalrora.webapp.rest;

import com.zalrora.webapp.TreeMapProperties;

import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.WebApplicationException;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.NameScope;
import org.apache.commons.vfs2.VFS;

/**
 * Uploads and replaces files. To succeed, the request must contain the configured admin name and a value
 * matching the configured password system property.
 * 
 */
@Path("/put/{filename}/{admin}/{md5}")
public class PutResource {

    /**
     * {filename} has no regex, so it matches a single path segment. Uploads therefore land
     * directly in the datasets folder.
     */
    @PUT
    public void put(@PathParam("filename") String filename,
                    @PathParam("admin") String admin,
                    @PathParam("md5") String md5,
                    byte[] in) {

        // If upload is not enabled, return HTTP response code 500
        if (!TreeMapProperties.isUploadEnabled()) {
            // Without the admin property, every upload is answered with 500.
            throw new WebApplicationException(500);
        }

        // Check if admin
        if (admin == null || !admin.equals(TreeMapProperties.getAdmin())) {
            // A wrong admin and a wrong password both give 404, the same answer as a missing file.
            throw new WebApplicationException(404);
        }

        // Check password
        if (md5 == null || !md5.equals(TreeMapProperties.getPassword())) {
            // The md5 segment must equal the password property exactly, with no hashing here. If
            // the property is unset, every upload fails.
            throw new WebApplicationException(404);
        }

        // Create the new file on the local file system
        FileObject file;
        try {
            FileSystemManager fsManager = VFS.getManager();
            FileObject directory = fsManager.resolveFile(TreeMapProperties.getDatasetsLocation());
            // DESCENDENT scope rejects names outside the datasets folder, and the
            // FileSystemException becomes a 404.
            file = directory.resolveFile(filename, NameScope.DESCENDENT);
            if (!file.exists()) {
                file.createFile();
            }

        } catch (FileSystemException e) {
            e.printStackTrace();
            throw new WebApplicationException(e, 404);
        }

        // Write the file
        try (OutputStream os = file.getContent().getOutputStream()) {
            os.write(in);
        } catch (FileSystemException e) {
            e.printStackTrace();
            throw new WebApplicationException(e, 404);
        } catch (IOException e) {
            e.printStackTrace();
            throw new WebApplicationException(e, 404);
        }
    }
}
