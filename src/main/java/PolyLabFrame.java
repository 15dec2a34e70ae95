import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PolyLabFrame extends JFrame {
	/**
	 * Resets the settings first, because initialiserVariables allocates the textures1 and
	 * textures2 arrays that the following lines fill; the constructor calls this before building
	 * panneauHaut, which receives both arrays. A file missing from the class path leaves null in
	 * its slot, since getImage returns null when the resource is not found.
	 */
	public void initFrame() {
		initialiserVariables();
		// Six images per array, in a fixed order: the Texture unique combo numbers its entries 0
		// to 5 in this same order, Bois first and Original last.
		textures1[0] = getImage("bois.png");
		textures1[1] = getImage("ciel.png");
		textures1[2] = getImage("marbre.png");
		textures1[3] = getImage("pluie.png");
		textures1[4] = getImage("cuir.png");
		textures1[5] = getImage("original.png");
	
		textures2[0] = getImage("tex1.png");
		textures2[1] = getImage("tex2.png");
		textures2[2] = getImage("tex3.png");
		textures2[3] = getImage("tex4.png");
		textures2[4] = getImage("tex5.png");
		textures2[5] = getImage("tex6.png");
		// Blocks until both sets of six images have finished loading or failed, so the panel is
		// handed images that are already decoded.
		attendreImages(textures1, this);
		attendreImages(textures2, this);
				
	}
	
	/**
	 * Printing covers only panneauHaut, the drawing panel, not the parameter controls beside it.
	 */
	public void imprimer() {
		PrintUtilities.printComponent(panneauHaut);
	}
	
	/**
	 * Menu callback for Imprimer...; the event object itself is not read.
	 */
	void imprimerMenuItem_ActionPerformed(ActionEvent event) {
		imprimer();
	}
	
	/**
	 * Asks for a destination with a modal AWT save dialog: setVisible(true) returns only after the
	 * dialog closes. Cancelling leaves getFile() null, which the test below turns into doing
	 * nothing. Directory and file name are joined by plain string concatenation, e.g. a directory
	 * "/tmp/" and a file "poly.eps" give "/tmp/poly.eps".
	 */
	void sauverMenuItem_ActionPerformed(ActionEvent event) {
		FileDialog fd = new FileDialog(this);
		fd.setMode(FileDialog.SAVE);
		fd.setTitle(" Sauver en eps... ");
		fd.setVisible(true);
		String repertoire = fd.getDirectory();
		String fichier = fd.getFile();
		// The dialog is disposed once its two results have been read, so it is not kept alive
		// after each save.
		fd.dispose();
		// Both parts must be present and non-empty; otherwise nothing is written.
		if ((repertoire != null) && (repertoire.length() > 0) && (fichier != null) && (fichier.length() > 0)) {
			File monFichier = new File(repertoire + fichier);
			if (monFichier != null) {
				// No extension is added, so the file name is kept exactly as typed.
				saveFile(monFichier.getPath());
			}
		}
	}
	
	/**
	 * Same dialog flow as the EPS item, but the result is a PNG raster snapshot of the drawing
	 * panel instead of EPS text.
	 */
	void enregistrerMenuItem_ActionPerformed(ActionEvent event) {
		FileDialog fd = new FileDialog(this);
		fd.setMode(FileDialog.SAVE);
		fd.setTitle(" Enregistrer image... ");
		fd.setVisible(true);
		String repertoire = fd.getDirectory();
		String fichier = fd.getFile();
		fd.dispose();
		if ((repertoire != null) && (repertoire.length() > 0) && (fichier != null) && (fichier.length() > 0)) {
			File monFichier = new File(repertoire + fichier);
			if (monFichier != null) {
				// The content is PNG whatever extension the typed name has.
				savePng(monFichier.getPath());
			}
		}
	}
	
	/**
	 * Writes the whole string returned by panneauHaut.lireEps() to the given path, replacing an
	 * existing file of that name.
	 */
	void saveFile(String chemin) {
		try {
			FileWriter fichier = new FileWriter(chemin);
			fichier.write(panneauHaut.lireEps());
			fichier.close();
		}
		catch(IOException e) {
			// A failed write is only printed to standard output; the user sees no dialog.
			System.out.println(e);
		}
	}
	
	/**
	 * Rasterises panneauHaut at its current on-screen size: paintAll draws the component and its
	 * children into an off-screen image, which ImageIO then encodes as PNG.
	 */
	void savePng(String chemin) {
		Component unComposant = panneauHaut;
		int w = unComposant.getWidth();
		int h = unComposant.getHeight();
		// TYPE_INT_RGB has no alpha channel, so the PNG is fully opaque; a panel 600 pixels wide
		// and 600 high gives a 600 by 600 image.
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		unComposant.paintAll(g);
		// The graphics context is released before encoding; the pixels already drawn stay in the
		// image.
		g.dispose();
		try{
			// ImageIO chooses its writer from the format name "png", not from the file's
			// extension.
			ImageIO.write(image, "png", new File(chemin));
		}
		catch (IOException e){
			// As with the EPS export, an IOException is only printed to standard output.
			System.out.println(e);
		}
	}
	
	/**
	 * Looks the name up as a class-path resource through this class's loader, so the images are
	 * expected at the root of the class path, e.g. inside the jar next to the classes.
	 */
	public Image getImage(String nomImage) {
		URL urlImage = getClass().getClassLoader().getResource(nomImage);
		// A missing resource gives null rather than an exception, and that null is what lands in
		// the texture array.
		if (urlImage == null) {
			return null;
		} else {
			// ImageIcon loads the image from the URL and getImage hands back the underlying AWT
			// image.
			return (new ImageIcon(urlImage)).getImage();
		}
	}
	
/**
 * Sets the defaults that the constructor passes to PolyLabPanel and that the listeners later read
 * and change. It must run before the texture arrays are filled because it allocates them; calling
 * it after loading would replace them with empty arrays.
 */
public void initialiserVariables() {
		
		// Definition du polyedre et de l'affichage
		this.noPolyedre = 1;
		// noPolyedre and scenario are only read once, as constructor arguments for panneauHaut.
		this.scenario = 0;
		
		// Definition des textures
		textures1 = new Image[6];
		// Both arrays hold exactly six images, matching the six loads per array in initFrame.
		textures2 = new Image[6];
		
		// Definition des couleurs par type
		this.couleursParType1 = new Color[2];
		// Two colours per table; their order matches the two entries of the per-face colour combo,
		// Gris/rouge setting noTable to 0 and Rouge/jaune setting it to 1.
		couleursParType1[0] = new Color(127, 127, 127);
		couleursParType1[1] = new Color(255, 0, 0);
		
		couleursParType2 = new Color[2];
		couleursParType2[0] = Color.RED;
		couleursParType2[1] = Color.YELLOW;
		
		// Definition des variables de choix
		this.avecNumero = false;
		// All style, colour-mode and operation flags start false, so desactiverAttributs at the
		// end of the constructor disables every sub-control tied to them.
		this.avecFilDeFer = false;
		this.noTexture = 0;
		this.textureChoisie = false;
		this.monoChoisi = false;
		this.coulParFaceChoisi = false;
		this.focaleModifiee = false;
		this.vinciModifiee = false;
		this.tronqueModifie = false;
		this.etoileModifie = false;
		// Starts true but is toggled once when the constructor checks the Toutes box, so it is
		// false after start-up.
		this.toutesSelectionnees = true;
		// c1 and c2 equal the starting values of the two da Vinci coefficient spinners, 0.90 and
		// 0.95.
		this.c1 = 0.9;
		this.c2 = 0.95;
		// Index of the per-face colour table, 0 or 1.
		this.noTable = 0;
		// Lamp angles in radians; π/4 is the 45 degrees at which the azimuth and elevation
		// spinners start.
		this.alpha = Math.PI/4.;
		this.beta = Math.PI/4.;
		
		// Selection des réduits
		this.noR = 1;
		this.noS = 6;
		this.noP = 20;
		this.noA = 30;
		this.noG = 40;
		
	}
	
	/**
	 * Disables every control that belongs to a particular style or colour mode, except those of
	 * the style and the colour mode whose flags are set, so callers set their flags first.
	 */
	void desactiverAttributs() {
		// The numbering box only matters for the wire-frame style, so it follows avecFilDeFer.
		this.cbBoxN.setEnabled(avecFilDeFer);
		// Both da Vinci coefficient spinners follow vinciModifiee and both anaglyph spinners,
		// focal and separation, follow focaleModifiee.
		this.spnSpinnerCL.setEnabled(vinciModifiee);
		this.spnSpinnerCLL.setEnabled(vinciModifiee);
		this.spnSpinnerFOC.setEnabled(focaleModifiee);
		this.spnSpinnerSEP.setEnabled(focaleModifiee);
		// The colour button is enabled only in Monocolore mode, the table combo only in
		// per-face-type colour mode and the texture combo only in single-texture mode.
		this.btButCOM.setEnabled(monoChoisi);
		this.cmbComboCT.setEnabled(coulParFaceChoisi);
		this.cmbComboTU.setEnabled(textureChoisie);
	}
	
	/**
	 * Disables both operation parameter spinners; each operation listener calls this first and
	 * then re-enables the spinner it needs, if any, so no spinner of a previous operation stays
	 * enabled.
	 */
	void desactiverParam() {
		this.spnSpinnerFT.setEnabled(false);
		this.spnSpinnerFE.setEnabled(false);
	}
	
	/**
	 * Registers all images under the single tracker id 0 and blocks until each has finished
	 * loading or failed.
	 */
	public static boolean attendreImages(Image[] img, Component b) {
		MediaTracker tracker = new MediaTracker(b);
		for (int i = 0; i < img.length ; i++) {
			tracker.addImage(img[i], 0);
		}
		try {
			// An interrupt ends the wait early and is swallowed, so the images may still be
			// loading when this returns.
			tracker.waitForAll();
		}
		catch (InterruptedException ie) {}
		// True only when no registered image reported a load error.
		return !tracker.isErrorAny();
	}
	// Définit le polyèdre designé par le nom passé en paramètre
	void modifiePolyedre(String nom) {
		// Each recognised name sends a fixed id to the panel and stores it in the family's memory
		// field: regular solids in noR, semi-regular ones in noS. The ids follow this chain of
		// tests, not the combo order: Cuboctaèdre is sixth in the semi-regular list yet gets id 7.
		// A name matching no branch changes nothing, so names must equal the combo strings
		// exactly, accents included.
		if (nom.equals("Tétraèdre")) {
			panneauHaut.modifiePolyedre(1);
			this.noR = 1;
		}
		else if (nom.equals("Cube")) {
			panneauHaut.modifiePolyedre(2);
			this.noR = 2;
		}
		else if (nom.equals("Octaèdre")) {
			panneauHaut.modifiePolyedre(3);
			this.noR = 3;
		}
		else if (nom.equals("Icosaèdre")) {
			// Icosaèdre gets id 4 and Dodécaèdre id 5, although the combo lists Dodécaèdre first.
			panneauHaut.modifiePolyedre(4);
			this.noR = 4;
		}
		else if (nom.equals("Dodécaèdre")) {
			panneauHaut.modifiePolyedre(5);
			this.noR = 5;
		}
		else if (nom.equals("Tétraèdre tronqué")) {
			panneauHaut.modifiePolyedre(6);
			this.noS = 6;
		}
		else if (nom.equals("Cuboctaèdre")) {
			panneauHaut.modifiePolyedre(7);
			this.noS = 7;
		}
		else if (nom.equals("Cube tronqué")) {
			panneauHaut.modifiePolyedre(8);
			this.noS = 8;
		}
		else if (nom.equals("Octaèdre tronqué")) {
			panneauHaut.modifiePolyedre(9);
			this.noS = 9;
		}
		else if (nom.equals("Rhombicuboctaèdre")) {
			panneauHaut.modifiePolyedre(10);
			this.noS = 10;
		}
		else if (nom.equals("Cuboctaèdre tronqué")) {
			panneauHaut.modifiePolyedre(11);
			this.noS = 11;
		}
		else if (nom.equals("Cube camard")) {
			panneauHaut.modifiePolyedre(12);
			this.noS = 12;
		}
		else if (nom.equals("Icosidodécaèdre")) {
			panneauHaut.modifiePolyedre(13);
			this.noS = 13;
		}
		else if (nom.equals("Icosaèdre tronqué")) {
			panneauHaut.modifiePolyedre(14);
			this.noS = 14;
		}
		else if (nom.equals("Dodécaèdre tronqué")) {
			panneauHaut.modifiePolyedre(15);
			this.noS = 15;
		}
		else if (nom.equals("Rhombicosidodecaèdre")) {
			panneauHaut.modifiePolyedre(16);
			this.noS = 16;
		}
		else if (nom.equals("Icosidodecaèdre tronqué")) {
			panneauHaut.modifiePolyedre(17);
			this.noS = 17;
		}
		else if (nom.equals("Icosaèdre camard")) {
			panneauHaut.modifiePolyedre(18);
			this.noS = 18;
		}
	}
	
    public static void main(String[] args) {
        try {
        	// If the system look and feel cannot be set, all four exceptions are ignored and Swing
        	// keeps its default look.
        	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        } catch (UnsupportedLookAndFeelException e) {
        }
        // The constructor builds the whole window and shows it, so after this call main only keeps
        // the instance in the static field.
        PolyLabFrame.thePolyLabFrame = new PolyLabFrame();
    }
	
	/**
	 * Assigned once, by main.
	 */
	static PolyLabFrame thePolyLabFrame;
	
	/**
	 * Drawing panel: most listeners send their changes here, and the menu actions print it, export
	 * its EPS text or snapshot it as PNG.
	 */
	private PolyLabPanel panneauHaut;
	private int noPolyedre;
	private int scenario;
	private boolean avecNumero;
	/**
	 * Style flags, set by the style radio buttons before they call desactiverAttributs, which
	 * enables controls from them.
	 */
	private boolean avecFilDeFer;
	private boolean textureChoisie;
	/**
	 * Colour-mode flags: each gates one option control and, for Monocolore, table and
	 * single-texture modes, whether a changed option is sent to the panel at once.
	 */
	private boolean monoChoisi;
	private boolean coulParFaceChoisi;
	private boolean focaleModifiee;
	private boolean vinciModifiee;
	/**
	 * tronqueModifie and etoileModifie gate the truncation and star coefficient spinners on the
	 * operations tab.
	 */
	private boolean tronqueModifie;
	private boolean etoileModifie;
	private boolean toutesSelectionnees;
	/**
	 * Count read from lireNbMax for the current polyhedron; refreshed on each shape change and
	 * used as both the upper bound and the starting value of the face-count spinner.
	 */
	private int nbFaces;
	private double c1;
	private double c2;
	/**
	 * Lamp azimuth and elevation in radians, kept here so that either spinner can resend the pair.
	 */
	private double alpha;
	private double beta;
	private int noTable;
	/**
	 * cr, cv and cb hold the Monocolore colour as channels; they start random and change only
	 * through the face colour button.
	 */
	private int cr;
	private int cv;
	private int cb;
	/**
	 * Index 0 to 5 of the chosen texture, kept even while another colour mode is active.
	 */
	private int noTexture;
	private Image[] textures1;
	private Image[] textures2;
	private Color[] couleursParType1;
	private Color[] couleursParType2;
	
	// Selection des réduits
	int noR;
	int noS;
	int noP;
	int noA;
	int noG;
	
	/**
	 * Scratch field reused to build each spinner model; a spinner keeps the model it was given, so
	 * reassigning this field later does not change spinners already built.
	 */
	SpinnerNumberModel modele;
	
	/**
	 * Builds the menu, the drawing panel and three tabs of controls, then shows the window.
	 * initFrame must run first because it resets the settings and loads the textures that the
	 * PolyLabPanel constructor receives. Listeners reach other controls only when events fire, so
	 * any setSelected call that fires a listener must come after every control that listener
	 * touches has been created.
	 */
	public PolyLabFrame() {
		super("PolyLab");
		initFrame();
				
		enregistrerMenuItem = new MenuItem();
		sauverMenuItem = new MenuItem();
		imprimerMenuItem = new MenuItem();
		convertirMenuItem = new MenuItem();
		quitterMenuItem = new MenuItem();
		mainMenuBar = new MenuBar();
		menu = new Menu();
		menu.setLabel("Fichier");
		menu.add(enregistrerMenuItem);
		enregistrerMenuItem.setLabel("Enregistrer...");
		// MenuShortcut with false means without Shift, so the three items answer to the platform
		// menu key with N, P and S.
		enregistrerMenuItem.setShortcut(new MenuShortcut(KeyEvent.VK_N, false));
		enregistrerMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enregistrerMenuItem_ActionPerformed(e);
			}
		});
		menu.add(imprimerMenuItem);
		imprimerMenuItem.setLabel("Imprimer...");
		imprimerMenuItem.setShortcut(new MenuShortcut(KeyEvent.VK_P, false));
		imprimerMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				imprimerMenuItem_ActionPerformed(e);
			}
		});
		menu.add(sauverMenuItem);
		sauverMenuItem.setLabel("Sauver en eps...");
		sauverMenuItem.setShortcut(new MenuShortcut(KeyEvent.VK_S, false));
		sauverMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				sauverMenuItem_ActionPerformed(e);
			}
		});
		// AWT shows a menu item labelled "-" as a separator line.
		menu.add(new MenuItem("-"));
		quitterMenuItem.setLabel("Quitter");
		// Hides and disposes the frame before ending the JVM; any exception on the way is ignored.
		quitterMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					PolyLabFrame.this.setVisible(false);
					PolyLabFrame.this.dispose();
					System.exit(0);
				}
				catch (Exception exc) {}
			}
		});
		menu.add(quitterMenuItem);
		mainMenuBar.add(menu);
		// setMenuBar installs an AWT menu bar on this Swing frame.
		this.setMenuBar(mainMenuBar);
		pnPanel0 = new JPanel();
		GridBagLayout gbPanel0 = new GridBagLayout();
		GridBagConstraints gbcPanel0 = new GridBagConstraints();
		pnPanel0.setLayout(gbPanel0); 
		// Construction de panneauHaut
		Dimension taille = new Dimension(600, 600);
		// Each channel is (int)(255*Math.random()), so 0 to 254; these seed the panel's first
		// colour and the Monocolore swatch.
		cr = (int)(255*Math.random());
		cv = (int)(255*Math.random());
		cb = (int)(255*Math.random());
		// The style code "T" passed here matches the Transparent button selected further down.
		panneauHaut = new PolyLabPanel(noPolyedre, "T", scenario, cr, cv, cb, 0, taille, textures1, textures2, couleursParType1, couleursParType2);
		// Read right after construction so the face-count spinner can be built with this
		// polyhedron's count.
		nbFaces = panneauHaut.lireNbMax();
		// Sends the initial lamp angles, π/4 each.
		panneauHaut.modifieLumiere(alpha, beta);
		panneauHaut.setBorder(BorderFactory.createTitledBorder("Laboratoire polyédrique"));
		GridBagLayout gbPanneauHaut = new GridBagLayout();
		GridBagConstraints gbcPanneauHaut = new GridBagConstraints();
		panneauHaut.setLayout(gbPanneauHaut);
		lbLabel24 = new JLabel("                                                                                                                              ");
		// GridBagLayout.setConstraints stores a copy of the constraints, so each container
		// rewrites one GridBagConstraints object field by field and reuses it for every child.
		gbcPanneauHaut.gridx = 0;
		gbcPanneauHaut.gridy = 0;
		gbcPanneauHaut.gridwidth = 34;
		gbcPanneauHaut.gridheight = 1;
		gbcPanneauHaut.fill = GridBagConstraints.BOTH;
		gbcPanneauHaut.weightx = 1.0;
		gbcPanneauHaut.weighty = 1.0;
		gbcPanneauHaut.anchor = GridBagConstraints.NORTH;
		gbPanneauHaut.setConstraints(lbLabel24, gbcPanneauHaut);
		panneauHaut.add(lbLabel24);
		// The drawing panel takes columns 0 to 33 of the outer grid; the parameter panel starts at
		// column 34.
		gbcPanel0.gridx = 0;
		gbcPanel0.gridy = 0;
		gbcPanel0.gridwidth = 34;
		gbcPanel0.gridheight = 40;
		gbcPanel0.fill = GridBagConstraints.BOTH;
		gbcPanel0.weightx = 1.0;
		gbcPanel0.weighty = 0.0;
		gbcPanel0.anchor = GridBagConstraints.NORTH;
		gbPanel0.setConstraints(panneauHaut, gbcPanel0);
		pnPanel0.add(panneauHaut);
		pnPanneauDroit = new JPanel();
		pnPanneauDroit.setBorder(BorderFactory.createTitledBorder("Paramètres"));
		GridBagLayout gbPanneauDroit = new GridBagLayout();
		GridBagConstraints gbcPanneauDroit = new GridBagConstraints();
		pnPanneauDroit.setLayout(gbPanneauDroit);
		tbpTabbedPane0 = new JTabbedPane();
		pnPanelGeneraux = new JPanel();
		GridBagLayout gbPanelGeneraux = new GridBagLayout();
		GridBagConstraints gbcPanelGeneraux = new GridBagConstraints();
		pnPanelGeneraux.setLayout(gbPanelGeneraux);
		pnPanelpolyedre = new JPanel();
		pnPanelpolyedre.setBorder(BorderFactory.createTitledBorder("Polyèdre"));
		GridBagLayout gbPanelpolyedre = new GridBagLayout();
		GridBagConstraints gbcPanelpolyedre = new GridBagConstraints();
		pnPanelpolyedre.setLayout(gbPanelpolyedre);
		// Only one family button can be on at a time; rbLabel0 is selected before its listener is
		// attached, so start-up does not fire it.
		rbgPanelpolyedre = new ButtonGroup();
		rbLabel0 = new JRadioButton("Régulier:");
		rbLabel0.setSelected(true);
		rbgPanelpolyedre.add(rbLabel0);
		// Enables only the regular-solid combo, sends the remembered regular solid noR, and
		// rebuilds the face-count spinner for the new shape. The other four family buttons follow
		// the same pattern with their own control and id field.
		rbLabel0.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					cmbComboNOM.setEnabled(true);
					cmbComboNOM1.setEnabled(false);
					spnSpinnerPrisme.setEnabled(false);
					spnSpinnerAntiprisme.setEnabled(false);
					spnSpinnerGeode.setEnabled(false);
					panneauHaut.modifiePolyedre(noR);
					nbFaces = panneauHaut.lireNbMax();
					// Replacing the model resets both bound and value: a count of 6 from lireNbMax
					// gives the range 0 to 6 with value 6.
					modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
					spnSpinnerNBF.setModel(modele);
				}
			}
		});
		gbcPanelpolyedre.gridx = 0;
		gbcPanelpolyedre.gridy = 1;
		gbcPanelpolyedre.gridwidth = 5;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 1.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(rbLabel0, gbcPanelpolyedre);
		pnPanelpolyedre.add(rbLabel0);
		// Display order only; modifiePolyedre maps names to ids, so Dodécaèdre, listed fourth,
		// still gets id 5.
		String[] dataComboNOM = {"Tétraèdre", "Cube", "Octaèdre", "Dodécaèdre", "Icosaèdre"};
		cmbComboNOM = new JComboBox(dataComboNOM);
		// Reacts only to SELECTED events, so the DESELECTED event of the previous item is ignored
		// and the panel is updated once per change.
		cmbComboNOM.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					JComboBox cb = (JComboBox)e.getSource();
					String nom = (String) cb.getSelectedItem();
					modifiePolyedre(nom);
					nbFaces = panneauHaut.lireNbMax();
					modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
					spnSpinnerNBF.setModel(modele);
				}
			}
		});		
		gbcPanelpolyedre.gridx = 5;
		gbcPanelpolyedre.gridy = 1;
		gbcPanelpolyedre.gridwidth = 11;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 0.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(cmbComboNOM, gbcPanelpolyedre);
		pnPanelpolyedre.add(cmbComboNOM);
		rbLabel1 = new JRadioButton("Semi-régulier:");
		rbLabel1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					cmbComboNOM.setEnabled(false);
					cmbComboNOM1.setEnabled(true);
					spnSpinnerPrisme.setEnabled(false);
					spnSpinnerAntiprisme.setEnabled(false);
					spnSpinnerGeode.setEnabled(false);
					panneauHaut.modifiePolyedre(noS);
					nbFaces = panneauHaut.lireNbMax();
					modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
					spnSpinnerNBF.setModel(modele);
				}
			}
		});
		rbgPanelpolyedre.add(rbLabel1);
		gbcPanelpolyedre.gridx = 0;
		gbcPanelpolyedre.gridy = 2;
		gbcPanelpolyedre.gridwidth = 5;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 1.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(rbLabel1, gbcPanelpolyedre);
		pnPanelpolyedre.add(rbLabel1);
		String[] dataComboNOM1 = {"Tétraèdre tronqué", "Cube tronqué", "Octaèdre tronqué", "Dodécaèdre tronqué", "Icosaèdre tronqué", "Cuboctaèdre", "Cube camard", "Icosidodécaèdre", "Icosaèdre camard", "Rhombicuboctaèdre", "Cuboctaèdre tronqué", "Rhombicosidodecaèdre", "Icosidodecaèdre tronqué"};
		cmbComboNOM1 = new JComboBox(dataComboNOM1);
		// Starts disabled because the regular family is the one selected at start-up.
		cmbComboNOM1.setEnabled(false);
		cmbComboNOM1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					JComboBox cb = (JComboBox)e.getSource();
					String nom = (String) cb.getSelectedItem();
					modifiePolyedre(nom);
					nbFaces = panneauHaut.lireNbMax();
					modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
					spnSpinnerNBF.setModel(modele);
				}
			}
		});		
		gbcPanelpolyedre.gridx = 5;
		gbcPanelpolyedre.gridy = 2;
		gbcPanelpolyedre.gridwidth = 11;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 0.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(cmbComboNOM1, gbcPanelpolyedre);
		pnPanelpolyedre.add(cmbComboNOM1);
		rbLabel2 = new JRadioButton("Prisme:");
		rbLabel2.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					cmbComboNOM.setEnabled(false);
					cmbComboNOM1.setEnabled(false);
					spnSpinnerPrisme.setEnabled(true);
					spnSpinnerAntiprisme.setEnabled(false);
					spnSpinnerGeode.setEnabled(false);
					panneauHaut.modifiePolyedre(noP);
					nbFaces = panneauHaut.lireNbMax();
					modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
					spnSpinnerNBF.setModel(modele);
				}
			}
		});
		rbgPanelpolyedre.add(rbLabel2);
		gbcPanelpolyedre.gridx = 0;
		gbcPanelpolyedre.gridy = 3;
		gbcPanelpolyedre.gridwidth = 5;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 1.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(rbLabel2, gbcPanelpolyedre);
		pnPanelpolyedre.add(rbLabel2);
		// Three to twelve sides; the listener adds 17, so 3 sides give id 20 and 12 give 29.
		modele = new SpinnerNumberModel(3, 3, 12, 1);
		spnSpinnerPrisme = new JSpinner(modele);
		spnSpinnerPrisme.setEnabled(false);
		// Updates the panel and noP together so that selecting Prisme again restores this count;
		// e.g. v = 5 gives id 22. The face-count spinner is then rebuilt as in the family
		// listeners.
		spnSpinnerPrisme.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				// The model was built from int values, so getValue yields an Integer here.
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				panneauHaut.modifiePolyedre(17 + v);
				noP = 17 + v;
				nbFaces = panneauHaut.lireNbMax();
				modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
				spnSpinnerNBF.setModel(modele);
			}
		});
		gbcPanelpolyedre.gridx = 5;
		gbcPanelpolyedre.gridy = 3;
		gbcPanelpolyedre.gridwidth = 4;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 0.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(spnSpinnerPrisme, gbcPanelpolyedre);
		pnPanelpolyedre.add(spnSpinnerPrisme);
		rbLabel3 = new JRadioButton("Antiprisme:");
		rbLabel3.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					cmbComboNOM.setEnabled(false);
					cmbComboNOM1.setEnabled(false);
					spnSpinnerPrisme.setEnabled(false);
					spnSpinnerAntiprisme.setEnabled(true);
					spnSpinnerGeode.setEnabled(false);
					panneauHaut.modifiePolyedre(noA);
					nbFaces = panneauHaut.lireNbMax();
					modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
					spnSpinnerNBF.setModel(modele);
				}
			}
		});
		rbgPanelpolyedre.add(rbLabel3);
		gbcPanelpolyedre.gridx = 0;
		gbcPanelpolyedre.gridy = 4;
		gbcPanelpolyedre.gridwidth = 5;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 1.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(rbLabel3, gbcPanelpolyedre);
		pnPanelpolyedre.add(rbLabel3);
		// Antiprism ids are 27 plus the side count: 3 gives 30, 12 gives 39.
		modele = new SpinnerNumberModel(3, 3, 12, 1);
		spnSpinnerAntiprisme = new JSpinner(modele);
		spnSpinnerAntiprisme.setEnabled(false);
		// Same flow as the prism spinner with offset 27 and noA as memory; v = 4 gives id 31.
		spnSpinnerAntiprisme.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				panneauHaut.modifiePolyedre(27 + v);
				noA = 27 + v;
				nbFaces = panneauHaut.lireNbMax();
				modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
				spnSpinnerNBF.setModel(modele);
			}
		});
		gbcPanelpolyedre.gridx = 5;
		gbcPanelpolyedre.gridy = 4;
		gbcPanelpolyedre.gridwidth = 4;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 0.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(spnSpinnerAntiprisme, gbcPanelpolyedre);
		pnPanelpolyedre.add(spnSpinnerAntiprisme);
		rbLabel4 = new JRadioButton("Géode:");
		rbLabel4.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					cmbComboNOM.setEnabled(false);
					cmbComboNOM1.setEnabled(false);
					spnSpinnerPrisme.setEnabled(false);
					spnSpinnerAntiprisme.setEnabled(false);
					spnSpinnerGeode.setEnabled(true);
					panneauHaut.modifiePolyedre(noG);
					nbFaces = panneauHaut.lireNbMax();
					modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
					spnSpinnerNBF.setModel(modele);
				}
			}
		});
		rbgPanelpolyedre.add(rbLabel4);
		gbcPanelpolyedre.gridx = 0;
		gbcPanelpolyedre.gridy = 5;
		gbcPanelpolyedre.gridwidth = 5;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 1.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(rbLabel4, gbcPanelpolyedre);
		pnPanelpolyedre.add(rbLabel4);
		// Geode levels 2 to 10; with the offset 38 these become ids 40 to 48, and the start value
		// 2 matches noG = 40.
		modele = new SpinnerNumberModel(2, 2, 10, 1);
		spnSpinnerGeode = new JSpinner(modele);
		spnSpinnerGeode.setEnabled(false);
		// v = 3 gives id 41, kept in noG for the Géode button.
		spnSpinnerGeode.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				panneauHaut.modifiePolyedre(38 + v);
				noG = 38 + v;
				nbFaces = panneauHaut.lireNbMax();
				modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
				spnSpinnerNBF.setModel(modele);
			}
		});
		gbcPanelpolyedre.gridx = 5;
		gbcPanelpolyedre.gridy = 5;
		gbcPanelpolyedre.gridwidth = 4;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 0.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(spnSpinnerGeode, gbcPanelpolyedre);
		pnPanelpolyedre.add(spnSpinnerGeode);
		cbBoxVG = new JCheckBox("vraie grandeur");
		// Forwards the check state directly; setSelected(false) below fires nothing because the
		// box already starts unchecked.
		cbBoxVG.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					panneauHaut.modifieVraieGrandeur(true);
				} else {
					panneauHaut.modifieVraieGrandeur(false);
				}
			}
		});
		cbBoxVG.setSelected(false);
		gbcPanelpolyedre.gridx = 0;
		gbcPanelpolyedre.gridy = 7;
		gbcPanelpolyedre.gridwidth = 15;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 0.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(cbBoxVG, gbcPanelpolyedre);
		pnPanelpolyedre.add(cbBoxVG);
		lbLabel3 = new JLabel("Couleur du fond: ");
		gbcPanelpolyedre.gridx = 0;
		gbcPanelpolyedre.gridy = 6;
		gbcPanelpolyedre.gridwidth = 7;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 1.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.WEST;
		gbPanelpolyedre.setConstraints(lbLabel3, gbcPanelpolyedre);
		pnPanelpolyedre.add(lbLabel3);
		lbLabelCF = new JLabel("  ");
		lbLabelCF.setOpaque(true);
		// The swatch starts black, the colour the background chooser opens on.
		lbLabelCF.setBackground(Color.BLACK);
		gbcPanelpolyedre.gridx = 8;
		gbcPanelpolyedre.gridy = 6;
		gbcPanelpolyedre.gridwidth = 1;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.BOTH;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 1.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.NORTH;
		gbPanelpolyedre.setConstraints(lbLabelCF, gbcPanelpolyedre);
		pnPanelpolyedre.add(lbLabelCF);
		btButCOL = new JButton("Couleur");
		// Opens a modal colour chooser starting on black, then sends its result to the panel and
		// paints the swatch with it.
		btButCOL.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
				Color coul = JColorChooser.showDialog(PolyLabFrame.this, "Choisissez la couleur du fond", Color.BLACK);
				panneauHaut.modifieCouleurFond(coul);
				lbLabelCF.setBackground(coul);
		    }
		});
		gbcPanelpolyedre.gridx = 9;
		gbcPanelpolyedre.gridy = 6;
		gbcPanelpolyedre.gridwidth = 5;
		gbcPanelpolyedre.gridheight = 1;
		gbcPanelpolyedre.fill = GridBagConstraints.NONE;
		gbcPanelpolyedre.weightx = 1.0;
		gbcPanelpolyedre.weighty = 0.0;
		gbcPanelpolyedre.anchor = GridBagConstraints.EAST;
		gbPanelpolyedre.setConstraints(btButCOL, gbcPanelpolyedre);
		pnPanelpolyedre.add(btButCOL);
		gbcPanelGeneraux.gridx = 0;
		gbcPanelGeneraux.gridy = 0;
		gbcPanelGeneraux.gridwidth = 16;
		gbcPanelGeneraux.gridheight = 9;
		gbcPanelGeneraux.fill = GridBagConstraints.BOTH;
		gbcPanelGeneraux.weightx = 1.0;
		gbcPanelGeneraux.weighty = 0.0;
		gbcPanelGeneraux.anchor = GridBagConstraints.NORTH;
		gbPanelGeneraux.setConstraints(pnPanelpolyedre, gbcPanelGeneraux);
		pnPanelGeneraux.add(pnPanelpolyedre);
		pnPanelRotation = new JPanel();
		pnPanelRotation.setBorder(BorderFactory.createTitledBorder("Rotation"));
		GridBagLayout gbPanelRotation = new GridBagLayout();
		GridBagConstraints gbcPanelRotation = new GridBagConstraints();
		pnPanelRotation.setLayout(gbPanelRotation);
		lbLabel4 = new JLabel("En x:");
		gbcPanelRotation.gridx = 0;
		gbcPanelRotation.gridy = 1;
		gbcPanelRotation.gridwidth = 5;
		gbcPanelRotation.gridheight = 1;
		gbcPanelRotation.fill = GridBagConstraints.NONE;
		gbcPanelRotation.weightx = 1.0;
		gbcPanelRotation.weighty = 1.0;
		gbcPanelRotation.anchor = GridBagConstraints.WEST;
		gbPanelRotation.setConstraints(lbLabel4, gbcPanelRotation);
		pnPanelRotation.add(lbLabel4);
		lbLabel5 = new JLabel("En y:");
		gbcPanelRotation.gridx = 0;
		gbcPanelRotation.gridy = 3;
		gbcPanelRotation.gridwidth = 5;
		gbcPanelRotation.gridheight = 1;
		gbcPanelRotation.fill = GridBagConstraints.NONE;
		gbcPanelRotation.weightx = 1.0;
		gbcPanelRotation.weighty = 1.0;
		gbcPanelRotation.anchor = GridBagConstraints.WEST;
		gbPanelRotation.setConstraints(lbLabel5, gbcPanelRotation);
		pnPanelRotation.add(lbLabel5);
		lbLabel6 = new JLabel("En z:");
		gbcPanelRotation.gridx = 0;
		gbcPanelRotation.gridy = 5;
		gbcPanelRotation.gridwidth = 5;
		gbcPanelRotation.gridheight = 1;
		gbcPanelRotation.fill = GridBagConstraints.NONE;
		gbcPanelRotation.weightx = 1.0;
		gbcPanelRotation.weighty = 1.0;
		gbcPanelRotation.anchor = GridBagConstraints.WEST;
		gbPanelRotation.setConstraints(lbLabel6, gbcPanelRotation);
		pnPanelRotation.add(lbLabel6);
		// Degrees from -180 to 180 in steps of 5; the listener converts to radians, e.g. 90
		// becomes π/2, about 1.571.
		modele = new SpinnerNumberModel(0, -180, 180, 5);
		spnSpinnerRX = new JSpinner(modele);
		spnSpinnerRX.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				panneauHaut.modifieAngleDepartX(Math.PI * v / 180.);
			}
		});
		gbcPanelRotation.gridx = 5;
		gbcPanelRotation.gridy = 1;
		gbcPanelRotation.gridwidth = 4;
		gbcPanelRotation.gridheight = 1;
		gbcPanelRotation.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelRotation.weightx = 1.0;
		gbcPanelRotation.weighty = 0.0;
		gbcPanelRotation.anchor = GridBagConstraints.WEST;
		gbPanelRotation.setConstraints(spnSpinnerRX, gbcPanelRotation);
		pnPanelRotation.add(spnSpinnerRX);
		// The y and z spinners start at -15 degrees, which is -π/12, about -0.262 radians, once
		// converted.
		modele = new SpinnerNumberModel(-15, -180, 180, 5);
		spnSpinnerRY = new JSpinner(modele);
		spnSpinnerRY.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				panneauHaut.modifieAngleDepartY(Math.PI * v / 180.);
			}
		});
		gbcPanelRotation.gridx = 5;
		gbcPanelRotation.gridy = 3;
		gbcPanelRotation.gridwidth = 4;
		gbcPanelRotation.gridheight = 1;
		gbcPanelRotation.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelRotation.weightx = 1.0;
		gbcPanelRotation.weighty = 0.0;
		gbcPanelRotation.anchor = GridBagConstraints.WEST;
		gbPanelRotation.setConstraints(spnSpinnerRY, gbcPanelRotation);
		pnPanelRotation.add(spnSpinnerRY);
		modele = new SpinnerNumberModel(-15, -180, 180, 5);
		spnSpinnerRZ = new JSpinner(modele);
		spnSpinnerRZ.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				panneauHaut.modifieAngleDepartZ(Math.PI * v / 180.);
			}
		});
		gbcPanelRotation.gridx = 5;
		gbcPanelRotation.gridy = 5;
		gbcPanelRotation.gridwidth = 4;
		gbcPanelRotation.gridheight = 1;
		gbcPanelRotation.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelRotation.weightx = 1.0;
		gbcPanelRotation.weighty = 0.0;
		gbcPanelRotation.anchor = GridBagConstraints.WEST;
		gbPanelRotation.setConstraints(spnSpinnerRZ, gbcPanelRotation);
		pnPanelRotation.add(spnSpinnerRZ);
		lbLabel43 = new JLabel("°");
		gbcPanelRotation.gridx = 10;
		gbcPanelRotation.gridy = 1;
		gbcPanelRotation.gridwidth = 1;
		gbcPanelRotation.gridheight = 1;
		gbcPanelRotation.fill = GridBagConstraints.VERTICAL;
		gbcPanelRotation.weightx = 1.0;
		gbcPanelRotation.weighty = 1.0;
		gbcPanelRotation.anchor = GridBagConstraints.WEST;
		gbPanelRotation.setConstraints(lbLabel43, gbcPanelRotation);
		pnPanelRotation.add(lbLabel43);
		lbLabel44 = new JLabel("°");
		gbcPanelRotation.gridx = 10;
		gbcPanelRotation.gridy = 3;
		gbcPanelRotation.gridwidth = 1;
		gbcPanelRotation.gridheight = 1;
		gbcPanelRotation.fill = GridBagConstraints.VERTICAL;
		gbcPanelRotation.weightx = 1.0;
		gbcPanelRotation.weighty = 1.0;
		gbcPanelRotation.anchor = GridBagConstraints.WEST;
		gbPanelRotation.setConstraints(lbLabel44, gbcPanelRotation);
		pnPanelRotation.add(lbLabel44);
		lbLabel45 = new JLabel("°");
		gbcPanelRotation.gridx = 10;
		gbcPanelRotation.gridy = 5;
		gbcPanelRotation.gridwidth = 1;
		gbcPanelRotation.gridheight = 1;
		gbcPanelRotation.fill = GridBagConstraints.VERTICAL;
		gbcPanelRotation.weightx = 1.0;
		gbcPanelRotation.weighty = 1.0;
		gbcPanelRotation.anchor = GridBagConstraints.WEST;
		gbPanelRotation.setConstraints(lbLabel45, gbcPanelRotation);
		pnPanelRotation.add(lbLabel45);
		gbcPanelGeneraux.gridx = 0;
		gbcPanelGeneraux.gridy = 9;
		gbcPanelGeneraux.gridwidth = 16;
		gbcPanelGeneraux.gridheight = 9;
		gbcPanelGeneraux.fill = GridBagConstraints.BOTH;
		gbcPanelGeneraux.weightx = 1.0;
		gbcPanelGeneraux.weighty = 0.0;
		gbcPanelGeneraux.anchor = GridBagConstraints.NORTH;
		gbPanelGeneraux.setConstraints(pnPanelRotation, gbcPanelGeneraux);
		pnPanelGeneraux.add(pnPanelRotation);
		pnPanelTranslation = new JPanel();
		pnPanelTranslation.setBorder(BorderFactory.createTitledBorder("Translation"));
		GridBagLayout gbPanelTranslation = new GridBagLayout();
		GridBagConstraints gbcPanelTranslation = new GridBagConstraints();
		pnPanelTranslation.setLayout(gbPanelTranslation);
		lbLabel8 = new JLabel("En x:");
		gbcPanelTranslation.gridx = 0;
		gbcPanelTranslation.gridy = 3;
		gbcPanelTranslation.gridwidth = 4;
		gbcPanelTranslation.gridheight = 1;
		gbcPanelTranslation.fill = GridBagConstraints.NONE;
		gbcPanelTranslation.weightx = 1.0;
		gbcPanelTranslation.weighty = 1.0;
		gbcPanelTranslation.anchor = GridBagConstraints.WEST;
		gbPanelTranslation.setConstraints(lbLabel8, gbcPanelTranslation);
		pnPanelTranslation.add(lbLabel8);
		lbLabel9 = new JLabel("En y:");
		gbcPanelTranslation.gridx = 0;
		gbcPanelTranslation.gridy = 5;
		gbcPanelTranslation.gridwidth = 4;
		gbcPanelTranslation.gridheight = 1;
		gbcPanelTranslation.fill = GridBagConstraints.NONE;
		gbcPanelTranslation.weightx = 1.0;
		gbcPanelTranslation.weighty = 1.0;
		gbcPanelTranslation.anchor = GridBagConstraints.WEST;
		gbPanelTranslation.setConstraints(lbLabel9, gbcPanelTranslation);
		pnPanelTranslation.add(lbLabel9);
		// Translation in pixels, -100 to 100 in steps of 1.
		modele = new SpinnerNumberModel(0, -100, 100, 1);
		spnSpinnerTX = new JSpinner(modele);
		spnSpinnerTX.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				panneauHaut.modifieTranslationX(v);
			}
		});
		gbcPanelTranslation.gridx = 4;
		gbcPanelTranslation.gridy = 3;
		gbcPanelTranslation.gridwidth = 4;
		gbcPanelTranslation.gridheight = 1;
		gbcPanelTranslation.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelTranslation.weightx = 1.0;
		gbcPanelTranslation.weighty = 0.0;
		gbcPanelTranslation.anchor = GridBagConstraints.WEST;
		gbPanelTranslation.setConstraints(spnSpinnerTX, gbcPanelTranslation);
		pnPanelTranslation.add(spnSpinnerTX);
		modele = new SpinnerNumberModel(0, -100, 100, 1);
		spnSpinnerTY = new JSpinner(modele);
		spnSpinnerTY.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				// The sign is flipped before it reaches the panel, so a spinner value of 10 is
				// passed as -10.
				panneauHaut.modifieTranslationY(-v);
			}
		});
		gbcPanelTranslation.gridx = 4;
		gbcPanelTranslation.gridy = 5;
		gbcPanelTranslation.gridwidth = 4;
		gbcPanelTranslation.gridheight = 1;
		gbcPanelTranslation.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelTranslation.weightx = 1.0;
		gbcPanelTranslation.weighty = 0.0;
		gbcPanelTranslation.anchor = GridBagConstraints.WEST;
		gbPanelTranslation.setConstraints(spnSpinnerTY, gbcPanelTranslation);
		pnPanelTranslation.add(spnSpinnerTY);
		lbLabel46 = new JLabel("pixels");
		gbcPanelTranslation.gridx = 9;
		gbcPanelTranslation.gridy = 3;
		gbcPanelTranslation.gridwidth = 3;
		gbcPanelTranslation.gridheight = 1;
		gbcPanelTranslation.fill = GridBagConstraints.NONE;
		gbcPanelTranslation.weightx = 1.0;
		gbcPanelTranslation.weighty = 1.0;
		gbcPanelTranslation.anchor = GridBagConstraints.WEST;
		gbPanelTranslation.setConstraints(lbLabel46, gbcPanelTranslation);
		pnPanelTranslation.add(lbLabel46);
		lbLabel47 = new JLabel("pixels");
		gbcPanelTranslation.gridx = 9;
		gbcPanelTranslation.gridy = 5;
		gbcPanelTranslation.gridwidth = 3;
		gbcPanelTranslation.gridheight = 1;
		gbcPanelTranslation.fill = GridBagConstraints.NONE;
		gbcPanelTranslation.weightx = 1.0;
		gbcPanelTranslation.weighty = 1.0;
		gbcPanelTranslation.anchor = GridBagConstraints.WEST;
		gbPanelTranslation.setConstraints(lbLabel47, gbcPanelTranslation);
		pnPanelTranslation.add(lbLabel47);
		gbcPanelGeneraux.gridx = 0;
		gbcPanelGeneraux.gridy = 18;
		gbcPanelGeneraux.gridwidth = 16;
		gbcPanelGeneraux.gridheight = 9;
		gbcPanelGeneraux.fill = GridBagConstraints.BOTH;
		gbcPanelGeneraux.weightx = 1.0;
		gbcPanelGeneraux.weighty = 0.0;
		gbcPanelGeneraux.anchor = GridBagConstraints.NORTH;
		gbPanelGeneraux.setConstraints(pnPanelTranslation, gbcPanelGeneraux);
		pnPanelGeneraux.add(pnPanelTranslation);
		pnPanel11 = new JPanel();
		pnPanel11.setBorder(BorderFactory.createTitledBorder("Direction lampe"));
		GridBagLayout gbPanel11 = new GridBagLayout();
		GridBagConstraints gbcPanel11 = new GridBagConstraints();
		pnPanel11.setLayout(gbPanel11);
		lbLabel13 = new JLabel("Azimuth");
		gbcPanel11.gridx = 0;
		gbcPanel11.gridy = 0;
		gbcPanel11.gridwidth = 3;
		gbcPanel11.gridheight = 1;
		gbcPanel11.fill = GridBagConstraints.NONE;
		gbcPanel11.weightx = 1.0;
		gbcPanel11.weighty = 1.0;
		gbcPanel11.anchor = GridBagConstraints.WEST;
		gbPanel11.setConstraints(lbLabel13, gbcPanel11);
		pnPanel11.add(lbLabel13);
		lbLabel14 = new JLabel("Elévation");
		gbcPanel11.gridx = 0;
		gbcPanel11.gridy = 1;
		gbcPanel11.gridwidth = 3;
		gbcPanel11.gridheight = 1;
		gbcPanel11.fill = GridBagConstraints.NONE;
		gbcPanel11.weightx = 1.0;
		gbcPanel11.weighty = 1.0;
		gbcPanel11.anchor = GridBagConstraints.WEST;
		gbPanel11.setConstraints(lbLabel14, gbcPanel11);
		pnPanel11.add(lbLabel14);
		lbLabel43 = new JLabel("°");
		gbcPanel11.gridx = 10;
		gbcPanel11.gridy = 0;
		gbcPanel11.gridwidth = 1;
		gbcPanel11.gridheight = 1;
		gbcPanel11.fill = GridBagConstraints.VERTICAL;
		gbcPanel11.weightx = 1.0;
		gbcPanel11.weighty = 1.0;
		gbcPanel11.anchor = GridBagConstraints.WEST;
		gbPanel11.setConstraints(lbLabel43, gbcPanel11);
		pnPanel11.add(lbLabel43);
		lbLabel43 = new JLabel("°");
		gbcPanel11.gridx = 10;
		gbcPanel11.gridy = 1;
		gbcPanel11.gridwidth = 1;
		gbcPanel11.gridheight = 1;
		gbcPanel11.fill = GridBagConstraints.VERTICAL;
		gbcPanel11.weightx = 1.0;
		gbcPanel11.weighty = 1.0;
		gbcPanel11.anchor = GridBagConstraints.WEST;
		gbPanel11.setConstraints(lbLabel43, gbcPanel11);
		pnPanel11.add(lbLabel43);
		// Azimuth and elevation both run from 0 to 360 degrees in steps of 5 and start at 45,
		// matching alpha and beta.
		modele = new SpinnerNumberModel(45, 0, 360, 5);
		spnSpinnerAZ = new JSpinner(modele);
		spnSpinnerAZ.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				// The changed angle is stored so that both listeners can send the full pair; e.g.
				// azimuth 90 gives alpha = π/2 with beta unchanged.
				alpha = Math.PI * v / 180.;
				panneauHaut.modifieLumiere(alpha, beta);
			}
		});
		gbcPanel11.gridx = 4;
		gbcPanel11.gridy = 0;
		gbcPanel11.gridwidth = 4;
		gbcPanel11.gridheight = 1;
		gbcPanel11.fill = GridBagConstraints.HORIZONTAL;
		gbcPanel11.weightx = 1.0;
		gbcPanel11.weighty = 0.0;
		gbcPanel11.anchor = GridBagConstraints.WEST;
		gbPanel11.setConstraints(spnSpinnerAZ, gbcPanel11);
		pnPanel11.add(spnSpinnerAZ);
		modele = new SpinnerNumberModel(45, 0, 360, 5);
		spnSpinnerEL = new JSpinner(modele);
		spnSpinnerEL.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				beta = Math.PI * v / 180.;
				panneauHaut.modifieLumiere(alpha, beta);
			}
		});
		gbcPanel11.gridx = 4;
		gbcPanel11.gridy = 1;
		gbcPanel11.gridwidth = 4;
		gbcPanel11.gridheight = 1;
		gbcPanel11.fill = GridBagConstraints.HORIZONTAL;
		gbcPanel11.weightx = 1.0;
		gbcPanel11.weighty = 0.0;
		gbcPanel11.anchor = GridBagConstraints.WEST;
		gbPanel11.setConstraints(spnSpinnerEL, gbcPanel11);
		pnPanel11.add(spnSpinnerEL);
		gbcPanelGeneraux.gridx = 0;
		gbcPanelGeneraux.gridy = 27;
		gbcPanelGeneraux.gridwidth = 8;
		gbcPanelGeneraux.gridheight = 4;
		gbcPanelGeneraux.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelGeneraux.weightx = 1.0;
		gbcPanelGeneraux.weighty = 0.0;
		gbcPanelGeneraux.anchor = GridBagConstraints.NORTH;
		gbPanelGeneraux.setConstraints(pnPanel11, gbcPanelGeneraux);
		pnPanelGeneraux.add(pnPanel11);
		pnPanelAutres = new JPanel();
		pnPanelAutres.setBorder(BorderFactory.createTitledBorder("Autres"));
		GridBagLayout gbPanelAutres = new GridBagLayout();
		GridBagConstraints gbcPanelAutres = new GridBagConstraints();
		pnPanelAutres.setLayout(gbPanelAutres);
		lbLabel10 = new JLabel("Echelle:");
		gbcPanelAutres.gridx = 0;
		gbcPanelAutres.gridy = 1;
		gbcPanelAutres.gridwidth = 4;
		gbcPanelAutres.gridheight = 1;
		gbcPanelAutres.fill = GridBagConstraints.NONE;
		gbcPanelAutres.weightx = 1.0;
		gbcPanelAutres.weighty = 1.0;
		gbcPanelAutres.anchor = GridBagConstraints.WEST;
		gbPanelAutres.setConstraints(lbLabel10, gbcPanelAutres);
		pnPanelAutres.add(lbLabel10);
		lbLabel11 = new JLabel("Explosion:");
		gbcPanelAutres.gridx = 0;
		gbcPanelAutres.gridy = 3;
		gbcPanelAutres.gridwidth = 4;
		gbcPanelAutres.gridheight = 1;
		gbcPanelAutres.fill = GridBagConstraints.NONE;
		gbcPanelAutres.weightx = 1.0;
		gbcPanelAutres.weighty = 1.0;
		gbcPanelAutres.anchor = GridBagConstraints.WEST;
		gbPanelAutres.setConstraints(lbLabel11, gbcPanelAutres);
		pnPanelAutres.add(lbLabel11);
		// Scale from 100 to 250, starting at 200, sent as an int.
		modele = new SpinnerNumberModel(200, 100, 250, 1);
		spnSpinnerECH = new JSpinner(modele);
		spnSpinnerECH.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				panneauHaut.modifieEchelle(v);
			}
		});
		gbcPanelAutres.gridx = 4;
		gbcPanelAutres.gridy = 1;
		gbcPanelAutres.gridwidth = 4;
		gbcPanelAutres.gridheight = 1;
		gbcPanelAutres.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelAutres.weightx = 1.0;
		gbcPanelAutres.weighty = 0.0;
		gbcPanelAutres.anchor = GridBagConstraints.WEST;
		gbPanelAutres.setConstraints(spnSpinnerECH, gbcPanelAutres);
		pnPanelAutres.add(spnSpinnerECH);
		// A double model from 0.0 to 0.5 in steps of 0.01, so the listener reads a Double rather
		// than an Integer.
		modele = new SpinnerNumberModel(0.0, 0.0, 0.5, 0.01);
		spnSpinnerEXP = new JSpinner(modele);
		spnSpinnerEXP.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Double valeur = (Double)source.getValue();
				double v = valeur.doubleValue();
				panneauHaut.modifieKX(v);
			}
		});
		gbcPanelAutres.gridx = 4;
		gbcPanelAutres.gridy = 3;
		gbcPanelAutres.gridwidth = 4;
		gbcPanelAutres.gridheight = 1;
		gbcPanelAutres.fill = GridBagConstraints.HORIZONTAL;
		gbcPanelAutres.weightx = 1.0;
		gbcPanelAutres.weighty = 0.0;
		gbcPanelAutres.anchor = GridBagConstraints.WEST;
		gbPanelAutres.setConstraints(spnSpinnerEXP, gbcPanelAutres);
		pnPanelAutres.add(spnSpinnerEXP);
		pnPanel10 = new JPanel();
		pnPanel10.setBorder(BorderFactory.createTitledBorder("Nombre de faces"));
		GridBagLayout gbPanel10 = new GridBagLayout();
		GridBagConstraints gbcPanel10 = new GridBagConstraints();
		pnPanel10.setLayout(gbPanel10);
		lbLabel12 = new JLabel("Nombre:");
		// Starts disabled together with the count spinner; the Toutes listener enables or disables
		// both at once.
		lbLabel12.setEnabled(false);
		gbcPanel10.gridx = 0;
		gbcPanel10.gridy = 1;
		gbcPanel10.gridwidth = 8;
		gbcPanel10.gridheight = 1;
		gbcPanel10.fill = GridBagConstraints.NONE;
		gbcPanel10.weightx = 1.0;
		gbcPanel10.weighty = 1.0;
		gbcPanel10.anchor = GridBagConstraints.WEST;
		gbPanel10.setConstraints(lbLabel12, gbcPanel10);
		pnPanel10.add(lbLabel12);
		// Built from the count read just after the panel was created: range 0 to nbFaces, starting
		// at nbFaces.
		modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
		spnSpinnerNBF = new JSpinner(modele);
		// Named local class that only forwards the chosen count to the panel.
		class Changement implements ChangeListener {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Integer valeur = (Integer)source.getValue();
				int v = valeur.intValue();
				panneauHaut.modifieNBF(v);
			}
		}
		// Registered on the JSpinner, not on its model, so it keeps working after the shape
		// listeners replace the model.
		spnSpinnerNBF.addChangeListener(new Changement());
		spnSpinnerNBF.setEnabled(false);
		gbcPanel10.gridx = 8;
		gbcPanel10.gridy = 1;
		gbcPanel10.gridwidth = 3;
		gbcPanel10.gridheight = 1;
		gbcPanel10.fill = GridBagConstraints.HORIZONTAL;
		gbcPanel10.weightx = 1.0;
		gbcPanel10.weighty = 0.0;
		gbcPanel10.anchor = GridBagConstraints.WEST;
		gbPanel10.setConstraints(spnSpinnerNBF, gbcPanel10);
		pnPanel10.add(spnSpinnerNBF);
		cbBoxTOUT = new JCheckBox("Toutes");
		// Toggles toutesSelectionnees on any state change instead of reading the box, enables the
		// label and spinner from it, and resets the count to the maximum both in the spinner and
		// in the panel. Since setSelected(true) below fires this once at start-up, the flag
		// becomes false: while Toutes is checked the count controls are disabled, and unchecking
		// the box enables them.
		cbBoxTOUT.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				toutesSelectionnees = !toutesSelectionnees;
				lbLabel12.setEnabled(toutesSelectionnees);
				spnSpinnerNBF.setEnabled(toutesSelectionnees);
				nbFaces = panneauHaut.lireNbMax();
				modele = new SpinnerNumberModel(nbFaces, 0, nbFaces, 1);
				spnSpinnerNBF.setModel(modele);
				panneauHaut.modifieNBF(nbFaces);
			}
		});
		// Must come after lbLabel12 and spnSpinnerNBF exist, because the listener it fires uses
		// both.
		cbBoxTOUT.setSelected(true);
		gbcPanel10.gridx = 0;
		gbcPanel10.gridy = 0;
		gbcPanel10.gridwidth = 8;
		gbcPanel10.gridheight = 1;
		gbcPanel10.fill = GridBagConstraints.NONE;
		gbcPanel10.weightx = 1.0;
		gbcPanel10.weighty = 0.0;
		gbcPanel10.anchor = GridBagConstraints.WEST;
		gbPanel10.setConstraints(cbBoxTOUT, gbcPanel10);
		pnPanel10.add(cbBoxTOUT);
		gbcPanelAutres.gridx = 0;
		gbcPanelAutres.gridy = 5;
		gbcPanelAutres.gridwidth = 16;
		gbcPanelAutres.gridheight = 4;
		gbcPanelAutres.fill = GridBagConstraints.BOTH;
		gbcPanelAutres.weightx = 1.0;
		gbcPanelAutres.weighty = 0.0;
		gbcPanelAutres.anchor = GridBagConstraints.NORTH;
		gbPanelAutres.setConstraints(pnPanel10, gbcPanelAutres);
		pnPanelAutres.add(pnPanel10);
		gbcPanelGeneraux.gridx = 0;
		gbcPanelGeneraux.gridy = 36;
		gbcPanelGeneraux.gridwidth = 16;
		gbcPanelGeneraux.gridheight = 9;
		gbcPanelGeneraux.fill = GridBagConstraints.BOTH;
		gbcPanelGeneraux.weightx = 1.0;
		gbcPanelGeneraux.weighty = 0.0;
		gbcPanelGeneraux.anchor = GridBagConstraints.NORTH;
		gbPanelGeneraux.setConstraints(pnPanelAutres, gbcPanelGeneraux);
		pnPanelGeneraux.add(pnPanelAutres);
		// The three tabs are added in order: Généraux, then Attributs, then Opérations.
		tbpTabbedPane0.addTab("Généraux", pnPanelGeneraux);
		pnPanelAttributs = new JPanel();
		GridBagLayout gbPanelAttributs = new GridBagLayout();
		GridBagConstraints gbcPanelAttributs = new GridBagConstraints();
		pnPanelAttributs.setLayout(gbPanelAttributs);
		pnPanel29 = new JPanel();
		pnPanel29.setBorder(BorderFactory.createTitledBorder("Style"));
		rbgPanel29 = new ButtonGroup();
		GridBagLayout gbPanel29 = new GridBagLayout();
		GridBagConstraints gbcPanel29 = new GridBagConstraints();
		pnPanel29.setLayout(gbPanel29);
		rbRdButO = new JRadioButton("Opaque");
		rbgPanel29.add(rbRdButO);
		rbRdButO.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// Opaque sets none of the three style flags, so desactiverAttributs disables
					// the numbering box and both parameter pairs.
					avecFilDeFer = false;
					focaleModifiee = false;
					vinciModifiee = false;
					// desactiverAttributs runs after the flags, so it leaves on only the controls
					// of the style whose flag is set.
					desactiverAttributs();
					// The panel identifies styles by one-letter codes: R, T, L, F or N, and S.
					panneauHaut.modifieStyle("R");
				}
			}
		});
		gbcPanel29.gridx = 0;
		gbcPanel29.gridy = 0;
		gbcPanel29.gridwidth = 7;
		gbcPanel29.gridheight = 1;
		gbcPanel29.fill = GridBagConstraints.NONE;
		gbcPanel29.weightx = 1.0;
		gbcPanel29.weighty = 0.0;
		gbcPanel29.anchor = GridBagConstraints.WEST;
		gbPanel29.setConstraints(rbRdButO, gbcPanel29);
		pnPanel29.add(rbRdButO);
		rbRdButT = new JRadioButton("Transparent");
		// Selected before its listener is attached, so nothing fires; the panel was already built
		// with style "T".
		rbRdButT.setSelected(true);
		rbRdButT.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					avecFilDeFer = false;
					focaleModifiee = false;
					vinciModifiee = false;
					desactiverAttributs();
					panneauHaut.modifieStyle("T");
				}
			}
		});
		rbgPanel29.add(rbRdButT);
		gbcPanel29.gridx = 0;
		gbcPanel29.gridy = 1;
		gbcPanel29.gridwidth = 7;
		gbcPanel29.gridheight = 1;
		gbcPanel29.fill = GridBagConstraints.NONE;
		gbcPanel29.weightx = 1.0;
		gbcPanel29.weighty = 0.0;
		gbcPanel29.anchor = GridBagConstraints.WEST;
		gbPanel29.setConstraints(rbRdButT, gbcPanel29);
		pnPanel29.add(rbRdButT);
		rbRdButL = new JRadioButton("da Vinci");
		rbRdButL.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					avecFilDeFer = false;
					focaleModifiee = false;
					// da Vinci is the only style that sets vinciModifiee, and on selection it also
					// pushes the stored c1 and c2, so the panel gets the current coefficients even
					// if they changed while another style was active.
					vinciModifiee = true;
					desactiverAttributs();
					panneauHaut.modifieStyle("L");
					panneauHaut.modifieKL(c1, c2);
				}
			}
		});
		rbgPanel29.add(rbRdButL);
		gbcPanel29.gridx = 0;
		gbcPanel29.gridy = 3;
		gbcPanel29.gridwidth = 7;
		gbcPanel29.gridheight = 1;
		gbcPanel29.fill = GridBagConstraints.NONE;
		gbcPanel29.weightx = 1.0;
		gbcPanel29.weighty = 0.0;
		gbcPanel29.anchor = GridBagConstraints.WEST;
		gbPanel29.setConstraints(rbRdButL, gbcPanel29);
		pnPanel29.add(rbRdButL);
		rbRdButF = new JRadioButton("Fil de fer");
		rbRdButF.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// Wire frame is sent as "N" or "F" depending on avecNumero, so a numbering
					// choice made earlier takes effect at once.
					avecFilDeFer = true;
					focaleModifiee = false;
					vinciModifiee = false;
					desactiverAttributs();
					if (avecNumero) {
						panneauHaut.modifieStyle("N");
					} else {
						panneauHaut.modifieStyle("F");
					}
				}
			}
		});
		rbgPanel29.add(rbRdButF);
		gbcPanel29.gridx = 0;
		gbcPanel29.gridy = 2;
		gbcPanel29.gridwidth = 7;
		gbcPanel29.gridheight = 1;
		gbcPanel29.fill = GridBagConstraints.NONE;
		gbcPanel29.weightx = 1.0;
		gbcPanel29.weighty = 0.0;
		gbcPanel29.anchor = GridBagConstraints.WEST;
		gbPanel29.setConstraints(rbRdButF, gbcPanel29);
		pnPanel29.add(rbRdButF);
		rbRdButS = new JRadioButton("Anaglyphique");
		rbRdButS.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					avecFilDeFer = false;
					// Anaglyph is the only style that sets focaleModifiee, which enables the focal
					// and separation spinners.
					focaleModifiee = true;
					vinciModifiee = false;
					desactiverAttributs();
					panneauHaut.modifieStyle("S");
				}
			}
		});
		rbgPanel29.add(rbRdButS);
		gbcPanel29.gridx = 0;
		gbcPanel29.gridy = 6;
		gbcPanel29.gridwidth = 7;
		gbcPanel29.gridheight = 1;
		gbcPanel29.fill = GridBagConstraints.NONE;
		gbcPanel29.weightx = 1.0;
		gbcPanel29.weighty = 0.0;
		gbcPanel29.anchor = GridBagConstraints.WEST;
		gbPanel29.setConstraints(rbRdButS, gbcPanel29);
		pnPanel29.add(rbRdButS);
		cbBoxN = new JCheckBox("avec numéros");
		cbBoxN.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Flips avecNumero on each change rather than reading the box; the style is resent
				// only while wire frame is active, otherwise the flag waits for the Fil de fer
				// button to read it.
				avecNumero = !avecNumero;
				if (avecFilDeFer) {
					if (avecNumero) {
						panneauHaut.modifieStyle("N");
					} else {
						panneauHaut.modifieStyle("F");
					}
				}
			}
		});
		gbcPanel29.gridx = 7;
		gbcPanel29.gridy = 2;
		gbcPanel29.gridwidth = 6;
		gbcPanel29.gridheight = 1;
		gbcPanel29.fill = GridBagConstraints.BOTH;
		gbcPanel29.weightx = 1.0;
		gbcPanel29.weighty = 0.0;
		gbcPanel29.anchor = GridBagConstraints.NORTH;
		gbPanel29.setConstraints(cbBoxN, gbcPanel29);
		pnPanel29.add(cbBoxN);
		pnPanel30 = new JPanel();
		pnPanel30.setBorder(BorderFactory.createTitledBorder(""));
		GridBagLayout gbPanel30 = new GridBagLayout();
		GridBagConstraints gbcPanel30 = new GridBagConstraints();
		pnPanel30.setLayout(gbPanel30);
		lbLabel28 = new JLabel("Focale:");
		gbcPanel30.gridx = 0;
		gbcPanel30.gridy = 0;
		gbcPanel30.gridwidth = 4;
		gbcPanel30.gridheight = 1;
		gbcPanel30.fill = GridBagConstraints.NONE;
		gbcPanel30.weightx = 1.0;
		gbcPanel30.weighty = 1.0;
		gbcPanel30.anchor = GridBagConstraints.WEST;
		gbPanel30.setConstraints(lbLabel28, gbcPanel30);
		pnPanel30.add(lbLabel28);
		lbLabel29 = new JLabel("Séparation:");
		gbcPanel30.gridx = 0;
		gbcPanel30.gridy = 1;
		gbcPanel30.gridwidth = 4;
		gbcPanel30.gridheight = 1;
		gbcPanel30.fill = GridBagConstraints.NONE;
		gbcPanel30.weightx = 1.0;
		gbcPanel30.weighty = 1.0;
		gbcPanel30.anchor = GridBagConstraints.WEST;
		gbPanel30.setConstraints(lbLabel29, gbcPanel30);
		pnPanel30.add(lbLabel29);
		// Focal from -1.0 to 1.0 starting at -0.25; the separation spinner below runs from 0.0 to
		// 1.0 starting at 0.2.
		modele = new SpinnerNumberModel(-0.25, -1.0, 1.0, 0.01);
		spnSpinnerFOC = new JSpinner(modele);
		spnSpinnerFOC.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Double valeur = (Double)source.getValue();
				double v = valeur.doubleValue();
				// Values reach the panel only while the anaglyph style is active.
				if (focaleModifiee) {
					panneauHaut.modifieFocale(v);
				}
			}
		});
		gbcPanel30.gridx = 4;
		gbcPanel30.gridy = 0;
		gbcPanel30.gridwidth = 4;
		gbcPanel30.gridheight = 1;
		gbcPanel30.fill = GridBagConstraints.HORIZONTAL;
		gbcPanel30.weightx = 1.0;
		gbcPanel30.weighty = 0.0;
		gbcPanel30.anchor = GridBagConstraints.WEST;
		gbPanel30.setConstraints(spnSpinnerFOC, gbcPanel30);
		pnPanel30.add(spnSpinnerFOC);
		modele = new SpinnerNumberModel(0.2, 0.0, 1.0, 0.01);
		spnSpinnerSEP = new JSpinner(modele);
		spnSpinnerSEP.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Double valeur = (Double)source.getValue();
				double v = valeur.doubleValue();
				if (focaleModifiee) {
					panneauHaut.modifieSeparation(v);
				}
			}
		});
		gbcPanel30.gridx = 4;
		gbcPanel30.gridy = 1;
		gbcPanel30.gridwidth = 4;
		gbcPanel30.gridheight = 1;
		gbcPanel30.fill = GridBagConstraints.HORIZONTAL;
		gbcPanel30.weightx = 1.0;
		gbcPanel30.weighty = 0.0;
		gbcPanel30.anchor = GridBagConstraints.WEST;
		gbPanel30.setConstraints(spnSpinnerSEP, gbcPanel30);
		pnPanel30.add(spnSpinnerSEP);
		gbcPanel29.gridx = 7;
		gbcPanel29.gridy = 5;
		gbcPanel29.gridwidth = 9;
		gbcPanel29.gridheight = 5;
		gbcPanel29.fill = GridBagConstraints.BOTH;
		gbcPanel29.weightx = 1.0;
		gbcPanel29.weighty = 0.0;
		gbcPanel29.anchor = GridBagConstraints.NORTH;
		gbPanel29.setConstraints(pnPanel30, gbcPanel29);
		pnPanel29.add(pnPanel30);
		pnPanel35 = new JPanel();
		pnPanel35.setBorder(BorderFactory.createTitledBorder(""));
		GridBagLayout gbPanel35 = new GridBagLayout();
		GridBagConstraints gbcPanel35 = new GridBagConstraints();
		pnPanel35.setLayout(gbPanel35);
		lbLabel48 = new JLabel("Coeff1");
		gbcPanel35.gridx = 0;
		gbcPanel35.gridy = 0;
		gbcPanel35.gridwidth = 4;
		gbcPanel35.gridheight = 1;
		gbcPanel35.fill = GridBagConstraints.NONE;
		gbcPanel35.weightx = 1.0;
		gbcPanel35.weighty = 1.0;
		gbcPanel35.anchor = GridBagConstraints.WEST;
		gbPanel35.setConstraints(lbLabel48, gbcPanel35);
		pnPanel35.add(lbLabel48);
		lbLabel49 = new JLabel("Coeff2");
		gbcPanel35.gridx = 0;
		gbcPanel35.gridy = 1;
		gbcPanel35.gridwidth = 4;
		gbcPanel35.gridheight = 1;
		gbcPanel35.fill = GridBagConstraints.NONE;
		gbcPanel35.weightx = 1.0;
		gbcPanel35.weighty = 1.0;
		gbcPanel35.anchor = GridBagConstraints.WEST;
		gbPanel35.setConstraints(lbLabel49, gbcPanel35);
		pnPanel35.add(lbLabel49);
		// Both coefficients range from 0.01 to 0.99; the starting 0.90 and 0.95 equal c1 and c2.
		modele = new SpinnerNumberModel(0.90, 0.01, 0.99, 0.01);
		spnSpinnerCL = new JSpinner(modele);
		spnSpinnerCL.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Double valeur = (Double)source.getValue();
				// Stored even when da Vinci is not active, so selecting that style later sends
				// this value.
				c1 = valeur.doubleValue();
				if (vinciModifiee) {
					panneauHaut.modifieKL(c1, c2);
				}
			}
		});
		gbcPanel35.gridx = 4;
		gbcPanel35.gridy = 0;
		gbcPanel35.gridwidth = 4;
		gbcPanel35.gridheight = 1;
		gbcPanel35.fill = GridBagConstraints.HORIZONTAL;
		gbcPanel35.weightx = 1.0;
		gbcPanel35.weighty = 0.0;
		gbcPanel35.anchor = GridBagConstraints.WEST;
		gbPanel35.setConstraints(spnSpinnerCL, gbcPanel35);
		pnPanel35.add(spnSpinnerCL);
		modele = new SpinnerNumberModel(0.95, 0.01, 0.99, 0.01);
		spnSpinnerCLL = new JSpinner(modele);
		spnSpinnerCLL.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Double valeur = (Double)source.getValue();
				c2 = valeur.doubleValue();
				if (vinciModifiee) {
					panneauHaut.modifieKL(c1, c2);
				}
			}
		});
		gbcPanel35.gridx = 4;
		gbcPanel35.gridy = 1;
		gbcPanel35.gridwidth = 4;
		gbcPanel35.gridheight = 1;
		gbcPanel35.fill = GridBagConstraints.HORIZONTAL;
		gbcPanel35.weightx = 1.0;
		gbcPanel35.weighty = 0.0;
		gbcPanel35.anchor = GridBagConstraints.WEST;
		gbPanel35.setConstraints(spnSpinnerCLL, gbcPanel35);
		pnPanel35.add(spnSpinnerCLL);
		gbcPanel29.gridx = 7;
		gbcPanel29.gridy = 3;
		gbcPanel29.gridwidth = 9;
		gbcPanel29.gridheight = 2;
		gbcPanel29.fill = GridBagConstraints.BOTH;
		gbcPanel29.weightx = 1.0;
		gbcPanel29.weighty = 0.0;
		gbcPanel29.anchor = GridBagConstraints.NORTH;
		gbPanel29.setConstraints(pnPanel35, gbcPanel29);
		pnPanel29.add(pnPanel35);
		gbcPanelAttributs.gridx = 0;
		gbcPanelAttributs.gridy = 0;
		gbcPanelAttributs.gridwidth = 16;
		gbcPanelAttributs.gridheight = 11;
		gbcPanelAttributs.fill = GridBagConstraints.BOTH;
		gbcPanelAttributs.weightx = 1.0;
		gbcPanelAttributs.weighty = 0.0;
		gbcPanelAttributs.anchor = GridBagConstraints.NORTH;
		gbPanelAttributs.setConstraints(pnPanel29, gbcPanelAttributs);
		pnPanelAttributs.add(pnPanel29);
		pnPanel31 = new JPanel();
		pnPanel31.setBorder(BorderFactory.createTitledBorder("Couleurs & textures"));
		rbgPanel31 = new ButtonGroup();
		GridBagLayout gbPanel31 = new GridBagLayout();
		GridBagConstraints gbcPanel31 = new GridBagConstraints();
		pnPanel31.setLayout(gbPanel31);
		rbRdButMU = new JRadioButton("Multicolore");
		rbRdButMU.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Clearing all three flags lets desactiverAttributs disable the colour button and
				// both option combos.
				monoChoisi = false;
				textureChoisie = false;
				coulParFaceChoisi = false;
				desactiverAttributs();
				panneauHaut.modifieMulticolore();
			}
		});
		rbgPanel31.add(rbRdButMU);
		gbcPanel31.gridx = 0;
		gbcPanel31.gridy = 0;
		gbcPanel31.gridwidth = 9;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.BOTH;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 0.0;
		gbcPanel31.anchor = GridBagConstraints.NORTH;
		gbPanel31.setConstraints(rbRdButMU, gbcPanel31);
		pnPanel31.add(rbRdButMU);
		rbRdButMA = new JRadioButton("Monocolore aléatoire");
		rbRdButMA.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Each channel is (int)(255*Math.random()), 0 to 254; cr, cv and cb are left as
				// they are, so Monocolore still restores the colour last set with the button.
				panneauHaut.modifieCouleur((int)(255*Math.random()), (int)(255*Math.random()), (int)(255*Math.random()));
				monoChoisi = false;
				textureChoisie = false;
				coulParFaceChoisi = false;
			}
		});
		// Selected after its listener is attached, so start-up fires it once and the panel
		// receives a fresh random colour through modifieCouleur.
		rbRdButMA.setSelected(true);
		rbgPanel31.add(rbRdButMA);
		gbcPanel31.gridx = 0;
		gbcPanel31.gridy = 1;
		gbcPanel31.gridwidth = 9;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.BOTH;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 0.0;
		gbcPanel31.anchor = GridBagConstraints.NORTH;
		gbPanel31.setConstraints(rbRdButMA, gbcPanel31);
		pnPanel31.add(rbRdButMA);
		rbRdButMO = new JRadioButton("Monocolore");
		rbRdButMO.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				monoChoisi = true;
				textureChoisie = false;
				coulParFaceChoisi = false;
				// Among the colour modes, only Monocolore keeps the colour button enabled.
				desactiverAttributs();
				// Restores the colour kept in cr, cv and cb, which the colour button updates even
				// while another mode is active.
				panneauHaut.modifieCouleur(cr, cv, cb);
			}
		});
		rbgPanel31.add(rbRdButMO);
		gbcPanel31.gridx = 0;
		gbcPanel31.gridy = 2;
		gbcPanel31.gridwidth = 8;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.BOTH;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 0.0;
		gbcPanel31.anchor = GridBagConstraints.NORTH;
		gbPanel31.setConstraints(rbRdButMO, gbcPanel31);
		pnPanel31.add(rbRdButMO);
		rbRdButCT = new JRadioButton("Couleur par type de face");
		rbRdButCT.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				monoChoisi = false;
				textureChoisie = false;
				coulParFaceChoisi = true;
				desactiverAttributs();
				// Uses the table last picked in the combo: 0 for grey/red, 1 for red/yellow.
				panneauHaut.modifieAlternanceCouleur(noTable);
			}
		});
		rbgPanel31.add(rbRdButCT);
		gbcPanel31.gridx = 0;
		gbcPanel31.gridy = 3;
		gbcPanel31.gridwidth = 9;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.BOTH;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 0.0;
		gbcPanel31.anchor = GridBagConstraints.NORTH;
		gbPanel31.setConstraints(rbRdButCT, gbcPanel31);
		pnPanel31.add(rbRdButCT);
		rbRdButTU = new JRadioButton("Texture unique");
		rbRdButTU.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				monoChoisi = false;
				textureChoisie = true;
				coulParFaceChoisi = false;
				desactiverAttributs();
				// Sends the texture index last picked in the texture combo, 0 (Bois) unless
				// changed.
				panneauHaut.modifieNoTexture(noTexture);
			}
		});
		rbgPanel31.add(rbRdButTU);
		gbcPanel31.gridx = 0;
		gbcPanel31.gridy = 4;
		gbcPanel31.gridwidth = 9;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.BOTH;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 0.0;
		gbcPanel31.anchor = GridBagConstraints.NORTH;
		gbPanel31.setConstraints(rbRdButTU, gbcPanel31);
		pnPanel31.add(rbRdButTU);
		rbRdButTF = new JRadioButton("Texture par type de face");
		rbRdButTF.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				monoChoisi = false;
				textureChoisie = false;
				coulParFaceChoisi = false;
				desactiverAttributs();
				// Texture par type de face has no option control, so all three flags are cleared.
				panneauHaut.modifieAlternanceTexture();
			}
		});
		rbgPanel31.add(rbRdButTF);
		gbcPanel31.gridx = 0;
		gbcPanel31.gridy = 5;
		gbcPanel31.gridwidth = 9;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.BOTH;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 0.0;
		gbcPanel31.anchor = GridBagConstraints.NORTH;
		gbPanel31.setConstraints(rbRdButTF, gbcPanel31);
		pnPanel31.add(rbRdButTF);
		lbLabelCT = new JLabel("  ");
		lbLabelCT.setOpaque(true);
		// The swatch starts with the random Monocolore colour.
		lbLabelCT.setBackground(new Color(cr, cv, cb));
		gbcPanel31.gridx = 8;
		gbcPanel31.gridy = 2;
		gbcPanel31.gridwidth = 1;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.BOTH;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 1.0;
		gbcPanel31.anchor = GridBagConstraints.NORTH;
		gbPanel31.setConstraints(lbLabelCT, gbcPanel31);
		pnPanel31.add(lbLabelCT);
		btButCOM = new JButton("Couleur");
		btButCOM.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
				// Opens on yellow rather than on the current face colour.
				Color coul = JColorChooser.showDialog(PolyLabFrame.this, "Choisissez la couleur des faces", Color.YELLOW);
				// Dialogue annulé : rien à changer
				if (coul == null) {
					return;
				}
				// The chosen colour is kept in any mode and reaches the panel either now or when
				// Monocolore is next selected.
				cr = coul.getRed();
				cv = coul.getGreen();
				cb = coul.getBlue();
				if (monoChoisi) {
					panneauHaut.modifieCouleur(cr, cv, cb);
				}
				lbLabelCT.setBackground(coul);
		    }
		});
		gbcPanel31.gridx = 9;
		gbcPanel31.gridy = 2;
		gbcPanel31.gridwidth = 7;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.VERTICAL;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 0.0;
		gbcPanel31.anchor = GridBagConstraints.EAST;
		gbPanel31.setConstraints(btButCOM, gbcPanel31);
		pnPanel31.add(btButCOM);
		String[] dataComboCT = {"Gris/rouge", "Rouge/jaune"};
		cmbComboCT = new JComboBox(dataComboCT);
		cmbComboCT.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					JComboBox cb = (JComboBox)e.getSource();
					String choix = (String) cb.getSelectedItem();
					// Any entry other than Gris/rouge maps to table 1.
					if (choix.equals("Gris/rouge")) noTable = 0;
					else noTable = 1;		
					if (coulParFaceChoisi) {
						panneauHaut.modifieAlternanceCouleur(noTable);
					}
				}
			}
		});		
		gbcPanel31.gridx = 9;
		gbcPanel31.gridy = 3;
		gbcPanel31.gridwidth = 7;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.NONE;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 0.0;
		gbcPanel31.anchor = GridBagConstraints.EAST;
		gbPanel31.setConstraints(cmbComboCT, gbcPanel31);
		pnPanel31.add(cmbComboCT);
		String[] dataComboTU = {"Bois", "Ciel", "Marbre", "Pluie", "Cuir", "Original"};
		cmbComboTU = new JComboBox(dataComboTU);
		cmbComboTU.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					JComboBox cb = (JComboBox)e.getSource();
					String choix = (String) cb.getSelectedItem();
					// Numbers follow the order in which initFrame loads textures1: Bois 0 through
					// Original 5.
					if (choix.equals("Bois")) noTexture = 0;
					else if (choix.equals("Ciel")) noTexture = 1;
					else if (choix.equals("Marbre")) noTexture = 2;
					else if (choix.equals("Pluie")) noTexture = 3;
					else if (choix.equals("Cuir")) noTexture = 4;
					else if (choix.equals("Original")) noTexture = 5;
					// The index is remembered in every mode but sent only while Texture unique is
					// active.
					if (textureChoisie) {
						panneauHaut.modifieNoTexture(noTexture);
					}
				}
			}
		});		
		gbcPanel31.gridx = 9;
		gbcPanel31.gridy = 4;
		gbcPanel31.gridwidth = 7;
		gbcPanel31.gridheight = 1;
		gbcPanel31.fill = GridBagConstraints.NONE;
		gbcPanel31.weightx = 1.0;
		gbcPanel31.weighty = 0.0;
		gbcPanel31.anchor = GridBagConstraints.EAST;
		gbPanel31.setConstraints(cmbComboTU, gbcPanel31);
		pnPanel31.add(cmbComboTU);
		gbcPanelAttributs.gridx = 0;
		gbcPanelAttributs.gridy = 11;
		gbcPanelAttributs.gridwidth = 16;
		gbcPanelAttributs.gridheight = 15;
		gbcPanelAttributs.fill = GridBagConstraints.BOTH;
		gbcPanelAttributs.weightx = 1.0;
		gbcPanelAttributs.weighty = 0.0;
		gbcPanelAttributs.anchor = GridBagConstraints.NORTH;
		gbPanelAttributs.setConstraints(pnPanel31, gbcPanelAttributs);
		pnPanelAttributs.add(pnPanel31);
		lbLabel30 = new JLabel("");
		gbcPanelAttributs.gridx = 0;
		gbcPanelAttributs.gridy = 26;
		gbcPanelAttributs.gridwidth = 5;
		gbcPanelAttributs.gridheight = 14;
		gbcPanelAttributs.fill = GridBagConstraints.BOTH;
		gbcPanelAttributs.weightx = 1.0;
		gbcPanelAttributs.weighty = 1.0;
		gbcPanelAttributs.anchor = GridBagConstraints.NORTH;
		gbPanelAttributs.setConstraints(lbLabel30, gbcPanelAttributs);
		pnPanelAttributs.add(lbLabel30);
		tbpTabbedPane0.addTab("Attributs", pnPanelAttributs);
		pnPanelOperations = new JPanel();
		GridBagLayout gbPanelOperations = new GridBagLayout();
		GridBagConstraints gbcPanelOperations = new GridBagConstraints();
		pnPanelOperations.setLayout(gbPanelOperations);
		pnPanel25 = new JPanel();
		rbgPanel25 = new ButtonGroup();
		GridBagLayout gbPanel25 = new GridBagLayout();
		GridBagConstraints gbcPanel25 = new GridBagConstraints();
		pnPanel25.setLayout(gbPanel25);
		rbRdButFE = new JRadioButton("faces étoilées");
		// Star faces: disables both parameter spinners, sends operation 2, disables the three
		// truncation variants, then enables only the star coefficient spinner and sets
		// etoileModifie so its values are forwarded.
		rbRdButFE.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				desactiverParam();
				panneauHaut.modifieOperation(2);
				rbRdButFTR.setEnabled(false);
				rbRdButFV.setEnabled(false);
				rbRdButFL.setEnabled(false);
				spnSpinnerFE.setEnabled(true);
				tronqueModifie = false;
				etoileModifie = true;
			}
		});
		rbgPanel25.add(rbRdButFE);
		gbcPanel25.gridx = 0;
		gbcPanel25.gridy = 3;
		gbcPanel25.gridwidth = 6;
		gbcPanel25.gridheight = 1;
		gbcPanel25.fill = GridBagConstraints.NONE;
		gbcPanel25.weightx = 1.0;
		gbcPanel25.weighty = 0.0;
		gbcPanel25.anchor = GridBagConstraints.WEST;
		gbPanel25.setConstraints(rbRdButFE, gbcPanel25);
		pnPanel25.add(rbRdButFE);
		// Star coefficient from 0.5 to 2 starting at 1.2, forwarded only while etoileModifie is
		// set.
		modele = new SpinnerNumberModel(1.2, 0.5, 2, 0.01);
		spnSpinnerFE = new JSpinner(modele);
		spnSpinnerFE.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Double valeur = (Double)source.getValue();
				double d = valeur.doubleValue();
				if (etoileModifie) {
					panneauHaut.modifieKE(d);
				}
			}
		});
		gbcPanel25.gridx = 6;
		gbcPanel25.gridy = 3;
		gbcPanel25.gridwidth = 6;
		gbcPanel25.gridheight = 1;
		gbcPanel25.fill = GridBagConstraints.HORIZONTAL;
		gbcPanel25.weightx = 1.0;
		gbcPanel25.weighty = 0.0;
		gbcPanel25.anchor = GridBagConstraints.WEST;
		gbPanel25.setConstraints(spnSpinnerFE, gbcPanel25);
		pnPanel25.add(spnSpinnerFE);
		pnPanel26 = new JPanel();
		pnPanel26.setBorder(BorderFactory.createTitledBorder("Troncature"));
		rbgPanel26 = new ButtonGroup();
		GridBagLayout gbPanel26 = new GridBagLayout();
		GridBagConstraints gbcPanel26 = new GridBagConstraints();
		pnPanel26.setLayout(gbPanel26);
		rbRdButFTR = new JRadioButton("faces tronquées");
		// The three truncation variants start disabled; the outer faces tronquées button enables
		// them and selects this one.
		rbRdButFTR.setEnabled(false);
		rbRdButFTR.addItemListener(new ItemListener() {
			// Operation 1 with the truncation spinner enabled and its values forwarded.
			public void itemStateChanged(ItemEvent e) {
				desactiverParam();
				tronqueModifie = true;
				spnSpinnerFT.setEnabled(true);
				panneauHaut.modifieOperation(1);
			}
		});
		rbgPanel26.add(rbRdButFTR);
		gbcPanel26.gridx = 0;
		gbcPanel26.gridy = 0;
		gbcPanel26.gridwidth = 7;
		gbcPanel26.gridheight = 1;
		gbcPanel26.fill = GridBagConstraints.BOTH;
		gbcPanel26.weightx = 1.0;
		gbcPanel26.weighty = 0.0;
		gbcPanel26.anchor = GridBagConstraints.NORTH;
		gbPanel26.setConstraints(rbRdButFTR, gbcPanel26);
		pnPanel26.add(rbRdButFTR);
		rbRdButFV = new JRadioButton("faces vidées");
		rbRdButFV.setEnabled(false);
		rbRdButFV.addItemListener(new ItemListener() {
			// Operation 4; tronqueModifie is set, but the truncation spinner stays disabled
			// because this listener does not re-enable it after desactiverParam.
			public void itemStateChanged(ItemEvent e) {
				desactiverParam();
				tronqueModifie = true;
				panneauHaut.modifieOperation(4);
			}
		});
		rbgPanel26.add(rbRdButFV);
		gbcPanel26.gridx = 0;
		gbcPanel26.gridy = 1;
		gbcPanel26.gridwidth = 7;
		gbcPanel26.gridheight = 1;
		gbcPanel26.fill = GridBagConstraints.BOTH;
		gbcPanel26.weightx = 1.0;
		gbcPanel26.weighty = 0.0;
		gbcPanel26.anchor = GridBagConstraints.NORTH;
		gbPanel26.setConstraints(rbRdButFV, gbcPanel26);
		pnPanel26.add(rbRdButFV);
		rbRdButFL = new JRadioButton("faces nouvelles");
		rbRdButFL.setEnabled(false);
		rbRdButFL.addItemListener(new ItemListener() {
			// Operation 3; like faces vidées it leaves the truncation spinner disabled.
			public void itemStateChanged(ItemEvent e) {
				desactiverParam();
				tronqueModifie = true;
				etoileModifie = false;
				panneauHaut.modifieOperation(3);
			}
		});
		rbgPanel26.add(rbRdButFL);
		gbcPanel26.gridx = 0;
		gbcPanel26.gridy = 2;
		gbcPanel26.gridwidth = 7;
		gbcPanel26.gridheight = 1;
		gbcPanel26.fill = GridBagConstraints.BOTH;
		gbcPanel26.weightx = 1.0;
		gbcPanel26.weighty = 0.0;
		gbcPanel26.anchor = GridBagConstraints.NORTH;
		gbPanel26.setConstraints(rbRdButFL, gbcPanel26);
		pnPanel26.add(rbRdButFL);
		// Truncation ratio from 0.01 to 0.49 starting at 0.3, forwarded only while tronqueModifie
		// is set.
		modele = new SpinnerNumberModel(0.3, 0.01, 0.49, 0.01);
		spnSpinnerFT = new JSpinner(modele);
		spnSpinnerFT.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				JSpinner source = (JSpinner)e.getSource();
				Double valeur = (Double)source.getValue();
				double d = valeur.doubleValue();
				if (tronqueModifie) {
					panneauHaut.modifieKT(d);
				}
			}
		});
		gbcPanel26.gridx = 7;
		gbcPanel26.gridy = 0;
		gbcPanel26.gridwidth = 6;
		gbcPanel26.gridheight = 1;
		gbcPanel26.fill = GridBagConstraints.HORIZONTAL;
		gbcPanel26.weightx = 1.0;
		gbcPanel26.weighty = 0.0;
		gbcPanel26.anchor = GridBagConstraints.WEST;
		gbPanel26.setConstraints(spnSpinnerFT, gbcPanel26);
		pnPanel26.add(spnSpinnerFT);
		gbcPanel25.gridx = 0;
		gbcPanel25.gridy = 4;
		gbcPanel25.gridwidth = 13;
		gbcPanel25.gridheight = 3;
		gbcPanel25.fill = GridBagConstraints.BOTH;
		gbcPanel25.weightx = 1.0;
		gbcPanel25.weighty = 0.0;
		gbcPanel25.anchor = GridBagConstraints.NORTH;
		gbPanel25.setConstraints(pnPanel26, gbcPanel25);
		pnPanel25.add(pnPanel26);
		rbRdButFN = new JRadioButton("faces normales");
		rbRdButFN.addItemListener(new ItemListener() {
			// Normal faces: operation 0 with the truncation variants and both spinners disabled
			// and both parameter flags cleared.
			public void itemStateChanged(ItemEvent e) {
				desactiverParam();
				rbRdButFTR.setEnabled(false);
				rbRdButFV.setEnabled(false);
				rbRdButFL.setEnabled(false);
				tronqueModifie = false;
				etoileModifie = false;
				panneauHaut.modifieOperation(0);
			}
		});
		// Selected after its listener is attached and after every control that listener touches
		// exists, so start-up runs it once and the panel gets operation 0 with both spinners
		// disabled.
		rbRdButFN.setSelected(true);
		rbgPanel25.add(rbRdButFN);
		gbcPanel25.gridx = 0;
		gbcPanel25.gridy = 0;
		gbcPanel25.gridwidth = 6;
		gbcPanel25.gridheight = 1;
		gbcPanel25.fill = GridBagConstraints.BOTH;
		gbcPanel25.weightx = 1.0;
		gbcPanel25.weighty = 0.0;
		gbcPanel25.anchor = GridBagConstraints.NORTH;
		gbPanel25.setConstraints(rbRdButFN, gbcPanel25);
		pnPanel25.add(rbRdButFN);
		rbRdButDUAL = new JRadioButton("polyèdre dual");
		// Dual polyhedron: handled like normal faces except that operation 5 is sent.
		rbRdButDUAL.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				desactiverParam();
				rbRdButFTR.setEnabled(false);
				rbRdButFV.setEnabled(false);
				rbRdButFL.setEnabled(false);
				tronqueModifie = false;
				etoileModifie = false;
				panneauHaut.modifieOperation(5);
			}
		});
		rbgPanel25.add(rbRdButDUAL);
		gbcPanel25.gridx = 0;
		gbcPanel25.gridy = 2;
		gbcPanel25.gridwidth = 6;
		gbcPanel25.gridheight = 1;
		gbcPanel25.fill = GridBagConstraints.BOTH;
		gbcPanel25.weightx = 1.0;
		gbcPanel25.weighty = 0.0;
		gbcPanel25.anchor = GridBagConstraints.NORTH;
		gbPanel25.setConstraints(rbRdButDUAL, gbcPanel25);
		pnPanel25.add(rbRdButDUAL);
		rbRdButFT = new JRadioButton("faces tronquées");
		// Enables the truncation spinner and the three variants, then selects faces tronquées in
		// the inner group. That fires the inner listener when it was not already selected, and
		// both paths end with operation 1 and the truncation spinner enabled.
		rbRdButFT.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				desactiverParam();
				spnSpinnerFT.setEnabled(true);
				rbRdButFTR.setEnabled(true);
				rbRdButFTR.setSelected(true);
				rbRdButFV.setEnabled(true);
				rbRdButFL.setEnabled(true);
				tronqueModifie = true;
				panneauHaut.modifieOperation(1);
			}
		});
		rbgPanel25.add(rbRdButFT);
		gbcPanel25.gridx = 0;
		gbcPanel25.gridy = 1;
		gbcPanel25.gridwidth = 6;
		gbcPanel25.gridheight = 1;
		gbcPanel25.fill = GridBagConstraints.BOTH;
		gbcPanel25.weightx = 1.0;
		gbcPanel25.weighty = 0.0;
		gbcPanel25.anchor = GridBagConstraints.NORTH;
		gbPanel25.setConstraints(rbRdButFT, gbcPanel25);
		pnPanel25.add(rbRdButFT);
		gbcPanelOperations.gridx = 0;
		gbcPanelOperations.gridy = 0;
		gbcPanelOperations.gridwidth = 16;
		gbcPanelOperations.gridheight = 8;
		gbcPanelOperations.fill = GridBagConstraints.BOTH;
		gbcPanelOperations.weightx = 1.0;
		gbcPanelOperations.weighty = 0.0;
		gbcPanelOperations.anchor = GridBagConstraints.NORTH;
		gbPanelOperations.setConstraints(pnPanel25, gbcPanelOperations);
		pnPanelOperations.add(pnPanel25);
		lbLabel23 = new JLabel("");
		gbcPanelOperations.gridx = 0;
		gbcPanelOperations.gridy = 8;
		gbcPanelOperations.gridwidth = 7;
		gbcPanelOperations.gridheight = 20;
		gbcPanelOperations.fill = GridBagConstraints.BOTH;
		gbcPanelOperations.weightx = 1.0;
		gbcPanelOperations.weighty = 1.0;
		gbcPanelOperations.anchor = GridBagConstraints.NORTH;
		gbPanelOperations.setConstraints(lbLabel23, gbcPanelOperations);
		pnPanelOperations.add(lbLabel23);
		tbpTabbedPane0.addTab("Opérations", pnPanelOperations);
		gbcPanneauDroit.gridx = 0;
		gbcPanneauDroit.gridy = 0;
		gbcPanneauDroit.gridwidth = 16;
		gbcPanneauDroit.gridheight = 40;
		gbcPanneauDroit.fill = GridBagConstraints.BOTH;
		gbcPanneauDroit.weightx = 1.0;
		gbcPanneauDroit.weighty = 1.0;
		gbcPanneauDroit.anchor = GridBagConstraints.NORTH;
		gbPanneauDroit.setConstraints(tbpTabbedPane0, gbcPanneauDroit);
		pnPanneauDroit.add(tbpTabbedPane0);
		// The parameter panel sits right of the drawing panel, which spans columns 0 to 33.
		gbcPanel0.gridx = 34;
		gbcPanel0.gridy = 0;
		gbcPanel0.gridwidth = 16;
		gbcPanel0.gridheight = 40;
		gbcPanel0.fill = GridBagConstraints.BOTH;
		gbcPanel0.weightx = 1.0;
		gbcPanel0.weighty = 0.0;
		gbcPanel0.anchor = GridBagConstraints.NORTH;
		gbPanel0.setConstraints(pnPanneauDroit, gbcPanel0);
		pnPanel0.add(pnPanneauDroit);
		// Applies the start-up flags, all false by now, so the numbering box, both parameter
		// pairs, the colour button and both option combos start disabled.
		desactiverAttributs();
		// Closing the window ends the JVM, the same as the Quitter item.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setContentPane(pnPanel0);
	    // pack sizes the frame from its components' preferred sizes before it is shown.
	    this.pack();
		this.setVisible(true);
	}
	
	MenuBar mainMenuBar;
	Menu menu;
	MenuItem enregistrerMenuItem;
	MenuItem imprimerMenuItem;
	MenuItem sauverMenuItem;
	MenuItem convertirMenuItem;
	MenuItem quitterMenuItem;
	/**
	 * Outer content pane: drawing panel on the left, parameter panel on the right.
	 */
	JPanel pnPanel0;
	JLabel lbLabel24;
	JPanel pnPanneauDroit;
	JTabbedPane tbpTabbedPane0;
	JPanel pnPanelGeneraux;
	JPanel pnPanelpolyedre;
	/**
	 * Groups the five family buttons so that choosing one deselects the others.
	 */
	ButtonGroup rbgPanelpolyedre;
	JRadioButton rbLabel0;
	JRadioButton rbLabel1;
	JRadioButton rbLabel2;
	JRadioButton rbLabel3;
	JRadioButton rbLabel4;
	JComboBox cmbComboNOM;
	JComboBox cmbComboNOM1;
	JSpinner spnSpinnerPrisme;
	JSpinner spnSpinnerAntiprisme;
	JSpinner spnSpinnerGeode;
	JCheckBox cbBoxVG;
	JLabel lbLabel3;
	/**
	 * Swatch showing the background colour last chosen.
	 */
	JLabel lbLabelCF;
	JButton btButCOL;
	JPanel pnPanelRotation;
	JLabel lbLabel4;
	JLabel lbLabel5;
	JLabel lbLabel6;
	JLabel lbLabel43;
	JLabel lbLabel44;
	JLabel lbLabel45;
	JSpinner spnSpinnerRX;
	JSpinner spnSpinnerRY;
	JSpinner spnSpinnerRZ;
	JPanel pnPanelTranslation;
	JLabel lbLabel8;
	JLabel lbLabel9;
	JLabel lbLabel46;
	JLabel lbLabel47;
	JSpinner spnSpinnerTX;
	JSpinner spnSpinnerTY;
	JPanel pnPanelAutres;
	JLabel lbLabel10;
	JLabel lbLabel11;
	JSpinner spnSpinnerECH;
	JSpinner spnSpinnerEXP;
	JPanel pnPanel10;
	JCheckBox cbBoxTOUT;
	JLabel lbLabel12;
	/**
	 * Face-count spinner whose model is replaced on each shape change.
	 */
	JSpinner spnSpinnerNBF;
	JPanel pnPanel11;
	JLabel lbLabel13;
	JLabel lbLabel14;
	JSpinner spnSpinnerAZ;
	JSpinner spnSpinnerEL;
	JPanel pnPanelAttributs;
	JPanel pnPanel29;
	/**
	 * Groups the five style buttons; the numbering box is outside the group.
	 */
	ButtonGroup rbgPanel29;
	JRadioButton rbRdButO;
	JRadioButton rbRdButT;
	JRadioButton rbRdButL;
	JRadioButton rbRdButF;
	JRadioButton rbRdButS;
	JCheckBox cbBoxN;
	JPanel pnPanel30;
	JLabel lbLabel28;
	JLabel lbLabel29;
	JSpinner spnSpinnerFOC;
	JSpinner spnSpinnerSEP;
	JPanel pnPanel35;
	JLabel lbLabel48;
	JLabel lbLabel49;
	JSpinner spnSpinnerCL;
	JSpinner spnSpinnerCLL;
	JPanel pnPanel31;
	/**
	 * Groups the six colour and texture modes.
	 */
	ButtonGroup rbgPanel31;
	JRadioButton rbRdButMU;
	JRadioButton rbRdButMA;
	JRadioButton rbRdButMO;
	JRadioButton rbRdButCT;
	JRadioButton rbRdButTU;
	JRadioButton rbRdButTF;
	JButton btButCOM;
	JComboBox cmbComboCT;
	JComboBox cmbComboTU;
	JLabel lbLabel30;
	/**
	 * Swatch showing the Monocolore colour held in cr, cv and cb.
	 */
	JLabel lbLabelCT;
	JPanel pnPanelOperations;
	JPanel pnPanel25;
	/**
	 * Outer operation group: normal, truncated, dual and star faces.
	 */
	ButtonGroup rbgPanel25;
	JRadioButton rbRdButFE;
	JSpinner spnSpinnerFE;
	JRadioButton rbRdButFN;
	JRadioButton rbRdButDUAL;
	JPanel pnPanel26;
	/**
	 * Inner group for the three truncation variants, separate from the outer group so that one
	 * variant stays selected alongside faces tronquées.
	 */
	ButtonGroup rbgPanel26;
	JRadioButton rbRdButFTR;
	JRadioButton rbRdButFV;
	JRadioButton rbRdButFL;
	JSpinner spnSpinnerFT;
	JRadioButton rbRdButFT;
	JLabel lbLabel23;
}
