/*
 * Shows a small pink progress window and lets a background thread fill its bar from 0 to 100.
 * After that the thread either cascades the prepared Fenetre2 windows across the screen or shows a
 * message dialog. In both cases it then opens the Base database chooser with the Acceuil
 * credentials and hides the progress window. The constructor starts the thread before it installs
 * the panel tree and shows the window, so the bar may already be moving when the window appears.
 */
package Dessin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

public class BarProgress extends JFrame{
	private static final long serialVersionUID = 1L;
	Thread t;
	JPanel p = new JPanel();
	JPanel p1 = new JPanel();
	JPanel p2 = new JPanel();
	JPanel p3 = new JPanel();
	JPanel p4 = new JPanel();
	JPanel p5 = new JPanel();
	JPanel p6 = new JPanel();
	JPanel p7 = new JPanel();
	JPanel p8 = new JPanel();
	JPanel p9 = new JPanel();
	String point = "   Création des fichiers java";
	String pnt = "          .";
	JLabel label = new JLabel(point);
	JLabel lab = new JLabel("3GI ENSPY copyright");
	JLabel l = new JLabel(pnt);
	JProgressBar bar = new JProgressBar();
	boolean bol = false;
	private int nombre;
	/**
	 * Static, so every BarProgress reuses one progress window, and each constructor resizes it,
	 * replaces its content pane and shows it again.
	 */
	private static Fenetre2 fenetre = new Fenetre2("progression");
	private Fenetre2[] fenet;

	/**
	 * bol picks the branch taken once the bar is full; when it is true, fenet must hold at least
	 * nombre windows or the cascade loop fails with an index error.
	 */
	public BarProgress(boolean bol,Fenetre2[] fenet,int nombre) {
		this.bol = bol;
		this.nombre = nombre;
		this.fenet = fenet;
		this.t = new Thread(new Traitement());
		bar.setMaximum(100);
		bar.setMinimum(0);
		bar.setStringPainted(true);
		fenetre.getFenetre().setSize(290, 121);
		fenetre.getFenetre().setLocationRelativeTo(null);
		Font f3 = new Font("arial black",Font.BOLD,15);
		Font f = new Font("arial black",Font.BOLD,20);
		label.setFont(f3);
		l.setFont(f);
		p.setLayout(new BorderLayout());
		p3.setLayout(new GridLayout(2,1));
		p4.setLayout(new BorderLayout());
		p2.setLayout(new BorderLayout());
		p5.setLayout(new BorderLayout());
		p8.setLayout(new BorderLayout());
		p6.setLayout(new GridLayout(6,1));
		p6.setBackground(Color.pink);
		p7.setBackground(Color.pink);
		p9.setBackground(Color.pink);
		p5.setBackground(Color.pink);
		p1.setBackground(Color.pink);
		p5.add(label,BorderLayout.CENTER);
		p3.add(p5);
		p8.add(bar,BorderLayout.CENTER);
		p9.add(p8);
		p3.add(p9);
		p7.add(lab,BorderLayout.CENTER);
		p1.add(p7);
		p.add(p1,BorderLayout.SOUTH);
		p.add(p3,BorderLayout.CENTER);
		p.add(p2,BorderLayout.WEST);
		p.add(p4,BorderLayout.EAST);
		t.start();
		fenetre.getFenetre().setResizable(false);
		fenetre.getFenetre().setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		fenetre.getFenetre().setContentPane(p);
		fenetre.getFenetre().setVisible(true);
	}
	class Traitement implements Runnable{

		@Override
		public void run() {
				// Each step can sleep in two branches: steps 0 to 12 wait 10 ms and then 3 ms in
				// the else branch, steps 13 to 69 wait 25 ms, and steps 70 to 100 wait 3 ms, about
				// 169 + 1425 + 93 = 1687 ms in all.
				for(int val=0;val<=100;val++){
					bar.setValue(val);
					if(val <= 12){
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					if(13<=val && val<70){
						try {
							Thread.sleep(25);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}	
					} else{
						try {
							Thread.sleep(3);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}	
					}
				}
			if(bol){
				int j =-10;  // variable d'initialisation
				int k=0;
				int o = -10;

				// Each window sits 30 px right of and 30 px below the previous one, starting at
				// (10, 20); x keeps growing, while y goes back to 20 after the window at y 650,
				// because 650 + 600 exceeds 1220.
				for(int i=0;i<nombre;i++){ // dessin des fenetres 
					j += 30; // generation de l'ecart entre les fenetres sur l'axe Y
					o += 30; // generation de l'ecart entre les fenetres sur l'axe X
					
					fenet[i].getFenetre().setLocation(o-10, j);  //generation du placement des fenetres sur l'ecran
					fenet[i].getFenetre().setVisible(true); //affichage des fenetres
					if((j+600) > 1220){
						k=1;
					}
					if(k==1){
						k=0;
						j=-10;
					}
				}
				
				new Base(Acceuil.getUserName(),Acceuil.getPassword());
				fenetre.getFenetre().setVisible(false);
			} else{
				JOptionPane.showMessageDialog(null,"Vos fichiers ont été généres dans le dossier \" fichiers .java\"");
				new Base(Acceuil.userName,Acceuil.password);
				fenetre.getFenetre().setVisible(false);

			}
			return;  // fin generation des données
			
		}
		
	}
	
}
