/*
 * Registers the REST resources (listing, raw download, JSON conversion and upload) and sets up
 * log4j whenever the application object is constructed.
 */
package com.zalrora.webapp.rest;

import jakarta.ws.rs.core.Application;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class TreeMapRestApplication extends Application {
    public TreeMapRestApplication() {
        initLogging();
    }

    @Override
    public Set<Class<?>> getClasses() {
        Set<Class<?>> s = new HashSet<Class<?>>();
        // These are the classes from this package. The same-named classes in the csr package are
        // not the ones added here.
        s.add(ListResource.class);
        s.add(GetResource.class);
        s.add(JSONResource.class);
        s.add(PutResource.class);

        return s;
    }

    /**
     * BasicConfigurator attaches a console appender, and the ERROR root level then silences the
     * libraries' lower-level log output.
     */
    private static void initLogging() {
        BasicConfigurator.configure();
        Logger.getRootLogger().setLevel(Level.ERROR);
    }
}
