/*
 * Builds one window per ticked table checkbox, with one input panel for each column that
 * Connexion3 reports for that table. init first asks whether to customize the windows. If the
 * answer is no, it builds every window at once with no buttons. If it is yes, tables are handled
 * one at a time: initiale builds a window and may open the button-layout dialog from introduction.
 * Either initiale or that dialog's OK handler then calls nextwindows to start the next table. The
 * shared index element, the list nombre and the fenetre array link these steps until the user is
 * asked whether to generate.
 */
package Dessin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Genere {
	/**
	 * Button counts for each side of the table being laid out; introduction sets them from its
	 * dialog and puts them back to 0 once that table's file is written.
	 */
	private int nord = 0;
	private int sud = 0;
	private int est = 0;
	private int ouest = 0;
	/**
	 * Buttons made for each side of the current window, null when that side has none;
	 * CreationFichier receives all four and introduction clears them after each table.
	 */
	private JButton[] boutonNord;
	private JButton[] boutonSud;
	private JButton[] boutonEst;
	private JButton[] boutonOuest;
	private String user;
	private String pwd;
	private String nomBase;
	/**
	 * Static answer to the first question; initiale reads it to decide whether to ask for
	 * buttons.
	 */
	private static int interro;

	public JButton[] getBoutonNord() {
		return boutonNord;
	}

	public void setBoutonNord(JButton[] boutonNord) {
		this.boutonNord = boutonNord;
	}

	public JButton[] getBoutonSud() {
		return boutonSud;
	}

	public void setBoutonSud(JButton[] boutonSud) {
		this.boutonSud = boutonSud;
	}

	public JButton[] getBoutonEst() {
		return boutonEst;
	}

	public void setBoutonEst(JButton[] boutonEst) {
		this.boutonEst = boutonEst;
	}

	public JButton[] getBoutonOuest() {
		return boutonOuest;
	}

	public void setBoutonOuest(JButton[] boutonOuest) {
		this.boutonOuest = boutonOuest;
	}

	public int getNord() {
		return nord;
	}

	public void setNord(int nord) {
		this.nord = nord;
	}

	public int getSud() {
		return sud;
	}

	public void setSud(int sud) {
		this.sud = sud;
	}

	public int getEst() {
		return est;
	}

	public void setEst(int est) {
		this.est = est;
	}

	public int getOuest() {
		return ouest;
	}

	public void setOuest(int ouest) {
		this.ouest = ouest;
	}

	/**
	 * Static, so the window index is shared by every Genere. init sets it back to -1 so the first
	 * nextwindows() call gives 0.
	 */
	private static int element = -1;
	/**
	 * Indices into box of the ticked checkboxes, in box order; element indexes both this list and
	 * fenetre. Example: with five boxes where only 1 and 3 are ticked, nombre is [1, 3].
	 */
	private ArrayList<Integer> nombre = new ArrayList<Integer>();
	/**
	 * Windows built so far, sized to box.length although only the first nombre.size() slots are
	 * filled.
	 */
	Fenetre2[] fenetre;
	JCheckBox[] box;

	/**
	 * init runs before the fields are assigned, so it works only from its parameters; the OK
	 * handler in introduction reads box, user, pwd and nomBase from the fields.
	 */
	public Genere(JCheckBox[] box, Fenetre fenetre, String user, String pwd, String nomBase) {
		init(box, fenetre, user, pwd, nomBase);
		this.user = user;
		this.pwd = pwd;
		this.box = box;
		this.nomBase = nomBase;

	}

	/***********
	 * Renvoi l'indice associé à la prochaine fenetre
	 * 
	 * @return element
	 ***********/
	public int nextwindows() {
		// Pre-increment of the shared index; callers then read element directly as the slot for
		// the window they create.
		element++;
		return element;
	}

	/*********
	 * Initialise le contenue de la fenetre de génération des interfaces
	 * 
	 * @param box
	 * @param arriere
	 * @param user
	 * @param pwd
	 * @param nomBase
	 ********/
	public void init(JCheckBox[] box, Fenetre arriere, String user, String pwd, String nomBase) {
		// A fresh window array and a reset index, so the first nextwindows() call below fills slot
		// 0.
		fenetre = new Fenetre2[box.length];
		element = -1;

		// Any answer other than YES, including closing the dialog, takes the else branch, which
		// builds every window without buttons.
		interro = JOptionPane.showConfirmDialog(null, "Voullez vous personnaliser vos fenêtre?", "",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

		if (interro == JOptionPane.YES_OPTION) {

			for (int i = 0; i < box.length; i++) {
				if (box[i].isSelected()) {
					nombre.add(i);
				}
			}

			// With nothing ticked there is no table to start from, so the user is told and no
			// window is made.
			if (nombre.isEmpty()) {
				JOptionPane.showMessageDialog(null, "Veuillez cocher au moins une table");
				return;
			}
			// Only the first selected table is started here; each later one is started by initiale
			// or by the OK handler in introduction.
			fenetre[nextwindows()] = new Fenetre2("Table " + box[nombre.get(0)].getText());
			fenetre[element].getFenetre().setResizable(false);
			fenetre[element].getFenetre().setSize(400, 600);

			initiale(box[nombre.get(0)].getText(), arriere, fenetre[element], user, pwd, nomBase, box);
		}

		else {
			// Non-customized path: one window per ticked table, each holding its column panels and
			// no buttons.
			for (int i = 0; i < box.length; i++) {
				if (box[i].isSelected()) {
					nombre.add(i);
				}
			}
			arriere.getFenetre().setVisible(false);
			JPanel contenu =new JPanel();
			for (int i = 0; i < nombre.size(); i++) {
				fenetre[i] = new Fenetre2(box[nombre.get(i)].getText());

				Connexion3 connect = null;
				try {
					connect = new Connexion3(user, pwd, nomBase, box[nombre.get(i)].getText());
			
				// Every slot starts as an empty JPanel, so a column whose type matches none of the
				// tests below still takes its place in the layout.
				JPanel[] pane = new JPanel[connect.getNombre()];
				for (int p = 0; p < connect.getNombre(); p++)
					pane[p] = new JPanel();

				if (connect.getNombre() > 0) {
					for (int p = 0; p < connect.getNombre(); p++) {
						// Columns flagged isValeur that have a non-null list of values get a combo
						// box of those values instead of a free input.
						if ((connect.getNomColonne().get(p).isValeur() && connect.getNomColonne().get(p).getListe() != null)) {
							pane[p] = new Composant().CreateComboBox(connect.getNomColonne().get(p).getListe(),
									connect.getNomColonne().get(p).getNomColonne());
						}

						else {
							// Type names are matched by substring. For example, varchar(30)
							// contains "har" and gets a text field 150 wide, and datetime contains
							// "ate" and gets a date panel. The date test runs second, so a type
							// matching both tests ends up as a date panel.
							if (connect.getNomColonne().get(p).getTypeColonne().contains("har")
									|| connect.getNomColonne().get(p).getTypeColonne().contains("cima")
									|| connect.getNomColonne().get(p).getTypeColonne().contains("meri")
									|| connect.getNomColonne().get(p).getTypeColonne().contains("int")) {
								pane[p] = Composant.CreateText(connect.getNomColonne().get(p).getNomColonne(), 150);
							}

							if (connect.getNomColonne().get(p).getTypeColonne().contains("ate")
									|| connect.getNomColonne().get(p).getTypeColonne().contains("imes")) {
								pane[p] = Composant.CreateDate(connect.getNomColonne().get(p).getNomColonne());
							}
						}

					}
				}

				
					// On SQLException the trace is printed, and the window is still given contenu
					// as it stood.
					contenu = Composant.Colonne(pane);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				

				
				fenetre[i].getFenetre().getContentPane().add(new JScrollPane(contenu), BorderLayout.CENTER);
				// The button getters return null here because this path never calls introduction,
				// so each file is written without buttons.
				new CreationFichier(user, pwd, nomBase, box[nombre.get(i)].getText(),
						getBoutonNord(), getBoutonSud(), getBoutonEst(), getBoutonOuest());
		   }
			arriere.getFenetre().setVisible(false);
			// After all windows are built, the user chooses between BarProgress getting the filled
			// windows with their count, or false with no windows.
			int l = JOptionPane.showConfirmDialog(null, "Voullez vous générer vos interfaces?", "generer",
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (l == JOptionPane.YES_OPTION) {
				new BarProgress(true, fenetre, nombre.size());
			}else {
				
				new BarProgress(false, null, 0);
			}
	}

	}

	/*********
	 * Initialise le contenue de la fenetre de génération des interfaces et
	 * crée les interfaces graphiques
	 * 
	 * @param box
	 * @param arriere
	 * @param nomTable
	 * @param fin
	 * @param user
	 * @param pwd
	 * @param nomBase
	 ********/

	public void initiale(String nomTable, Fenetre arriere, Fenetre2 fin, String user, String pwd, String nomBase,
			JCheckBox[] box) {

		// nombreBouton stays 0 when the first answer was not YES, so no button dialog is shown and
		// this method moves on to the next table by itself.
		int nombreBouton = 0;
		JPanel contenu =new JPanel();
		String valeur;

		if (interro == JOptionPane.YES_OPTION) {

			valeur = JOptionPane.showInputDialog("Combien de boutons voulez-vous" + " \n" + "pour la fenêtre de "
					+ "\"" + fin.getFenetre().getTitle() + "\"?");

			// An empty answer asks again. Any other text, or null on cancel, is given to parseInt.
			while ("".equals(valeur)) {
				JOptionPane.showMessageDialog(null, "Veuillez entrer une valeur");
				valeur = JOptionPane.showInputDialog("Combien de boutons voulez-vous" + " \n" + "pour la fenêtre de "
						+ "\"" + fin.getFenetre().getTitle() + "\"?");

			}
			// Whatever parseInt rejects is treated as 0 buttons, the same as answering 0.
			try {
				nombreBouton = Integer.parseInt(valeur);
			} catch (Exception ErrorNombreBouton) {
				nombreBouton = 0;
			}
		}
		if (nombreBouton != 0) {
			// A JDialog is modeless by default, so setVisible returns at once and the column
			// panels below are built while the dialog waits. Moving on to the next table is then
			// left to the dialog's OK handler.
			JDialog miniFenetre = new JDialog();
			miniFenetre.setTitle("Disposition des " + nombreBouton + " bouton(s)");
			miniFenetre.setResizable(false);
			miniFenetre.setSize(400, 150);
			introduction(miniFenetre, nombreBouton, arriere, fin, nomTable);
			miniFenetre.setLocationRelativeTo(null);
			miniFenetre.setVisible(true);
		}
		Connexion3 connect = null;
		try {
			connect = new Connexion3(user, pwd, nomBase, nomTable);
			
		// Same column-to-panel mapping as in init's non-customized loop.
		JPanel[] pane = new JPanel[connect.getNombre()];
		for (int i = 0; i < connect.getNombre(); i++)
			pane[i] = new JPanel();

		if (connect.getNombre() > 0) {
			for (int i = 0; i < connect.getNombre(); i++) {
				if ((connect.getNomColonne().get(i).isValeur() && connect.getNomColonne().get(i).getListe() != null)) {
					pane[i] = new Composant().CreateComboBox(connect.getNomColonne().get(i).getListe(),
							connect.getNomColonne().get(i).getNomColonne());
				}

				else {
					if (connect.getNomColonne().get(i).getTypeColonne().contains("har")
							|| connect.getNomColonne().get(i).getTypeColonne().contains("cima")
							|| connect.getNomColonne().get(i).getTypeColonne().contains("meri")
							|| connect.getNomColonne().get(i).getTypeColonne().contains("int")) {
						pane[i] = Composant.CreateText(connect.getNomColonne().get(i).getNomColonne(), 150);
					}

					if (connect.getNomColonne().get(i).getTypeColonne().contains("ate")
							|| connect.getNomColonne().get(i).getTypeColonne().contains("imes")) {
						pane[i] = Composant.CreateDate(connect.getNomColonne().get(i).getNomColonne());
					}
				}

			}
		}
			contenu = Composant.Colonne(pane);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// The column panels fill the center, which leaves the four borders free for the buttons
		// that introduction adds.
		fin.getFenetre().getContentPane().add(new JScrollPane(contenu), BorderLayout.CENTER);

		// No buttons: the arrays are null, so the file is written without buttons.
		if (nombreBouton == 0) {
			new CreationFichier(user, pwd, nomBase, nomTable, getBoutonNord(), getBoutonSud(),
					getBoutonEst(), getBoutonOuest());

			// Advances to the next table. Example with nombre = [1, 3]: after the first table
			// element becomes 1 and box[3] is built; after that one element becomes 2, equal to
			// nombre.size(), so the final prompt is shown. initiale calls itself here, so a run of
			// button-less tables nests one call per table.
			nextwindows();
			if (element != nombre.size()) {
				fenetre[element] = new Fenetre2("Table " + box[nombre.get(element)].getText());
				fenetre[element].getFenetre().setResizable(false);
				initiale(box[nombre.get(element)].getText(), arriere, fenetre[element], user, pwd, nomBase, box);
			} else {
				arriere.getFenetre().setVisible(false);
				int l = JOptionPane.showConfirmDialog(null, "Voullez vous générer vos interfaces?", "generer",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (l == JOptionPane.YES_OPTION) {
					new BarProgress(true, fenetre, nombre.size());
				}else {
					
					new BarProgress(false, null, 0);
				}

			}

		}
	}

	/*********
	 * construit l'interface de disposition des boutons sur la nouvelle
	 * fenetre
	 * @param miniFenetre
	 * @param nombreBouton
	 * @param arriere
	 * @param fin
	 * @param nomTable
	 ********/
	public void introduction(JDialog miniFenetre, int nombreBouton, Fenetre arriere, Fenetre2 fin, String nomTable) {

		// Lays out four count fields in a single row, titled Nord, Sud, Est and Ouest, with Retour
		// and OK buttons below; the counts are read only when OK is clicked.
		JPanel contenu = new JPanel();

		JPanel nord = new JPanel();
		JPanel sud = new JPanel();
		JPanel ouest = new JPanel();
		JPanel est = new JPanel();

		JTextField textNord = new JTextField();
		JTextField textSud = new JTextField();
		JTextField textOuest = new JTextField();
		JTextField textEst = new JTextField();

		JButton annuler = new JButton("Retour");
		JButton continuer = new JButton("OK");

		JPanel bottom = new JPanel();
		JPanel bottomDroit = new JPanel();
		JPanel bottomGauche = new JPanel();

		Dimension dim = new Dimension(50, 30);

		nord.setBorder(BorderFactory.createTitledBorder("Nord"));
		sud.setBorder(BorderFactory.createTitledBorder("Sud"));
		est.setBorder(BorderFactory.createTitledBorder("Est"));
		ouest.setBorder(BorderFactory.createTitledBorder("Ouest"));

		nord.setLayout(new FlowLayout(FlowLayout.CENTER));
		sud.setLayout(new FlowLayout(FlowLayout.CENTER));
		est.setLayout(new FlowLayout(FlowLayout.CENTER));
		ouest.setLayout(new FlowLayout(FlowLayout.CENTER));

		contenu.setLayout(new GridLayout(1, 4, 10, 10));

		nord.add(textNord);
		sud.add(textSud);
		est.add(textEst);
		ouest.add(textOuest);

		textNord.setPreferredSize(dim);
		textSud.setPreferredSize(dim);
		textEst.setPreferredSize(dim);
		textOuest.setPreferredSize(dim);

		bottomGauche.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
		bottomDroit.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
		bottom.setLayout(new GridLayout(1, 2));

		bottomGauche.add(annuler);
		bottomDroit.add(continuer);
		bottom.add(bottomGauche);
		bottom.add(bottomDroit);

		contenu.add(nord);
		contenu.add(sud);
		contenu.add(est);
		contenu.add(ouest);

		miniFenetre.getContentPane().add(contenu, BorderLayout.CENTER);
		miniFenetre.getContentPane().add(bottom, BorderLayout.SOUTH);

		annuler.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Retour only hides the dialog: no counts are stored and the next table is not
				// started from here.
				miniFenetre.setVisible(false);
			}
		});

		continuer.addActionListener(new ActionListener() {

			// Per-listener flag, set on every click to 1 when the counts were accepted; it decides
			// below whether to move on.
			int valide;

			public void actionPerformed(ActionEvent e) {

				// An empty or non-numeric field makes parseInt throw before any count or button is
				// stored, and is answered as a mismatch.
				try {
				// The four counts must add up to the number asked for in initiale. Example: for 5
				// buttons, Nord 2, Sud 0, Est 1 and Ouest 2 pass, while 2, 2, 2, 0 is refused and
				// the dialog stays open for another try.
				if ((Integer.parseInt(textNord.getText()) + Integer.parseInt(textSud.getText())
						+ Integer.parseInt(textEst.getText()) + Integer.parseInt(textOuest.getText())) != nombreBouton) {
					JOptionPane.showMessageDialog(null, "Données érronées, veuillez recommencer!");
					valide = 0;

				} else {

					valide = 1;
					setNord(Integer.parseInt(textNord.getText()));
					setSud(Integer.parseInt(textSud.getText()));
					setEst(Integer.parseInt(textEst.getText()));
					setOuest(Integer.parseInt(textOuest.getText()));

					miniFenetre.setVisible(false);

					// A side whose count is zero or negative, while the sum still matched, gets no
					// buttons and keeps a null array.
					if (getNord() > 0) {

						JPanel[] paneBoutons = new JPanel[getNord()];
						JButton[] boutons = new JButton[getNord()];
						setBoutonNord(boutons);
						Composant[] composants = new Composant[getNord()];

						for (int i = 0; i < getNord(); i++) {
							composants[i] = new Composant();
							// Each name is asked for in its own input dialog; the panel from
							// CreateButton goes into the layout, and what getButton returns goes
							// into the array later passed to CreationFichier.
							paneBoutons[i] = composants[i].CreateButton(
									JOptionPane.showInputDialog("Le nom du bouton n° " + (i + 1) + " du nord"));
							boutons[i] = composants[i].getButton();
						}

						// North and south panels are passed to Composant.Ligne, while east and
						// west panels are passed to Composant.Colonne.
						fin.getFenetre().getContentPane().add(Composant.Ligne(paneBoutons), BorderLayout.NORTH);

						setBoutonNord(boutons);

					}
					if (getSud() > 0) {
						JPanel[] paneBoutons = new JPanel[getSud()];
						JButton[] boutons = new JButton[getSud()];
						setBoutonSud(boutons);
						Composant[] composants = new Composant[getSud()];

						for (int i = 0; i < getSud(); i++) {
							composants[i] = new Composant();
							paneBoutons[i] = composants[i].CreateButton(
									JOptionPane.showInputDialog("Le nom du bouton n° " + (i + 1) + " du sud"));
							boutons[i] = composants[i].getButton();
						}

						fin.getFenetre().getContentPane().add(Composant.Ligne(paneBoutons), BorderLayout.SOUTH);

						setBoutonSud(boutons);

					}
					if (getEst() > 0) {
						JPanel[] paneBoutons = new JPanel[getEst()];
						JButton[] boutons = new JButton[getEst()];
						setBoutonEst(boutons);
						Composant[] composants = new Composant[getEst()];

						for (int i = 0; i < getEst(); i++) {
							composants[i] = new Composant();
							paneBoutons[i] = composants[i].CreateButton(
									JOptionPane.showInputDialog("Le nom du bouton n° " + (i + 1) + " de l'est"));
							boutons[i] = composants[i].getButton();
						}

						fin.getFenetre().getContentPane().add(Composant.Colonne(paneBoutons), BorderLayout.EAST);

						setBoutonEst(boutons);

					}

					if (getOuest() > 0) {
						JPanel[] paneBoutons = new JPanel[getOuest()];
						JButton[] boutons = new JButton[getOuest()];
						setBoutonOuest(boutons);
						Composant[] composants = new Composant[getOuest()];

						for (int i = 0; i < getOuest(); i++) {
							composants[i] = new Composant();
							paneBoutons[i] = composants[i].CreateButton(
									JOptionPane.showInputDialog("Le nom du bouton n° " + (i + 1) + " de l'ouest"));
							boutons[i] = composants[i].getButton();

						}

						fin.getFenetre().getContentPane().add(Composant.Colonne(paneBoutons), BorderLayout.WEST);

						setBoutonOuest(boutons);

					}

					// Writes the file for this table with whichever side arrays were filled, and
					// null for the rest.
					new CreationFichier(user, pwd, nomBase, nomTable, getBoutonNord(),
							getBoutonSud(), getBoutonEst(), getBoutonOuest());

					// The same Genere serves every table, so this reset is needed. Without it, a
					// later table with no buttons, or none on some side, would hand the previous
					// table's buttons to CreationFichier.
					setNord(0);
					setSud(0);
					setEst(0);
					setOuest(0);
					setBoutonNord(null);
					setBoutonSud(null);
					setBoutonEst(null);
					setBoutonOuest(null);
				}
				} catch (NumberFormatException erreur) {
					JOptionPane.showMessageDialog(null, "Données érronées, veuillez recommencer!");
					valide = 0;
				}

				// Only an accepted layout moves on. The steps mirror the end of initiale, except
				// that the new window is also sized 400 by 600.
				if (valide == 1) {
					nextwindows();
					if (element != nombre.size()) {
						fenetre[element] = new Fenetre2("Table " + box[nombre.get(element)].getText());
						fenetre[element].getFenetre().setResizable(false);
						fenetre[element].getFenetre().setSize(400, 600);
						initiale(box[nombre.get(element)].getText(), arriere, fenetre[element], user, pwd, nomBase,
								box);

					} else {
						arriere.getFenetre().setVisible(false);
						int l = JOptionPane.showConfirmDialog(null, "Voullez vous générer vos interfaces?", "generer",
								JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
						if (l == JOptionPane.YES_OPTION) {
							new BarProgress(true, fenetre, nombre.size());
						}else {
							
							new BarProgress(false, null, 0);
						}

					}

				}

			}

		});

	}
}
