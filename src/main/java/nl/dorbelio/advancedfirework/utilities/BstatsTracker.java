/*
 * Registers the plugin with the bStats Metrics library and attaches pie charts. Each of the five
 * boolean options reports its current value. Five more charts report how many presets, groups,
 * locations, fountains and shows the group module holds. Chart values come from suppliers, so they
 * are read whenever metrics are collected, not at construction.
 */
package nl.dorbelio.advancedfirework.utilities;

import nl.dorbelio.advancedfirework.AdvancedFirework;
import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.groups.FireworkGroupModule;

public class BstatsTracker {
	private static final int B_STATS_ID = 20305;
	
	private final Metrics metrics;
	
	public BstatsTracker(AdvancedFirework advancedFirework,
	                     FireworkGroupModule fireworkGroupModule) {
		// metrics must be assigned before trackBooleanOption runs, because that method adds charts
		// to this field.
		this.metrics = new Metrics(advancedFirework, B_STATS_ID);
		
		//Booleans
		trackBooleanOption("give-firework");
		trackBooleanOption("firework-on-join");
		trackBooleanOption("show-walk");
		trackBooleanOption("Own-Firework-Ride");
		trackBooleanOption("update-check");
		
		//Counts
		this.metrics.addCustomChart(new SimplePie("firework_presets", () -> String.valueOf(fireworkGroupModule.getPresets().size())));
		this.metrics.addCustomChart(new SimplePie("firework_groups", () -> String.valueOf(fireworkGroupModule.getGroups().size())));
		this.metrics.addCustomChart(new SimplePie("firework_locations", () -> String.valueOf(fireworkGroupModule.getLocations().size())));
		this.metrics.addCustomChart(new SimplePie("firework_fountains", () -> String.valueOf(fireworkGroupModule.getFountains().size())));
		this.metrics.addCustomChart(new SimplePie("firework_shows", () -> String.valueOf(fireworkGroupModule.getShows().size())));
	}
	
	private void trackBooleanOption(String option) {
		// The chart id is the option name with dashes turned into underscores and lowercased, so
		// "Own-Firework-Ride" becomes "own_firework_ride". The value reads Options.o at collection
		// time, defaulting to false, and is sent as "true" or "false".
		this.metrics.addCustomChart(new SimplePie(option.replace("-", "_").toLowerCase(), () -> String.valueOf(Options.o.getBoolean(option, false))));
	}
}
