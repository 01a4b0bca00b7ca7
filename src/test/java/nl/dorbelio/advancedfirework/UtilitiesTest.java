/*
 * Tests two helpers: menu sizes rounded to whole rows, and the extra rows the give-firework option
 * adds.
 */
package nl.dorbelio.advancedfirework;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import nl.dorbelio.advancedfirework.configs.Options;
import nl.dorbelio.advancedfirework.utilities.ItemUtil;

import org.junit.jupiter.api.Test;

class UtilitiesTest extends ServerTestBase {

    @Test
    void inventorySizeRoundsUpToWholeRowsOfNineUpTo54() {
        List<Integer> sizes = List.of(-1, 0, 9, 10, 18, 19, 27, 28, 36, 37, 45, 46, 100).stream().map(ItemUtil::getInventorySize).toList();
        // Sizes round up to a multiple of 9 within 9 to 54. For example, 10 gives 18, while 0 and
        // -1 give 9, and 46 and 100 give 54.
        assertEquals(List.of(9, 9, 9, 18, 18, 27, 27, 36, 36, 45, 45, 54, 54), sizes);
    }

    @Test
    void giveFireworkMakesRoomForTheGiveRowOnlyWhenTheOptionIsOnAndTheMenuShowsIt() throws Exception {
        assertEquals(27, Options.giveFirework(true));
        // The text TRUE still counts as on, and the extra room appears only when the argument is
        // true.
        setOption("give-firework", "TRUE");
        assertEquals(45, Options.giveFirework(true));
        assertEquals(27, Options.giveFirework(false));
    }
}
