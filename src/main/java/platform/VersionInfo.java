package platform;

/**
 * A library's name and version, as the app's components report them.
 */
public final class VersionInfo {
    public final String name;
    public final String version;

    public VersionInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
