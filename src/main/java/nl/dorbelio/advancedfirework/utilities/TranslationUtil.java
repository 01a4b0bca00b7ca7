/*
 * Gives English names for firework types and the named Color constants. It also looks up their
 * localized names in the translations config under keys built by ConfigUtil. The English color
 * names feed ConfigUtil.getColorConfigName, so they decide the config keys as well as the display
 * text.
 */
package nl.dorbelio.advancedfirework.utilities;

import nl.dorbelio.advancedfirework.configs.TranslationsConfig;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;

public class TranslationUtil {
	//Color and type translations
	public static String getDefaultEnglishTranslationFireworkType(FireworkEffect.Type type) {
		// Any type not listed falls through to "Unkown".
		switch (type) {
			case BALL:
				return "Ball";
			case BALL_LARGE:
				return "Large Ball";
			case BURST:
				return "Burst";
			case CREEPER:
				return "Creeper";
			case STAR:
				return "Star";
			default:
				return "Unkown";
		}
	}
	
	public static String getDefaultEnglishTranslation(Color color) {
		// == compares references, so only the Color constant objects themselves match. Any other
		// Color instance gives "Unkown", even one with the same RGB values.
		if (color == Color.AQUA) return "Aqua";
		if (color == Color.BLACK) return "Black";
		if (color == Color.BLUE) return "Blue";
		if (color == Color.FUCHSIA) return "Fuchsia";
		if (color == Color.GRAY) return "Gray";
		if (color == Color.GREEN) return "Green";
		if (color == Color.LIME) return "Lime";
		if (color == Color.MAROON) return "Maroon";
		if (color == Color.NAVY) return "Navy";
		if (color == Color.OLIVE) return "Olive";
		if (color == Color.ORANGE) return "Orange";
		if (color == Color.PURPLE) return "Purple";
		if (color == Color.RED) return "Red";
		if (color == Color.SILVER) return "Silver";
		if (color == Color.TEAL) return "Teal";
		if (color == Color.WHITE) return "White";
		if (color == Color.YELLOW) return "Yellow";
		return "Unkown";
	}
	
	public static String getColorTranslation(Color color) {
		// No default is passed, so the result depends on the built key existing; Color.RED looks
		// up "color-red".
		return ConfigUtil.getColorizedFromConfig(TranslationsConfig.translationsConfig, ConfigUtil.getColorConfigName(color));
	}
	
	public static String getFireworkTypeTranslation(FireworkEffect.Type type) {
		// FireworkEffect.Type.BURST looks up "type-burst".
		return ConfigUtil.getColorizedFromConfig(TranslationsConfig.translationsConfig, ConfigUtil.getFireworkTypeConfigName(type));
	}
}
