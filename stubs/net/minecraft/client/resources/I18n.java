// A plain stand-in for Minecraft 1.8.9's translations, not the game: lines key=text of a language file.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class I18n
{
    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    /**
     * Reads assets/<domain>/lang/en_US.lang from the classpath, as the game does for each mod.
     */
    public static void load(String domain)
    {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                I18n.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang"), StandardCharsets.UTF_8)))
        {
            for (String line; (line = reader.readLine()) != null; )
            {
                int equals = line.indexOf('=');

                if (equals > 0 && !line.startsWith("#"))
                {
                    TEXTS.put(line.substring(0, equals), line.substring(equals + 1));
                }
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static String func_135052_a(String key, Object... args)
    {
        String text = TEXTS.get(key);
        return text == null ? key : String.format(text, args);
    }
}
