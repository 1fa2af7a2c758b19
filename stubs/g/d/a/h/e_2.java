// Stand-in for a text reader library's file helper: reads a text file as UTF-8.
package g.d.a.h;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class e_2 {

    /**
     * The file's whole text as UTF-8, or "" when it cannot be read.
     */
    public static String a(String path) {
        if (path == null) {
            return "";
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            return text.startsWith("\uFEFF") ? text.substring(1) : text;
        } catch (IOException | SecurityException e) {
            return "";
        }
    }
}
