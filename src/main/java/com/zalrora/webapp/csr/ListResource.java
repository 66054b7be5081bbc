/*
 * Serves the same TreeMap.html page for any path not handled by a more specific resource. It
 * treats that path as a dataset folder, passes it to the page as "datasetPath", and leaves
 * "dataset" null.
 */
package com.zalrora.webapp.csr;

import com.macrofocus.common.properties.MutableProperties;
import com.macrofocus.common.properties.SimpleProperties;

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

/**
 * This template matches every path, including the empty one. When it is registered beside the
 * ".mtm" template, JAX-RS prefers the template with more literal characters, so those requests go
 * there instead.
 */
@Path("/{datasetPath:.*}")
public class ListResource {
    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response getTreeMapAsResponse(@PathParam("datasetPath") String datasetPath) {
        InputStream in = null;
        try (InputStream templateStream = getClass().getResourceAsStream("TreeMap.html")) {
            String relativePath = TreeMapServerApplication.getRelativePath(datasetPath);

            MutableProperties<String> properties = new SimpleProperties();
            properties.createProperty("relativePath", relativePath);
            properties.createProperty("datasetPath", datasetPath);
            // A null dataset tells the page that no single file is selected.
            properties.createProperty("dataset", null);

            String template = new String(templateStream.readAllBytes());
            template = template.replaceAll("\\{\\{relativePath\\}\\}", relativePath);
            template = template.replaceAll("\\{\\{document.cookie\\}\\}", TreeMapServerApplication.toCookie(properties));
            template = template.replaceAll("\\{\\{locale\\}\\}", Locale.getDefault().toString());
            in = new ByteArrayInputStream(template.getBytes());
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            throw new WebApplicationException(404);
        }

        return Response.ok(in).build();
    }
}
