/*
 * Runs a geode viewer: a PolyLabPanel fills the centre and a row of combo boxes sits below it.
 * Each box's listener turns the chosen label into a code and passes it to the panel. Start-up goes
 * through init when run as an applet, or through initFrame when launched by main. Both paths
 * allocate the fields, load twelve texture images, wait until those images are loaded and then
 * build the interface. The modifie* methods all act on panneauHaut, so they only work once
 * construireInterface has run.
 */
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

/**
 * Applet affichant des géodes dans un <b>PolyLabPanel</b>,
 * avec des listes de choix pour le polyèdre, le style,
 * l'opération, le scénario et la couleur.
 */
public class GeodeApplet extends JApplet {
  /**
   * Display panel created in construireInterface; every modifie* method and the Tex button forward
   * to it.
   */
  private PolyLabPanel panneauHaut;
  private JPanel panneauBas;
  private Container conteneur;
  private JComboBox couleurBox;
  private JComboBox polyedreBox;
  private JComboBox styleBox;
  private JComboBox operationPolyedreBox;
  private JComboBox scenarioBox;
  private JButton texBouton;
  /**
   * Only when true does construireInterface add the Tex button and its text area; the constructor
   * sets it to false.
   */
  private boolean avecTex;
  /**
   * Receives the text from panneauHaut.lireTex() on each Tex click; it exists only when avecTex is
   * true.
   */
  private TextArea versionTex;
  /**
   * Initial polyhedron code for the panel; 40 is the code modifiePolyedre sends for "Géode 2", the
   * first entry of the polyhedron box.
   */
  private int noPolyedre;
  /**
   * Initial scenario; 0 is the code modifieScenario sends for "Rotation", the first entry of the
   * scenario box.
   */
  private int scenario;
  /**
   * Six images whose indices 0 to 5 are the values modifieNoTexture receives for Bois, Ciel,
   * Marbre, Pluie, Cuir and Original.
   */
  private Image[] textures1;
  private Image[] textures2;
  /**
   * Two-colour arrays filled in initialiserVariables and handed unchanged to the PolyLabPanel
   * constructor.
   */
  private Color[] couleursParType1;
  private Color[] couleursParType2;

  public GeodeApplet() {
    super();
    avecTex = false;
  }

  /**
   * Lance <B>initialiserVariables()</B>, charge les textures
   * puis lance <B>construireInterface()</B>.
   *
   * @see construireInterface
   */
  public void init() {
    // Must run first because it allocates textures1 and textures2; writing into them before this
    // would throw a NullPointerException.
    initialiserVariables();

    // Names are resolved against the applet's code base, and getImage returns before the pixels
    // are loaded.
    textures1[0] = getImage(getCodeBase(), "bois.png");
    textures1[1] = getImage(getCodeBase(), "ciel.png");
    textures1[2] = getImage(getCodeBase(), "marbre.png");
    textures1[3] = getImage(getCodeBase(), "pluie.png");
    textures1[4] = getImage(getCodeBase(), "cuir.png");
    textures1[5] = getImage(getCodeBase(), "original.png");

    textures2[0] = getImage(getCodeBase(), "tex1.png");
    textures2[1] = getImage(getCodeBase(), "tex2.png");
    textures2[2] = getImage(getCodeBase(), "tex3.png");
    textures2[3] = getImage(getCodeBase(), "tex4.png");
    textures2[4] = getImage(getCodeBase(), "tex5.png");
    textures2[5] = getImage(getCodeBase(), "tex6.png");
    // Blocks until every image has finished loading or failed; the returned flag is not checked,
    // so a failed image does not stop the interface from being built.
    attendreImages(textures1, this);
    attendreImages(textures2, this);

    construireInterface();
  }

  /**
   * Lance <B>initialiserVariables()</B>, charge les textures
   * puis lance <B>construireInterface()</B>,
   * pour une application
   *
   * @see init
   * @see construireInterface
   */
  public void initFrame() {
    // Set before construireInterface because getSize() is passed to the PolyLabPanel constructor;
    // under init, the size comes from the applet's host.
    setSize(660, 660);

    initialiserVariables();

    // Toolkit file names are read relative to the process's working directory, not a code base.
    textures1[0] = getToolkit().getImage("bois.png");
    textures1[1] = getToolkit().getImage("ciel.png");
    textures1[2] = getToolkit().getImage("marbre.png");
    textures1[3] = getToolkit().getImage("pluie.png");
    textures1[4] = getToolkit().getImage("cuir.png");
    textures1[5] = getToolkit().getImage("original.png");

    textures2[0] = getToolkit().getImage("tex1.png");
    textures2[1] = getToolkit().getImage("tex2.png");
    textures2[2] = getToolkit().getImage("tex3.png");
    textures2[3] = getToolkit().getImage("tex4.png");
    textures2[4] = getToolkit().getImage("tex5.png");
    textures2[5] = getToolkit().getImage("tex6.png");
    attendreImages(textures1, this);
    attendreImages(textures2, this);

    construireInterface();
  }

  /**
   * Création des variables de la classe
   */
  public void initialiserVariables() {
    noPolyedre = 40;
    scenario = 0;
    textures1 = new Image[6];
    textures2 = new Image[6];

    couleursParType1 = new Color[2];
    // Mid grey (127) and pure red; the second array holds the library constants red and yellow.
    couleursParType1[0] = new Color(127, 127, 127);
    couleursParType1[1] = new Color(255, 0, 0);

    couleursParType2 = new Color[2];
    couleursParType2[0] = Color.RED;
    couleursParType2[1] = Color.YELLOW;
  }

  /**
   * Construit l'interface graphique ; le conteneur s'organise ainsi :
   * le <b>panneauHaut</b> est occupé par le polyèdre,
   * le <b>panneauBas</b> contient les listes de choix.
   */
  public void construireInterface() {
    conteneur = getContentPane();
    // "T" is the code modifieStyle sends for "Transparent", the first style entry. Each random
    // component falls in 0 to 254, because the cast truncates: for example, 0.999 * 255 = 254.7
    // gives 254.
    panneauHaut = new PolyLabPanel(noPolyedre,
        "T", scenario, (int)(255 * Math.random()),
        (int)(255 * Math.random()), (int)(255 * Math.random()), 0,
        getSize(), textures1, textures2, couleursParType1, couleursParType2);
    panneauBas = new JPanel();

    // polyèdres
    JComboBox polyedreBox = new JComboBox<>();
    polyedreBox.addItem("Géode 2");
    polyedreBox.addItem("Géode 3");
    polyedreBox.addItem("Géode 4");
    polyedreBox.addItem("Géode 5");
    polyedreBox.addItem("Géode 6");
    polyedreBox.addItem("Géode 7");
    polyedreBox.addItem("Géode 8");
    polyedreBox.addItem("Géode 9");
    polyedreBox.addItem("Géode 10");

    // Only SELECTED events are handled, because a selection change also fires DESELECTED for the
    // old item and would otherwise call the handler twice. The listener is added after the items,
    // so the first item's automatic selection fires no event during setup.
    polyedreBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evenement) {
        if (evenement.getStateChange() == ItemEvent.SELECTED) {
          JComboBox cb = (JComboBox) evenement.getSource();
          String nom = (String)cb.getSelectedItem();
          modifiePolyedre(nom);
        }
      }
    });
    panneauBas.add(polyedreBox);

    // style d'affichage
    JComboBox styleBox = new JComboBox<>();
    styleBox.addItem("Transparent");
    styleBox.addItem("Rempli");
    styleBox.addItem("Fil de fer");
    styleBox.addItem("Troué");
    styleBox.addItem("Avec no");
    styleBox.addItem("Stéréo");

    styleBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evenement) {
        if (evenement.getStateChange() == ItemEvent.SELECTED) {
          JComboBox cb = (JComboBox) evenement.getSource();
          String mode = (String)cb.getSelectedItem();
          modifieStyle(mode);
        }
      }
    });
    panneauBas.add(styleBox);

    // opération sur le polyèdre
    JComboBox operationPolyedreBox = new JComboBox<>();
    operationPolyedreBox.addItem("Normal");
    operationPolyedreBox.addItem("Tronqué");
    operationPolyedreBox.addItem("Etoilé");
    operationPolyedreBox.addItem("Nouveau");
    operationPolyedreBox.addItem("Vide");
    operationPolyedreBox.addItem("Dual");

    operationPolyedreBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evenement) {
        if (evenement.getStateChange() == ItemEvent.SELECTED) {
          JComboBox cb = (JComboBox) evenement.getSource();
          String operation = (String)cb.getSelectedItem();
          modifieOperation(operation);
        }
      }
    });
    panneauBas.add(operationPolyedreBox);

    // scénario
    JComboBox scenarioBox = new JComboBox<>();
    scenarioBox.addItem("Rotation");
    scenarioBox.addItem("Zoom");
    scenarioBox.addItem("Translation");
    scenarioBox.addItem("Troncature");
    scenarioBox.addItem("Etoilage");
    scenarioBox.addItem("Perforation");
    scenarioBox.addItem("Eclairage");
    scenarioBox.addItem("Explosion");
    scenarioBox.addItem("Montage");

    scenarioBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evenement) {
        if (evenement.getStateChange() == ItemEvent.SELECTED) {
          JComboBox cb = (JComboBox) evenement.getSource();
          String nom = (String)cb.getSelectedItem();
          modifieScenario(nom);
        }
      }
    });
    panneauBas.add(scenarioBox);

    // couleur
    JComboBox couleurBox = new JComboBox<>();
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

    couleurBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evenement) {
        if (evenement.getStateChange() == ItemEvent.SELECTED) {
          JComboBox cb = (JComboBox) evenement.getSource();
          String nom = (String)cb.getSelectedItem();
          modifieCouleur(nom);
        }
      }
    });
    panneauBas.add(couleurBox);

    // The Tex button and its text area are added only when avecTex is true.
    if (avecTex) {
      texBouton = new JButton("Tex");
      texBouton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
          // Replaces the whole text area with the panel's current text on every click.
          versionTex.setText(panneauHaut.lireTex());
        }
      });
      panneauBas.add(texBouton);

      versionTex = new TextArea("");
      panneauBas.add(versionTex);
    }

    // "Center" and "South" are BorderLayout positions, the default layout of a JApplet content
    // pane, so the panel takes all the space the choice row leaves.
    conteneur.add(panneauHaut, "Center");
    conteneur.add(panneauBas, "South");

    setVisible(true);
  }

  /**
   * Agit sur le choix de couleur défini par l'utilisateur.
   *
   * @param s  String   définissant la couleur choisie
   */
  void modifieCouleur(String s) {
    // Matches the exact labels added to couleurBox; an unknown string falls through and changes
    // nothing.
    if (s.equals("Rouge")) {
      panneauHaut.modifieCouleur(255, 0, 0);
    } else if (s.equals("Vert")) {
      panneauHaut.modifieCouleur(0, 255, 0);
    } else if (s.equals("Bleu")) {
      panneauHaut.modifieCouleur(0, 0, 255);
    } else if (s.equals("Cyan")) {
      panneauHaut.modifieCouleur(0, 255, 255);
    } else if (s.equals("Magenta")) {
      panneauHaut.modifieCouleur(255, 0, 255);
    } else if (s.equals("Jaune")) {
      panneauHaut.modifieCouleur(255, 255, 0);
    } else if (s.equals("Blanc")) {
      panneauHaut.modifieCouleur(255, 255, 255);
    } else if (s.equals("Gris")) {
      panneauHaut.modifieCouleur(127, 127, 127);
    } else if (s.equals("Orange")) {
      panneauHaut.modifieCouleur(255, 200, 0);
    } else if (s.equals("Aléatoire")) {
      // Picks a new random colour on every selection, each component in 0 to 254.
      panneauHaut.modifieCouleur((int)(255 * Math.random()), (int)(255 * Math.random()), (int)(255 * Math.random()));
    } else if (s.equals("Multicolore")) {
      // The remaining branches call other panel methods rather than setting one RGB colour; the
      // texture indices follow the order of textures1.
      panneauHaut.modifieMulticolore();
    } else if (s.equals("MultiTex")) {
      panneauHaut.modifieAlternanceTexture();
    } else if (s.equals("Bois")) {
      panneauHaut.modifieNoTexture(0);
    } else if (s.equals("Ciel")) {
      panneauHaut.modifieNoTexture(1);
    } else if (s.equals("Marbre")) {
      panneauHaut.modifieNoTexture(2);
    } else if (s.equals("Pluie")) {
      panneauHaut.modifieNoTexture(3);
    } else if (s.equals("Cuir")) {
      panneauHaut.modifieNoTexture(4);
    } else if (s.equals("Original")) {
      panneauHaut.modifieNoTexture(5);
    } else if (s.equals("Gris/rouge")) {
      panneauHaut.modifieAlternanceCouleur(0);
    }
  }

  /**
   * Agit sur le choix du type de polyèdre défini par l'utilisateur.
   *
   * @param s  String   définissant le polyèdre choisi
   */
  void modifiePolyedre(String s) {
    // Label "Géode n" maps to code 38 + n; for example, "Géode 5" gives 43. Any other string
    // leaves the panel unchanged.
    if (s.equals("Géode 2")) {
      panneauHaut.modifiePolyedre(40);
    } else if (s.equals("Géode 3")) {
      panneauHaut.modifiePolyedre(41);
    } else if (s.equals("Géode 4")) {
      panneauHaut.modifiePolyedre(42);
    } else if (s.equals("Géode 5")) {
      panneauHaut.modifiePolyedre(43);
    } else if (s.equals("Géode 6")) {
      panneauHaut.modifiePolyedre(44);
    } else if (s.equals("Géode 7")) {
      panneauHaut.modifiePolyedre(45);
    } else if (s.equals("Géode 8")) {
      panneauHaut.modifiePolyedre(46);
    } else if (s.equals("Géode 9")) {
      panneauHaut.modifiePolyedre(47);
    } else if (s.equals("Géode 10")) {
      panneauHaut.modifiePolyedre(48);
    }
  }

  /**
   * Agit sur le choix du style de représentation de la surface.
   *
   * @param s  String   définissant le style de la surface
   */
  void modifieStyle(String s) {
    // Converts each label to the one-letter code the panel expects; "Troué" maps to "L", not to
    // its first letter.
    if (s.equals("Rempli")) {
      panneauHaut.modifieStyle("R");
    } else if (s.equals("Transparent")) {
      panneauHaut.modifieStyle("T");
    } else if (s.equals("Fil de fer")) {
      panneauHaut.modifieStyle("F");
    } else if (s.equals("Troué")) {
      panneauHaut.modifieStyle("L");
    } else if (s.equals("Avec no")) {
      panneauHaut.modifieStyle("N");
    } else if (s.equals("Stéréo")) {
      panneauHaut.modifieStyle("S");
    }
  }

  /**
   * Agit sur le choix d'une opération sur le polyèdre
   * définie par l'utilisateur (tronqué, étoilé, nouveau, ...)
   *
   * @param s  String   définissant l'opération sur le polyèdre
   */
  void modifieOperation(String s) {
    // Each code equals the label's position in operationPolyedreBox, so inserting an item there
    // requires renumbering here.
    if (s.equals("Normal")) {
      panneauHaut.modifieOperation(0);
    } else if (s.equals("Tronqué")) {
      panneauHaut.modifieOperation(1);
    } else if (s.equals("Etoilé")) {
      panneauHaut.modifieOperation(2);
    } else if (s.equals("Nouveau")) {
      panneauHaut.modifieOperation(3);
    } else if (s.equals("Vide")) {
      panneauHaut.modifieOperation(4);
    } else if (s.equals("Dual")) {
      panneauHaut.modifieOperation(5);
    }
  }

  /**
   * Agit sur le choix du scénario de mouvement à l'écran.
   *
   * @param s  String   définissant le scénario des mouvements
   */
  void modifieScenario(String s) {
    // Codes 0 to 8 follow the order of scenarioBox entries; reordering the box without updating
    // this chain would send the wrong scenario.
    if (s.equals("Rotation")) {
      panneauHaut.modifieScenario(0);
    } else if (s.equals("Zoom")) {
      panneauHaut.modifieScenario(1);
    } else if (s.equals("Translation")) {
      panneauHaut.modifieScenario(2);
    } else if (s.equals("Troncature")) {
      panneauHaut.modifieScenario(3);
    } else if (s.equals("Etoilage")) {
      panneauHaut.modifieScenario(4);
    } else if (s.equals("Perforation")) {
      panneauHaut.modifieScenario(5);
    } else if (s.equals("Eclairage")) {
      panneauHaut.modifieScenario(6);
    } else if (s.equals("Explosion")) {
      panneauHaut.modifieScenario(7);
    } else if (s.equals("Montage")) {
      panneauHaut.modifieScenario(8);
    }
  }

  //-----------------------------------------------
  public static boolean attendreImages(Image[] images,
      Component c) {

    // Registers every image under the same id 0, so waitForAll waits for all of them together.
    MediaTracker lecteurMedia = new MediaTracker(c);

    // Ajout des éléments à attendre
    for (int i = 0; i < images.length; i++) {
      // With the AWT MediaTracker, a null entry makes addImage throw, so each slot must be filled
      // before this is called.
      lecteurMedia.addImage(images[i], 0);
    }

    try {
      // An interruption is swallowed and the method falls through to report errors for whatever
      // state loading reached.
      lecteurMedia.waitForAll();
    } catch (InterruptedException ie) {};

    // retourne true si aucune erreur,
    // sinon elle retourne false

    return !lecteurMedia.isErrorAny();
  }


  //-----------------------------------------------
  public static void main(String args[]) {
    // Runs the applet as a stand-alone window; closing the frame ends the JVM.
    JFrame fenetreApplication = new JFrame("PolyLab");
    fenetreApplication.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    GeodeApplet polyLab = new GeodeApplet();
    // Uses initFrame rather than init, because getCodeBase needs an applet context that a plain
    // frame does not supply.
    polyLab.initFrame();

    fenetreApplication.getContentPane().add(polyLab);

    // Matches the 660 by 660 size that initFrame gave the applet before building the panel.
    fenetreApplication.setSize(660, 660);
    fenetreApplication.setVisible(true);
  }
}

// end of GeodeApplet.java
