/*
 * Tests the plugin end to end through the Server class: start() sends System.out into a buffer,
 * builds a server in a fresh temporary folder with the given console permissions and loads the
 * built plugin, and run() feeds one console line and returns what was printed. Each test compares
 * that text, or a file the plugin wrote, with an exact expected string.
 */
package me.tellatra;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.Year;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TellaTraTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static final String PREFIX = "§7[§6TellaTra§7] §a";

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server start(String... permissions) throws Exception {
		// The console sender and the ping command both print to System.out, so capturing it here
		// is how replies reach the assertions.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		Server server = new Server(dir.getRoot(), permissions);
		server.load(new File("target/classes"));
		return server;
	}

	private String run(Server server, String line) throws Exception {
		// Cleared first so the result holds only this line's output, not the enable output or
		// earlier commands.
		out.reset();
		server.console(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void enablingWritesTheDefaultConfig() throws Exception {
		start();
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")),
				Files.readString(dir.getRoot().toPath().resolve("plugins/TellaTra/config.yml")));
	}

	@Test
	public void setmotdRepliesAndWarnsOfLongLines() throws Exception {
		Server server = start("emc.admin");
		assertEquals(PREFIX + "§aThe first line of the server motd has been succesfully changed!\n",
				run(server, "/setmotd 1 &cHello"));
		// The 45-character text draws the length warning, which is printed before the success
		// reply.
		assertEquals(PREFIX + "§cThe motd could be too long and it won´t be show the your full text!\n"
				+ PREFIX + "§aThe last line of the server motd has been succesfully changed!\n",
				run(server, "setmotd 2 " + "x".repeat(45)));
	}

	@Test
	public void setmotdWithoutLineOrTextShowsUsage() throws Exception {
		Server server = start("emc.admin");
		String usage = PREFIX + "§cUse: /setmotd <Line> <Your text>\n";
		assertEquals(usage, run(server, "setmotd 3 text"));
		assertEquals(usage, run(server, "setmotd 1"));
	}

	@Test
	public void setmotdNeedsPermission() throws Exception {
		assertEquals(PREFIX + "§4You are not allowed to use this Command! You need the following permission: §7'§cemc.admin§7'\n",
				run(start(), "setmotd 1 text"));
	}

	@Test
	public void pingFillsInTheSavedLines() throws Exception {
		// Written before start because the Server constructor reads server.properties only once.
		Files.writeString(dir.newFile("server.properties").toPath(), "server-ip=127.0.0.1\nmax-players=7\n");
		Server server = start("emc.admin");
		run(server, "setmotd 1 &a%onlineplayers%/%maxplayers% on %ip%");
		run(server, "setmotd 2 &b%version% %year%");
		// A second server started without permissions still prints the saved lines, because both
		// servers use the same temporary folder, where the first saved them. The 0 comes from the
		// empty player list, and the 7 and the IP come from server.properties.
		assertEquals("§a0/7 on 127.0.0.1 \n§b1.0 " + Year.now() + " \n", run(start(), "ping"));
	}
}
