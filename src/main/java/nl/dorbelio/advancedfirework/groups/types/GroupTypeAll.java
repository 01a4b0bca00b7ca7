/*
 * Executor that hands back the very list it was given, so every location is kept.
 */
package nl.dorbelio.advancedfirework.groups.types;

import java.util.List;

import nl.dorbelio.advancedfirework.groups.objects.FireworkLocation;

public class GroupTypeAll extends AbstractGroupTypeExecutor {

	@Override
	public List<FireworkLocation> execute(final List<FireworkLocation> locations) {
		return locations; // Return all locations
	}

}
