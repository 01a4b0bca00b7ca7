/*
 * Ties each group type name to an executor; getExecutor() returns a new instance on each call, so
 * state such as the cycle position belongs to the caller.
 */
package nl.dorbelio.advancedfirework.groups.types;

import java.util.Arrays;
import java.util.stream.Collectors;

public enum GroupType {

    ALL(new GroupTypeAll()),
    RANDOM(new GroupTypeRandom()),
    CYCLE(new GroupTypeCycle());

    private AbstractGroupTypeExecutor executor;

    GroupType(final AbstractGroupTypeExecutor executor) {
        this.executor = executor;
    }

    public AbstractGroupTypeExecutor getExecutor() {
        try {
            // Needs a public no-argument constructor; on failure the shared constant instance is
            // returned.
            return executor.getClass().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return executor;
        }
    }

    public static String stringList() {
        return Arrays.stream(GroupType.values())
                .map(i -> i.toString().toLowerCase())
                .sorted()
                .collect(Collectors.joining(", "));
    }

}
