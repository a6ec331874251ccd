package Dessin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class FichierAGenerer extends JFrame {
	private static final long serialVersionUID = 1L;
	private JPanel contenu = new JPanel();
	/** Ce constructeur crée la fenêtre de la table nomTable de la base nomBase,
	 *  accessible par le couple utilisateur, mot de passe (user, passwd). */
	public FichierAGenerer(String user,String passwd,String nomBase,String nomTable){
		this.setTitle(nomTable);	// On donne un titre à notre fenêtre
		this.setSize(new Dimension(400,600));	// On donne une taille à notre fenêtre
		this.setLocationRelativeTo(null);  // On la positionne au centre de l'écran
		this.setResizable(true);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); // On dit à l'application de se fermer lors du clic sur la croix
		this.setResizable(false);
		this.setBackground(Color.cyan);
		// initiale replaces the contenu field, so it must run before contenu is wrapped and added
		// below. On SQLException the initial empty panel is the one shown.
		this.initiale(user,passwd,nomBase,nomTable);
		this.getContentPane().add(new JScrollPane(contenu), BorderLayout.CENTER);
		this.setVisible(true);
	}
	
	/*
	 * Ce fichier sert de modèle à CreationFichier, qui le recopie ligne par ligne :
	 * les imports des boutons sont ajoutés avant la ligne 3, les lignes 12 et 17 sont
	 * remplacées par la classe et le constructeur générés, le code des boutons est
	 * inséré avant la ligne 29 et la ligne 78 est remplacée par l'appel du main.
	 * Ces numéros de ligne ne doivent donc pas changer.
	 */
	/**
	 * Cette methode permet de creer l'ui correspondant à la table nomTable contenu dans la base de donnée nomBase accessible par le couple utilisateur,mot de passe (user,passwd), enfin le JPanel est placé dans contenu
	 */
	public void initiale(String user,String passwd,String nomBase,String nomTable)
	{
		try {
			Connexion3 connect = new Connexion3(user,passwd,nomBase,nomTable);
			// Every slot starts as an empty panel. A column whose type matches none of the tests
			// below still yields a panel instead of null.
			JPanel[] pane = new JPanel[connect.getNombre()];
			for(int i=0;i<connect.getNombre();i++)
				pane[i]=new JPanel();
			if(connect.getNombre()>0){
				for(int i=0;i< connect.getNombre();i++)
				{
					// Columns with a value list get a combo box. The others are chosen by
					// substrings of their SQL type: "har" matches char and varchar, and "int"
					// matches int and bigint.
					if(connect.getNomColonne().get(i).isValeur()==true && connect.getNomColonne().get(i).getListe()!=null)
						pane[i]=new Composant().CreateComboBox(connect.getNomColonne().get(i).getListe(), connect.getNomColonne().get(i).getNomColonne());
					else{
						if(connect.getNomColonne().get(i).getTypeColonne().contains("har")||connect.getNomColonne().get(i).getTypeColonne().contains("cima")||connect.getNomColonne().get(i).getTypeColonne().contains("meri")||connect.getNomColonne().get(i).getTypeColonne().contains("int")){
								pane[i]=Composant.CreateText(connect.getNomColonne().get(i).getNomColonne(), 150);
							}
						// This test comes after the text test, so a type that matches both gets
						// the date component.
						if(connect.getNomColonne().get(i).getTypeColonne().contains("ate")||connect.getNomColonne().get(i).getTypeColonne().contains("imes"))
								pane[i]=Composant.CreateDate(connect.getNomColonne().get(i).getNomColonne());
					}
				}
			}
			this.contenu=Composant.Colonne(pane);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] arg){
		// CreationFichier rewrites the main call with the generated class name and the values it
		// was given.
		new FichierAGenerer("root","PASSWORD","tp_basededonnees","contenue");
	}
}
