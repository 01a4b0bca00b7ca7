// Part of the stand-in Bukkit server (not the real thing): its start.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * java -jar server.jar PLUGIN.jar: loads the plug-in, then reads one action a line
 * from standard input until "stop" or the end of the input.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar server.jar PLUGIN.jar");
            System.exit(2);
        }
        StandInServer server = new StandInServer(System.out);
        server.start(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        boolean running = true;
        while (running && (line = in.readLine()) != null) {
            System.out.println("> " + line);
            running = server.perform(line);
        }
        if (running) {
            server.stop();
        }
        System.exit(0); // bStats' worker thread would keep the process alive
    }
}
