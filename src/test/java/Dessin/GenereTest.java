/*
 * Tests Genere end to end. Each test rebuilds the schema and empties the output folder.
 * choisirTout then opens Table on dessin_ecole, checks every table, presses O.K and answers the
 * "personnaliser" question. The tests answer each following dialog by a piece of its message, in
 * the order the dialogs appear, since repondre waits for the dialog that matches.
 */
package Dessin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.toedter.calendar.JDateChooser;

/** Genere, reached through Table's "O.K" with every table checked, its dialogs answered here. */
public class GenereTest {
	private File dossier = new File("Fichiers .java/" + Banc.BASE);

	@Before
	public void avant() throws Exception {
		Banc.schema();
		Banc.supprimer(dossier);
		dossier.mkdirs();
	}

	@After
	public void apres() {
		Banc.fermerTout();
	}

	/**
	 * It waits for Tous to become disabled and then for O.K to become enabled, since both clicks
	 * run later on the event thread.
	 */
	private void choisirTout(boolean personnaliser) throws Exception {
		new Table(Banc.USER, Banc.PASSWORD, Banc.BASE);
		Frame table = Banc.fenetre("Choix de la table");
		JButton tous = Banc.bouton(table, JButton.class, "Tous");
		Banc.cliquer(tous);
		Banc.attendre(() -> !tous.isEnabled());
		JButton ok = Banc.bouton(table, JButton.class, "O.K");
		Banc.attendre(() -> ok.isEnabled());
		Banc.cliquer(ok);
		Banc.repondre("personnaliser", personnaliser ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION);
	}

	private String source(String table) throws Exception {
		return new String(Files.readAllBytes(new File(dossier, table + ".java").toPath()), "UTF-8");
	}

	/**
	 * The dialog is found by a title built from the button count; for example, 4 gives
	 * "Disposition des 4 bouton(s)".
	 */
	private static JDialog disposition(int nombre) throws Exception {
		return (JDialog) Banc.attendre(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog && ("Disposition des " + nombre + " bouton(s)").equals(((JDialog) w).getTitle()))
					return w;
			return null;
		});
	}

	private static Component cote(Frame f, String cote) {
		// Returns the component placed on that side of the frame's BorderLayout, or null if
		// nothing is there.
		return ((BorderLayout) ((JFrame) f).getContentPane().getLayout()).getLayoutComponent(cote);
	}

	@Test
	public void sansBoutonsChaqueTableASaFenetre() throws Exception {
		choisirTout(false);
		// YES opens one frame per table and shows the base choice again. Without personalising,
		// each frame's title is the bare table name.
		Banc.repondre("générer", JOptionPane.YES_OPTION);
		Frame note = Banc.fenetre("note");
		Banc.fenetre("classe");
		Banc.fenetre("Choix de la base");
		List<JComboBox> listes = Banc.tous(note, JComboBox.class);
		assertEquals(1, listes.size());
		assertArrayEquals(new Object[] { "1", "2" }, new Object[] { listes.get(0).getItemAt(0), listes.get(0).getItemAt(1) });
		int textes = 0;
		// Excluding formatted fields leaves four plain text fields, for id, libelle, nombre and
		// valeur; code has the combo box and the two dates have date choosers.
		for (JTextField t : Banc.tous(note, JTextField.class))
			if (!(t instanceof JFormattedTextField))
				textes++;
		assertEquals(4, textes);
		assertEquals(2, Banc.tous(note, JDateChooser.class).size());
		List<String> libelles = Banc.libelles(note);
		assertTrue(libelles.contains("naissance") && libelles.contains("inscrit"));
		// The labels show column names, never column types.
		assertFalse(libelles.contains("date") || libelles.contains("timestamp"));
		assertTrue(source("note").contains("public class note extends JFrame"));
		assertTrue(source("classe").contains("public class classe extends JFrame"));

		Banc.fermerTout();
		choisirTout(false);
		// Answering NO opens no table frames, only a message saying the files were generated.
		Banc.repondre("générer", JOptionPane.NO_OPTION);
		Banc.repondre("Vos fichiers ont été généres", JOptionPane.OK_OPTION);
		Banc.fenetre("Choix de la base");
		assertNull(Banc.fenetreAbsente("note"));
	}

	@Test
	public void avecBoutonsSurLeursCotes() throws Exception {
		choisirTout(true);
		// The closing quote limits the match to the question about classe. An empty answer is
		// expected to bring up an error message and then the same question again.
		Banc.repondre("Table classe\"", JOptionPane.OK_OPTION, "");
		Banc.repondre("Veuillez entrer une valeur", JOptionPane.OK_OPTION);
		Banc.repondre("Table classe\"", JOptionPane.OK_OPTION, "4");
		JDialog disposition = disposition(4);
		List<JTextField> nses = Banc.tous(disposition, JTextField.class);
		// The first set totals 5 for 4 buttons and is expected to be refused with the dialog still
		// open; the second set totals 4 and is accepted.
		for (String[] essai : new String[][] { { "1", "1", "1", "2" }, { "1", "1", "1", "1" } }) {
			for (int i = 0; i < 4; i++)
				nses.get(i).setText(essai[i]);
			Banc.cliquer(Banc.bouton(disposition, JButton.class, "OK"));
			if (essai[3].equals("2")) {
				Banc.repondre("Données érronées, veuillez recommencer!", JOptionPane.OK_OPTION);
				assertTrue(disposition.isShowing());
			}
		}
		// Each side is then asked for its button name, in the order north, south, east, west.
		Banc.repondre("du nord", JOptionPane.OK_OPTION, "Ajouter");
		Banc.repondre("du sud", JOptionPane.OK_OPTION, "Supprimer");
		Banc.repondre("de l'est", JOptionPane.OK_OPTION, "Fermer");
		Banc.repondre("de l'ouest", JOptionPane.OK_OPTION, "Aide");
		// "abc" is not a number, and note is expected to end up with no buttons at all.
		Banc.repondre("Table note\"", JOptionPane.OK_OPTION, "abc");
		Banc.repondre("générer", JOptionPane.YES_OPTION);
		// Personalised frames are titled "Table " followed by the table name.
		Frame classe = Banc.fenetre("Table classe");
		Frame note = Banc.fenetre("Table note");
		String[][] cotes = { { BorderLayout.NORTH, "Ajouter" }, { BorderLayout.SOUTH, "Supprimer" },
				{ BorderLayout.EAST, "Fermer" }, { BorderLayout.WEST, "Aide" } };
		for (String[] c : cotes) {
			Banc.bouton(cote(classe, c[0]), JButton.class, c[1]);
			assertTrue(source("classe").contains("new JButton(\"" + c[1] + "\")"));
			// note has no component on any of the four sides.
			assertNull(cote(note, c[0]));
		}
		assertFalse(source("note").contains("JButton"));
		Banc.fenetre("Choix de la base");
	}

	@Test
	public void annulerLeNombreOuNeRienCocher() throws Exception {
		choisirTout(true);
		// Cancelling the count for classe leaves its source with no buttons.
		Banc.repondre("Table classe\"", JOptionPane.CANCEL_OPTION);
		Banc.repondre("Table note\"", JOptionPane.OK_OPTION, "1");
		JDialog disposition = disposition(1);
		assertFalse(source("classe").contains("JButton"));
		// Retour in the layout dialog leads back to the table choice.
		Banc.cliquer(Banc.bouton(disposition, JButton.class, "Retour"));
		Frame table = Banc.fenetre("Choix de la table");
		Banc.cliquer(Banc.bouton(table, JButton.class, "Rien"));
		Banc.attendre(() -> Banc.tous(table, JCheckBox.class).stream().noneMatch(c -> c.isSelected()));
		Banc.cliquer(Banc.bouton(table, JButton.class, "O.K"));
		Banc.repondre("personnaliser", JOptionPane.YES_OPTION);
		// Pressing O.K with nothing checked gives a message and leaves the table window open.
		Banc.repondre("Veuillez cocher au moins une table", JOptionPane.OK_OPTION);
		assertTrue(table.isShowing());
	}

	@Test
	public void unSecondTourConstruitSesFenetres() throws Exception {
		// A second full round with zero buttons must open its windows again, showing that nothing
		// left from the first round blocks it.
		for (int tour = 0; tour < 2; tour++) {
			choisirTout(true);
			Banc.repondre("Table classe\"", JOptionPane.OK_OPTION, "0");
			Banc.repondre("Table note\"", JOptionPane.OK_OPTION, "0");
			Banc.repondre("générer", JOptionPane.YES_OPTION);
			Banc.fenetre("Table note");
			Banc.fenetre("Choix de la base");
			Banc.fermerTout();
		}
	}
}
