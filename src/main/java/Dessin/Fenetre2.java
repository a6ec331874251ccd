package Dessin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Fenetre2
{
	private JPanel contenu = new JPanel();
	private JFrame fenetre = new JFrame();
	public Fenetre2(String nom)
	{
		fenetre.setTitle(nom);	// On donne un titre à notre fenêtre
		fenetre.setSize(new Dimension(400,600));	// On donne une taille à notre fenêtre
		// Centering uses the current size, so it must come after setSize.
		fenetre.setLocationRelativeTo(null);  // On la positionne au centre de l'écran
		fenetre.setResizable(true);
		fenetre.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); // On dit à l'application de se fermer lors du clic sur la croix
		// This later call wins, so the window is not resizable.
		fenetre.setResizable(false);
		fenetre.setBackground(Color.cyan);
		fenetre.getContentPane().add(contenu, BorderLayout.CENTER);
	}
	
	public JFrame getFenetre()
	{
		return fenetre;
	}
	
}
