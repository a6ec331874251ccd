/*
 * Copies the sources of Connexion3, Composant and Recherche, read relative to the working
 * directory, into the folder "Fichiers .java", using the platform default charset for both reading
 * and writing.
 */
package Dessin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

// copie des fichiers sources dans le dossier de generation
public class CreationConnexion{
	private FileWriter print;
	private FileReader file;
	private FileWriter print2;
	private FileReader file2;
	private FileWriter print3;
	private FileReader file3;
	
	public CreationConnexion() {
		elaboration();
	}
	
	public void elaboration(){
		int i = 0;
		String line = "";
		try {
			// FileWriter does not create missing folders, so "Fichiers .java" must already exist;
			// Base creates it with mkdirs before constructing this class.
			print  = new FileWriter(new File("Fichiers .java/Connexion3.java"));
			file = new FileReader("src/main/java/Dessin/Connexion3.java");
			print2  = new FileWriter(new File("Fichiers .java/Composant.java"));
			file2 = new FileReader("src/main/java/Dessin/Composant.java");
			print3  = new FileWriter(new File("Fichiers .java/Recherche.java"));
			file3 = new FileReader("src/main/java/Dessin/Recherche.java");
			while((i = file.read()) != -1){
				line += (char)i;
			}
			print.write(line);
			// line is emptied before the next file is read so that each copy holds only its own
			// source.
			line="";
			while((i = file2.read()) != -1){
				line += (char)i;
			}
			print2.write(line);
			line="";
			while((i = file3.read()) != -1){
				line += (char)i;
			}
			print3.write(line);
			print3.close();
			file3.close();
			print2.close();
			file2.close();
			print.close();
			file.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
