// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(File file, InputStream defaultsIn) {
		this.file = file;
		flatten("", new Yaml().load(defaultsIn), defaults);
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				flatten("", new Yaml().load(reader), values);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private static void flatten(String prefix, Map<?, ?> map, Map<String, Object> into) {
		map.forEach((key, value) -> {
			if (value instanceof Map) {
				flatten(prefix + key + ".", (Map<?, ?>) value, into);
			} else {
				into.put(prefix + key, value);
			}
		});
	}

	public String getString(String path) {
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	/**
	 * Returns the configuration itself, whereas Bukkit returns a separate options object.
	 */
	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	@SuppressWarnings("unchecked")
	public void save() {
		Map<String, Object> root = new LinkedHashMap<>();
		values.forEach((path, value) -> {
			String[] keys = path.split("\\.");
			Map<String, Object> map = root;
			for (int i = 0; i < keys.length - 1; i++) {
				map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
			}
			map.put(keys[keys.length - 1], value);
		});
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(root, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
