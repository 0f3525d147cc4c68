// A plain stand-in for Forge's config file for Minecraft 1.8.9, not Forge: each category a block
// "name {" ... "}", each setting a line name=value with its comment above it.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();

    /**
     * Unlike Forge, whose constructor already reads the file, this stub reads nothing until load
     * is called.
     */
    public Configuration(File file)
    {
        this.file = file;
    }

    public void load()
    {
        this.categories.clear();

        if (!this.file.exists())
        {
            return;
        }

        try
        {
            String category = null;

            for (String line : Files.readAllLines(this.file.toPath(), StandardCharsets.UTF_8))
            {
                line = line.trim();
                int equals = line.indexOf('=');

                if (line.endsWith("{"))
                {
                    category = line.substring(0, line.length() - 1).trim();
                }
                else if (category != null && equals > 0 && !line.startsWith("#"))
                {
                    // Forge's type prefix such as S: is not stripped here, so it stays part of the
                    // key.
                    this.category(category).put(line.substring(0, equals), new Property(line.substring(equals + 1), false));
                }
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    private Map<String, Property> category(String name)
    {
        Map<String, Property> category = this.categories.get(name);

        if (category == null)
        {
            category = new LinkedHashMap<String, Property>();
            this.categories.put(name, category);
        }

        return category;
    }

    public Property get(String category, String name, String defaultValue)
    {
        Property property = this.category(category).get(name);

        if (property == null)
        {
            property = new Property(defaultValue, true);
            this.category(category).put(name, property);
        }

        return property;
    }

    public Property get(String category, String name, boolean defaultValue)
    {
        return this.get(category, name, String.valueOf(defaultValue));
    }

    public Property get(String category, String name, int defaultValue)
    {
        return this.get(category, name, String.valueOf(defaultValue));
    }

    public String getString(String name, String category, String defaultValue, String comment)
    {
        Property property = this.get(category, name, defaultValue);
        // Forge appends the default to this comment; this stub keeps the comment exactly as given.
        property.comment = comment;
        return property.value;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
    {
        return Boolean.parseBoolean(this.getString(name, category, String.valueOf(defaultValue), comment));
    }

    /**
     * minValue and maxValue are ignored here, while Forge clamps the parsed value into that range.
     */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
    {
        try
        {
            return Integer.parseInt(this.getString(name, category, String.valueOf(defaultValue), comment));
        }
        catch (NumberFormatException e)
        {
            return defaultValue;
        }
    }

    public boolean hasChanged()
    {
        for (Map<String, Property> category : this.categories.values())
        {
            for (Property property : category.values())
            {
                if (property.changed)
                {
                    return true;
                }
            }
        }

        return false;
    }

    public void save()
    {
        List<String> lines = new ArrayList<String>();

        for (Map.Entry<String, Map<String, Property>> category : this.categories.entrySet())
        {
            lines.add(category.getKey() + " {");

            for (Map.Entry<String, Property> setting : category.getValue().entrySet())
            {
                if (setting.getValue().comment != null)
                {
                    lines.add("    # " + setting.getValue().comment);
                }

                // No type prefix is written, unlike Forge's S:, B: or I: before each name.
                lines.add("    " + setting.getKey() + "=" + setting.getValue().value);
                setting.getValue().changed = false;
            }

            lines.add("}");
        }

        try
        {
            this.file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(this.file.toPath(), lines, StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
