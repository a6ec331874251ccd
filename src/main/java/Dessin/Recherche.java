/*
 * Finds the values a column can take by locating the table where that column is the primary key,
 * using MySQL commands on a local server. The mode argument picks one step: rechercheBase scans
 * the other tables, rechercheTable checks one table, and liste reads the column's values. Each
 * step builds a new Recherche, with its own connection, for the next step. The result is read
 * through getListe and stays null when no table matches or an SQLException is caught.
 */
package Dessin;

import com.mysql.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Recherche extends Driver {
	private String[] liste;
	/**
	 * Values collected in liste mode; this is its only assignment, so tableau always returns an
	 * array.
	 */
	private ArrayList<String> listeValeur = new ArrayList<String>();

	public Recherche(String user, String passwd, String nomBase,
			String maTable, String nomAttribut, String mode) throws SQLException {
		connexion(user, passwd, nomBase, maTable, nomAttribut, mode);
	}

	public void connexion(String user, String passwd, String nomBase,
			String maTable, String nomAttribut, String mode) {

		String url = "jdbc:mysql://localhost/" + nomBase;
		Connection conn = null;
		try {
			conn = DriverManager.getConnection(url, user, passwd);
			Statement stmt = conn.createStatement();

			// Recherche dans la base en cours, la table possédant l'attribut
			// spécifié
			if (mode.equalsIgnoreCase("rechercheBase")) {
				ResultSet result = stmt.executeQuery("show tables;");

				while (result.next()) {
					// The table the column comes from is skipped, so the key is only looked for in
					// other tables.
					if (result.getString(1).equalsIgnoreCase(maTable))
						continue;

					liste = new Recherche(user, passwd, nomBase,
							result.getString(1), nomAttribut, "rechercheTable")
							.getListe();
					// The first table that gives a non-null list ends the scan, even when that
					// list is empty.
					if (liste != null)
						break;

				}
				result.close();
			}

			// Vérifie si cette table possède cet attribut et si cet attribut
			// est la clef primaire de la table
			// si c'est le cas, récupère toutes les valeurs de l'attribut
			// dans la table
			if (mode.equalsIgnoreCase("rechercheTable")) {
				ResultSet result = stmt.executeQuery("DESC " + maTable + ";");
				while (result.next()) {

					// In DESC output, column 1 is the field name and column 4 the key kind, so
					// only a primary-key column triggers the read of its values.
					if (result.getString(1).equalsIgnoreCase(nomAttribut)
							&& result.getString(4).equalsIgnoreCase("PRI"))
						liste = new Recherche(user, passwd, nomBase, maTable,
								nomAttribut, "liste").tableau();
					if (liste != null)
						break;
				}

				result.close();
			}

			if (mode.equalsIgnoreCase("liste")) {
				ResultSet result = stmt.executeQuery("Select " + nomAttribut
						+ " from " + maTable + ";");
				while (result.next()) {
					listeValeur.add(result.getString(1));

				}
				// The returned array is dropped here; the caller in rechercheTable calls tableau
				// again on this object.
				tableau();

				result.close();

			}

			stmt.close();

			conn.close();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch (SQLException e) { }
		}

	}

	public String[] getListe() {
		return liste;
	}

	/**
	 * Copies listeValeur into an array in query order; with no rows it returns an empty array, not
	 * null.
	 */
	public String[] tableau() {
		String[] tableau;
		if (listeValeur != null) {
			tableau = new String[listeValeur.size()];

			for (int i = 0; i < tableau.length; i++) {
				tableau[i] = listeValeur.get(i);

			}
		} else
			return null;

		return tableau;

	}

}
