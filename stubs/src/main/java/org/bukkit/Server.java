// Stand-in for the Bukkit server: loads the jars in plugins/ and reads console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File dir;
	private final Properties properties = new Properties();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console;

	public Server(File dir, String... permissions) throws Exception {
		this.dir = dir;
		File file = new File(dir, "server.properties");
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				properties.load(reader);
			}
		}
		// The console holds only the listed permissions, unlike the Bukkit console, which has
		// every permission.
		console = new CommandSender(List.of(permissions));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), args);
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			server.console(line);
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	public void load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(dir, "plugins/" + description.get("name")));
		for (Object name : ((Map<?, ?>) description.yml.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void console(String line) throws Exception {
		if (line.equals("ping")) {
			ServerListPingEvent event = new ServerListPingEvent();
			pluginManager.callEvent(event);
			System.out.println(event.getMotd());
			return;
		}
		String[] words = line.replaceFirst("^/", "").split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			System.out.println("Unknown command.");
		} else {
			command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Fixed text here, whereas Bukkit gives the running server's version.
	 */
	public String getBukkitVersion() {
		return "1.0-R0.1-SNAPSHOT";
	}

	public String getIp() {
		return properties.getProperty("server-ip", "");
	}

	public int getMaxPlayers() {
		return Integer.parseInt(properties.getProperty("max-players", "20"));
	}

	/**
	 * Always empty here, unlike Bukkit, which returns the players who are online.
	 */
	public Collection<Player> getOnlinePlayers() {
		return List.of();
	}
}
