/*
 * Describes one table of a local MySQL database with DESC and keeps one Nom per column. Each Nom
 * records whether the column is a key and, where needed, holds a list of values fetched through
 * Recherche. The constructor first installs the Quaqua look and feel for the whole Swing interface
 * and then runs Connection, which alone fills the column list and the count.
 */
package Dessin;

import ch.randelshofer.quaqua.QuaquaManager;

import com.mysql.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.UIManager;

public class Connexion3 extends Driver{
	private ResultSet result;
	private int nombre;
	private ArrayList<Nom> nomColonne = new ArrayList<Nom>();
	public ArrayList<Nom> getNomColonne() {
		return nomColonne;
	}
	public int getNombre() {
		return nombre;
	}
	public void setNombre(int nombre) {
		this.nombre = nombre;
	}
	/**
	 * Nom holds one column: valeur says whether its values are fetched into liste, and cle is true
	 * only for MUL columns; liste stays null until a lookup fills it.
	 */
	public class Nom{
		private String nomColonne;
		private boolean valeur;
		private String [] liste = null;
		private String typeColonne;
		private boolean cle;
		public Nom(String nomColonne, String typeColonne,boolean valeur,boolean cle) {
			this.nomColonne = nomColonne;
			this.valeur = valeur;
			this.typeColonne = typeColonne;
			this.cle = cle;
		}
		public boolean isCle() {
			return cle;
		}
		public void setCle(boolean cle) {
			this.cle = cle;
		}
		public String getTypeColonne() {
			return typeColonne;
		}
		public void setTypeColonne(String typeColonne) {
			this.typeColonne = typeColonne;
		}
		public String getNomColonne() {
			return nomColonne;
		}
		public void setNomColonne(String nomColonne) {
			this.nomColonne = nomColonne;
		}
		public boolean isValeur() {
			return valeur;
		}
		public void setValeur(boolean valeur) {
			this.valeur = valeur;
		}
		public String[] getListe() {
			return liste;
		}
		public void setListe(String [] liste) {
			this.liste = liste;
		}
		
	}
	public Connexion3(String user,String passwd,String nomBase,String maTable) throws SQLException {
		// Create an instance of the Quaqua look and feel
		System.setProperty("Quaqua.tabLayoutPolicy","wrap");
		try { 
	        UIManager.setLookAndFeel(QuaquaManager.getLookAndFeel());
	      } catch (Exception e) {
	        e.printStackTrace();
	      }
		Connection(user, passwd, nomBase,maTable);
	}
	public void Connection(String user,String passwd,String nomBase,String maTable){
		Connection conn = null;
		try {
				String url = "jdbc:mysql://localhost/"+nomBase;			
				conn = DriverManager.getConnection(url, user, passwd);
				Statement stmt = conn.createStatement();
				setNombre(0);
				// le nom de table est entoure de backquotes pour eviter toute injection
				setResult(stmt.executeQuery("DESC `"+maTable.replace("`", "``")+"`;"));
				int compteur =0;
				int key =0;
				// Column 4 of each DESC row is the Key field. MUL columns get valeur and cle, PRI
				// columns get only valeur and also raise compteur, and every other column gets
				// neither; key counts both kinds.
				while (getResult().next())
				{
					setNombre(getNombre()+1);
					if(getResult().getString(4).equalsIgnoreCase("MUL")){
					nomColonne.add(new Nom(getResult().getString(1),getResult().getString(2),true,true));
					key++;
					} else if(getResult().getString(4).equalsIgnoreCase("PRI")){
					nomColonne.add(new Nom(getResult().getString(1),getResult().getString(2),true,false));
					compteur++;
					key++;
					}else{
					nomColonne.add(new Nom(getResult().getString(1),getResult().getString(2),false,false));
					}
				}
					//test la condition ou il y a une seule cle primaire
					if(compteur == 1){
						// With a single primary key its valeur is cleared and key drops by one.
						// Example: id PRI and fk MUL give key 2 then 1, so only fk is looked up. A
						// table whose only key is one PRI ends at key 0 and nothing is looked up,
						// while two PRI columns keep both.
						initialise(nomColonne);
						key--;
					}
					//test la condition minimale pour effectuer la recherche des valeurs
					if(key != 0){
						for(int i=0;i<nomColonne.size();i++){
							if(nomColonne.get(i).isValeur()){
								// Each lookup passes the same account, database and table plus the
								// column name to Recherche, and stores the returned list on that
								// Nom.
								nomColonne.get(i).setListe(new Recherche(user,passwd,nomBase,maTable,nomColonne.get(i).getNomColonne(), "rechercheBase").getListe());
							}
						}
					}
					result.close();
					stmt.close();
					conn.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (conn != null) conn.close(); } catch (SQLException e) { }
		}
	}
	
	public ResultSet getResult() {
		return result;
	}
	public void setResult(ResultSet result) {
		this.result = result;
	}
	/**
	 * Fonction qui desactive la recherche des valeurs pour les colonnes qui ne sont pas des cles etrangeres
	 * @param nomColonne
	 */
	public void initialise(ArrayList<Nom> nomColonne){
		for(int i=0;i<nomColonne.size();i++){
			if(!nomColonne.get(i).isCle()){
				nomColonne.get(i).setValeur(false);
			}
		}
	}
}
