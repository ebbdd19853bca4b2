/*
 * Serves as the plugin entry point: on enable it loads or creates three YAML files under
 * plugins/EMail, connects to MySQL, creates the table and registers the email command executor.
 * The loaded configs are kept in public static fields that other classes read directly. Configs
 * must run before Commands because creating the email executor initializes its static message
 * fields from languagecfg. On disable the MySQL connection is closed.
 */
package de.obratra.servergoogle;

import de.obratra.commands.email;
import de.obratra.util.MYSQL;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class index extends JavaPlugin {
	
	public static File mysqlfile;
	public static FileConfiguration mysqlcfg;
	
	public static File languagefile;
	public static FileConfiguration languagecfg;
	
	public static File cfgfile;
	public static FileConfiguration cfg;
	
	
	

	@Override
	public void onEnable() {
		// Runs first so the config fields are filled before anything reads them.
		Configs();
		MYSQL.connect();
		MYSQL.createTable();
		// Runs after the table exists, so a command arriving right after enable finds it.
		Commands();
		mysqlcfg.options().copyDefaults(true);
		Bukkit.getConsoleSender().sendMessage("§6§l[§b§lEMail§6§l] §aOnEnable!!!");
	}
	
	@Override
	public void onDisable() {
		MYSQL.close();
		Bukkit.getConsoleSender().sendMessage("§6§l[§b§lEMail§6§l] §cOnDisable!!!");
	}
	
	private void Commands() {
		// The executor is created here, which triggers the static initialization of email and its
		// language lookups.
		getCommand("email").setExecutor(new email());
	}
	
	private void Configs() {
		mysqlfile = new File("plugins/EMail","MYSQL.yml");
		mysqlcfg = YamlConfiguration.loadConfiguration(mysqlfile);
		// Defaults are written only when the whole MYSQL section is absent; a file that has the
		// section but lacks one key keeps that key missing.
		if(!mysqlcfg.contains("MYSQL")) {
			mysqlcfg.set("MYSQL.Host","localhost");
			mysqlcfg.set("MYSQL.Database", "user_data");
			mysqlcfg.set("MYSQL.Port", 3306);
			mysqlcfg.set("MYSQL.User", "root");
			mysqlcfg.set("MYSQL.Password", "");
			mysqlcfg.set("MYSQL.Table", "users");
		}
		try {
			// Saving on every enable writes the defaults on first start, leaving an editable file
			// for the next start.
			mysqlcfg.save(mysqlfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		languagefile = new File("plugins/EMail","LANGUAGE.yml");
		languagecfg = YamlConfiguration.loadConfiguration(languagefile);
		// Same rule as above: a LANGUAGE section missing one message key is not completed, and
		// email would then read that message as missing.
		if(!languagecfg.contains("LANGUAGE")) {
			languagecfg.set("LANGUAGE.MysqlConnect","&6&l[&b&lEMail&6&l] &aMysql Verbindung hergestellt");
			languagecfg.set("LANGUAGE.MysqlFailConnect","&6&l[&b&lEMail&6&l] &cMysql Verbindung nicht möglich");
			languagecfg.set("LANGUAGE.MysqlDisconnect","&6&l[&b&lEMail&6&l] &cMysql Verbindung getrennt");
			languagecfg.set("LANGUAGE.FailCreateAccount","&6&l[&b&lEMail&6&l] &cDu bist bereits eingetragen!!!");
			languagecfg.set("LANGUAGE.CreateAccount","&6&l[&b&lEMail&6&l] &aEmail Erfolgreich eingetragen auf dein Account!!!");
			languagecfg.set("LANGUAGE.FailDatabase","&6&l[&b&lEMail&6&l] &cKeine Verbindung zur datenbank!!!");
			languagecfg.set("LANGUAGE.FailPwMax","&6&l[&b&lEMail&6&l] &cDein passwort ist zu groß max 50 zeichen!!!");
			languagecfg.set("LANGUAGE.FailPwMin","&6&l[&b&lEMail&6&l] &cDein passwort ist zu klein min 4 zeichen!!!");
			languagecfg.set("LANGUAGE.FailEmail","&6&l[&b&lEMail&6&l] &cDu hast keine gültige E-Mail Adresse angegeben!!!");
			languagecfg.set("LANGUAGE.FailDeleteAccount","&6&l[&b&lEMail&6&l] &cDu bist nicht eingetragen um dein Account zu löschen!!!");
			languagecfg.set("LANGUAGE.DeleteAccount","&6&l[&b&lEMail&6&l] &aEmail Erfolgreich gelöscht !!!");
			languagecfg.set("LANGUAGE.NoPlayer","&6&l[&b&lEMail&6&l] &cDu bist kein spieler sondern eine konsole!!!");
		}
		try {
			languagecfg.save(languagefile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		cfgfile = new File("plugins/EMail","CONFIG.yml");
		cfg = YamlConfiguration.loadConfiguration(cfgfile);
		if(!cfg.contains("CONFIG")) {
			// Status 0 becomes the status value of each row inserted by the set subcommand.
			cfg.set("CONFIG.Status", 0);
		}
		try {
			cfg.save(cfgfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
