/*
 * Runs against a live MySQL server. Banc.schema recreates the two test databases once before all
 * tests: dessin_ecole with classe, which has two rows, and note, which is empty; and dessin_vide
 * with no tables. Each test then checks what Connexion1, Connexion2 and Connexion3 report against
 * this known schema.
 */
package Dessin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The code that reads the server, against the server. */
public class ConnexionTest {

	@BeforeClass
	public static void avant() throws Exception {
		Banc.schema();
	}

	@Test
	public void connexion1ListeLesBasesOuRefuse() throws Exception {
		Connexion1 bon = new Connexion1(Banc.USER, Banc.PASSWORD);
		assertTrue(bon.isEtat());
		assertTrue(bon.getNomBase().contains(Banc.BASE));
		assertEquals(bon.getNomBase().size(), bon.getNombre());
		// A wrong password is expected to give isEtat false and a count of 0, not an exception.
		Connexion1 faux = new Connexion1(Banc.USER, "mauvais");
		assertFalse(faux.isEtat());
		assertEquals(0, faux.getNombre());
	}

	@Test
	public void connexion2ListeLesTables() throws Exception {
		assertEquals(Arrays.asList("classe", "note"), new Connexion2(Banc.USER, Banc.PASSWORD, Banc.BASE).getNomTable());
		// The empty database gives a table count of 0.
		assertEquals(0, new Connexion2(Banc.USER, Banc.PASSWORD, Banc.VIDE).getNombre());
	}

	@Test
	public void connexion3DonneColonnesEtValeursDeLaCle() throws Exception {
		Connexion3 note = new Connexion3(Banc.USER, Banc.PASSWORD, Banc.BASE, "note");
		assertEquals(7, note.getNombre());
		List<String> colonnes = new ArrayList<String>();
		for (Connexion3.Nom n : note.getNomColonne())
			colonnes.add(n.getNomColonne() + " " + n.getTypeColonne());
		// The types are compared as text, with the display widths included, such as int(11) and
		// decimal(5,2).
		assertEquals(Arrays.asList("id int(11)", "code int(11)", "libelle varchar(30)", "nombre int(11)",
				"valeur decimal(5,2)", "naissance date", "inscrit timestamp"), colonnes);
		// Column 1 is code, the keyed column of note. Its list is expected to hold "1" and "2",
		// the codes inserted into classe, even though note itself has no rows.
		assertArrayEquals(new String[] { "1", "2" }, note.getNomColonne().get(1).getListe());
		// The primary key id has no list, and neither does any column of classe.
		assertNull(note.getNomColonne().get(0).getListe());
		Connexion3 classe = new Connexion3(Banc.USER, Banc.PASSWORD, Banc.BASE, "classe");
		for (Connexion3.Nom n : classe.getNomColonne())
			assertNull(n.getListe());
	}
}
