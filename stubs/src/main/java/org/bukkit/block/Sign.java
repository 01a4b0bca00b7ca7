// Stand-in for the Bukkit API: only the members that the plug-in and bStats call.
package org.bukkit.block;

/**
 * The four lines of a sign.
 */
public class Sign extends BlockState {
    private final String[] lines = {"", "", "", ""};

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }

    public String[] getLines() {
        return lines.clone();
    }
}
