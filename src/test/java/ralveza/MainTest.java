package ralveza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Test;

/**
 * Loads the plug-in through plugin.yml in the stand-in server and drives it as the server's console does.
 */
public class MainTest {
	private final File folder = new File("target/server");
	private final File config = new File(folder, "plugins/Ralveza/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Main plugin;

	private void start(String... configLines) throws Exception {
		config.delete();
		if (configLines.length > 0) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), Arrays.asList(configLines));
		}
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		plugin = (Main) server.load();
	}

	/** Runs the lines and returns what they printed, colour codes left out. */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesDefaultsKeepsEditsAndReadsStorage() throws Exception {
		start();
		assertTrue(config().contains("noPermission: '{prefix} &cJe hebt hier geen toestemming voor!'"));
		assertTrue(plugin.pokes.isEmpty());

		start("noPermission: Nee", "storage:", "- a", "- b");
		assertTrue(config().contains("noPermission: Nee"));
		assertEquals(Arrays.asList("a", "b"), plugin.pokes);
	}
}
