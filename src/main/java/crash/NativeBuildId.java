package crash;

/**
 * A native library in a crash report: its architecture, file name and build id.
 */
public final class NativeBuildId {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public NativeBuildId(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
