/*
 * Generates the Java source of a Swing window for one database table. It copies a template source
 * file line by line into "Fichiers .java/<nomBase>/<nomTable>.java". While copying, it swaps the
 * class header, the constructor header and the main call for versions built from the given names.
 * For each side array that is not null, it inserts a panel of buttons with empty listeners. The
 * constructor must store the four arrays in fields before it calls elaboration, which reads them.
 */
package Dessin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JButton;

public class CreationFichier {
	private PrintWriter print;
	private BufferedReader file;
	/**
	 * Each array may be null, which means that side gets no panel; an empty array still produces a
	 * panel and a GridLayout with zero columns.
	 */
	private JButton[] nord,sud,est,ouest;
	/**
	 * All the generation happens during construction, so building an instance writes the output
	 * file as a side effect.
	 */
	public CreationFichier(String user,String passwd,String nomBase,String nomTable,JButton[] nord,JButton[] sud,JButton[] est,JButton[] ouest){
		this.nord=nord;
		this.sud=sud;
		this.est=est;
		this.ouest=ouest;
		elaboration(user,passwd,nomBase,nomTable) ;
	}
	public void elaboration(String user,String passwd,String nomBase,String nomTable)
	{
		try {
			// The counter is incremented before each read, so nb is the 1-based number of the
			// template line just read; this is what the numbered cases below compare against.
			int nb = 0;
			// The path is resolved against the working directory, and the template's line numbers
			// 3, 12, 17, 29 and 78 must match the cases handled here.
			file= new BufferedReader(new FileReader("src/main/java/Dessin/FichierAGenerer.java"));
			// The false flag truncates any earlier output. For example, nomBase "shop" and
			// nomTable "Client" give "Fichiers .java/shop/Client.java"; the folder must already
			// exist, otherwise FileWriter throws and nothing is generated.
			print=new PrintWriter(new BufferedWriter(new FileWriter("Fichiers .java/"+nomBase+"/"+nomTable+".java",false)));
			// line starts non-null so the loop runs its first read; the loop stops after readLine
			// returns null at end of file.
			String line="",line2="";
			// Recopie le modèle ligne par ligne en adaptant certaines lignes repérées par leur numéro
			while(line!=null)
			{
				nb++;
				line = file.readLine();
				if(nb==3)
				{
					if(nord!=null || sud!=null || est!=null || ouest!=null)
					{
						print.println("import java.awt.FlowLayout;");
						print.println("import java.awt.GridLayout;");
						print.println("import javax.swing.JButton;");
						print.println("import java.awt.event.ActionEvent;");
						print.println("import java.awt.event.ActionListener;");
					}
				}
				else if(nb==12)
				{
					line="public class "+nomTable+" extends JFrame{";
				}
				else if(nb==17)
				{
					line="	public "+nomTable+"(String user,String passwd,String nomBase,String nomTable){";
				}
				else if(nb==78)
				{
					// The four values are placed between quotes without escaping, so the generated
					// main compiles only when none of them contains a quote or a backslash.
					line="		new "+nomTable+"(\""+user+"\",\""+passwd+"\",\""+nomBase+"\",\""+nomTable+"\");";
				}
				else if(nb==29)
				{
					// The button code is printed before template line 29, which is then copied
					// after it. The sides are written in the order north, south, east, west.
					if(nord!=null)
					{
						print.println();
						print.println("		JPanel contenuNord = new JPanel();");
						// Sizes come from the array length at generation time; three north buttons
						// give paneNord[0..2], variables nord1 to nord3 and GridLayout(1,3,10,10).
						print.println("		JPanel[] paneNord = new JPanel["+nord.length+"];");
						line2="		contenuNord.setLayout(new GridLayout(1,"+nord.length+",10,10));";
						print.println(line2);
						for(int i=0;i<nord.length;i++)
						{
							// The label is the button's text read now, so later changes to the
							// button do not reach the generated file.
							line2= "		JButton nord"+(i+1)+" = new JButton(\""+nord[i].getText()+"\");";
							print.println(line2);
							line2="		paneNord["+i+"]"+" = new JPanel();";
							print.println(line2);
							line2="		paneNord["+i+"]"+".setLayout(new FlowLayout(FlowLayout.CENTER,10,10));";
							print.println(line2);
							line2="		paneNord["+i+"]"+".add(nord"+(i+1)+");";
							print.println(line2);
							print.println("		contenuNord.add(paneNord["+i+"]);");
						}
						print.println();
						// BorderLayout is not among the imports added above; the generated code
						// relies on the template already importing it.
						print.println("		this.getContentPane().add(contenuNord,BorderLayout.NORTH);");
						print.println();
						print.println();
						line2="		//Listiners des Boutons Nord";
						print.println(line2);
						print.println();
						for(int i=0;i<nord.length;i++)
						{
							// Each listener body is an empty stub for the generated file's
							// maintainer to fill in.
							line2="		nord"+(i+1)+".addActionListener(new ActionListener(){";
							print.println(line2);
							line2="			@Override";
							print.println(line2);
							line2="			public void actionPerformed(ActionEvent e) {";
							print.println(line2);
							line2="				// TODO Auto-generated method stub";
							print.println(line2);
							line2="			}";
							print.println(line2);
							line2="		});";
							print.println(line2);
						}
					}
					if(sud!=null)
					{
						print.println();
						print.println("		JPanel contenuSud = new JPanel();");
						print.println("		JPanel[] paneSud = new JPanel["+sud.length+"];");
						// Same structure as the north block, using sud names and
						// BorderLayout.SOUTH.
						line2="		contenuSud.setLayout(new GridLayout(1,"+sud.length+",10,10));";
						print.println(line2);
						for(int i=0;i<sud.length;i++)
						{
							line2= "		JButton sud"+(i+1)+" = new JButton(\""+sud[i].getText()+"\");";
							print.println(line2);
							line2="		paneSud["+i+"]"+" = new JPanel();";
							print.println(line2);
							line2="		paneSud["+i+"]"+".setLayout(new FlowLayout(FlowLayout.CENTER,10,10));";
							print.println(line2);
							line2="		paneSud["+i+"]"+".add(sud"+(i+1)+");";
							print.println(line2);
							print.println("		contenuSud.add(paneSud["+i+"]);");
						}
						print.println();
						print.println("		this.getContentPane().add(contenuSud,BorderLayout.SOUTH);");
						print.println();
						print.println();
						line2="		//Listiners des Boutons du Sud";
						print.println(line2);
						print.println();
						for(int i=0;i<sud.length;i++)
						{
							line2="		sud"+(i+1)+".addActionListener(new ActionListener(){";
							print.println(line2);
							print.println();
							line2="			@Override";
							print.println(line2);
							line2="			public void actionPerformed(ActionEvent e) {";
							print.println(line2);
							line2="				// TODO Auto-generated method stub";
							print.println(line2);
							line2="			}";
							print.println(line2);
							line2="		});";
							print.println(line2);
						}
					}
					if(est!=null)
					{
						print.println();
						print.println("		JPanel contenuEst = new JPanel();");
						print.println("		JPanel[] paneEst = new JPanel["+est.length+"];");
						// Same structure again, placed at BorderLayout.EAST.
						line2="		contenuEst.setLayout(new GridLayout(1,"+est.length+",10,10));";
						print.println(line2);
						for(int i=0;i<est.length;i++)
						{
							line2= "		JButton est"+(i+1)+" = new JButton(\""+est[i].getText()+"\");";
							print.println(line2);
							line2="		paneEst["+i+"]"+" = new JPanel();";
							print.println(line2);
							line2="		paneEst["+i+"]"+".setLayout(new FlowLayout(FlowLayout.CENTER,10,10));";
							print.println(line2);
							line2="		paneEst["+i+"]"+".add(est"+(i+1)+");";
							print.println(line2);
							print.println("		contenuEst.add(paneEst["+i+"]);");
						}
						print.println();
						print.println("		this.getContentPane().add(contenuEst,BorderLayout.EAST);");
						print.println();
						print.println();
						line2="		//Listiners des Boutons de l'est";
						print.println(line2);
						print.println();
						for(int i=0;i<est.length;i++)
						{
							line2="		est"+(i+1)+".addActionListener(new ActionListener(){";
							print.println(line2);
							line2="			@Override";
							print.println(line2);
							line2="			public void actionPerformed(ActionEvent e) {";
							print.println(line2);
							line2="				// TODO Auto-generated method stub";
							print.println(line2);
							line2="			}";
							print.println(line2);
							line2="		});";
							print.println(line2);
						}
					}
					if(ouest!=null)
					{
						print.println();
						print.println("		JPanel contenuOuest = new JPanel();");
						print.println("		JPanel[] paneOuest = new JPanel["+ouest.length+"];");
						// Same structure again, placed at BorderLayout.WEST.
						line2="		contenuOuest.setLayout(new GridLayout(1,"+ouest.length+",10,10));";
						print.println(line2);
						for(int i=0;i<ouest.length;i++)
						{
							line2= "		JButton ouest"+(i+1)+" = new JButton(\""+ouest[i].getText()+"\");";
							print.println(line2);
							line2="		paneOuest["+i+"]"+" = new JPanel();";
							print.println(line2);
							line2="		paneOuest["+i+"]"+".setLayout(new FlowLayout(FlowLayout.CENTER,10,10));";
							print.println(line2);
							line2="		paneOuest["+i+"]"+".add(ouest"+(i+1)+");";
							print.println(line2);
							print.println("		contenuOuest.add(paneOuest["+i+"]);");
						}
						print.println();
						print.println("		this.getContentPane().add(contenuOuest,BorderLayout.WEST);");
						print.println();
						print.println();
						line2="		//Listiners des Boutons de l'ouest";
						print.println(line2);
						print.println();
						for(int i=0;i<ouest.length;i++)
						{
							line2="		ouest"+(i+1)+".addActionListener(new ActionListener(){";
							print.println(line2);
							line2="			@Override";
							print.println(line2);
							line2="			public void actionPerformed(ActionEvent e) {";
							print.println(line2);
							line2="				// TODO Auto-generated method stub";
							print.println(line2);
							line2="			}";
							print.println(line2);
							line2="		});";
							print.println(line2);
						}
					}
					
				}
				// Every template line is written; the null that ends the file is not.
				if(line!=null)
					print.println(line);
			}
			// Closing the writer flushes its buffer; if an exception occurs before this point,
			// neither stream is closed.
			file.close();
			print.close();
		} catch (FileNotFoundException e) {
			// Errors are only printed, so the caller cannot tell whether the file was generated.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
