import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/* Classe principale de PolyLab
 * Utilise la classe PolyLabPanel
 */

public class PolyLabApplet extends JApplet 
{
	// Composants de l'interface et autres variables
	private PolyLabPanel panneauHaut;
	private JPanel panneauBas;
	private Container conteneur;
	private JComboBox couleurBox, polyedreBox, styleBox, operationPolyedreBox, scenarioBox;
	private JButton texBouton; // bouton Tex, present seulement si avecTex
	private boolean avecTex = false;
	private TextArea versionTex; // affiche le resultat de lireTex() du panneau dessin
	private int noPolyedre; // Valeur initiale pour le polyedre dans le panneau principal
	private int scenario; // no du scenario: rotation, etoilage
	private Image [] textures1; // Textures bois, ciel, marbre, pluie, cuir, original
	private Image [] textures2; // Textures tex1 a tex6
	private Color [] couleursParType1; // couleurs par type: gris et rouge
	private Color [] couleursParType2; // couleurs par type: rouge et jaune
	
	//---------------------------------------------------------------------------------------------
	// PATRON DE L'ENSEMBLE DE L'INTERFACE UTILISATEUR
	/*		1 composant de dessin (panneauHaut) place a la position "center"
	 * 
	 *		5 listes deroulantes (couleurBox, polyedreBox, operationPolyedreBox, 
	 *		scenarioBox, styleBox)
	 *		1 bouton (texBouton)
	 * 		1 zone de texte (versionTex)
	 *		placees dans un autre composant (panneauBas) a la position "south"  	
	 */		
	
	// Initialisation de l'applet: charger les images de textures puis construire l'interface
	public void init()
	{
			// The texture arrays are created in initialiserVariables, so it must run before they
			// are filled.
			initialiserVariables();
			
			// Lire les images de textures
			textures1[0] = getImage (getCodeBase(),"bois.png");
			textures1[1] = getImage (getCodeBase(),"ciel.png");
			textures1[2] = getImage (getCodeBase(),"marbre.png");
			textures1[3] = getImage (getCodeBase(),"pluie.png");
			textures1[4] = getImage (getCodeBase(),"cuir.png");
			textures1[5] = getImage (getCodeBase(),"original.png");
			
			// Lire les autres images de textures
			textures2[0] = getImage (getCodeBase(),"tex1.png");
			textures2[1] = getImage (getCodeBase(),"tex2.png");
			textures2[2] = getImage (getCodeBase(),"tex3.png");
			textures2[3] = getImage (getCodeBase(),"tex4.png");
			textures2[4] = getImage (getCodeBase(),"tex5.png");
			textures2[5] = getImage (getCodeBase(),"tex6.png");
			
			// Wait for every texture before the panel is built, so it never receives images that
			// are only partly loaded.
			attendreImages(textures1,this);
			attendreImages(textures2,this);
			construireInterface();
	}

	// Initialisation du programme autonome: charger les images de textures puis construire l'interface
	public void initFrame()
	{
			// The size must be set before construireInterface, which hands getSize() to the
			// drawing panel.
			setSize(660,660);
			initialiserVariables();
			
			// Lire les images de textures
			textures1[0] = getToolkit().getImage("bois.png");
			textures1[1] = getToolkit().getImage("ciel.png");
			textures1[2] = getToolkit().getImage("marbre.png");
			textures1[3] = getToolkit().getImage("pluie.png");
			textures1[4] = getToolkit().getImage("cuir.png");
			textures1[5] = getToolkit().getImage("original.png");
			
			// Lire les autres images de textures
			textures2[0] = getToolkit().getImage("tex1.png");
			textures2[1] = getToolkit().getImage("tex2.png");
			textures2[2] = getToolkit().getImage("tex3.png");
			textures2[3] = getToolkit().getImage("tex4.png");
			textures2[4] = getToolkit().getImage("tex5.png");
			textures2[5] = getToolkit().getImage("tex6.png");
			
			attendreImages(textures1,this);
			attendreImages(textures2,this);
			construireInterface();
	}
	
	// Creer les variables globales de l'applet: polyedre, couleur
	public void initialiserVariables()
	{
		// Polyedre et scenario par defaut: tetraedre, rotation
		noPolyedre = 1;
		// 0 is the index of "Rotation" in scenarioBox.
		scenario = 0;
		
		// Creer les tables de 6 textures
		textures1 = new Image[6];
		textures2 = new Image[6];
		
		// Creer la table de 2 couleurs par type
		couleursParType1 = new Color[2];
		// Medium gray: 127 is about half of 255.
		couleursParType1[0] = new Color(127,127,127); 
		couleursParType1[1] = new Color(255,0,0);
		couleursParType2 = new Color[2];
		couleursParType2[0] = Color.RED;
		couleursParType2[1] = Color.YELLOW;
	} 
	
	// Construire l'interface
	public void construireInterface()
	{
			// Construire le conteneur principal, le panneau dessin et le panneau bas
			conteneur = getContentPane();
			// The panel is sized from getSize(), so the frame path must call setSize before this
			// point. Each random component is 0 to 254, because Math.random() stays below 1. Style
			// "T", noPolyedre 1 and scenario 0 match the first entries of styleBox, polyedreBox
			// and scenarioBox, so the screen and the lists agree at start.
			panneauHaut = new PolyLabPanel(noPolyedre,"T",scenario,(int)(255*(Math.random())),(int)(255*(Math.random())),(int)(255*(Math.random())),0,getSize(),textures1,textures2,couleursParType1,couleursParType2);
			panneauBas = new JPanel();
			
			JComboBox polyedreBox = new JComboBox();
			polyedreBox.addItem("Tétraèdre");
			polyedreBox.addItem("Cube");
			polyedreBox.addItem("Octaèdre");
			polyedreBox.addItem("Icosaèdre");
			polyedreBox.addItem("Dodécaèdre");
			polyedreBox.addItem("Tétraèdre tronqué");
			polyedreBox.addItem("Cuboctaèdre");
			polyedreBox.addItem("Cube tronqué");
			polyedreBox.addItem("Octaèdre tronqué");
			polyedreBox.addItem("Rhombicubocatèdre");
			polyedreBox.addItem("Cuboctaèdre tronqué");
			polyedreBox.addItem("Cube camard");
			polyedreBox.addItem("Icosidodecaèdre");
			polyedreBox.addItem("Icosaèdre tronqué");
			polyedreBox.addItem("Dodécaèdre tronqué");
			polyedreBox.addItem("Rhombicosidodecaèdre");
			polyedreBox.addItem("Icosidodecaèdre tronqué");
			polyedreBox.addItem("Icosaèdre camard");
			// The listener is attached after the items are added, so selecting the first item
			// while filling the list does not call modifiePolyedre.
			polyedreBox.addItemListener
			(	new ItemListener()
				{	public void itemStateChanged(ItemEvent evenement)
					{
						// A combo box change fires a DESELECTED event for the old item and a
						// SELECTED event for the new one; only the new choice is passed on.
						if (evenement.getStateChange() == ItemEvent.SELECTED)
						{	// Prendre la chaine de la liste deroulante et utiliser la methode modifiePolyedre 
							JComboBox cb = (JComboBox)evenement.getSource();
							modifiePolyedre((String)cb.getSelectedItem());
						}
					}
				}
			);
			panneauBas.add(polyedreBox);
			
			// Creer liste des styles de polyedres
			JComboBox styleBox = new JComboBox();
			styleBox.addItem("Transparent");
			styleBox.addItem("Rempli");
			styleBox.addItem("Fil de fer");
			styleBox.addItem("Troué");
			styleBox.addItem("Avec no");
			styleBox.addItem("Stéréo");
			styleBox.addItemListener
			(	new ItemListener()
				{	public void itemStateChanged(ItemEvent evenement)
					{
						if (evenement.getStateChange() == ItemEvent.SELECTED)
						{	// Prendre la chaine de la liste deroulante et utiliser la methode modifieStyle 
							JComboBox cb = (JComboBox)evenement.getSource();
							modifieStyle((String)cb.getSelectedItem());
						}
					}
				}
			); 
			panneauBas.add(styleBox);
			
		// Creer liste des operations faites sur le polyedre
			JComboBox operationPolyedreBox = new JComboBox();
			operationPolyedreBox.addItem("Normal");
			operationPolyedreBox.addItem("Tronqué");
			operationPolyedreBox.addItem("Etoilé");
			operationPolyedreBox.addItem("Nouveau");
			operationPolyedreBox.addItem("Vide");
			operationPolyedreBox.addItemListener
			(	new ItemListener()
				{	public void itemStateChanged(ItemEvent evenement)
					{
						if (evenement.getStateChange() == ItemEvent.SELECTED)
						{	// Prendre la chaine de la liste deroulante et utiliser la methode modifieOperation
							JComboBox cb = (JComboBox)evenement.getSource();
							modifieOperation((String)cb.getSelectedItem());
						}
					}
				}
			); 
			panneauBas.add(operationPolyedreBox);
			
		// Creer liste des scenarios: rotation, zoom, etoilage
			JComboBox scenarioBox = new JComboBox();
			scenarioBox.addItem("Rotation");
			scenarioBox.addItem("Zoom");
			scenarioBox.addItem("Translation");
			scenarioBox.addItem("Troncature");
			scenarioBox.addItem("Etoilage");
			scenarioBox.addItem("Perforation");
			scenarioBox.addItem("Eclairage");
			scenarioBox.addItem("Explosion");
			scenarioBox.addItem("Montage");
			scenarioBox.addItemListener
			(	new ItemListener()
				{	public void itemStateChanged(ItemEvent evenement)
					{
						if (evenement.getStateChange() == ItemEvent.SELECTED)
						{	// Prendre la chaine de la liste deroulante et utiliser la methode modifieScenario 
							JComboBox cb = (JComboBox)evenement.getSource();
							modifieScenario((String)cb.getSelectedItem());
						}
					}
				}
			); 
			panneauBas.add(scenarioBox);
			
		// Creer liste des couleurs et textures
			JComboBox couleurBox = new JComboBox();
			couleurBox.addItem("Aléatoire");
			couleurBox.addItem("Multicolore");
			couleurBox.addItem("Rouge");
			couleurBox.addItem("Vert");
			couleurBox.addItem("Bleu");
			couleurBox.addItem("Cyan");
			couleurBox.addItem("Magenta");
			couleurBox.addItem("Jaune");
			couleurBox.addItem("Blanc");
			couleurBox.addItem("Gris");
			couleurBox.addItem("Orange");
			couleurBox.addItem("MultiTex");
			couleurBox.addItem("Bois");
			couleurBox.addItem("Ciel");
			couleurBox.addItem("Marbre");
			couleurBox.addItem("Pluie");
			couleurBox.addItem("Cuir");
			couleurBox.addItem("Original");
			couleurBox.addItem("Gris/rouge");
			couleurBox.addItemListener
			(	new ItemListener()
				{	public void itemStateChanged(ItemEvent evenement)
					{
						if (evenement.getStateChange() == ItemEvent.SELECTED)
						{	// Prendre la chaine de la liste deroulante et 
							// utiliser la methode modifieCouleur
							JComboBox cb = (JComboBox)evenement.getSource();
							modifieCouleur((String)cb.getSelectedItem());
						}
					}
				}
			); 
			panneauBas.add(couleurBox);
			
			// versionTex is created only in this branch, together with the button whose listener
			// writes to it.
			if (avecTex)
			{
				texBouton = new JButton("Tex");
				texBouton.addActionListener
				( // Afficher le resultat de lireTex() dans la zone versionTex
					new ActionListener()
					{	public void actionPerformed (ActionEvent evt)
						{
							versionTex.setText(panneauHaut.lireTex());
						}
					}
				);
				panneauBas.add(texBouton);
				versionTex = new TextArea("");
				panneauBas.add(versionTex);
				
			} // if (avecTex)	
			
			// The content pane uses BorderLayout, so these are its region names.
			conteneur.add(panneauHaut,"Center");
			conteneur.add(panneauBas,"South");
			
			setVisible(true);
		} // construireInterface()
	
	//---------------------------------------------------------------------------------------------
	// PATRON D'OPERATION DU PROGRAMME
	/* Le flot doit seulement aller vers le panneauHaut avec des methodes "modifie..."
	 */
	
//---------- Acces au panneau haut ----------
	// ** Changer la couleur
	void modifieCouleur(String nom)
	{
		// "Bois" to "Original" pass indexes 0 to 5, which must follow the order in which init and
		// initFrame fill textures1.
		if (nom.equals("Rouge")) panneauHaut.modifieCouleur(255,0,0);
		else if (nom.equals("Vert")) panneauHaut.modifieCouleur(0,255,0);
		else if (nom.equals("Bleu")) panneauHaut.modifieCouleur(0,0,255);
		else if (nom.equals("Cyan")) panneauHaut.modifieCouleur(0,255,255);
		else if (nom.equals("Magenta")) panneauHaut.modifieCouleur(255,0,255);
		else if (nom.equals("Jaune")) panneauHaut.modifieCouleur(255,255,0);
		else if (nom.equals("Blanc")) panneauHaut.modifieCouleur(255,255,255);
		else if (nom.equals("Gris")) panneauHaut.modifieCouleur(127,127,127);
		else if (nom.equals("Orange")) panneauHaut.modifieCouleur(255,200,0);
		else if (nom.equals("Aléatoire")) panneauHaut.modifieCouleur((int)(255*(Math.random())),(int)(255*(Math.random())),(int)(255*(Math.random())));
		else if (nom.equals("Multicolore")) panneauHaut.modifieMulticolore();
		else if (nom.equals("MultiTex")) panneauHaut.modifieAlternanceTexture();
		else if (nom.equals("Bois")) panneauHaut.modifieNoTexture(0);
		else if (nom.equals("Ciel")) panneauHaut.modifieNoTexture(1);
		else if (nom.equals("Marbre")) panneauHaut.modifieNoTexture(2);
		else if (nom.equals("Pluie")) panneauHaut.modifieNoTexture(3);
		else if (nom.equals("Cuir")) panneauHaut.modifieNoTexture(4);
		else if (nom.equals("Original")) panneauHaut.modifieNoTexture(5);
		else if (nom.equals("Gris/rouge")) panneauHaut.modifieAlternanceCouleur(0);
	}
	
	// ** Changer le noPolyedre
	void modifiePolyedre (String nom)
	{
		// Each name must match its addItem label exactly, accents included; a name with no match
		// changes nothing. The numbers 1 to 18 follow the order of polyedreBox.
		if (nom.equals("Tétraèdre")) panneauHaut.modifiePolyedre(1);
		else if (nom.equals("Cube")) panneauHaut.modifiePolyedre(2);
		else if (nom.equals("Octaèdre")) panneauHaut.modifiePolyedre(3);
		else if (nom.equals("Icosaèdre")) panneauHaut.modifiePolyedre(4);
		else if (nom.equals("Dodécaèdre")) panneauHaut.modifiePolyedre(5);
		else if (nom.equals("Tétraèdre tronqué"))  panneauHaut.modifiePolyedre(6);
		else if (nom.equals("Cuboctaèdre")) panneauHaut.modifiePolyedre(7);
		else if (nom.equals("Cube tronqué"))  panneauHaut.modifiePolyedre(8);
		else if (nom.equals("Octaèdre tronqué"))  panneauHaut.modifiePolyedre(9);
		else if (nom.equals("Rhombicubocatèdre"))  panneauHaut.modifiePolyedre(10);
		else if (nom.equals("Cuboctaèdre tronqué"))  panneauHaut.modifiePolyedre(11);
		else if (nom.equals("Cube camard"))  panneauHaut.modifiePolyedre(12);
		else if (nom.equals("Icosidodecaèdre"))  panneauHaut.modifiePolyedre(13);
		else if (nom.equals("Icosaèdre tronqué")) panneauHaut.modifiePolyedre(14);
		else if (nom.equals("Dodécaèdre tronqué"))  panneauHaut.modifiePolyedre(15);
		else if (nom.equals("Rhombicosidodecaèdre"))  panneauHaut.modifiePolyedre(16);
		else if (nom.equals("Icosidodecaèdre tronqué"))  panneauHaut.modifiePolyedre(17);
		else if (nom.equals("Icosaèdre camard"))  panneauHaut.modifiePolyedre(18);
	}
	
	// ** Changer le style
	void modifieStyle (String nom)
	{	if (nom.equals("Rempli")) panneauHaut.modifieStyle("R");
		else if (nom.equals("Transparent")) panneauHaut.modifieStyle("T");
		else if (nom.equals("Fil de fer")) panneauHaut.modifieStyle("F");
		else if (nom.equals("Troué")) panneauHaut.modifieStyle("L");
		else if (nom.equals("Avec no")) panneauHaut.modifieStyle("N");
		else if (nom.equals("Stéréo")) panneauHaut.modifieStyle("S");
	}
	
	// ** Changer l'operation
	void modifieOperation (String nom)
	{
		// Codes 0 to 4 follow the order of operationPolyedreBox.
		if (nom.equals("Normal")) panneauHaut.modifieOperation(0);
		else if (nom.equals("Tronqué")) panneauHaut.modifieOperation(1);
		else if (nom.equals("Etoilé")) panneauHaut.modifieOperation(2);
		else if (nom.equals("Nouveau")) panneauHaut.modifieOperation(3);
		else if (nom.equals("Vide")) panneauHaut.modifieOperation(4);
	}
		
	// ** Changer le scenario
	void modifieScenario (String nom)
	{
		// Codes 0 to 8 follow the order of scenarioBox; 0 is also the default scenario.
		if (nom.equals("Rotation")) panneauHaut.modifieScenario(0);
		else if (nom.equals("Zoom")) panneauHaut.modifieScenario(1);
		else if (nom.equals("Translation")) panneauHaut.modifieScenario(2);
		else if (nom.equals("Troncature")) panneauHaut.modifieScenario(3);
		else if (nom.equals("Etoilage")) panneauHaut.modifieScenario(4);
		else if (nom.equals("Perforation")) panneauHaut.modifieScenario(5);
		else if (nom.equals("Eclairage")) panneauHaut.modifieScenario(6);
		else if (nom.equals("Explosion")) panneauHaut.modifieScenario(7);
		else if (nom.equals("Montage")) panneauHaut.modifieScenario(8);
	}
		
	
	//---------------------------------------------------------------------------------------------
	// Methode pour attendre que les images soient acquises
	public static boolean attendreImages(Image [] images, Component composant) 
	{
		MediaTracker tracker = new MediaTracker(composant);
		// All images share tracker ID 0, so a single waitForAll covers them all.
		for (int i=0;i<images.length;i++) { tracker.addImage(images[i],0); }
		// If the thread is interrupted, the wait ends early and the result shows only what had
		// loaded by then.
		try { tracker.waitForAll(); } catch (InterruptedException ie) { };
		// Returns false if any image failed to load. Images still loading do not count as errors.
		return !tracker.isErrorAny();
	}	// attendreImages(Image [] images, Component composant)	
		
	
	// Methode principale pour rouler la classe comme un programme autonome
	public static void main (String [] args)
	{
			// Creer un objet de la classe et le rouler dans une frame
			JFrame fenetreApplication = new JFrame ("PolyLab");
			// Closing the window ends the whole program.
			fenetreApplication.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
			
			PolyLabApplet polyLab = new PolyLabApplet();
			// The applet is not started by a browser here, so init() is not called and
			// getCodeBase() has no applet stub to ask. initFrame loads the textures through the
			// toolkit instead.
			polyLab.initFrame();
			
			fenetreApplication.getContentPane().add(polyLab);
			// This matches the 660 by 660 size that initFrame gave the applet.
			fenetreApplication.setSize(660,660);
			fenetreApplication.setVisible(true);
	}
	
} // Fin de la classe PolyLabApplet.java
