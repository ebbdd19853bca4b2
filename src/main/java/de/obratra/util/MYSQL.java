/*
 * Keeps one static JDBC connection and table name, both taken from the MYSQL settings in
 * index.mysqlcfg, and prints each connect or disconnect to the console using texts from
 * index.languagecfg. connect must run before the other methods use con. A failed connect leaves
 * con null, so isConnected makes createTable and close do nothing.
 */
package de.obratra.util;

import de.obratra.servergoogle.index;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class MYSQL {
	
	public static String table;
	public static Connection con;
	
	public static void connect() {
		table = index.mysqlcfg.getString("MYSQL.Table");
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + index.mysqlcfg.getString("MYSQL.Host") + ":" + index.mysqlcfg.getString("MYSQL.Port") + "/" + index.mysqlcfg.getString("MYSQL.Database"), index.mysqlcfg.getString("MYSQL.User"), index.mysqlcfg.getString("MYSQL.Password"));
			message("LANGUAGE.MysqlConnect");
		} catch (SQLException e) {
			message("LANGUAGE.MysqlFailConnect");
		}
	}
	
	public static boolean isConnected() {
		return con != null;
	}
	
	public static void createTable() {
		if(isConnected()) {
			update("CREATE TABLE IF NOT EXISTS " + table + " (uuid VARCHAR(36), player_name VARCHAR(16), e_mail VARCHAR(255), password VARCHAR(32), status INT)");
		}
	}
	
	public static void update(String qry, String... values) {
		try (PreparedStatement st = con.prepareStatement(qry)) {
			for(int i = 0; i < values.length; i++) {
				// JDBC parameters are 1-based, so values[0] fills the first placeholder.
				st.setString(i + 1, values[i]);
			}
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void close() {
		if(isConnected()) {
			try {
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// con is cleared even when close threw, so isConnected turns false and a second close
			// does nothing.
			con = null;
			message("LANGUAGE.MysqlDisconnect");
		}
	}
	
	private static void message(String path) {
		// Codes written with '&' in the language text become colour codes before printing.
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', index.languagecfg.getString(path)));
	}

}
