package app.webbridge;

import java.util.HashSet;

/**
 * File extensions of web resources: scripts, style sheets and pages.
 */
public abstract class WebFileExtensions {
    public static final HashSet<String> webFileExtensions = new HashSet<>();

    static {
        webFileExtensions.add(".js");
        webFileExtensions.add(".css");
        webFileExtensions.add(".html");
    }
}
