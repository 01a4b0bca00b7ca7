package nl.dorbelio.advancedfirework.groups.types;

import java.util.Arrays;
import java.util.List;

import nl.dorbelio.advancedfirework.groups.objects.FireworkLocation;

public class GroupTypeCycle extends AbstractGroupTypeExecutor {

	/**
	 * Position of the next location to return. It stays within 0 to size - 1 as long as the list
	 * does not shrink.
	 */
	private int index = 0;

	@Override
	public List<FireworkLocation> execute(final List<FireworkLocation> locations) {
		// An empty list throws here, and so does a list that shrank to the current index or below.
		final FireworkLocation loc = locations.get(this.index);

		// With three locations, successive calls return 0, 1, 2, 0, 1, and so on.
		if (++this.index >= locations.size()) {
			this.index = 0; // Restart
		}
		return Arrays.asList(loc);
	}

}
