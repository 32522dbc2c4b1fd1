// Stand-in of Forge's class: categories of integer properties kept in a plain text file, one
// "category {" line, then one "key=value" line a property, then "}".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

    /**
     * Reads nothing here; Forge's constructor loads the file itself, so load() must be called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file, if it exists. */
    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, Property> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.contains("=")) {
                    int split = line.lastIndexOf('=');
                    category.put(line.substring(0, split).trim(), new Property(Integer.parseInt(line.substring(split + 1).trim())));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasCategory(String category) {
        return categories.containsKey(category);
    }

    /** The category's properties by key, made empty when absent. */
    public Map<String, Property> getCategory(String category) {
        return categories.computeIfAbsent(category, name -> new LinkedHashMap<>());
    }

    /** The property, made with the default value when absent. */
    public Property get(String category, String key, int defaultValue) {
        return getCategory(category).computeIfAbsent(key, name -> new Property(defaultValue));
    }

    /** Writes every category to the file, making its folder. */
    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (Map.Entry<String, Map<String, Property>> category : categories.entrySet()) {
                out.println(category.getKey() + " {");
                for (Map.Entry<String, Property> property : category.getValue().entrySet()) {
                    // Forge writes a type prefix, as in I:key=value; this writes bare key=value
                    // lines.
                    out.println("    " + property.getKey() + "=" + property.getValue().getInt());
                }
                out.println("}");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
