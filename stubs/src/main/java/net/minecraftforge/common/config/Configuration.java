// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A config file in Forge's text format: categories in braces (a category named "a.b" is written inside "a"),
 * properties as TYPE:name=value or TYPE:name < values one per line >, comments as # lines. Getters add a
 * missing property with its default, which marks the config changed.
 */
public class Configuration
{
    public static final String NEW_LINE = System.lineSeparator();

    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();
    private boolean changed;

    public Configuration(File file)
    {
        this.file = file;
    }

    public File getConfigFile()
    {
        return file;
    }

    public boolean hasChanged()
    {
        return changed;
    }

    public void load()
    {
        categories.clear();
        changed = false;
        // A missing file is not created here, whereas Forge's load makes an empty file and its
        // folders.
        if (!file.isFile())
        {
            changed = true;
            return;
        }
        List<String> lines;
        try
        {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new RuntimeException("Could not read config " + file, e);
        }
        Deque<String> stack = new ArrayDeque<String>();
        Property list = null;
        List<String> listValues = null;
        for (String raw : lines)
        {
            String line = raw.trim();
            if (list != null)
            {
                if (line.equals(">"))
                {
                    list.values = listValues.toArray(new String[0]);
                    list = null;
                }
                else
                    listValues.add(line);
                continue;
            }
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            if (line.endsWith("{"))
            {
                String name = unquote(line.substring(0, line.length() - 1).trim());
                stack.push(stack.isEmpty() ? name : stack.peek() + "." + name);
                category(stack.peek());
            }
            else if (line.equals("}"))
            {
                if (!stack.isEmpty())
                    stack.pop();
            }
            else if (line.length() > 2 && line.charAt(1) == ':' && !stack.isEmpty())
            {
                char type = line.charAt(0);
                String rest = line.substring(2);
                if (rest.endsWith("<"))
                {
                    String name = unquote(rest.substring(0, rest.length() - 1).trim());
                    list = new Property(name, type, new String[0]);
                    listValues = new ArrayList<String>();
                    category(stack.peek()).put(name, list);
                }
                else
                {
                    int eq = rest.indexOf('=');
                    if (eq < 0)
                        continue;
                    String name = unquote(rest.substring(0, eq).trim());
                    category(stack.peek()).put(name, new Property(name, type, rest.substring(eq + 1)));
                }
            }
        }
    }

    public void save()
    {
        StringBuilder out = new StringBuilder("# Configuration file").append(NEW_LINE).append(NEW_LINE);
        for (String cat : categories.keySet())
            if (cat.indexOf('.') < 0)
                writeCategory(out, cat, 0);
        try
        {
            if (file.getParentFile() != null)
                file.getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new RuntimeException("Could not write config " + file, e);
        }
        changed = false;
    }

    private void writeCategory(StringBuilder out, String fullName, int depth)
    {
        String pad = indent(depth);
        String shortName = fullName.substring(fullName.lastIndexOf('.') + 1);
        out.append(pad).append(quote(shortName)).append(" {").append(NEW_LINE).append(NEW_LINE);
        for (Property p : categories.get(fullName).values())
        {
            String in = indent(depth + 1);
            if (p.comment != null && !p.comment.isEmpty())
                for (String c : p.comment.split("\r?\n"))
                    out.append(in).append("# ").append(c).append(NEW_LINE);
            if (p.isList)
            {
                out.append(in).append(p.type).append(':').append(quote(p.name)).append(" <").append(NEW_LINE);
                for (String v : p.values)
                    out.append(indent(depth + 2)).append(v).append(NEW_LINE);
                out.append(in).append(" >").append(NEW_LINE);
            }
            else
                out.append(in).append(p.type).append(':').append(quote(p.name)).append('=').append(p.value).append(NEW_LINE);
            out.append(NEW_LINE);
        }
        for (String cat : categories.keySet())
            if (cat.startsWith(fullName + ".") && cat.indexOf('.', fullName.length() + 1) < 0)
                writeCategory(out, cat, depth + 1);
        out.append(pad).append('}').append(NEW_LINE).append(NEW_LINE);
    }

    private static String indent(int depth)
    {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < depth; i++)
            b.append("    ");
        return b.toString();
    }

    private static String quote(String name)
    {
        return name.matches("[A-Za-z0-9_\\-.]+") ? name : "\"" + name + "\"";
    }

    private static String unquote(String name)
    {
        return name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }

    /** The category's properties, making it (and its parents) when missing. */
    private Map<String, Property> category(String name)
    {
        String key = name.toLowerCase(java.util.Locale.ENGLISH);
        Map<String, Property> cat = categories.get(key);
        if (cat == null)
        {
            categories.put(key, cat = new TreeMap<String, Property>());
            int dot = key.lastIndexOf('.');
            if (dot > 0)
                category(key.substring(0, dot));
        }
        return cat;
    }

    private Property get(String category, String key, char type, String defaultValue, String comment)
    {
        Map<String, Property> cat = category(category);
        Property p = cat.get(key);
        if (p == null || p.isList || p.type != type)
        {
            p = new Property(key, type, defaultValue);
            cat.put(key, p);
            changed = true;
        }
        p.comment = comment;
        return p;
    }

    private Property getList(String category, String key, char type, String[] defaultValues, String comment)
    {
        Map<String, Property> cat = category(category);
        Property p = cat.get(key);
        if (p == null || !p.isList || p.type != type)
        {
            p = new Property(key, type, defaultValues);
            cat.put(key, p);
            changed = true;
        }
        p.comment = comment;
        return p;
    }

    public Property get(String category, String key, int[] defaultValues, String comment)
    {
        String[] values = new String[defaultValues.length];
        for (int i = 0; i < values.length; i++)
            values[i] = Integer.toString(defaultValues[i]);
        return getList(category, key, 'I', values, comment);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
    {
        return get(category, name, 'B', Boolean.toString(defaultValue), comment + " [default: " + defaultValue + "]").getBoolean(defaultValue);
    }

    /** The value, clamped to [minValue, maxValue]; an unreadable value gives the default. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
    {
        Property p = get(category, name, 'I', Integer.toString(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        int v = p.getInt(defaultValue);
        return v < minValue ? minValue : v > maxValue ? maxValue : v;
    }

    public String getString(String name, String category, String defaultValue, String comment)
    {
        return get(category, name, 'S', defaultValue, comment + " [default: " + defaultValue + "]").getString();
    }

    public String[] getStringList(String name, String category, String[] defaultValue, String comment)
    {
        return getList(category, name, 'S', defaultValue, comment + " [default: " + java.util.Arrays.toString(defaultValue) + "]").getStringList();
    }
}
