package Dessin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.SQLException;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Window that lists the server's databases as radio buttons. Choosing one opens Table for it.
 */
public class Base {
	
	private Fenetre fenetre = new Fenetre();
	private JPanel contenu = new JPanel();
	private JPanel bottom = new JPanel();
	private int nombre;
	private JScrollPane ascenseur = new JScrollPane(contenu);
	private JButton continuer = new JButton("O.K");
	private JButton retour = new JButton("Retour");
	private JRadioButton[] radio;
	private JPanel bottomDroit = new JPanel();
	private JPanel bottomGauche = new JPanel();
	private ButtonGroup bg = new ButtonGroup();
    private JLabel acceuil = new JLabel("Cette page est vide",SwingConstants.CENTER);
	private Font police = new Font("algerian",Font.ITALIC,30);


	
	public Base(String user,String passwd) {
		fenetre.getFenetre().setTitle("Choix de la base");
		fenetre.getFenetre().setResizable(false);
		init(user,passwd);
		fenetre.getFenetre().getContentPane().add(ascenseur,BorderLayout.CENTER);
		fenetre.getFenetre().getContentPane().add(bottom,BorderLayout.SOUTH);
		fenetre.getFenetre().setVisible(true);
	}
	
	/**
	 * The parameters are final so the listeners can pass the credentials on.
	 */
	public void init(final String user,final String passwd){  //initialisation des composants
		acceuil.setFont(police);
		try { 
 			// Connexion1 catches its own connection errors, so a failed login lands in the empty
 			// branch, the same as a server with no databases.
 			Connexion1 connect = new Connexion1(user, passwd);
 			JPanel [] paneBase = new JPanel[connect.getNombre()];
 			JRadioButton [] labelBase = new JRadioButton[connect.getNombre()];
 			     // The array is stored before it is filled. With zero databases it stays empty.
 			     setRadio(labelBase);
 			if(connect.getNombre() != 0){ //controle du nombre de bases
				// Height grows 50 px per database, at least 300 as for the empty page, e.g. 8
				// databases give 500 x 400.
				fenetre.getFenetre().setSize(new Dimension(500, Math.max(300, connect.getNombre()*50)));
				contenu.setLayout(new GridLayout(connect.getNombre(),1,10,10)); // mise en forme des composants sur la fenetre
				setNombre(connect.getNombre());
				for(int i=0;i<connect.getNombre();i++){
					paneBase[i] = new JPanel();
					paneBase[i].setPreferredSize(new Dimension(fenetre.getFenetre().getWidth(), 30));
					paneBase[i].setLayout(new FlowLayout(FlowLayout.LEADING));
					labelBase[i] = new JRadioButton(connect.getNomBase().get(i));
					bg.add(labelBase[i]);
					paneBase[i].add(labelBase[i]);
					contenu.add(paneBase[i]);
				}
 			}else{ //si aucune base n'est trouvee
				JPanel pane = new JPanel();
				fenetre.getFenetre().setSize(new Dimension(500, 300));
				setNombre(connect.getNombre());
				contenu.setLayout(new GridLayout(2, 1));
				pane.setPreferredSize(new Dimension(fenetre.getFenetre().getWidth(),0));
				acceuil.setForeground(Color.red);
				contenu.add(pane);
				contenu.add(acceuil);
 			}
			fenetre.getFenetre().setLocationRelativeTo(null);
			bottomGauche.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
			bottomDroit.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
			bottom.setLayout(new GridLayout(1,2));
			bottomGauche.add(retour);
			bottomDroit.add(continuer);
			// Stays disabled until the timer sees a selected button.
			continuer.setEnabled(false);
			bottom.add(bottomGauche); //ajout des composants dans la fenêtre
			bottom.add(bottomDroit); 
			Timer t = new Timer();
			// First check after 100 ms, then every 200 ms. The task cancels itself once a button
			// is selected; Retour and O.K stop the timer.
			t.schedule(new verifie(), 100, 200);
			
			retour.addActionListener(new ActionListener() {  //active la page de connexion
				
				@Override
				public void actionPerformed(ActionEvent e) {
					t.cancel();
					new Acceuil();
					fenetre.getFenetre().setVisible(false);
					
				}
			});
			
			continuer.addActionListener(new ActionListener() {   //ecoute de l'action dans le bouton continuer
				
				// Returns null when nothing is selected. The button is only enabled after a
				// selection.
				public String getSelected(){
					for(int i=0;i<getRadio().length;i++){
						if(getRadio()[i].isSelected()){
							return getRadio()[i].getText();
						}
					}
					return null;
				}
					@Override
					public void actionPerformed(ActionEvent e) {
						t.cancel();
						new Table(user, passwd, getSelected()); //ouverture d'une autre fenetre grace aux identifiants de la base
						fenetre.getFenetre().setVisible(false);
						// mkdirs creates "Fichiers .java" too, then the copies are written in it.
						File fi = new File("Fichiers .java/"+getSelected());
						fi.mkdirs();
						new CreationConnexion();
				}
			});
		}catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public JRadioButton[] getRadio() { //methode qui retourne un tableau 
		return radio;
	}
	
	public void setRadio(JRadioButton[] radio) { //methode qui enregistre le tableau de boutons
		this.radio = radio;
	}
	public JButton getContinuer() {
		return continuer;
	}
	public int getNombre() {
		return nombre;
	}
	public void setNombre(int nombre) {
		this.nombre = nombre;
	}
	
	public class verifie extends TimerTask{
		/**
		 * Runs one check at once in the constructor, before the timer schedules it.
		 */
		verifie(){
			this.run();
		}
		
		@Override
		public void run(){
			// With no databases the task keeps polling until Retour stops the timer.
			if(getNombre() != 0){
				for(int i=0;i<getRadio().length;i++){
					if(getRadio()[i].isSelected()){
						getContinuer().setEnabled(true);
						fenetre.getFenetre().setVisible(true);
						this.cancel();
						break;
					}
				}
			}

		}
		
	}	
}
