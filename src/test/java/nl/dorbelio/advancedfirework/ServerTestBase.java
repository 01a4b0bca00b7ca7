package nl.dorbelio.advancedfirework;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Firework;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Starts the plug-in on the stand-in server in an empty folder before each test, as a server
 * loads it, and stops it afterwards. Tests act through the server's typed lines.
 */
public abstract class ServerTestBase {
    protected static final File FOLDER = new File("plugins/AdvancedFirework");

    protected StandInServer server;
    private boolean stopped;

    /**
     * The update check reads a versions file on this machine: the plug-in's own version, unless a
     * test writes another and restarts.
     */
    @BeforeEach
    void startServer() throws Exception {
        deleteFolder(new File("plugins"));
        writeVersions("AFT 1.0.0");
        YamlConfiguration options = new YamlConfiguration();
        options.set("update-url", new File("versions.txt").toURI().toString());
        options.save(new File(FOLDER, "Options.yml"));
        server = new StandInServer(null);
        server.start(getClass().getClassLoader());
    }

    protected static void writeVersions(String text) throws IOException {
        Files.writeString(Path.of("versions.txt"), text);
    }

    @AfterEach
    void stopServer() {
        if (!stopped) {
            server.stop();
        }
    }

    /** Stops the server, then starts a new one on the same files. */
    protected void restart() throws Exception {
        stop();
        stopped = false;
        server = new StandInServer(null);
        server.start(getClass().getClassLoader());
    }

    protected void stop() {
        server.stop();
        stopped = true;
    }

    /** Performs the lines and returns what they showed. */
    protected List<String> run(String... lines) {
        int from = server.shown().size();
        for (String line : lines) {
            server.perform(line);
        }
        return List.copyOf(server.shown().subList(from, server.shown().size()));
    }

    /** Every firework in the world, oldest first. */
    protected List<Firework> fireworks() {
        return server.getWorld().getEntities().stream().filter(e -> e instanceof Firework).map(e -> (Firework) e).toList();
    }

    /** Sets one option in Options.yml and reloads with /fwr, as an admin does. */
    protected void setOption(String key, Object value) throws IOException {
        File file = new File(FOLDER, "Options.yml");
        YamlConfiguration options = YamlConfiguration.loadConfiguration(file);
        options.set(key, value);
        options.save(file);
        run("/fwr");
    }

    protected static void deleteFolder(File folder) throws IOException {
        if (folder.exists()) {
            try (Stream<Path> paths = Files.walk(folder.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }
}
