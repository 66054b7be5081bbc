/*
 * Starts the pages' application in a Jersey test container over a temporary folder that holds one
 * TreeMap file in a subfolder. It then fetches pages and checks the relative path and cookie
 * string each one carries. The folder's path is set once, for the class, as the system property
 * "data".
 */
package com.zalrora.webapp.csr;

import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.ws.rs.core.Application;

import java.nio.file.Files;
import java.nio.file.Path;

import org.glassfish.jersey.test.JerseyTest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The pages' application as web.xml joins it.
 */
public class TreeMapServerApplicationTest extends JerseyTest {
    @BeforeAll
    public static void createDatasets() throws Exception {
        Path datasets = Files.createTempDirectory(Path.of("target"), "pages");
        Files.createDirectory(datasets.resolve("sub"));
        Files.writeString(datasets.resolve("sub/b.mtm"), "<mtm><data>A\n1</data></mtm>");
        System.setProperty("data", datasets.toString());
    }

    @Override
    protected Application configure() {
        return new TreeMapServerApplication();
    }

    private String page(String path) {
        return target(path).request().get(String.class);
    }

    @Test
    public void datasetPagePointsAtTheJsonOfItsFile() {
        String page = page("sub/b.mtm");
        assertTrue(page.contains("var relativePath = \"../\";"), page);
        // "sub/b.mtm" holds one slash, so the way back is "../". The dataset is that prefix, then
        // "rest/json/", then the path, with each slash URL-encoded as %2F.
        assertTrue(page.contains("\"relativePath=..%2F; dataset=..%2Frest%2Fjson%2Fsub%2Fb.mtm\""), page);
        // An unknown file leaves both values empty.
        assertTrue(page("nothere.mtm").contains("\"relativePath=; dataset=\""));
    }

    @Test
    public void folderPageNamesItsFolder() {
        assertTrue(page("sub/").contains("\"relativePath=..%2F; datasetPath=sub%2F; dataset=\""));
        // The root page "" has no slash, so its relative path and folder are empty.
        assertTrue(page("").contains("\"relativePath=; datasetPath=; dataset=\""));
    }
}
