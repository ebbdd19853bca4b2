/*
 * Reports whether a UUID has a row in the MYSQL table; a failed query also gives false, and
 * MYSQL.connect must have run first.
 */
package de.obratra.util;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class AccountManager {
	
	public static boolean HaveAccount(String uuid) {
		try (PreparedStatement ps = MYSQL.con.prepareStatement("SELECT uuid FROM " + MYSQL.table + " WHERE uuid = ?")) {
			ps.setString(1, uuid);
			return ps.executeQuery().next();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

}
