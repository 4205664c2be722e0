// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The lang loader: reads every assets/&lt;domain&gt;/lang/en_us.lang on the class path (directories and jars)
 * into one key-to-text map, the first time a key is looked up.
 */
public class LanguageMap {
    private static final Pattern NUMERIC_FORMAT = Pattern.compile("%(\\d+\\$)?[\\d\\.]*[df]");
    private static final Pattern LANG_PATH = Pattern.compile("assets/[^/]+/lang/en_us\\.lang");
    private static LanguageMap instance;
    private final Map<String, String> entries = new HashMap<String, String>();

    public static synchronized LanguageMap getInstance() {
        if (instance == null) {
            instance = new LanguageMap();
            instance.loadClassPath();
        }
        return instance;
    }

    /** Adds (or overrides) entries from a lang file's lines. */
    public synchronized void load(InputStream in) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = r.readLine()) != null) {
            if (line.startsWith("\uFEFF")) line = line.substring(1);
            if (line.isEmpty() || line.charAt(0) == '#') continue;
            int eq = line.indexOf('=');
            if (eq <= 0) continue;
            // numeric formats (%d, %.2f, %1$d) become plain %s, as the arguments are shown as text
            String value = NUMERIC_FORMAT.matcher(line.substring(eq + 1)).replaceAll("%$1s");
            entries.put(line.substring(0, eq), value);
        }
    }

    private void loadClassPath() {
        ClassLoader cl = LanguageMap.class.getClassLoader();
        try {
            // Loads every domain's en_us.lang found on the class path; the vanilla constructor
            // reads only the minecraft domain's file.
            Enumeration<URL> roots = cl.getResources("assets");
            while (roots.hasMoreElements()) {
                URL u = roots.nextElement();
                if ("file".equals(u.getProtocol())) {
                    File[] domains = new File(URLDecoder.decode(u.getPath(), "UTF-8")).listFiles();
                    if (domains == null) continue;
                    for (File d : domains) {
                        File f = new File(d, "lang/en_us.lang");
                        if (f.isFile()) {
                            InputStream in = new java.io.FileInputStream(f);
                            try {
                                load(in);
                            } finally {
                                in.close();
                            }
                        }
                    }
                } else if ("jar".equals(u.getProtocol())) {
                    JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry je = e.nextElement();
                        if (LANG_PATH.matcher(je.getName()).matches()) {
                            InputStream in = jar.getInputStream(je);
                            try {
                                load(in);
                            } finally {
                                in.close();
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Fails loudly here, whereas the vanilla loader ignores an IOException and keeps
            // whatever entries it read so far.
            throw new RuntimeException("Could not read the lang files", e);
        }
    }

    public synchronized boolean func_94521_b(String key) {
        return entries.containsKey(key);
    }

    /** the text for the key, or the key itself */
    public synchronized String func_74805_b(String key) {
        String v = entries.get(key);
        return v == null ? key : v;
    }

    /** the formatted text for the key; a missing key shows the key and its arguments */
    public synchronized String func_74803_a(String key, Object... args) {
        String v = entries.get(key);
        // A missing key gives the key plus its arguments in brackets here; the game instead
        // formats the key itself with the arguments.
        if (v == null) {
            if (args.length == 0) return key;
            StringBuilder b = new StringBuilder(key).append(" [");
            for (int i = 0; i < args.length; i++) b.append(i == 0 ? "" : ", ").append(args[i]);
            return b.append(']').toString();
        }
        try {
            return String.format(v, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + v;
        }
    }
}
