/*
 * Turns a ".mtm" dataset into the JSON the browser view consumes. It loads the file as a data
 * frame and wraps it in a TreeMapDocument built with Swing factories. When the file carries an
 * embedded TreeMap XML document, it restores those saved settings. It then applies the optional
 * rendering and border overrides from the query, so these win over saved values, and serializes
 * the document to JSON.
 */
package com.zalrora.webapp.rest;

import com.macrofocus.application.ApplicationModelFactory;
import com.macrofocus.colormap.swing.SwingColorMapFactory;
import com.macrofocus.crossplatform.swing.SwingFactory;
import com.macrofocus.data.source.DataSource;
import com.macrofocus.data.source.DataSourceFactory;
import com.macrofocus.format.swing.SwingFormatFactory;
import com.macrofocus.igraphics.swing.SwingImageFactory;
import com.macrofocus.molap.dataframe.DataFrame;
import com.macrofocus.palette.swing.SwingPaletteFactory;
import com.macrofocus.persistence.xom.XomElement;
import com.macrofocus.persistence.xom.XomElementFactory;
import com.zalrora.AggregationFactory;
import com.zalrora.AlgorithmFactory;
import com.zalrora.RenderingFactory;
import com.zalrora.app.document.TreeMapDocument;
import com.zalrora.app.document.persistence.TreeMapPersistence;
import com.zalrora.app.java.document.JavaTreeMapApplication;
import com.zalrora.app.java.document.persistence.DefaultColorMapState;
import com.zalrora.webapp.TreeMapProperties;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.awt.Color;
import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.SQLException;

import nu.xom.Document;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.NameScope;
import org.apache.commons.vfs2.VFS;

/**
 * Returns TreeMap data as JSON.
 *
 */
@Path("/json/{file:.*}.mtm")
public class JSONResource {
    /**
     * Both query parameters are optional, and null leaves the loaded setting untouched. A
     * non-numeric borderThickness fails JAX-RS conversion, which the runtime reports as 404.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getTreeMapAsResponse(@PathParam("file") String file,
                                         @QueryParam("rendering") String rendering,
                                         @QueryParam("borderThickness") Double borderThickness) {
        InputStream in = null;
        try {
            FileSystemManager fsManager = VFS.getManager();
            FileObject directory = fsManager.resolveFile(TreeMapProperties.getDatasetsLocation());
            // DESCENDENT scope keeps resolution inside the datasets directory.
            FileObject fileObject = directory.resolveFile(file + ".mtm", NameScope.DESCENDENT);

            URL dataURL = fileObject.getURL();
            // The same URL also serves as the document's file name and external form below.
            DataSource dataSource = DataSourceFactory.getDataSource(dataURL, "TreeMap");
            DataFrame<?, String, ?> dataFrame = dataSource.loadDataFrame(null);
            TreeMapDocument document = new TreeMapDocument(dataURL.getFile(), dataURL.toExternalForm(), dataFrame,
                    null, SwingFactory.getInstance(),
                    SwingColorMapFactory.getInstance(), SwingImageFactory.getInstance());
            
            // The XML comes from the same data source. A null value means nothing was saved, so
            // the document keeps its defaults.
            Document xml = dataSource.getDocument(ApplicationModelFactory.TREEMAP_APP);
            if (xml != null) {
                XomElementFactory elementFactory = new XomElementFactory();
                // Every factory argument is the Swing variant, matching those given to the
                // document, so restored colors, fonts and palettes use the same types.
                TreeMapPersistence<Color, Font, File> persistance = new TreeMapPersistence<>(document, 
                        SwingFactory.getInstance(),
                        SwingFactory.getInstance(),
                        AggregationFactory.getInstance(),
                        SwingPaletteFactory.getInstance(),
                        SwingFormatFactory.getInstance(),
                        AlgorithmFactory.getInstance(),
                        elementFactory, 
                        new DefaultColorMapState(SwingFactory.getInstance(),  SwingPaletteFactory.getInstance(), elementFactory));
                // Loading must come before the overrides below, or saved settings would overwrite
                // them.
                persistance.load(new XomElement(xml.getRootElement()));
            }

            // Adjust rendering style, if specified
            if (rendering != null) {
                // The rendering name is looked up through RenderingFactory.
                document.getTreeMapModel().getSettings().setRendering(RenderingFactory.getInstance().get(rendering));
            }

            // Adjust border size, if specified
            if (borderThickness != null) {
                // For example, "?borderThickness=2.0" sets a border of 2.0 on the default field
                // settings, which apply to fields without their own settings.
                document.getTreeMapModel().getSettings().getDefaultFieldSettings().setBorderThickness(borderThickness);
            }

            // Serialization reads the document after all settings are applied.
            String json = JavaTreeMapApplication.saveToJSON(document, 
                    SwingFactory.getInstance(),
                    SwingFactory.getInstance(),
                    SwingPaletteFactory.getInstance(),
                    SwingFormatFactory.getInstance());

            in = new ByteArrayInputStream(json.getBytes());
        } catch (SQLException e) {
            // Each failure kind is logged and ends as 404. FileNotFoundException and
            // FileSystemException must be caught before IOException, their supertype.
            e.printStackTrace();
            throw new WebApplicationException(404);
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

        return Response.ok(in).build();
    }
}
