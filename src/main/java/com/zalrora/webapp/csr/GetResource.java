/*
 * Serves the HTML page for a request ending in ".mtm" by filling the bundled TreeMap.html
 * template. It checks whether that dataset file exists under the datasets location and stores
 * either a JSON endpoint path or null as the "dataset" property. It then substitutes the relative
 * path, a cookie string built from the properties, and the default locale into the template, and
 * returns the bytes.
 */
package com.zalrora.webapp.csr;

import com.macrofocus.common.properties.MutableProperties;
import com.macrofocus.common.properties.SimpleProperties;
import com.zalrora.webapp.TreeMapProperties;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.NameScope;
import org.apache.commons.vfs2.VFS;

/**
 * The template captures everything before ".mtm", including slashes, so a request for
 * "sales/q1.mtm" yields file "sales/q1".
 */
@Path("/{file:.*}.mtm")
public class GetResource {

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response getTreeMapAsResponse(@PathParam("file") String file) {
        InputStream in = null;
        try (InputStream templateStream = getClass().getResourceAsStream("TreeMap.html")) {
            FileSystemManager fsManager = VFS.getManager();
            FileObject directory = fsManager.resolveFile(TreeMapProperties.getDatasetsLocation());
            // NameScope.DESCENDENT makes VFS refuse a name that resolves outside the datasets
            // directory by throwing FileSystemException, which becomes a 404 below.
            FileObject fileObject = directory.resolveFile(file + ".mtm", NameScope.DESCENDENT);
            String relativePath = TreeMapServerApplication.getRelativePath(file);

            MutableProperties<String> properties = new SimpleProperties();
            properties.createProperty("relativePath", relativePath);
            if (fileObject == null || !fileObject.exists()) {
                properties.createProperty("dataset", null);
            } else {
                // For file "sales/q1" and a relativePath R, the page is pointed at R +
                // "rest/json/sales/q1.mtm", the JSON resource's URL.
                String dataset = relativePath + "rest/json/" + file + ".mtm";
                properties.createProperty("dataset", dataset);
            }

            // Decoding here and encoding below both use the platform default charset.
            String template = new String(templateStream.readAllBytes());
            template = template.replaceAll("\\{\\{relativePath\\}\\}", relativePath);
            template = template.replaceAll("\\{\\{document.cookie\\}\\}", TreeMapServerApplication.toCookie(properties));
            template = template.replaceAll("\\{\\{locale\\}\\}", Locale.getDefault().toString());
            in = new ByteArrayInputStream(template.getBytes());
        } catch (FileSystemException e) {
            // Both file system and read failures end as 404.
            e.printStackTrace();
            throw new WebApplicationException(404);
        } catch (IOException e) {
            e.printStackTrace();
            throw new WebApplicationException(404);
        }

        return Response.ok(in).build();
    }
}
