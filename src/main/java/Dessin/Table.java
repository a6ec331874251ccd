package Dessin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class Table {

	private Fenetre fenetre = new Fenetre();
	private JPanel contenu= new JPanel(); //panneau conteneur, on y mettra les cases a cocher correspondant aux tables
	private JPanel bottom = new JPanel();
	private JScrollPane ascenseur = new JScrollPane(contenu); //une barre de defilement 
	private JButton continuer= new JButton("O.K"); //continuer --> continuer vers la page suivante, il est desactive tant qu'aucune table n'est choisie.
	private JButton retour= new JButton("Retour"); //retour vers la page precedente(selection de la base de donnees)
	private JButton tout= new JButton("Tous"); //tout --> sert a cocher toutes les cases a cocher(checkBox) correspondant aux tables
	private JButton rien= new JButton("Rien"); //et ainsi de suite!
	private JCheckBox[] radio; //cases a cocher des tables
	private JPanel bottomDroit=new JPanel(); //CF init
	private JPanel bottomGauche=new JPanel();  //CF init
	private JPanel bottomMilieuDroit=new JPanel();  //CF init
	private JPanel bottomMilieuGauche=new JPanel();  //CF init
	private JLabel acceuil= new JLabel("Cette page est vide",SwingConstants.CENTER); //label si il n'y a aucune table.
	private Font police = new Font("algerian",Font.ITALIC, 30);  //police du label precedent.
	
	//Constructeur
	public Table(final String user,final String passwd,final String nomBase){
		fenetre.getFenetre().setTitle("Choix de la table");
		fenetre.getFenetre().setResizable(false); //on interdit le redimensionnement de la fenetre
		init(user,passwd,nomBase);
		fenetre.getFenetre().getContentPane().add(ascenseur, BorderLayout.CENTER);
		fenetre.getFenetre().getContentPane().add(bottom, BorderLayout.SOUTH);
		fenetre.getFenetre().setVisible(true);
	}
	
	//la fonction ou la "magie" opere...
	public void init(final String user,final String passwd,final String nomBase){
		acceuil.setFont(police);
		
		try { //on cree un objet de type Connexion2
			Connexion2 connect= new Connexion2(user, passwd,nomBase);
			
			// Both arrays are sized from the table count; with no tables they are empty and the
			// timer loop simply does nothing.
			JPanel[] paneBase=new JPanel[connect.getNombre()]; //ensemble des panels contenant les checkBox (un pour chaque checkBox pour la disposition verticale.
			final JCheckBox[] labelBase= new JCheckBox[connect.getNombre()]; //les CheckBoxs des tables
			// radio holds the same array as labelBase, so the timer, Tous and Rien act on exactly
			// the boxes that Genere receives.
			setRadio(labelBase);
			
			if (connect.getNombre()!=0){	//Il y a au moins une table
			// One row per table plus one spare, e.g. 3 tables give a 4 x 1 grid with 10 px gaps.
			contenu.setLayout(new GridLayout(connect.getNombre()+1, 1,10,10));
			
			for(int i=0;i<connect.getNombre();i++){
				paneBase[i]=new JPanel(); //pour chaque table on cree un panel pour y gerer la disposition des CheckBox
				// The size is set before reading the width on the next line, so each row is 500 x
				// 25.
				fenetre.getFenetre().setSize(new Dimension(500,700)); //on profite de cette boucle pour reprendre la variable fenetre a la dimension souhaitee (500*700)
				paneBase[i].setPreferredSize(new Dimension(fenetre.getFenetre().getWidth(),25)); //on definit la longueur et la hauteur de chaque panel
				paneBase[i].setLayout(new FlowLayout(FlowLayout.LEADING)); //disposition différente, seul une disposition par sequence marche ici.
				labelBase[i]= new JCheckBox(connect.getNomTable().get(i));
				paneBase[i].add(labelBase[i]);
				contenu.add(paneBase[i]);
				}
			}
			
			else{
				JPanel pane = new JPanel();
				fenetre.getFenetre().setSize(new Dimension(500,300));
				pane.setSize(fenetre.getFenetre().getWidth(),300);
				acceuil.setForeground(Color.red);
				contenu.add(pane);
				contenu.add(acceuil);
			}
			
			//creation de la page
			fenetre.getFenetre().setLocationRelativeTo(null);
			
			bottomGauche.setLayout(new FlowLayout(FlowLayout.CENTER,10,10)); //panel contenant par la suite le bouton Retour.
			bottomDroit.setLayout(new FlowLayout(FlowLayout.CENTER,10,10)); //panel contenant par la suite le bouton continuer.
			bottomMilieuDroit.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));//panel contenant par la suite le bouton Tous.
			bottomMilieuGauche.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));//panel contenant par la suite le bouton Rien.
			bottom.setLayout(new GridLayout(1, 4));
			
			bottomGauche.add(retour);
			bottomMilieuGauche.add(rien);
			bottomMilieuDroit.add(tout);
			bottomDroit.add(continuer);
			
			continuer.setEnabled(false); //le bouton continuer n'est pas accessible tant qu'aucune table n'est choisie.
			rien.setEnabled(false); //idem
			
			bottom.add(bottomGauche);
			bottom.add(bottomMilieuGauche);
			bottom.add(bottomMilieuDroit);
			bottom.add(bottomDroit);
			
			final Timer t= new Timer();
			// The timer is what enables or disables O.K, Rien and Tous: the boxes have no
			// listeners of their own, so a change shows up within about 200 ms (first check after
			// 100 ms).
			t.schedule(new verifie(), 100,200); 
			
			retour.addActionListener(new ActionListener(){ //on revient en arriere
				public void actionPerformed(ActionEvent e) {
					// The timer is stopped before leaving the page so it no longer polls boxes of
					// a hidden window.
					t.cancel();
					new Base(user,passwd);
					fenetre.getFenetre().setVisible(false);
				}
				
			});
			
			continuer.addActionListener(new ActionListener(){ //on passe a la generation avec les tables choisies
				public void actionPerformed(ActionEvent e) {
					// Same as for Retour: polling stops once the selection is handed over.
					t.cancel();
					new Genere(labelBase,fenetre,user,passwd,nomBase);
				}
				
			});
			
			rien.addActionListener(new ActionListener(){ //sert a decocher toutes les tables choisies.
				public void actionPerformed(ActionEvent e) {
					for(int i=0;i<getRadio().length;i++){
						getRadio()[i].setSelected(false); //ou decocher !
						}
					// Tous is re-enabled at once instead of waiting for the next timer check.
					tout.setEnabled(true); //comme il n'y a plus aucune case cochee, le bouton Tous est de nouveau actif.
				}
				
			});
			
			tout.addActionListener(new ActionListener(){ //sert a cocher toutes les tables existantes.
				public void actionPerformed(ActionEvent e) {
					for(int i=0;i<getRadio().length;i++){
						getRadio()[i].setSelected(true); //ou cocher !
					}
					tout.setEnabled(false); //le bouton Tous n'a plus de raison d'etre actif.
				}
				
			});
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
	}

	public JCheckBox[] getRadio() {
		return radio;
	}

	public void setRadio(JCheckBox[] radio) {
		this.radio = radio;
	}

	public JButton getContinuer() {
		return continuer;
	}
	
	public JButton getRien(){
		return rien;
	}
	
	public JButton getTout(){
		return tout;
	}
	
	public static void main(String[] arg){ //main à supprimer!
		new Base("root","PASSWORD");
	}
	
	public class verifie extends TimerTask{ //active ou desactive les boutons selon les cases cochees

		@Override
		public void run() {
			// trouve becomes 1 if any box is ticked and val becomes 1 if any box is unticked; with
			// no tables neither is set, so O.K, Rien and Tous all stay disabled.
			int trouve=0;
			int val=0;
			for(int i=0;i<getRadio().length;i++){
				if (getRadio()[i].isSelected()){
					getContinuer().setEnabled(true);
					getRien().setEnabled(true);
					fenetre.getFenetre().setVisible(true);
					trouve=1;
				}
				else
					val=1;
			}
			if (trouve==0){
				getContinuer().setEnabled(false);
				getRien().setEnabled(false);
			}
			if (val==1){
				getTout().setEnabled(true);
			}
			else{
				getTout().setEnabled(false);
			}
		}
		
	}
}
