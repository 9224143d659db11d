// Rewrites android.support references to androidx in the AARs that still use the support library (ARouter),
// as the Android Gradle plugin's jetifier would. Usage: java -cp <jetifier classpath> Jetify.java <aar dir>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.zip.ZipFile;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // Built once from the jetifier's default config and reused for every AAR the loop
        // rewrites.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // Takes .aar files not named androidx.*; listFiles gives null when the argument is no
        // readable directory, and the loop then throws NullPointerException.
        for (File aar : new File(args[0]).listFiles((d, n) -> n.endsWith(".aar") && !n.startsWith("androidx."))) {
            if (!usesSupportLibrary(aar)) continue;
            File out = new File(aar.getPath() + ".jetified");
            // Output goes to a sibling .jetified file; if transform2 throws, the move never runs
            // and the original AAR stays as it was.
            processor.transform2(Set.of(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + aar.getName());
        }
    }

    static boolean usesSupportLibrary(File aar) throws Exception {
        try (ZipFile zip = new ZipFile(aar)) {
            var entry = zip.getEntry("classes.jar");
            if (entry == null) return false;
            try (var classes = new java.util.zip.ZipInputStream(zip.getInputStream(entry))) {
                while (classes.getNextEntry() != null) {
                    // ISO-8859-1 maps each byte to one char, so the byte text android/support/ is
                    // found in binary class files without decoding errors; each entry of the
                    // nested jar is read whole.
                    String text = new String(classes.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
                    if (text.contains("android/support/")) return true;
                }
            }
            return false;
        }
    }
}
