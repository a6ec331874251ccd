package Dessin;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Fenetre
{
	private JFrame fenetre = new JFrame();
	public Fenetre()
	{
		fenetre.setTitle("Plateforme");	// On donne un titre à notre fenêtre
		fenetre.setLocationRelativeTo(null);  // On la positionne au centre de l'écran
		fenetre.setResizable(true);  // On permet le redimensionnement
		// windowClosing runs before JFrame applies its close operation. Switching to
		// DISPOSE_ON_CLOSE there therefore closes the window on this same click.
		fenetre.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE); // La fermeture est confirmée par l'utilisateur
		fenetre.setBackground(Color.black);
		fenetre.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {	// e = Evènement de fermeture de notre fenêtre
				int op = JOptionPane.showConfirmDialog(null,"Voulez-vous vraiment quitter?","Générateur d'interface",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
				// No, or closing the dialog, leaves the window open.
				if (op==JOptionPane.YES_OPTION)
				{
					fenetre.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
				}
			}
		});
	}
	
	public JFrame getFenetre()
	{
		return fenetre;
	}
}
