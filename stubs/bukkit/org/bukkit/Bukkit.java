// Stand-in for the Bukkit API: the console.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
	private static final CommandSender console = new CommandSender("console");

	public static CommandSender getConsoleSender() {
		return console;
	}
}
