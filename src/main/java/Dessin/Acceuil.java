/*
 * Shows a login window with a user field, a password field and a Connexion button. Each click
 * stores the entered name and password in the static fields, checks them with Connexion1, and on
 * success opens Base with them and hides this window; otherwise it shows an error message and
 * stays open. The static getters give the last entered credentials to other windows, and main
 * simply builds this window.
 */
package Dessin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Login window, the program's start. The credentials given here are kept in static fields so that
 * BarProgress can reopen Base with them.
 */
public class Acceuil {

	/**
	 * Set on every click before the check, so they hold the last attempt even when it was refused;
	 * null until the first click unless set directly, as the test bench does.
	 */
	static String userName;
	static String password;
	private Fenetre fenetre = new Fenetre();
	private JPanel contenu = new JPanel();
	private JPanel bottom = new JPanel();
	private JTextField textUser = new JTextField();
	private JPasswordField textPassword = new JPasswordField();
	private JButton connexion = new JButton("Connexion");

	public Acceuil() {
		fenetre.getFenetre().setTitle("Connexion au serveur");
		fenetre.getFenetre().setResizable(false);
		init();
		fenetre.getFenetre().getContentPane().add(contenu, BorderLayout.CENTER);
		fenetre.getFenetre().getContentPane().add(bottom, BorderLayout.SOUTH);
		// The size is set before centring, since setLocationRelativeTo(null) centres the window
		// using its current size.
		fenetre.getFenetre().setSize(new Dimension(400, 200));
		fenetre.getFenetre().setLocationRelativeTo(null);
		fenetre.getFenetre().setVisible(true);
	}

	public void init() { //initialisation des composants
		// Two rows by two columns with 10 px gaps: labels on the left, the matching fields on the
		// right.
		contenu.setLayout(new GridLayout(2, 2, 10, 10));
		contenu.add(new JLabel("Utilisateur", JLabel.CENTER));
		contenu.add(textUser);
		contenu.add(new JLabel("Mot de passe", JLabel.CENTER));
		contenu.add(textPassword);
		bottom.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
		bottom.add(connexion);

		connexion.addActionListener(new ActionListener() { //test des identifiants sur le serveur
			public void actionPerformed(ActionEvent e) {
				userName = textUser.getText();
				// getPassword gives a char array, so it is turned into a String for Connexion1 and
				// Base.
				password = new String(textPassword.getPassword());
				try {
					if (new Connexion1(userName, password).isEtat()) {
						new Base(userName, password);
						// Hidden rather than disposed, so the window object stays alive while Base
						// is shown.
						fenetre.getFenetre().setVisible(false);
					} else {
						JOptionPane.showMessageDialog(null, "Nom d'utilisateur ou mot de passe incorrect");
					}
				} catch (SQLException e1) {
					// A SQLException is only printed: no message appears and the login window
					// stays as it was.
					e1.printStackTrace();
				}
			}
		});
	}

	public static String getUserName() {
		return userName;
	}

	public static String getPassword() {
		return password;
	}

	public static void main(String[] arg) {
		new Acceuil();
	}
}
