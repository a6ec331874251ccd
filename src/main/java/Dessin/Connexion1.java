/*
 * Lists the database names of the MySQL server on localhost port 3306 for the given account,
 * connecting once in the constructor and keeping the names for getNomBase and getNombre.
 */
package Dessin;

import com.mysql.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

// connection au SERVER
public class Connexion1 extends Driver{
	private ArrayList<String> nomBase = new ArrayList<String>();
	private boolean etat = false;
	public Connexion1(String user,String passwd) throws SQLException {
		Connection(user, passwd);
	}
	public void Connection(String user,String passwd){
		try {
 				String url = "jdbc:mysql://localhost:3306/";					
				Connection conn = DriverManager.getConnection(url, user, passwd);
				Statement stmt = conn.createStatement();
				ResultSet result = stmt.executeQuery("SHOW DATABASES;");
					while (result.next())
					{
						nomBase.add(result.getString(1));
					}
					setEtat(true);
				result.close();
				stmt.close();
   			conn.close();
		} catch (Exception e) {
			// Any failure, a refused login included, is reported only by etat being false; names
			// read before the error stay in the list, and getNombre gives their count.
			setEtat(false);	
		}
	}
	public boolean isEtat() {
		return etat;
	}
	public void setEtat(boolean etat) {
		this.etat = etat;
	}
	public ArrayList<String> getNomBase() {
		return nomBase;
	}
	public int getNombre(){
		return nomBase.size();
	}
	
}
