package nl.dorbelio.advancedfirework.utilities;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;

/**
 * The colours, effect types and powers that menus, presets and translations offer.
 */
public class ListUtil {
	private static final Map<String, Color> COLORS = new LinkedHashMap<>();
	
	static {
		// The order is the colour menus' slot order, 0 to 16.
		COLORS.put("AQUA", Color.AQUA);
		COLORS.put("BLACK", Color.BLACK);
		COLORS.put("BLUE", Color.BLUE);
		COLORS.put("FUCHSIA", Color.FUCHSIA);
		COLORS.put("GRAY", Color.GRAY);
		COLORS.put("GREEN", Color.GREEN);
		COLORS.put("LIME", Color.LIME);
		COLORS.put("MAROON", Color.MAROON);
		COLORS.put("NAVY", Color.NAVY);
		COLORS.put("OLIVE", Color.OLIVE);
		COLORS.put("ORANGE", Color.ORANGE);
		COLORS.put("PURPLE", Color.PURPLE);
		COLORS.put("RED", Color.RED);
		COLORS.put("SILVER", Color.SILVER);
		COLORS.put("TEAL", Color.TEAL);
		COLORS.put("WHITE", Color.WHITE);
		COLORS.put("YELLOW", Color.YELLOW);
	}
	
	public static List<Color> getColors() {
		return List.copyOf(COLORS.values());
	}
	
	/**
	 * The same colours under their upper-case names.
	 */
	public static Map<String, Color> getColorMap() {
		return COLORS;
	}
	
	public static List<FireworkEffect.Type> getFireworkEffectTypes() {
		return Arrays.asList(FireworkEffect.Type.values());
	}
	
	public static List<Integer> getPowers() {
		return List.of(1, 2, 3);
	}
}
