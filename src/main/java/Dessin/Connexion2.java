/*
 * Reads the table names of one database on the local MySQL server with SHOW TABLES, once in the
 * constructor, and exposes them with their count.
 */
package Dessin;

import com.mysql.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Connexion2 extends Driver{
	private ArrayList<String> nomTable = new ArrayList<String>();
	public Connexion2(String user,String passwd,String nomBase) throws SQLException {
		Connection(user, passwd, nomBase);
	}
	public void Connection(String user,String passwd,String nomBase){
		Connection conn = null;
		try {
				String url = "jdbc:mysql://localhost/"+nomBase;			
				conn = DriverManager.getConnection(url, user, passwd);
				Statement stmt = conn.createStatement();
				ResultSet result = stmt.executeQuery("SHOW TABLES;");
					while (result.next())
					{
						nomTable.add(result.getString(1));
						
					}
				result.close();
				stmt.close();
				conn.close();
		} catch (Exception e) {
			// Errors are printed and not rethrown, so a failed connection leaves an empty or
			// partial list and getNombre may be 0.
			e.printStackTrace();
		} finally {
			// Closing a JDBC connection that is already closed does nothing, so this only matters
			// on the exception path.
			try { if (conn != null) conn.close(); } catch (SQLException e) { }
		}
	}
	public ArrayList<String> getNomTable() {
		return nomTable;
	}
	public int getNombre(){
		return nomTable.size();
	}
}
