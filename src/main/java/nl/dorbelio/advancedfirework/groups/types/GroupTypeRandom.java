/*
 * Executor that returns a one-element list holding a uniformly chosen location.
 */
package nl.dorbelio.advancedfirework.groups.types;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import nl.dorbelio.advancedfirework.groups.objects.FireworkLocation;

public class GroupTypeRandom extends AbstractGroupTypeExecutor {

	private Random random = new Random();

	@Override
	public List<FireworkLocation> execute(final List<FireworkLocation> locations) {
		// An empty list makes nextInt throw IllegalArgumentException.
		final int r = this.random.nextInt(locations.size());
		return Arrays.asList(locations.get(r));
	}

}
