// Stand-in for the Bukkit API: a YAML settings file; none reads as empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try {
			cfg.data.putAll(new Yaml().load(file.exists() ? Files.readString(file.toPath()) : "{}"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cfg;
	}
}
