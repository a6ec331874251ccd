/*
 * Drives the windows as a user would, through the Banc helpers. Clicks are queued on the event
 * thread, and each outcome is awaited by polling for up to 20 s, so each step waits for the window
 * or state it needs before the next step acts. The schema is built once, and every window is
 * disposed after each test.
 */
package Dessin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The windows from the login to the table choice, driven as a user would. */
public class FenetresTest {

	@BeforeClass
	public static void avant() throws Exception {
		Banc.schema();
	}

	@After
	public void apres() {
		// Without this step, frames left from one test could match the title searches of the next.
		Banc.fermerTout();
	}

	@Test
	public void connexionOuvreLaBaseOuDonneUnMessage() throws Exception {
		Acceuil.main(null);
		Frame login = Banc.fenetre("Connexion au serveur");
		// Index 0 is the user field and index 1 the password field, because JPasswordField extends
		// JTextField and the search follows the order in which the fields were added.
		List<JTextField> champs = Banc.tous(login, JTextField.class);
		champs.get(0).setText(Banc.USER);
		champs.get(1).setText("mauvais");
		Banc.cliquer(Banc.bouton(login, JButton.class, "Connexion"));
		// Waits for the error dialog from Acceuil and closes it with OK.
		Banc.repondre("incorrect", JOptionPane.OK_OPTION);
		// fenetreAbsente looks only once, without waiting, so this checks that no base window
		// exists at this moment.
		assertNull(Banc.fenetreAbsente("Choix de la base"));
		assertTrue(login.isShowing());
		champs.get(1).setText(Banc.PASSWORD);
		Banc.cliquer(Banc.bouton(login, JButton.class, "Connexion"));
		assertNotNull(Banc.bouton(Banc.fenetre("Choix de la base"), JRadioButton.class, Banc.BASE));
		Banc.attendre(() -> !login.isShowing());
		// The static password holds the last attempt, which here is the correct one.
		assertEquals(Banc.PASSWORD, Acceuil.getPassword());
	}

	@Test
	public void baseOuvreLaTableEtFaitLeDossier() throws Exception {
		File dossier = new File("Fichiers .java");
		// The folder is deleted first, so the checks below show that opening a base recreates it.
		Banc.supprimer(dossier);
		new Base(Banc.USER, Banc.PASSWORD);
		Frame base = Banc.fenetre("Choix de la base");
		JButton ok = Banc.bouton(base, JButton.class, "O.K");
		// O.K stays disabled until a database is chosen.
		assertFalse(ok.isEnabled());
		Banc.cliquer(Banc.bouton(base, JRadioButton.class, Banc.BASE));
		Banc.attendre(() -> ok.isEnabled());
		Banc.cliquer(ok);
		Frame table = Banc.fenetre("Choix de la table");
		assertEquals(2, Banc.tous(table, JCheckBox.class).size());
		Banc.bouton(table, JCheckBox.class, "note");
		// Running an empty task and waiting for it lets every event queued before it finish before
		// the base window is checked.
		SwingUtilities.invokeAndWait(() -> {});
		assertFalse(base.isShowing());
		for (String copie : new String[] { "Connexion3", "Composant", "Recherche" })
			assertTrue(new File(dossier, copie + ".java").length() > 0);
		// A subfolder named after the chosen database is expected beside the three copies.
		assertTrue(new File(dossier, Banc.BASE).isDirectory());
		// Retour de la table vers la base, puis de la base vers la connexion.
		Banc.cliquer(Banc.bouton(table, JButton.class, "Retour"));
		Frame base2 = Banc.fenetre("Choix de la base");
		Banc.cliquer(Banc.bouton(base2, JButton.class, "Retour"));
		Banc.fenetre("Connexion au serveur");
		Banc.attendre(() -> !base2.isShowing());
	}

	@Test
	public void tableCocheToutOuRien() throws Exception {
		new Table(Banc.USER, Banc.PASSWORD, Banc.BASE);
		Frame table = Banc.fenetre("Choix de la table");
		JButton ok = Banc.bouton(table, JButton.class, "O.K");
		JButton tous = Banc.bouton(table, JButton.class, "Tous");
		assertFalse(ok.isEnabled());
		Banc.cliquer(tous);
		// The first wait is for Tous to become disabled, then the second for O.K to become
		// enabled, because the click runs later on the event thread.
		Banc.attendre(() -> !tous.isEnabled());
		Banc.attendre(() -> ok.isEnabled());
		for (JCheckBox c : Banc.tous(table, JCheckBox.class))
			assertTrue(c.isSelected());
		Banc.cliquer(Banc.bouton(table, JButton.class, "Rien"));
		Banc.attendre(() -> !ok.isEnabled());
		for (JCheckBox c : Banc.tous(table, JCheckBox.class))
			assertFalse(c.isSelected());
		// Closes this table window before the empty database is opened.
		Banc.fermerTout();
		new Table(Banc.USER, Banc.PASSWORD, Banc.VIDE);
		Frame vide = Banc.fenetre("Choix de la table");
		assertEquals(0, Banc.tous(vide, JCheckBox.class).size());
		// A database with no tables shows no check boxes, only this label.
		assertTrue(Banc.libelles(vide).contains("Cette page est vide"));
	}

	@Test
	public void fermerDemandeConfirmation() throws Exception {
		new Acceuil();
		Frame login = Banc.fenetre("Connexion au serveur");
		for (int reponse : new int[] { JOptionPane.NO_OPTION, JOptionPane.YES_OPTION }) {
			// The close event is sent with invokeLater because the confirmation dialog is modal
			// and would block a waiting call. NO should leave the window showing, and YES should
			// hide it.
			SwingUtilities.invokeLater(() -> login.dispatchEvent(new WindowEvent(login, WindowEvent.WINDOW_CLOSING)));
			Banc.repondre("Voulez-vous vraiment quitter?", reponse);
			SwingUtilities.invokeAndWait(() -> {});
			assertEquals(reponse == JOptionPane.NO_OPTION, login.isShowing());
		}
	}
}
