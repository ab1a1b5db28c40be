// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	public final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
	}

	public String get(String key) {
		return String.valueOf(yml.get(key));
	}

	/**
	 * Gives the text "null" when version is missing, whereas Bukkit rejects such a plugin.yml.
	 */
	public String getVersion() {
		return get("version");
	}
}
