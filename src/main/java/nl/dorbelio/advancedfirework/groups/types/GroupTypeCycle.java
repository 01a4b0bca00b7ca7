package nl.dorbelio.advancedfirework.groups.types;

import java.util.Arrays;
import java.util.List;

import nl.dorbelio.advancedfirework.groups.objects.FireworkLocation;

public class GroupTypeCycle extends AbstractGroupTypeExecutor {

	/**
	 * Position of the next location to return, from 0 to size - 1.
	 */
	private int index = 0;

	@Override
	public List<FireworkLocation> execute(final List<FireworkLocation> locations) {
		// A list that shrank to the current index or below starts over. An empty list throws here.
		if (this.index >= locations.size()) {
			this.index = 0;
		}
		final FireworkLocation loc = locations.get(this.index);

		// With three locations, successive calls return 0, 1, 2, 0, 1, and so on.
		if (++this.index >= locations.size()) {
			this.index = 0; // Restart
		}
		return Arrays.asList(loc);
	}

}
