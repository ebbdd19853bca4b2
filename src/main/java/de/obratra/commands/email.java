/*
 * Handles the player email command: "set <email> <password>" registers an account row and "reset"
 * deletes it. Each branch checks its inputs and the database state in a fixed order and answers
 * with a message loaded from the language config. Returning false for an unknown subcommand or
 * wrong argument count lets Bukkit show the command's usage. The console gets the noplayer message
 * instead of running anything.
 */
package de.obratra.commands;

import de.obratra.servergoogle.index;
import de.obratra.util.AccountManager;
import de.obratra.util.MYSQL;

import java.nio.charset.StandardCharsets;

import com.google.common.hash.Hashing;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class email implements CommandExecutor {
	
	/**
	 * These static messages are read once, when the class is first initialized, so
	 * index.languagecfg must already be loaded by then; later edits to the language file are not
	 * picked up until reload.
	 */
	public static String createemail = ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString("LANGUAGE.CreateAccount"));
	public static String failcreate = ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString("LANGUAGE.FailCreateAccount"));
	public static String maxpw = ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString("LANGUAGE.FailPwMax"));
	public static String minpw = ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString("LANGUAGE.FailPwMin"));
	public static String failemail = ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString("LANGUAGE.FailEmail"));
	public static String deleteemail = ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString("LANGUAGE.DeleteAccount"));
	public static String faildelete = ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString("LANGUAGE.FailDeleteAccount"));
	public static String faildb = ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString("LANGUAGE.FailDatabase"));
	public static String noplayer = ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString("LANGUAGE.NoPlayer"));

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Only players can use the command, since both subcommands key the account row on the
		// sender's UUID.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// Three arguments select "set" and one selects "reset"; any other count returns false.
			if(args.length == 3) {
				if(args[0].equalsIgnoreCase("set")) {
					// The email check is only that it contains "@", so "a@" passes and
					// "user.example" fails with failemail.
					if(args[1].contains("@")) {
						// Together with the next check, the password length must be 4 to 50: "abc"
						// (3) gets minpw, 50 characters pass, 51 get maxpw.
						if(args[2].length() > 3) {
							if(args[2].length() < 51) {
								if(MYSQL.isConnected()) {
									// Refusing a second insert keeps at most one row per UUID from
									// this command.
									if(!AccountManager.HaveAccount(p.getUniqueId().toString())) {
										// The password is stored as the lowercase hex MD5 of its
										// UTF-8 bytes, passed to MYSQL.update for the single ?
										// placeholder; the status column takes CONFIG.Status from
										// the plugin config.
										MYSQL.update("INSERT INTO " + MYSQL.table +" (uuid, player_name, e_mail, password, status) VALUES ('" + p.getUniqueId().toString() + "', '" + escape(p.getName()) +"', '" + escape(args[1]) + "', ?, '" + index.cfg.getInt("CONFIG.Status") + "')", Hashing.md5().hashString(args[2], StandardCharsets.UTF_8).toString());
										p.sendMessage(createemail);
										return true;
									} else {
										p.sendMessage(failcreate);
										return true;
									}
								} else {
									p.sendMessage(faildb);
									return true;
								}
							} else {
								p.sendMessage(maxpw);
								return true;
							}
						} else {
							p.sendMessage(minpw);
							return true;
						}
					} else {
						p.sendMessage(failemail);
						return true;
					}
				} else {
					return false;
				}
			} else if(args.length == 1) {
				if(args[0].equalsIgnoreCase("reset")) {
					if(MYSQL.isConnected()) {
						if(AccountManager.HaveAccount(p.getUniqueId().toString())) {
							// The UUID string contains only hex digits and hyphens, so it is
							// concatenated directly into the WHERE clause.
							MYSQL.update("DELETE FROM " + MYSQL.table + " WHERE uuid='" + p.getUniqueId().toString() + "'");
							p.sendMessage(deleteemail);
							return true;
						} else {
							p.sendMessage(faildelete);
							return true;
						}
					} else {
						p.sendMessage(faildb);
						return true;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			// Console senders get a reply but the command still returns true so no usage text is
			// printed.
			Bukkit.getConsoleSender().sendMessage(noplayer);
			return true;
		}
	}

	// Escapes backslashes and single quotes so user input stays inside its SQL string literal
	private static String escape(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}

}
