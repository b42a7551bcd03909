package ziputil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacking of the offline packages.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Writes one entry below destDir under entryName (a folder entry only makes its folder) and
     * adds its path to extracted. Returns false when it could not be written.
     */
    public static boolean extractEntry(File destDir, List<String> extracted, ZipFile zipFile, ZipEntry entry, String entryName) {
        File target = new File(destDir, entryName);
        if (entry.isDirectory()) {
            return target.isDirectory() || target.mkdirs();
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        extracted.add(target.getAbsolutePath());
        return true;
    }
}
