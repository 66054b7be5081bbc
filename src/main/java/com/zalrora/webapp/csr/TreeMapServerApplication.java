package com.zalrora.webapp.csr;

import com.macrofocus.common.properties.MutableProperties;

import jakarta.ws.rs.core.Application;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

/**
 * Serves the HTML pages, whose scripts read the data from the rest application.
 *
 */
public class TreeMapServerApplication extends Application {
    @Override
    public Set<Class<?>> getClasses() {
        Set<Class<?>> s = new HashSet<Class<?>>();
        s.add(ListResource.class);
        s.add(GetResource.class);

        return s;
    }

    /**
     * The way from a page back to the application root.
     *
     * @param path path of the page below the root
     * @return "../" once for each slash in the path
     */
    public static String getRelativePath(String path) {
        return "../".repeat((int) path.chars().filter(c -> c == '/').count());
    }

    /**
     * The properties in cookie form, for the page's script to set as cookies.
     *
     * @param properties the values to hand to the page
     * @return "name=value; name=value" in the order the properties were created, each value URL-encoded
     * and a null value written empty
     */
    public static String toCookie(MutableProperties<String> properties) {
        StringJoiner cookie = new StringJoiner("; ");
        for (Map.Entry<String, String> property : properties.getProperties().entrySet()) {
            String value = property.getValue();
            cookie.add(property.getKey() + "=" + (value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8)));
        }
        return cookie.toString();
    }
}
