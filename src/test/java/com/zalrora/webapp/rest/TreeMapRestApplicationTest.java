/*
 * Runs the rest application, with Jettison's JSON support registered, in a Jersey test container
 * over a temporary datasets folder. It checks the listing, raw reads, JSON conversion and
 * admin-only writes. The folder's relative path, built on "target", is set once as the system
 * property "data". A copy of the stored file is also written beside the folder, outside it, to
 * check that a path climbing out with ".." is answered like a missing file. After each test the
 * admin name and password properties are cleared, so credentials set in one test reach no other.
 */
package com.zalrora.webapp.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.Application;

import java.nio.file.Files;
import java.nio.file.Path;

import org.codehaus.jettison.json.JSONObject;
import org.glassfish.jersey.jettison.JettisonFeature;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.test.JerseyTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rest application as web.xml joins it, over a datasets folder given by a relative name.
 */
public class TreeMapRestApplicationTest extends JerseyTest {
    /**
     * Two CSV rows under a header, and a TreeMap section whose Cushion rendering and thickness 2
     * both differ from the defaults Flat and 1, so the JSON shows whether the section was applied.
     */
    private static final String STORED = "<mtm><data>Region,Sales\nEast,12\nWest,7</data>"
            + "<TreeMap rendering=\"Cushion\" borderThickness=\"2\"/></mtm>";
    private static Path datasets;

    @BeforeAll
    public static void createDatasets() throws Exception {
        datasets = Files.createTempDirectory(Path.of("target"), "datasets");
        Files.writeString(datasets.resolve("stored.mtm"), STORED);
        Files.writeString(datasets.resolve("plain.mtm"), "<mtm><data>Name,Size\nx,3</data></mtm>");
        Files.writeString(datasets.resolve("notes.txt"), "not a TreeMap file");
        Files.createDirectory(datasets.resolve("sub"));
        Files.writeString(datasets.resolve("sub/b.mtm"), STORED);
        // Named after the folder: a folder "datasets123" gets "datasets123-outside.mtm" beside it,
        // which outside() reaches from inside as "../datasets123-outside.mtm".
        Files.writeString(datasets.resolveSibling(datasets.getFileName() + "-outside.mtm"), STORED);
        System.setProperty("data", datasets.toString());
    }

    @AfterEach
    public void clearAdmin() {
        System.clearProperty("admin");
        System.clearProperty("password");
    }

    @Override
    protected Application configure() {
        return ResourceConfig.forApplication(new TreeMapRestApplication()).register(JettisonFeature.class);
    }

    private String outside(String prefix) {
        return prefix + "../" + datasets.getFileName() + "-outside.mtm";
    }

    private String list(String path) {
        return target(path).request().get(String.class).trim();
    }

    @Test
    public void listsTheTreeMapFilesOfAFolderSorted() {
        // Only the .mtm files are listed, by name, so notes.txt and the folder sub are left out.
        // Listing ".." yields an empty list even though the outside file is there.
        assertEquals("[\"plain.mtm\",\"stored.mtm\"]", list("list"));
        assertEquals("[\"b.mtm\"]", list("list/sub"));
        assertEquals("[]", list("list/.."));
    }

    @Test
    public void getReturnsTheRawFileAndNotFoundOtherwise() {
        assertEquals(STORED, target("get/sub/b.mtm").request().get(String.class));
        assertEquals(404, target("get/missing.mtm").request().get().getStatus());
        assertEquals(404, target(outside("get/")).request().get().getStatus());
    }

    @Test
    public void jsonAppliesTheStoredSettingsThenTheQuery() throws Exception {
        JSONObject stored = new JSONObject(target("json/stored.mtm").request().get(String.class));
        assertEquals("{\"rendering\":\"Cushion\",\"borderThickness\":2,\"columns\":[\"Region\",\"Sales\"],"
                + "\"rows\":[[\"East\",12],[\"West\",7]]}", stored.toString());
        // Query parameters are applied after the stored section, so Flat and 3 replace Cushion and
        // 2 while the rows stay the same.
        JSONObject query = new JSONObject(target("json/stored.mtm").queryParam("rendering", "Flat")
                .queryParam("borderThickness", 3).request().get(String.class));
        assertEquals("Flat", query.getString("rendering"));
        assertEquals(3, query.getDouble("borderThickness"));
        assertEquals(stored.getJSONArray("rows").toString(), query.getJSONArray("rows").toString());
    }

    @Test
    public void jsonKeepsTheDefaultsWithoutStoredSettingsAndNotFoundOtherwise() throws Exception {
        JSONObject plain = new JSONObject(target("json/plain.mtm").request().get(String.class));
        assertEquals("Flat", plain.getString("rendering"));
        // plain.mtm has no TreeMap section, so the document keeps its defaults.
        assertEquals(1, plain.getDouble("borderThickness"));
        assertEquals(404, target("json/missing.mtm").request().get().getStatus());
        assertEquals(404, target(outside("json/")).request().get().getStatus());
    }

    @Test
    public void putWritesTheFileForTheAdminAlone() throws Exception {
        Entity<String> file = Entity.text("<mtm><data>A\n1</data></mtm>");
        // Without the admin property the write fails with 500. Once it is set, a wrong name or
        // password answers 404, and the right pair writes the body over plain.mtm with 204.
        assertEquals(500, target("put/new.mtm/boss/secret").request().put(file).getStatus());
        System.setProperty("admin", "boss");
        System.setProperty("password", "secret");
        assertEquals(404, target("put/new.mtm/eve/secret").request().put(file).getStatus());
        assertEquals(404, target("put/new.mtm/boss/wrong").request().put(file).getStatus());
        assertEquals(204, target("put/plain.mtm/boss/secret").request().put(file).getStatus());
        assertEquals(file.getEntity(), Files.readString(datasets.resolve("plain.mtm")));
    }
}
