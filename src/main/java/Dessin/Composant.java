package Dessin;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Builds labelled form rows. Each row is a two-cell grid, label on the left and field on the
 * right.
 */
public class Composant {

	/**
	 * Height in pixels of text and date fields. Sized text rows are 1.5 times this, 45 px.
	 */
	private static int hauteur = 30;
	private JButton bouton;

	public void setButton(JButton bouton){
		this.bouton = bouton;
	}

	/**
	 * Holds only the button from the most recent CreateButton call.
	 */
	public JButton getButton(){
		return bouton;
	}
	/**
	 * Fonction pour créer un composant bouton
	 * @param nomButton
	 * @return JPanel
	 */

	public JPanel CreateButton(String nomButton){
		JPanel paneBouton = new JPanel();
		JButton bouton = new JButton(nomButton); 
		paneBouton.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		paneBouton.add(bouton);
		// Replaces any earlier button, so read it with getButton before building the next one.
		this.setButton(bouton);
		return paneBouton;
	}
	/**
	 * Fonction pour créer un composant JComboBox avec son libellé
	 * @param liste (tableau de chaine a ajouté dans la combobox)
	 * @param nomText
	 * @return JPanel total
	 */
	public JPanel CreateComboBox(String [] liste,String nomText){
		JPanel total = new JPanel();
		JPanel paneLabelNom = new JPanel();
		JPanel paneCombo = new JPanel();
		JLabel labelNom = new JLabel(nomText);
		// An empty liste gives an empty combo box.
		JComboBox<String> comboNom = new JComboBox<String>(liste);
		paneLabelNom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		paneCombo.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		total.setLayout(new GridLayout(1, 2,10,10));
		paneLabelNom.add(labelNom);
		paneCombo.add(comboNom);
		total.add(paneLabelNom);
		total.add(paneCombo);
		return total;
	}
	/**
	 *  Fonction pour créer un composant texte avec son libellé et sa taille
	 * @param nomText
	 * @param taille
	 * @return JPanel total
	 */
	public static JPanel CreateText(String nomText,int taille){
		JPanel total = new JPanel();
		JPanel paneLabelNom = new JPanel();
		JPanel paneTextNom = new JPanel();
		JLabel labelNom = new JLabel(nomText);
		// The field is not returned. Callers reach it through the panel's second cell.
		JTextField textNom = new JTextField();
		paneLabelNom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		paneTextNom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		total.setLayout(new GridLayout(1, 2,10,10));
		paneLabelNom.add(labelNom);
		textNom.setPreferredSize(new Dimension(taille,hauteur));
		paneTextNom.add(textNom);
		total.add(paneLabelNom);
		total.add(paneTextNom);
		// Row width is twice the field width, e.g. taille 150 gives a 300 x 45 row.
		total.setPreferredSize(new Dimension(2*taille,(int)(hauteur*1.5)));
		return total;
	}
	
	/**
	 *  Fonction pour créer un composant texte avec son libellé 
	 * @param nomText
	 * @return JPanel total
	 */
	public static JPanel CreateText(String nomText){
		JPanel total = new JPanel();
		JPanel paneLabelNom = new JPanel();
		JPanel paneTextNom = new JPanel();
		JLabel labelNom = new JLabel(nomText);
		// No size is set, so FlowLayout gives the field the preferred width of its empty content.
		JTextField textNom = new JTextField();
		paneLabelNom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		paneTextNom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		total.setLayout(new GridLayout(1, 2,10,10));
		paneLabelNom.add(labelNom);
		paneTextNom.add(textNom);
		total.add(paneLabelNom);
		total.add(paneTextNom);
		return total;
	}
	

	/**
	 * Fonction pour créer un composant texte avec son libellé  sa taille et la couleur du texte
	 * @param nomText
	 * @param taille
	 * @param colorNom
	 * @return JPanel total
	 */
	public static JPanel CreateText(String nomText,int taille,Color colorNom){
		JPanel total = new JPanel();
		JPanel paneLabelNom = new JPanel();
		JPanel paneTextNom = new JPanel();
		JLabel labelNom = new JLabel(nomText);
		JTextField textNom = new JTextField();
		paneLabelNom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		paneTextNom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		total.setLayout(new GridLayout(1, 2,10,10));
		paneLabelNom.add(labelNom);
		textNom.setPreferredSize(new Dimension(taille,hauteur));
		// Only the label takes colorNom; typed text keeps the default color.
		labelNom.setForeground(colorNom);
		paneTextNom.add(textNom);
		total.add(paneLabelNom);
		total.add(paneTextNom);
		return total;
	}
	/**
	 * Fonction pour creer un composant date
	 * @param nomDate
	 * @return JPanel
	 */
	public static JPanel CreateDate(String nomDate){   
		JPanel total = new JPanel();
		JPanel paneLabelNom = new JPanel();
		JPanel paneTextNom = new JPanel();
		JLabel labelNom = new JLabel(nomDate);
         // The date picker is always 150 px wide, whatever the label.
         JDateChooser date = new JDateChooser();
         date.setPreferredSize(new Dimension(150, hauteur));
		paneLabelNom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		paneTextNom.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
		total.setLayout(new GridLayout(1, 2,10,10));
		paneLabelNom.add(labelNom);
		paneTextNom.add(date);
		total.add(paneLabelNom);
		total.add(paneTextNom);
		return total;
	}
	/**
	 * Fonction pour dessiner un tableau des panel horizontalement
	 * @param bouton
	 * @return JPanel
	 */
	public static JPanel Ligne(JPanel [] bouton){
		JPanel bottom = new JPanel();
		// An empty array gives GridLayout(1, 0), which is allowed because the row count is not
		// zero. Colonne gives GridLayout(0, 1) in the same way.
		bottom.setLayout(new GridLayout(1,bouton.length,10,10));
		// Panels are added in array order, left to right.
		for(int i=0;i<bouton.length;i++){
			bottom.add(bouton[i]);
		}
		return bottom;
	}
	/**
	 * Fonction pour dessiner un tableau des panel verticalement
	 * @param bouton
	 * @return JPanel
	 */
	public static JPanel Colonne(JPanel [] bouton){
		JPanel bottom = new JPanel();
		bottom.setLayout(new GridLayout(bouton.length,1,10,10));
		for(int i=0;i<bouton.length;i++){
			bottom.add(bouton[i]);
		}
		return bottom;
	}
}
