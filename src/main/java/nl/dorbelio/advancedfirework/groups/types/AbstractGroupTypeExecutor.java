/*
 * Contract for picking, from a group's locations, the ones a group type returns.
 */
package nl.dorbelio.advancedfirework.groups.types;

import java.util.List;

import nl.dorbelio.advancedfirework.groups.objects.FireworkLocation;

public abstract class AbstractGroupTypeExecutor {

    public abstract List<FireworkLocation> execute(List<FireworkLocation> locations);

}
