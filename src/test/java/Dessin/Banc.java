package Dessin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test bench: the schema the tests read, made over JDBC with the account that .ci/run creates,
 * and the means to find the program's windows and answer its dialogs.
 */
public class Banc {
	static final String USER = "dessin";
	static final String PASSWORD = "dessin";
	static final String BASE = "dessin_ecole";
	static final String VIDE = "dessin_vide";

	static void schema() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/?useSSL=false", USER, PASSWORD);
				Statement stmt = conn.createStatement()) {
			for (String sql : new String[] { "DROP DATABASE IF EXISTS " + BASE, "CREATE DATABASE " + BASE,
					"DROP DATABASE IF EXISTS " + VIDE, "CREATE DATABASE " + VIDE,
					"CREATE TABLE " + BASE + ".classe (code INT PRIMARY KEY, libelle VARCHAR(30))",
					"CREATE TABLE " + BASE + ".note (id INT PRIMARY KEY, code INT, libelle VARCHAR(30), nombre INT,"
							+ " valeur DECIMAL(5,2), naissance DATE, inscrit TIMESTAMP NULL, KEY (code))",
					"INSERT INTO " + BASE + ".classe VALUES (1,'six'),(2,'cinq')" })
				stmt.executeUpdate(sql);
		}
		Acceuil.userName = USER;
		Acceuil.password = PASSWORD;
	}

	/** Waits up to 20 s for a non-null answer. */
	static <T> T attendre(Callable<T> quoi) throws Exception {
		for (int i = 0; i < 200; i++) {
			T t = quoi.call();
			if (t != null && !Boolean.FALSE.equals(t))
				return t;
			Thread.sleep(100);
		}
		throw new AssertionError("rien n'est venu");
	}

	/** The newest showing frame with this title. */
	static Frame fenetre(String titre) throws Exception {
		return attendre(() -> {
			Frame trouve = null;
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && titre.equals(f.getTitle()))
					trouve = f;
			return trouve;
		});
	}

	static Frame fenetreAbsente(String titre) {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && titre.equals(f.getTitle()))
				return f;
		return null;
	}

	/** The showing JOptionPane whose message holds texte. */
	static JOptionPane question(String texte) throws Exception {
		return attendre(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					for (JOptionPane p : tous(w, JOptionPane.class))
						if (String.valueOf(p.getMessage()).contains(texte))
							return p;
			return null;
		});
	}

	/** Answers the dialog as its buttons would: saisie for an input dialog, then the option. */
	static void repondre(String texte, int option, String saisie) throws Exception {
		JOptionPane p = question(texte);
		SwingUtilities.invokeAndWait(() -> {
			if (saisie != null)
				p.setInputValue(saisie);
			p.setValue(option);
		});
	}

	static void repondre(String texte, int option) throws Exception {
		repondre(texte, option, null);
	}

	static <T> List<T> tous(Component c, Class<T> type) {
		List<T> liste = new ArrayList<T>();
		if (type.isInstance(c))
			liste.add(type.cast(c));
		if (c instanceof Container)
			for (Component fils : ((Container) c).getComponents())
				liste.addAll(tous(fils, type));
		return liste;
	}

	static <T extends AbstractButton> T bouton(Component c, Class<T> type, String texte) {
		for (T b : tous(c, type))
			if (texte.equals(b.getText()))
				return b;
		throw new AssertionError("pas de bouton " + texte);
	}

	static List<String> libelles(Component c) {
		List<String> textes = new ArrayList<String>();
		for (JLabel l : tous(c, JLabel.class))
			textes.add(l.getText());
		return textes;
	}

	/** Clicks on the event thread, as a user would, without waiting for what it opens. */
	static void cliquer(AbstractButton b) {
		SwingUtilities.invokeLater(() -> b.doClick());
	}

	static void supprimer(File f) {
		File[] fils = f.listFiles();
		if (fils != null)
			for (File c : fils)
				supprimer(c);
		f.delete();
	}

	/** Disposes every window on the event thread, as disposing from another thread can hang. */
	static void fermerTout() {
		try {
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					w.dispose();
			});
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
