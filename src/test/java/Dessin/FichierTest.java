/*
 * Builds the generated sources directly with CreationConnexion and CreationFichier, then compiles
 * them with the system Java compiler together with the three copies. It loads Dessin.note through
 * a new class loader and runs its main, then checks that the form shows the expected buttons and
 * fields.
 */
package Dessin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** A generated source compiles beside the copies, and its main opens the table's form. */
public class FichierTest {

	@BeforeClass
	public static void avant() throws Exception {
		Banc.schema();
	}

	@After
	public void apres() {
		Banc.fermerTout();
	}

	private static JButton[] boutons(String nom) {
		// Gives a one-element button array whose only button has the given text, as
		// CreationFichier takes for each side.
		return new JButton[] { new JButton(nom) };
	}

	@Test
	public void leFichierGenereCompileEtSOuvre() throws Exception {
		File dossier = new File("Fichiers .java/" + Banc.BASE);
		// The database folder is emptied and recreated, so only this run's output is compiled.
		Banc.supprimer(dossier);
		dossier.mkdirs();
		// The three copies compiled below are expected in Fichiers .java after this call.
		new CreationConnexion();
		new CreationFichier(Banc.USER, Banc.PASSWORD, Banc.BASE, "note", boutons("Ajouter"), boutons("Supprimer"),
				boutons("Fermer"), boutons("Aide"));
		// Null arrays for classe mean it is generated with no buttons.
		new CreationFichier(Banc.USER, Banc.PASSWORD, Banc.BASE, "classe", null, null, null, null);
		String note = new String(Files.readAllBytes(new File(dossier, "note.java").toPath()), "UTF-8");
		for (String nom : new String[] { "Ajouter", "Supprimer", "Fermer", "Aide" })
			assertTrue(note.contains("new JButton(\"" + nom + "\")"));

		File sortie = Files.createTempDirectory("genere").toFile();
		List<String> arguments = new ArrayList<String>();
		arguments.add("-d");
		arguments.add(sortie.getPath());
		arguments.add("-cp");
		// The test run's class path lets the generated sources resolve the same libraries the
		// tests use.
		arguments.add(System.getProperty("java.class.path"));
		for (String source : new String[] { "Connexion3", "Composant", "Recherche" })
			arguments.add("Fichiers .java/" + source + ".java");
		arguments.add(dossier + "/note.java");
		arguments.add(dossier + "/classe.java");
		// run returns 0 only when every source compiles. The null streams make it use the standard
		// input, output and error streams.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, arguments.toArray(new String[0])));

		// The test's class loader is the parent, so classes not found in the output folder are
		// resolved from the running program.
		URLClassLoader chargeur = new URLClassLoader(new URL[] { sortie.toURI().toURL() }, getClass().getClassLoader());
		// The array is cast to Object so it is passed as main's single argument, not spread as
		// varargs.
		chargeur.loadClass("Dessin.note").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		Frame fenetre = Banc.fenetre("note");
		BorderLayout bords = (BorderLayout) ((JFrame) fenetre).getContentPane().getLayout();
		Banc.bouton(bords.getLayoutComponent(BorderLayout.NORTH), JButton.class, "Ajouter");
		// The first array, Ajouter, is expected in the north, and the fourth, Aide, in the west.
		Banc.bouton(bords.getLayoutComponent(BorderLayout.WEST), JButton.class, "Aide");
		// The single combo box is for the code column and holds the two classe codes.
		assertEquals(2, Banc.tous(fenetre, JComboBox.class).get(0).getItemCount());
		assertTrue(Banc.libelles(fenetre).contains("naissance"));
	}
}
