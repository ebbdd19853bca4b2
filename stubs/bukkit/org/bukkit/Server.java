// Stand-in for a Bukkit server: enables the plug-in, runs the commands typed on standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static JavaPlugin load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, cmd) -> plugin.commands.put(name, new Command(cmd.get("usage"))));
		return plugin;
	}

	public static void dispatch(JavaPlugin plugin, CommandSender sender, String line) {
		String[] words = line.split("\\s+");
		Command cmd = plugin.getCommand(words[0]);
		// A false result sends the usage text unchanged here, whereas Bukkit also replaces
		// <command> in it with the label and sends each line separately.
		if(!cmd.executor.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(cmd.usage);
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+", 2);
			if(words.length < 2) continue;
			dispatch(plugin, words[0].equals("console") ? Bukkit.getConsoleSender() : new Player(words[0]), words[1]);
		}
		plugin.onDisable();
	}
}
