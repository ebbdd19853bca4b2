/*
 * Tests the email command against a live local MySQL database, user_data, by loading the plug-in
 * through the Server stub. Before each test the plug-in's YAML files and the users table are
 * removed, the shared console log is cleared and a fresh plug-in is enabled. After each test the
 * plug-in is disabled and must report no connection. The run method returns only the replies to
 * the lines it sends, and query gives the first column of the first row, or null.
 */
package de.obratra;

import static org.junit.jupiter.api.Assertions.*;

import de.obratra.commands.email;
import de.obratra.util.MYSQL;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;

class EMailTest {
	/**
	 * This is static, so one database connection serves every test, separate from the plug-in's
	 * own.
	 */
	static Statement db;
	List<String> console = Bukkit.getConsoleSender().messages;
	Player steve = new Player("Steve");
	JavaPlugin plugin;

	@BeforeEach
	void enable() throws Exception {
		if(db == null) db = DriverManager.getConnection("jdbc:mysql://localhost:3306/user_data", "root", "").createStatement();
		for(String name : List.of("MYSQL", "LANGUAGE", "CONFIG")) Files.deleteIfExists(Path.of("plugins/EMail/" + name + ".yml"));
		db.execute("DROP TABLE IF EXISTS users");
		console.clear();
		load();
	}

	@AfterEach
	void disable() {
		plugin.onDisable();
		assertFalse(MYSQL.isConnected());
	}

	void load() throws Exception {
		plugin = Server.load();
		plugin.onEnable();
	}

	void edit(String file, String from, String to) throws Exception {
		// Disabling first closes the plug-in's connection and checks that it closed; the next load
		// then reads the edited file.
		disable();
		Path path = Path.of("plugins/EMail/" + file);
		Files.writeString(path, Files.readString(path).replace(from, to));
		load();
	}

	List<String> run(CommandSender sender, String... lines) {
		// The returned list is the sender's own, so after clearing it holds only the replies to
		// these lines.
		sender.messages.clear();
		for(String line : lines) Server.dispatch(plugin, sender, line);
		return sender.messages;
	}

	String query(String sql) throws Exception {
		ResultSet rs = db.executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void enableWritesSettingsAndKeepsEditsDisableCloses() throws Exception {
		edit("CONFIG.yml", "Status: 0", "Status: 2");
		assertTrue(console.get(2).endsWith("getrennt"));
		run(steve, "email set a@b.de secret");
		assertEquals("2", query("SELECT status FROM users"));
	}

	@Test
	void setStoresAccountAndNamesEachMistake() throws Exception {
		String usage = "/email set <email> <password> | /email reset";
		db.execute("TRUNCATE mysql.general_log");
		// With the general log written to a table, every statement the server receives is recorded
		// for the check below.
		db.execute("SET GLOBAL log_output = 'TABLE', general_log = 1");
		// The address with an apostrophe is accepted, and a second set for the same player fails.
		// An empty, unknown or other subcommand each gets the usage text.
		assertEquals(List.of(email.createemail, email.failemail, email.minpw, email.maxpw, email.failcreate, usage, usage, usage),
			run(steve, "email set o'neil@x.de secret", "email set x.de secret", "email set a@b.de 123", "email set a@b.de " + "x".repeat(51), "email set a@b.de secret", "email", "email foo", "email add a b"));
		assertEquals(steve.getUniqueId() + " Steve o'neil@x.de 5ebe2294ecd0e0f08eab7690d2a6ee69 0", query("SELECT CONCAT_WS(' ', uuid, player_name, e_mail, password, status) FROM users"));
		db.execute("SET GLOBAL general_log = 0");
		// The plain password text must not appear in any statement the server received.
		assertNull(query("SELECT argument FROM mysql.general_log WHERE argument LIKE '%secret%'"));
	}

	@Test
	void resetDeletesAccount() throws Exception {
		assertEquals(List.of(email.createemail, email.deleteemail, email.faildelete), run(steve, "email set a@b.de secret", "email reset", "email reset"));
		assertNull(query("SELECT uuid FROM users"));
	}

	@Test
	void consoleIsNoPlayer() {
		assertEquals(List.of(email.noplayer), run(Bukkit.getConsoleSender(), "email reset"));
	}

	@Test
	void noDatabaseChangesNothing() throws Exception {
		// Port 1 makes connect fail, so both commands answer faildb.
		edit("MYSQL.yml", "3306", "1");
		assertTrue(console.get(4).endsWith("nicht möglich"));
		assertEquals(List.of(email.faildb, email.faildb), run(steve, "email reset", "email set c@d.de secret"));
	}
}
