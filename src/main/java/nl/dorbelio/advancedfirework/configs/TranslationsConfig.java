/*
 * Builds plugins/AdvancedFirework/Translations.yml from three default sources: each
 * TranslationKeys constant, each colour from ListUtil.getColors() and each FireworkEffect.Type.
 * config() binds and loads the file, then saveDefaults() adds the absent entries through
 * ConfigUtil.saveIfNotExists and writes the file back.
 */
package nl.dorbelio.advancedfirework.configs;

import java.io.File;

import nl.dorbelio.advancedfirework.utilities.ConfigUtil;
import nl.dorbelio.advancedfirework.utilities.ListUtil;
import nl.dorbelio.advancedfirework.utilities.TranslationKeys;
import nl.dorbelio.advancedfirework.utilities.TranslationUtil;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class TranslationsConfig {

    public static File translationsFile;
    public static FileConfiguration translationsConfig;

    public static void config() {
        translationsFile = new File("plugins/AdvancedFirework", "Translations.yml");
        translationsConfig = YamlConfiguration.loadConfiguration(translationsFile);
        saveDefaults();
    }

    public static void saveDefaults() {
        // INFO is set each time; the entries after it go through saveIfNotExists instead.
        translationsConfig.set("INFO", "Advanced Firework translations config");

        for (TranslationKeys translation : TranslationKeys.values()) {
            ConfigUtil.saveIfNotExists(translationsConfig, translation.getKey(), translation.getDefaultValue());
        }

        for (Color color : ListUtil.getColors()) {
            // Colour and type defaults get '&f' ahead of the English name from TranslationUtil,
            // under a key built by ConfigUtil.
            ConfigUtil.saveIfNotExists(translationsConfig,
                    ConfigUtil.getColorConfigName(color),
                    "&f" + TranslationUtil.getDefaultEnglishTranslation(color));
        }

        // Iterating Type.values() means each type in the server's Bukkit API gets an entry with no
        // change here.
        for (FireworkEffect.Type type : FireworkEffect.Type.values()) {
            ConfigUtil.saveIfNotExists(translationsConfig,
                    ConfigUtil.getFireworkTypeConfigName(type),
                    "&f" + TranslationUtil.getDefaultEnglishTranslationFireworkType(type));
        }

        try {
            translationsConfig.save(translationsFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the configuration as it stands, adding no defaults.
     */
    public static void save() {
        try {
            translationsConfig.save(translationsFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YamlConfiguration.loadConfiguration(translationsFile);
    }
}
