import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.io.IOException;
import java.io.StringWriter;

/** Classe Polyedre permet de dessiner des polyedres.
 * @see Polyedre#Polyedre(int, int, double, double, double, int, int, int)
 * @see Polyedre#Polyedre(int)
 * @see Polyedre#Polyedre()
 * @see Polyedre#Polyedre(int, int, double, double, double, int, int, int, Dimension, boolean, TexturePaint[], TexturePaint[], Color[], Color[])
 * @see Polyedre#dessinePolyedre(Graphics, Dimension)
 */
public class Polyedre extends UtilPolyedre {

    private DefPolyedre polyedre;               // Structure du polyedre
    private double[][] S;                       // Tableau des sommets du solide
    private int[][] F;                          // Tableau des points de la face
    private int noPolyedre;                     // Numero du polyedre standard
    private int nbS;                            // Nombre de sommets
    private int nbF;                            // Nombre de facettes
    private int nbA;                            // Nombre d'arretes par facette
    private int nbSparF;                        // Nombre de sommets par facette
    private int nbAparS;                        // Nombre d'arretes par sommet
    private int nbFOriginal;                    // Nombre de facettes du polyedre original
    private boolean tronque;                    // Indique troncature
    private boolean etoile;                     // Indique etoilage
    private boolean nouvelle;                   // Indique nouvelle
    private boolean vide;                       // Indique vide
    private boolean catalan;                    // Indique catalan
    private double echelle;                     // Facteur d'echelle
    private double coeffT;                      // Coefficient de troncature
    private double coeffE;                      // Coefficient d'etoilage
    private double oldCoeffT;                   // Coefficient de troncature avant modification
    private double oldCoeffE;                   // Coefficient d'etoilage avant modification
    private double[][] N;                       // Tableau des composantes du
                                                // vecteur normal a chaque facette
    private double[] cx;                        // Tableau des composantes du centre de
    private double[] cy;                        // chaque facette selon les 3 axes
    private double[] cz;
    private int[] tabIndices;                   // Tableau des indices de chaque sommet pour tri rapide
    private double[] dir = { 1, 0, 0 };         // Vecteur d'observation
    private double[] light = { 1, -1, 1 };      // Vecteur de lumiere
    private double[][] SRepere;                 // Tableau des sommets du repere
    private double xCentre;                     // Centre du polyedre en x
    private double yCentre;                     // Centre du polyedre en y
    private double coeffL = 0.9;                // Coefficient de transformation des faces
    private double coeffLL;                     // Coefficient de transformation des faces
    private double coeffX = 0.0;                // Coefficient d'eloignement des faces
    private double focale;                      // Longueur de la focale
    private double separa;                      // Ecart entre centres des yeux
    private double angleDepartX;                // Angle de rotation de depart en X
    private double angleDepartY;                // Angle de rotation de depart en Y
    private double angleDepartZ;                // Angle de rotation de depart en Z
    private int xPos;                           // Centre du polyedre en abscisse
    private int yPos;                           // Centre du polyedre en ordonnee
    private int decX;                           // Deplacement absolu en abscisse
    private int decY;                           // Deplacement absolu en ordonnee
    private Dimension taille;                   // Dimension de l'applet
    private boolean multicolore = false;        // Indique si multicolore
    private boolean alternance = false;         // Indique si les facettes
                                                // sont de couleurs differentes
    private boolean avecTexture = false;        // Indique si avec une texture
    private boolean vraieGrandeur;              // Indique si faces en vraie
                                                // grandeur ou generation automatique
    private int[][] couleurs;			// Table des couleurs de chaque face
    private int colR;                           // Composante rouge de la couleur
    private int colV;                           // Composante verte de la couleur
    private int colB;                           // Composante bleue de la couleur
    private int[] couleurParTypeFace;           // Couleur par type de face
    private int nbTypeCouleur;                  // Nombre de type de couleur possible
    private Color[] couleursParType;            // Couleurs affectees a chaque type de face
    private Color[] couleursParType1;           // Couleurs affectees a chaque type de face
    private Color[] couleursParType2;           // Couleurs affectees a chaque type de face
    private int nbCouleursParType;              // Nombre de couleurs utilisees pour le coloriage par
                                                // type de face
    private Color couleurTrait = Color.WHITE;   // Couleur de trace des facettes
    private int noTexture = 0;			// Numero de la texture
    private TexturePaint[] textures1;           // Tableau des textures 1
    private TexturePaint[] textures2;           // Tableau des textures 2
    private int nbTextures1;                    // Nombre de textures possible
    private int nbTextures2;                    // Nombre de textures possible
    private boolean enTex = false;              // Indique si le dessin est en mode TeX
    private StringWriter sortie;                // Chaine de caracteres resultant de la conversion
    private String style = "T";                 // Indique le style du dessin
    private String crlf = "\n";                 // Retour a la ligne alternatif
    private String verif;                       // Chaine de caracteres de verification
    
    
    /** Constructeur de la classe Polyedre.<br>
     * Definit les parametres par defaut.
     * Les textures et couleurs par defaut sont
     * attribuees dans le constructeur complet
     * @see #Polyedre(int, int, double, double, double, int, int, int, Dimension, boolean, TexturePaint[], TexturePaint[], Color[], Color[])
     */
    public Polyedre() {
	this(2, 0, 0, 0, 0.9, 255, 255, 255, new Dimension(600,600), false, null, null, null, null);
    }

    
    /** Constructeur de la classe Polyedre.<br>
     * Definit les parametres par defaut.
     * Les textures et couleurs par defaut sont
     * attribuees dans le constructeur complet
     * @param no numero du polyedre standard
     * @see #Polyedre(int, int, double, double, double, int, int, int, Dimension, boolean, TexturePaint[], TexturePaint[], Color[], Color[])
     */
    public Polyedre(int no) {
	this(no, 0, 0, 0, 0.9, 255, 255, 255, new Dimension(600,600), false, null, null, null, null);
    }

    
    /** Constructeur de la classe Polyedre.<br>
     * Les textures et couleurs par defaut sont
     * attribuees dans le constructeur complet
     * @param no numero du polyedre standard
     * @param operation operation sur le polyedre
     * @param kt coefficient de troncature
     * @param ke coefficient d'etoilage
     * @param kl coefficient de transformation des facettes
     * @param r composante rouge de la couleur de depart
     * @param v composante verte de la couleur de depart
     * @param b composante bleue de la couleur de depart
     * @see #Polyedre(int, int, double, double, double, int, int, int, Dimension, boolean, TexturePaint[], TexturePaint[], Color[], Color[])
     */
    public Polyedre(int no, int operation, double kt, double ke, double kl,int r, int v, int b) {
	this(no, operation, kt, ke, kl, r, v, b, new Dimension(600,600), false, null, null, null, null);
    }

    
    /** Constructeur de la classe Polyedre.
     * @param no numero du polyedre standard
     * @param operation operation sur le polyedre
     * @param kt coefficient de troncature
     * @param ke coefficient d'etoilage
     * @param kl coefficient de transformation des facettes
     * @param r composante rouge de la couleur de depart
     * @param v composante verte de la couleur de depart
     * @param b composante bleue de la couleur de depart
     * @param dim dimensions du plan
     * @param vg indique si dessin en vraie grandeur (true) ou generation automatique (false)
     * @param te1 table des textures possibles - jeu 1
     * @param te2 table des textures possibles - jeu 2
     * @param tc1 table des couleurs possibles - jeu 1
     * @param tc2 table des couleurs possibles - jeu 2
     * @see #initialisation(int)
     * @see #rotationInitiale()
     * @see #modifieOperation(int)
     */
    public Polyedre(int no, int operation, double kt, double ke, double kl, int r, int v, int b,
                    Dimension dim, boolean vg, TexturePaint[] te1, TexturePaint[] te2, Color[] tc1, Color[] tc2) {

	xCentre = 1;   // centre du polyedre selon x
	yCentre = 1;   // centre du polyedre selon y
	decX = 0;      // deplacement en x a partir du centre
	decY = 0;      // deplacement en y a partir du centre

	coeffT = kt;
	coeffE = ke;
	coeffL = kl;
	coeffLL = (coeffL + 1)/2;
	focale = -0.25;
	separa = 0.2;
	colR = r;
	colV = v;
	colB = b;
	nbTypeCouleur = 0;
	taille = dim;
	// Pixels per model unit: width 600 gives 200, so the 1.2-long axes span 240 pixels.
	echelle = taille.width/3.0;
	vraieGrandeur = vg;

	nbCouleursParType = 0;
	// Both tables are needed. If only one is given, both are ignored and the two-colour default
	// serves as both tables.
	if ((tc1 != null) && (tc2 != null)) {
            couleursParType1 = tc1;
            couleursParType2 = tc2;
            couleursParType = tc1;
	}
	else {
            couleursParType1 = new Color[2];
            couleursParType1[0] = new Color(127,127,127);
            couleursParType1[1] = new Color(  255,   0,   0);
            couleursParType = couleursParType1;
            couleursParType2 = couleursParType1;
	}
	nbCouleursParType = couleursParType.length;

	nbTextures1 = 0;
	nbTextures2 = 0;
	if (te1 != null) {
            textures1 = te1;
            nbTextures1 = textures1.length;
        }
        if (te2 != null) {
            textures2 = te2;
            nbTextures2 = textures2.length;
        }

	SRepere = new double[4][3];
	angleDepartX = 0;
	angleDepartY = -0.241660973353061;
	angleDepartZ = -0.241660973353061;

	// modifieOperation already calls initialisation while noPolyedre is still 0, so polyhedron 0
	// is built and discarded. The flags must be set before the call below, which builds the
	// requested polyhedron.
	modifieOperation(operation);
	initialisation(no);
    }

//------------------------------- Methodes ------------------------------------

    /** Definit les sommets du repere */
    void definirRepere() {
	SRepere[0][0] = 0.0;
	SRepere[0][1] = 0.0;
	SRepere[0][2] = 0.0;
	SRepere[1][0] = 1.2;
	SRepere[1][1] = 0.0;
	SRepere[1][2] = 0.0;
	SRepere[2][0] = 0.0;
	SRepere[2][1] = 1.2;
	SRepere[2][2] = 0.0;
	SRepere[3][0] = 0.0;
	SRepere[3][1] = 0.0;
	SRepere[3][2] = 1.2;
    }


    /** Initialisation en passant par le numero du polyedre standard.
     * @param no numero du polyedre
     * @see DefPolyedre
     * @see #choisirCouleur(int)
     * @see #rotationInitiale()
     */
    void initialisation(int no) {

	noPolyedre = no;

	polyedre = new DefPolyedre(noPolyedre, tronque, nouvelle, vide, etoile, catalan,
                                     coeffT, coeffE, vraieGrandeur);
	// S is the same array object as polyedre.S, so rotations and translations change it in place.
	S = polyedre.S;
	F = polyedre.F;
	nbS = polyedre.nbS;
	nbF = polyedre.nbF;
	nbSparF = polyedre.nbSparF;

	choisirCouleur(nbF);
	couleurParTypeFace = new int[nbF];

	// The axes are reset before the starting rotation because rotation turns S and SRepere
	// together. Any call to initialisation therefore drops earlier rotations and translations.
	definirRepere();
	rotationInitiale();
	// Kept apart from nbF so lireNBF still gives the full count after modifieNBF lowers nbF.
	nbFOriginal = nbF;
    }


    /** Definition aleatoire de la table des couleurs.
     * @param nbc nombre de couleur
     */
    void choisirCouleur(int nbc) {
	couleurs = new int[nbc][3];
	for (int li=0; li < nbc; li++) {
	    // 255*Math.random() is below 255, so each component is 0..254.
	    couleurs[li][0] = (int) (255*Math.random());
	    couleurs[li][1] = (int) (255*Math.random());
	    couleurs[li][2] = (int) (255*Math.random());
	}
    }



    /** Rotation de depart selon une direction predefinie
     * @see #rotation(double, double, double)
     */
    public void rotationInitiale() {
	rotation(angleDepartX, angleDepartY, angleDepartZ);
    }


    /** Modifie la couleur entre deux dessins.
     * @param r composante rouge
     * @param v composante verte
     * @param b composante bleue
     */
    public void modifieCouleur(int r, int v, int b) {
	colR = r;
	colV = v;
	colB = b;
    }

    
    /** Modifie l'affichage avec ou sans texture.
     * @param at indique si texture (true) ou pas (false)
     */
    public void modifieAvecTexture(boolean at) {
	avecTexture = at;
    }

    
    /** Modifie l'affichage avec ou sans alternance des textures
     * ou des couleurs selon les faces laterales.
     * @param bc indique si alternance (true) ou pas (false)
     */
    public void modifieAlternance(boolean bc) {
	alternance = bc;
    }

    
    /** Modifie les valeurs utilisees pour l'alternance
     * avec les couleurs possibles.
     * @param no numero de la table
     */
    public void modifieTableAlternance(int no) {
	// Any non-zero number picks table 2, which is table 1 unless both tc1 and tc2 reached the
	// constructor.
	if (no == 0) {
            couleursParType = couleursParType1;
            nbCouleursParType = couleursParType.length;
        } else {
            couleursParType = couleursParType2;
            nbCouleursParType = couleursParType.length;
        }
    }


    /** Modifie l'affichage avec ou sans couleurs differentes.
     * @param mc indique si multicolore (true) ou pas (false)
     */
    public void modifieMulticolore(boolean mc) {
	multicolore = mc;
    }

    
    /** Modifie la longueur de la focale.
     * @param fo longueur de focale
     * @see #dessinePolyedre(Graphics, Dimension)
     */
    public void modifieFocale(double fo) {
	focale = fo;
    }

    
    /** Modifie la longueur de separation des yeux.
     * @param se distance entre les yeux
     * @see #dessinePolyedre(Graphics, Dimension)
     */
    public void modifieSeparation(double se) {
	separa = se;
    }
    
    
    /** Modifie la direction de la source de lumiere.
     * @param alpha angle avec xOy
     * @param beta angle avec yOz
     */
    public void modifieLumiere(double alpha, double beta) {
	// r scales light, and the length of light scales the brightness term when drawing.
	double r = 2;
	light[0] = r*Math.sin(alpha)*Math.cos(beta);
	light[1] = r*Math.sin(alpha)*Math.sin(beta);
	light[2] = r*Math.cos(alpha);
    }


    /** Modifie le polyedre selon sa taille en vraie grandeur
     * ou une generation automatique.
     * @param vg indique si dessin en vraie grandeur (true) ou generation automatique (false)
     * @see #initialisation(int)
     */
    public void modifieVraieGrandeur(boolean vg) {
	vraieGrandeur = vg;
	initialisation(noPolyedre);
    }


    /** Modifie l'operation sur le polyedre.
     * @param noOperation numero de l'operation
     * @see #initialisation(int)
     */
    public void modifieOperation(int noOperation) {
	// An unknown number leaves the flags as they were, but the polyhedron is still rebuilt.
	switch (noOperation) {
            case 0: tronque = false; etoile = false; nouvelle = false; vide = false; catalan = false; break;
            case 1: tronque = true; etoile = false;  nouvelle = false; vide = false; catalan = false; break;
            case 2: tronque = false; etoile = true;  nouvelle = false; vide = false; catalan = false; break;
            case 3: tronque = false; etoile = false; nouvelle = true;  vide = false; catalan = false; break;
            case 4: tronque = false; etoile = false; nouvelle = false; vide = true;  catalan = false; break;
            case 5: tronque = false; etoile = false; nouvelle = false; vide = false; catalan = true; break;
	}
	initialisation(noPolyedre);
    }

    
    /** Modifie le style de dessin.
     * @param s style du dessin <br>
     * L : dessine lignes pleines <br>
     * F : dessine lignes face visible et pointillees face arriere <br>
     * T : dessine faces eclairees (translucide face arriere) <br>
     * R : dessine faces eclairees (cachees face arriere) <br>
     */
    public void modifieStyle(String s) {
	style = s;
    }

    
    /** Modifie l'angle de depart X.
     * @param a angle en radians
     */
    public void modifieAngleDepartX(double a) {
	angleDepartX = a;
	initialisation(noPolyedre);
    }
    
    
    /** Modifie l'angle de depart Y.
     * @param a angle en radians
     */
    public void modifieAngleDepartY(double a) {
	angleDepartY = a;
	initialisation(noPolyedre);
    }

    
    /** Modifie l'angle de depart Z.
     * @param a angle en radians
     */
    public void modifieAngleDepartZ(double a) {
	angleDepartZ = a;
	initialisation(noPolyedre);
    }
    
    /** Modifie l'echelle du dessin.
     * @param e facteur d'echelle
     * @see #dessinePolyedre(Graphics, Dimension)
     */
    public void modifieEchelle(int e) {
        echelle = e;
    }


    /** Modifie le polyedre.
     * @param no numero du polyedre
     * @see #initialisation(int)
     */
    public void modifiePolyedre(int no) {
	initialisation(no);
    }


    /** Modifie la texture du polyedre.
     * @param no numero de la texture
     */
    public void modifieNoTexture(int no) {
	// Values at or above nbTextures1 are ignored; without textures nbTextures1 is 0, so noTexture
	// stays 0. Negative values are not rejected.
	if (no < nbTextures1) noTexture = no;
    }


    /** Modifie la troncature du polyedre.
     * @param coeff coefficient de troncature
     * @see #initialisation(int)
     */
    public void modifieTroncature(double coeff) {
	tronque = true;
	etoile = false;
	nouvelle = false;
	vide = false;
	catalan = false;
	coeffT = coeff;
	initialisation(noPolyedre);
    }


    /** Modifie l'etoilage du polyedre.
     * @param coeff coefficient d'etoilage
     * @see #initialisation(int)
     */
    public void modifieEtoile(double coeff) {
	tronque = false;
	etoile = true;
	nouvelle = false;
	vide = false;
	catalan = false;
	coeffE = coeff;
	initialisation(noPolyedre);
    }


    /** Modifie le coefficient de transformation
     * des facettes laterales.
     * @param coeff coefficient de transformation
     */
    public void modifieKL(double coeff) {
	coeffL = coeff;
	coeffLL = (coeffL + 1)/2;
    }

    
    /** Modifie le coefficient de transformation
     * des facettes laterales.
     * @param coeff1 coefficient de transformation
     * @param coeff2 coefficient de transformation
     */
    public void modifieKL(double coeff1, double coeff2) {
	coeffL = coeff1;
	coeffLL = coeff2;
    }

    
    /** Modifie le coefficient d'eloignement des faces.
     * @param coeff coefficient d'eloignement
     * @see #dessinePolyedre(Graphics, Dimension)
     */
    public void modifieKX(double coeff) {
	coeffX = coeff;
    }


    /** Modifie le nombre de faces affichees.
     * @param nb nombre de faces
     * @see #dessinePolyedre(Graphics, Dimension)
     */
    public void modifieNBF(int nb) {
	// Sorting and drawing then cover only faces 0..nb-1, in F order. nb must not exceed the count
	// set by initialisation, since couleurs, couleurParTypeFace and F have that many rows.
	nbF = nb;
    }

    
    /** Modifie les operations sur le polyedre.
     * @param val indique les operations : troncature, etoilage, nouvelle constellation
     */
    public void modifieOperations(boolean[] val) {
	// Sets the flags without rebuilding; they take effect at the next initialisation. catalan is
	// left unchanged, and val needs at least 4 entries.
	tronque = val[0];
	etoile = val[1];
	nouvelle = val[2];
	vide = val[3];
    }

    
    /** Modifie la couleur du trait. 
     * @param c couleur du trait
     * @see #convertirTexDebut()
     * @see #convertirTexFin()
     */
    public void modifieCouleurTrait(Color c) {
	couleurTrait = c;
    }
    

    /** Lit le nombre de faces du polyedre.
     * @return nombre de faces du polyedre
     */
    public int lireNBF() {
	return nbFOriginal;
    }

    
    /** Lit la composante rouge de la couleur.
     * @return composante rouge de la couleur
     */
    public int lireRouge() {
	return colR;
    }

    
    /** Lit la composante verte de la couleur.
     * @return composante verte de la couleur
     */
    public int lireVert() {
	return colV;
    }

    
    /** Lit la composante bleue de la couleur.
     * @return composante bleue de la couleur
     */
    public int lireBleu() {
	return colB;
    }


    /** Lit la position du polyedre selon l'axe x.
     * @return position en abscisse
     */
    public int lireXpos() {
	return xPos;
    }


    /** Lit la position du polyedre selon l'axe y.
     * @return position en ordonnee
     */
    public int lireYpos() {
	return yPos;
    }


    /** Lit le facteur d'echelle.
     * @return facteur d'echelle
     */
    public double lireEchelle() {
        return echelle;
    }
    
    
    /** Lit les operations sur le polyedre.
     * @return valeur des operations effectuees sur le polyedre
     */
    public boolean[] lireOperations() {
	boolean[] val = new boolean[5];
	val[0] = tronque;
	val[1] = etoile;
	val[2] = nouvelle;
	val[3] = vide;
	val[4] = catalan;
	return val;
    }


    /** Rotation d'un angle anglex selon l'axe Ox,<br>
     * d'un angle angley selon l'axe Oy et d'un angle anglez selon l'axe Oz.
     * @param anglex angle selon Ox
     * @param angley angle selon Oy
     * @param anglez angle selon Oz
     */
    public void rotation(double anglex, double angley, double anglez) {
	// Rotations apply in the order Ox, Oy, Oz. They do not commute, so reordering them changes the
	// final pose.
	rotationOx(anglex);
	rotationOy(angley);
	rotationOz(anglez);
    }

    
    /** Rotation d'un angle angle selon l'axe Ox.
     * @param angle angle selon Ox
     * @see #rotation(double, double, double)
     */
    public void rotationOx(double angle) {
	double cosa = Math.cos(angle);
	double sina = Math.sin(angle);
	for (int li=0; li < nbS; li++) {
            double y1 = S[li][1]*cosa - S[li][2]*sina;
            double z1 = S[li][1]*sina + S[li][2]*cosa;
            S[li][1] = y1;
            S[li][2] = z1;
	}
	// The axis points turn with the solid so the drawn axes stay attached to it.
	for (int li=0; li < 4; li++) {
            double y1 = SRepere[li][1]*cosa - SRepere[li][2]*sina;
            double z1 = SRepere[li][1]*sina + SRepere[li][2]*cosa;
            SRepere[li][1] = y1;
            SRepere[li][2] = z1;
	}
    }


    /** Rotation d'un angle angle selon l'axe Oy.
     * @param angle angle selon Oy
     * @see #rotation(double, double, double)
     */
    public void rotationOy(double angle) {
	double cosa = Math.cos(angle);
	double sina = Math.sin(angle);
	for (int li=0; li < nbS; li++) {
            double x1 = S[li][0]*cosa - S[li][2]*sina;
            double z1 = S[li][0]*sina + S[li][2]*cosa;
            S[li][0] = x1;
            S[li][2] = z1;
	}
	for (int li=0; li < 4; li++) {
            double x1 = SRepere[li][0]*cosa - SRepere[li][2]*sina;
            double z1 = SRepere[li][0]*sina + SRepere[li][2]*cosa;
            SRepere[li][0] = x1;
            SRepere[li][2] = z1;
	}
    }


    /** Rotation d'un angle angle selon l'axe Oz.
     * @param angle angle selon Oz
     * @see #rotation(double, double, double)
     */
    public void rotationOz(double angle) {
	double cosa = Math.cos(angle);
	double sina = Math.sin(angle);
	for (int li=0; li < nbS; li++) {
            double x1 = S[li][0]*cosa - S[li][1]*sina;
            double y1 = S[li][0]*sina + S[li][1]*cosa;
            S[li][0] = x1;
            S[li][1] = y1;
	}
	for (int li=0; li < 4; li++) {
            double x1 = SRepere[li][0]*cosa - SRepere[li][1]*sina;
            double y1 = SRepere[li][0]*sina + SRepere[li][1]*cosa;
            SRepere[li][0] = x1;
            SRepere[li][1] = y1;
	}
    }

    
    /** Agrandissement du polyedre.
     * @see #dessinePolyedre(Graphics, Dimension)
     */
    public void agrandir() {
	// Changes the scale by one pixel per model unit on each call.
	echelle += 1;
    }

    
    /** Diminution du polyedre.
     * @see #dessinePolyedre(Graphics, Dimension)
     */
    public void retrecir() {
	echelle -= 1;
    }


    /** Translation des sommets du solide selon l'axe Ox.
     * @param dx distance a translater selon Ox
     */
    public void translationX(double dx) {
	// Moves in model units, unlike translationXabs, which shifts in pixels.
	for (int li=0; li < nbS; li++) S[li][0] += dx;
	for (int li=0; li < 4; li++) SRepere[li][0] += dx;
    }


    /** Translation des sommets du solide selon l'axe Oy.
     * @param dy distance a translater selon Oy
     */
    public void translationY(double dy) {
	for (int li=0; li < nbS; li++)  S[li][1] += dy;
	for (int li=0; li < 4; li++) SRepere[li][1] += dy;
    }


    /** Translation des sommets du solide selon l'axe Oz.
     * @param dz distance a translater selon Oz
     */
    public void translationZ(double dz) {
	for (int li=0; li < nbS; li++)  S[li][2] += dz;
	for (int li=0; li < 4; li++) SRepere[li][2] += dz;
    }

    
    /** Translation absolue du centre du polyedre.
     * @param dx composante de translation selon x
     */
    public void translationXabs(int dx) {
	decX += dx;
    }
    

    /** Translation absolue du centre du polyedre.
     * @param dy composante de translation selon y
     */
    public void translationYabs(int dy) {
	decY += dy;
    }
    
    
    /** Calcul du vecteur normal a chaque facette.
     * @param S table des sommets
     * @param F table des facettes
     * @param nbF nombre de facettes
     * @see #vect(double[], double[])
     */
    public void vecteursNormaux(double[][] S, int[][] F, int nbF) {
	// The normal is built from edges P0→P1 and P1→P2 and is not normalized. Every face needs at
	// least three vertices, and the normal's direction follows the vertex order in F.
	double[] norm = new double[3];
	double[] v1 = new double[3];
	double[] v2 = new double[3];
	for (int li=0; li < nbF; li++) {
            v1[0] = S[F[li][1]][0]-S[F[li][0]][0];
            v1[1] = S[F[li][1]][1]-S[F[li][0]][1];
            v1[2] = S[F[li][1]][2]-S[F[li][0]][2];
            v2[0] = S[F[li][2]][0]-S[F[li][1]][0];
            v2[1] = S[F[li][2]][1]-S[F[li][1]][1];
            v2[2] = S[F[li][2]][2]-S[F[li][1]][2];
            norm = vect(v1,v2);
            N[li][0] = norm[0];
            N[li][1] = norm[1];
            N[li][2] = norm[2];
	}
    }

    
    /** Calcul du centre de gravite de chaque facette.
     * @param S table des sommets
     * @param F table des facettes
     * @param nbF nombre de facettes
     * @see #triRapide(int[])
     */
    public void centreDeGravite(double[][] S, int[][] F, int nbF) {
	int nbPoints;
	int oldNbPoints = 0;

	nbTypeCouleur = -1;
	tabIndices = new int[nbF];
	
	for (int i=0; i < nbF; i++) {
            nbPoints = 0;
            cx[i] = 0;
            cy[i] = 0;
            cz[i] = 0;

            // Only entries followed by another vertex are summed, so a row a,b,c,a,-1 averages
            // a,b,c. The loop also stops at nbSparF-1. With fewer than two vertices in the row,
            // nbPoints stays 0 and the centre becomes NaN.
            for (int j=0; ((j < nbSparF-1) && (F[i][j] != -1) && (F[i][j+1] != -1)); j++) {
                cx[i] += S[F[i][j]][0];
                cy[i] += S[F[i][j]][1];
                cz[i] += S[F[i][j]][2];
                nbPoints++;
            }
            tabIndices[i] = i;

            cx[i] = cx[i]/nbPoints;
            cy[i] = cy[i]/nbPoints;
            cz[i] = cz[i]/nbPoints;

            //utilise pour calculer le nombre de type de couleur possible
            //le type est lie au nombre de sommets par faces
            if (oldNbPoints != nbPoints) {
                nbTypeCouleur++;
                oldNbPoints = nbPoints;
            }
            couleurParTypeFace[i] = nbTypeCouleur;
            
	}

	triRapide(tabIndices);
    }
    
    
    /** Demande le tri de la table.
     * @param tableau la table a trier
     * @see #triRapide(int[], int, int)
     */
    public void triRapide(int[] tableau) {
        int longueur = tableau.length;
        triRapide(tableau, 0, longueur - 1);
    }


    /** Place l'element pivot a un emplacement C1 choisit dans le tableau.
     * Tous les elements avant cet index sont plus petits que le pivot
     * et tous ceux apres, plus grands.
     * @param tableau tableau du partitionnement
     * @param deb debut du partitionnement
     * @param fin fin du partitionnement
     * @return renvoie l'indice du pivot (fin du partitionnement)
     * @see #echanger(int[], int, int)
     */
    private int partition(int[] tableau, int deb, int fin) {
        // j'ai choisi de partitionner par rapport à la première case
        int compt = deb;
        int pivot = tableau[deb];

        for (int i = deb + 1; i <= fin; i++) {
            // Lomuto partition on face indices keyed by centre x. After sorting, tabIndices lists
            // faces by ascending cx. The viewer looks along dir (+x), so the faces furthest back
            // are drawn first and nearer ones paint over them.
            if (cx[tableau[i]] < cx[pivot]) {
                compt++;
                echanger(tableau, compt, i);
            }
        }
        echanger(tableau, deb, compt);
        return compt;
    }

    
    /** Trie la table de maniere rapide.
     * @param tableau tableau a trier
     * @param deb debut du tri
     * @param fin fin du tri
     * @see #partition(int[], int, int)
     * @see #echanger(int[], int, int)
     */
    private void triRapide(int[] tableau, int deb, int fin) {
        // The pivot is the first element, so when cx is already in order the recursion goes as
        // deep as the range is long.
        if (deb < fin) {
            int positionPivot = partition(tableau, deb, fin);
            triRapide(tableau, deb, positionPivot - 1);
            triRapide(tableau, positionPivot + 1, fin);
        }
    }
    
    
    /** Echange deux elements du tableau.
     * @param tableau tableau
     * @param i element i du tableau
     * @param j element j du tableau
     */
    private void echanger(int[] tableau, int i, int j) {
        int memoire;
        memoire = tableau[i];
        tableau[i] = tableau[j];
        tableau[j] = memoire;
    }
    
    
    /** Methode servant a tester des fonctions sans tout modifier.
     */
    public void test() {
    }

    
    /** Dessine le polyedre sur l'applet selon le style defini.<br>
     * Les parametres du polyedre et la couleur
     * d'affichage sont donnes par des variables globales.
     * @param g Graphic associe a l'applet
     * @param d dimensions de l'applet
     * @see #modifieStyle(String)
     * @see #vecteursNormaux(double[][], int[][], int)
     * @see #centreDeGravite(double[][], int[][], int)
     * @see #dessinePolygone(Graphics2D, Polygon, boolean)
     */
    public void dessinePolyedre(Graphics g, Dimension d) {

	double[] n = new double[3];
	double[] nor = new double[3];
        double[] xx = new double[8];
        double[] yy = new double[8];
        double[] zz = new double[8];
	
        float[] tirets = { 4 };
	float factTrans = 0;
	int x, y;

	taille = d;
	// xCentre 1 puts the centre at mid-width: width 600 and decX 0 give 300. decX and decY are
	// pixel offsets added by translationXabs and translationYabs.
	xPos = (int) (xCentre*taille.width/2 + decX);       // centre du polyedre selon x
	yPos = (int) (yCentre*taille.height/2 + decY);      // centre du polyedre selon y

	// N, cx, cy and cz are reallocated on each draw with the current nbF, so they always match it.
	N = new double[nbF][3];   // normales a chaque facette
	vecteursNormaux(S, F, nbF);

	cx = new double[nbF];
	cy = new double[nbF];
	cz = new double[nbF];
	centreDeGravite(S, F, nbF);

	int k;

	Polygon polygone = new Polygon();
	Graphics2D g2d = (Graphics2D)g;
	RenderingHints renderHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	renderHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	g2d.setRenderingHints(renderHints);
        g2d.setPaint(Color.WHITE);

	//******************************** STYLE SPARE ********************************
	if (style.equals("S")) {
            for (int i=0; i < nbF; i++) {
                Polygon polygone1 = new Polygon();
                Polygon polygone2 = new Polygon();
                n[0] = N[i][0];
                n[1] = N[i][1];
                n[2] = N[i][2];

                for (int j=0; ((j < nbSparF) && (F[i][j] != -1)); j++) {
                    double yInter = S[F[i][j]][1];
                    double zInter = S[F[i][j]][2];

                    //x=y; y=-z
                    double w = focale*S[F[i][j]][0] + 1;
                    yInter = (yInter+separa)/w;
                    zInter = zInter/w;

                    x = (int) (echelle * (yInter + coeffX*cy[i])) + xPos;
                    y = (int) (-echelle * (zInter + coeffX*cz[i])) + yPos;
                    // polygone2 reuses this y; only the horizontal coordinate differs between the
                    // red and blue images.
                    polygone1.addPoint(x,y);

                    yInter = (S[F[i][j]][1]-separa)/w;

                    x = (int) (echelle * (yInter + coeffX*cy[i])) + xPos;
                    polygone2.addPoint(x,y);
                }

                // A face counts as front when its normal is within 90 degrees of dir (+x). Back
                // faces get a dashed stroke.
                if (angleEntreVecteurs(n, dir) < Math.PI/2.0) {
                    g2d.setStroke(new BasicStroke(1.2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                    g2d.setPaint(Color.RED);
                    dessinePolygone(g2d, polygone1, false);

                    g2d.setPaint(Color.BLUE);
                    dessinePolygone(g2d, polygone2, false);
                } else {
                    g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 10.0f, tirets, 0.0f));
                    g2d.setPaint(Color.RED);
                    dessinePolygone(g2d, polygone1, true);

                    g2d.setPaint(Color.BLUE);
                    dessinePolygone(g2d, polygone2, true);
                }
            }
	}
	//*****************************************************************************


	//******************************** STYLE LIGNES *******************************
	if (style.equals("L")) {

            nor = new double[3];
            double[] v1 = new double[3];
            double[] v2 = new double[3];
            double norm;
            int lum;

                for (int i=0; i < nbF; i++) {
                k = tabIndices[i];
                for (int jj=0; ((jj < nbSparF-1) && (F[k][jj] != -1) && (F[k][jj+1] != -1)); jj++) {
                    xx[0] = S[F[k][jj]][0];   yy[0] = S[F[k][jj]][1];   zz[0] = S[F[k][jj]][2];
                    xx[1] = S[F[k][jj+1]][0]; yy[1] = S[F[k][jj+1]][1]; zz[1] = S[F[k][jj+1]][2];

                    // For edge 0-1, points 2 and 3 pull the edge toward the face centre by coeffL
                    // (0.9 keeps 90% of the distance). Points 4 to 7 scale points 2,3,0,1 toward
                    // the origin by coeffLL.
                    xx[2] = cx[k]+coeffL*(xx[1]-cx[k]); yy[2] = cy[k]+coeffL*(yy[1]-cy[k]); zz[2] = cz[k]+coeffL*(zz[1]-cz[k]);
                    xx[3] = cx[k]+coeffL*(xx[0]-cx[k]); yy[3] = cy[k]+coeffL*(yy[0]-cy[k]); zz[3] = cz[k]+coeffL*(zz[0]-cz[k]);

                    xx[4] = coeffLL*xx[2]; yy[4] = coeffLL*yy[2]; zz[4] = coeffLL*zz[2];
                    xx[5] = coeffLL*xx[3]; yy[5] = coeffLL*yy[3]; zz[5] = coeffLL*zz[3];

                    xx[6] = coeffLL*xx[0]; yy[6] = coeffLL*yy[0]; zz[6] = coeffLL*zz[0];
                    xx[7] = coeffLL*xx[1]; yy[7] = coeffLL*yy[1]; zz[7] = coeffLL*zz[1];

                    // Each list ends on its first point to close the 5-point polygon, and only the
                    // first three entries build the normal. The three quads are: the scaled copy
                    // of the edge strip, the wall joining edge 2-3 to its copy, and the strip
                    // between the edge and its pulled-in copy.
                    int[][] listeNo = { {4,5,6,7,4}, {2,3,5,4,2}, {2,1,0,3,2} };
                    for (int iln=0; iln < 3; iln++) {
                        v1[0] = xx[listeNo[iln][1]]-xx[listeNo[iln][2]];
                        v1[1] = yy[listeNo[iln][1]]-yy[listeNo[iln][2]];
                        v1[2] = zz[listeNo[iln][1]]-zz[listeNo[iln][2]];
                        v2[0] = xx[listeNo[iln][0]]-xx[listeNo[iln][1]];
                        v2[1] = yy[listeNo[iln][0]]-yy[listeNo[iln][1]];
                        v2[2] = zz[listeNo[iln][0]]-zz[listeNo[iln][1]];
                        nor = vect(v1,v2);

                        // Only quads facing +x are filled. The quads of one face are not sorted
                        // among themselves.
                        if (angleEntreVecteurs(nor, dir) < Math.PI/2.0) {

                            polygone = new Polygon();
                            for (int ind=0; ind < 5; ind++)
                                polygone.addPoint( (int) (echelle * (yy[listeNo[iln][ind]] + coeffX*cy[k]) + xPos),
                                                   (int) (-echelle * (zz[listeNo[iln][ind]] + coeffX*cz[k]) + yPos));

                            // Reset for each quad, since the textured branch leaves alpha lowered.
                            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,(float)1.0));
                            g2d.setPaint(Color.WHITE);

                            norm = Math.sqrt(nor[0]*nor[0]+nor[1]*nor[1]+nor[2]*nor[2]);
                            norm = scalaire(nor,light)/norm;
                            // 128+25 is 153, so lum = 153 + 65*norm: norm 1 gives 218, norm -1
                            // gives 88. Only the length of nor divides the result, so the length
                            // of light also widens the range. Values above 255 are set to 254.
                            lum = (int) (128+65*norm+25);
                            if (lum > 255) lum = 254;
                            factTrans = (float) (lum)/255;

                            if (multicolore) {    // utilisation du tableau des couleurs de chaque face
								// couleurs differentes selon la face
                                g2d.setPaint(new Color((couleurs[k][0]+40)%255, (couleurs[k][1]+40)%255, (couleurs[k][2]+40)%255));
                            } else if (avecTexture) {
                                if (alternance) {
                                    // With avecTexture, textures1 must have been given to the
                                    // constructor, and textures2 too when alternance is on. A null
                                    // table throws NullPointerException, and an empty textures2
                                    // makes % throw ArithmeticException.
                                    g2d.setPaint(textures2[couleurParTypeFace[k]%nbTextures2]);
                                } else {
                                    g2d.setPaint(textures1[noTexture]);
                                }
                                // Textured quads use lum as their alpha, so darker quads are more
                                // transparent.
                                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,factTrans));
                            } else if (alternance) {
                                // couleurs differentes selon le nombre de cotes
                                g2d.setPaint(couleursParType[couleurParTypeFace[k]%nbCouleursParType]);
                            } else {
                                // une seule couleur definie a partir de colR,colV,colB
                                g2d.setPaint(new Color(lum*colR/255, lum*colV/255, lum*colB/255));
                            }
                            g2d.fillPolygon(polygone);
                        }
                    }
                }
            }
	}
	//****************************************************************			



	//*************** STYLE TRANSPARENCE PLEINE ou RESEAU DE FIL *************
	if ((style.equals("R")) || (style.equals("T")) || (style.equals("F")) || (style.equals("N"))) {

            nor = new double[3];
            double norm;
            int lum;

            for (int i=0; i < nbF; i++) {
                k = tabIndices[i];

                n[0] = N[k][0];
                n[1] = N[k][1];
                n[2] = N[k][2];

                norm = 0;

                polygone = new Polygon();        // contient tous les pts des polygones
                for (int j=0; ((j < nbSparF) && (F[k][j] != -1)); j++) {
                    x = (int) (echelle * (S[F[k][j]][1] + coeffX*cy[k])) + xPos;
                    y = (int) (-echelle * (S[F[k][j]][2] + coeffX*cz[k])) + yPos;
                    polygone.addPoint(x,y);
                }

				//------ calcul couleur en rapport avec la direction de la lumiere
                norm = Math.sqrt(cx[k]*cx[k]+cy[k]*cy[k]+cz[k]*cz[k]);
                nor[0] = cx[k];
                nor[1] = cy[k];
                nor[2] = cz[k];
                norm = scalaire(nor,light)/norm;
                lum = (int) (128+65*norm+25);
                if (lum > 255) lum = 254;
                // Keeps lum at least 1, so the alpha and colour values stay positive.
                if (lum < 1) lum = 1;

                // Used as alpha for lit faces: lum 218 gives about 0.85.
                factTrans = (float) (lum)/255;
				//------------------------------------------------------------------

                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,(float)1.0));
                g2d.setPaint(Color.WHITE);

                //************ Style reseau de fil **********************************
                if (style.equals("R")) {
                    if (angleEntreVecteurs(n, dir) < Math.PI/2.0) {
                        if (multicolore) {
                            g2d.setPaint(new Color(couleurs[k][0], couleurs[k][1], couleurs[k][2]));
                        } else if (avecTexture) {
                            if (alternance) {
                                g2d.setPaint(textures2[couleurParTypeFace[k]%nbTextures2]);
                            } else {
                                g2d.setPaint(textures1[noTexture]);
                            }
                            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,factTrans));
                        } else if (alternance) {
                            g2d.setPaint(couleursParType[couleurParTypeFace[k]%nbCouleursParType]);
                        } else {
                            g2d.setPaint(new Color(lum*colR/255, lum*colV/255, lum*colB/255));
                        }

                        g2d.fillPolygon(polygone);
                        // Alpha is reset to 1 so the lower alpha left by textures does not fade
                        // the outline.
                        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,(float)1.0));
                        g2d.setPaint(Color.WHITE);
                        dessinePolygone(g2d, polygone, false);
                    }
			//*******************************************************************

                    //************ idem ci-dessus, si T = Transparence **********************************
                } else if (style.equals("T")) {

                    if (angleEntreVecteurs(n, dir) < Math.PI/2.0)     // orientation du regard / orientation de la facette
                        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,factTrans));
                    else
                        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,(float)0.1));

                    if (multicolore) {
                        g2d.setPaint(new Color(couleurs[k][0], couleurs[k][1], couleurs[k][2]));
                    } else if (avecTexture) {
                        if (alternance) {
                            g2d.setPaint(textures2[couleurParTypeFace[k]%nbTextures2]);
                        } else {
                            g2d.setPaint(textures1[noTexture]);
                        }
                    } else if (alternance) {
                        g2d.setPaint(couleursParType[couleurParTypeFace[k]%nbCouleursParType]);
                    } else {
                        g2d.setPaint(new Color(lum*colR/255, lum*colV/255, lum*colB/255));
                    }
                    g2d.fillPolygon(polygone);

                    g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,(float)1.0));
                    g2d.setPaint(Color.WHITE);
                    dessinePolygone(g2d, polygone, false);
                }
			//*******************************************************************


                //************ traces du polyedre (Faces Noires) *******************
                if ((style.equals("F")) || (style.equals("N"))) {
                    g2d.setPaint(couleurTrait);
                    boolean arriere = angleEntreVecteurs(n, dir) >= Math.PI/2.0;

                    if (!arriere) { // seulement les facettes devant
                        g2d.setStroke(new BasicStroke(1.2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

                    }
                    else // facettes a l'arriere en pointille
                        g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 10.0f, tirets, 0.0f));
                    dessinePolygone(g2d, polygone, arriere);
                }
			//*****************************************************************
            }    // boucle sur toutes les faces
	}

	//*************** STYLE NUMEROTATION DES SOMMETS *************
	if (style.equals("N")) {
            g2d.setColor(Color.YELLOW);

            // Labels sit at (1+coeffX)*vertex, matching faces pushed out by coeffX times their
            // centre.
            for (int i=0; i < nbS; i++)
                g2d.drawString("" + i,  (int) (echelle * (1+coeffX)*S[i][1])+xPos,
                                        (int) (-echelle * (1+coeffX)*S[i][2])+yPos);

            g2d.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 10.0f, tirets, 0.0f));

            // Axes are projected like vertices: y becomes screen x, -z becomes screen y, and x is
            // dropped.
            g2d.drawLine( (int) (echelle * SRepere[0][1])+xPos, (int) (-echelle * SRepere[0][2])+yPos,
                          (int) (echelle * SRepere[1][1])+xPos, (int) (-echelle * SRepere[1][2])+yPos);
            g2d.drawString( "x",
                           (int) (echelle * SRepere[1][1])+xPos, (int) (-echelle * SRepere[1][2])+yPos);

            g2d.drawLine( (int) (echelle * SRepere[0][1])+xPos, (int) (-echelle * SRepere[0][2])+yPos,
                          (int) (echelle * SRepere[2][1])+xPos, (int) (-echelle * SRepere[2][2])+yPos);
            g2d.drawString( "y",
                           (int) (echelle * SRepere[2][1])+xPos, (int) (-echelle * SRepere[2][2])+yPos);

            g2d.drawLine( (int) (echelle * SRepere[0][1])+xPos, (int) (-echelle * SRepere[0][2])+yPos,
                          (int) (echelle * SRepere[3][1])+xPos, (int) (-echelle * SRepere[3][2])+yPos);
            g2d.drawString( "z",
                           (int) (echelle * SRepere[3][1])+xPos, (int) (-echelle * SRepere[3][2])+yPos);
	}
	//**************************************************************
    }    // fin du dessinPolyedre


    /** Dessine un polygone sur Graphics2D ou en mode TeX.
     * @see #dessinePolyedre(Graphics, Dimension)
     */
    private void dessinePolygone(Graphics2D g2d, Polygon p, boolean pointille) {
	double facteur = 0.17639235;
	int xVal;
	int yVal;

	if (!enTex) {
            g2d.drawPolygon(p);
        } else {
            // enTex is set only by convertirTexDebut, which creates sortie first. Write errors are
            // ignored here.
            try {
                // The dotted or solid choice comes from pointille alone; the stroke set on g2d
                // does not reach TeX.
                if (pointille) {
                    sortie.write("\\dottedline{1}");
                } else {
                    sortie.write("\\path");
                }
                for (int i=0; i < p.npoints; i++) {
                    xVal = (int)(facteur*p.xpoints[i]);
                    // TeX y grows upward while screen y grows downward, so the point is mirrored
                    // about yPos before scaling. With yPos 300 and ypoint 250 this gives 350;
                    // times facteur 0.17639235 that is 61.7, truncated to 61.
                    yVal = (int)(facteur*(2*yPos-p.ypoints[i]));
                    sortie.write("("+xVal+","+yVal+")");
                }

                sortie.write(""+crlf);
            } catch (Exception exception) {}
        }
    }


    /** Imprime en tete de page TeX.
     * @see #convertirTexDebut()
     */
    private void imprimerEntete() {
	try {
            sortie.write("\\unitlength 1mm"+crlf);
            sortie.write("\\begin{picture}(118,96)(0,0)"+crlf);
            sortie.write("\\linethickness{0.3mm}"+crlf);
	} catch (Exception exception) {}
    }


    /** Imprime la fin de la figure TeX (numeros des sommets, axes).
     * @param avecAxes indique si affiche les axes (true) ou pas (false)
     * @see #convertirTexFin()
     * @see #calculePente(int, int, int, int)
     */
    private void imprimerPiedDePage(boolean avecAxes) {
	double facteur = 0.17639235;
	double echelleLocale = facteur * echelle;

	int xVal1, yVal1, xVal2, yVal2;
	int[] dec = new int[2];

	// Overwrites xPos and yPos with TeX-scaled values that ignore decX and decY. lireXpos and
	// lireYpos return these until the next dessinePolyedre recomputes them. Width 600 with xCentre
	// 1 gives 52.
	xPos = (int) (facteur*xCentre*taille.width/2);
	yPos = (int) (facteur*yCentre*taille.height/2);

	if (style.equals("N")) {
            for (int i=0; i < nbS; i++) {
                try {
                    // TeX y grows upward, so S[i][2] is used without the sign flip applied on
                    // screen. The +1 offsets move the number off the vertex.
                    xVal1 = (int)(echelleLocale*(1+coeffX)*S[i][1])+xPos+1;
                    yVal1 = (int)(echelleLocale*(1+coeffX)*S[i][2])+yPos+1;
                    sortie.write("\\put("+xVal1+","+yVal1+"){\\makebox(0,0)[bl]{"+i+"}}"+crlf);
                } catch (Exception exception) {}
            }
	}

	if (avecAxes) {
            try {
                xVal1 = (int)(echelleLocale*SRepere[0][1])+xPos;
                yVal1 = (int)(echelleLocale*SRepere[0][2])+yPos;
                sortie.write("\\put("+xVal1+","+yVal1+"){\\makebox(0,0)[bl]{O}}"+crlf);

                xVal2 = (int)(echelleLocale*SRepere[1][1])+xPos;
                yVal2 = (int)(echelleLocale*SRepere[1][2])+yPos;
                sortie.write("\\path("+xVal1+","+yVal1+")("+xVal2+","+yVal2+")"+crlf);
                sortie.write("\\put("+xVal2+","+yVal2+")");

                dec = calculePente(xVal1, yVal1, xVal2, yVal2);

                sortie.write("{\\vector("+dec[0]+","+dec[1]+"){1}}"+crlf);

                // The x label moves one unit down-left and is anchored top-right; the y and z
                // labels move up-right and are anchored bottom-left.
                xVal2--;
                yVal2--;

                sortie.write("\\put("+xVal2+","+yVal2+"){\\makebox(0,0)[tr]{x}}"+crlf);

                xVal1 = (int)(echelleLocale*SRepere[0][1])+xPos;
                yVal1 = (int)(echelleLocale*SRepere[0][2])+yPos;
                xVal2 = (int)(echelleLocale*SRepere[2][1])+xPos;
                yVal2 = (int)(echelleLocale*SRepere[2][2])+yPos;
                sortie.write("\\path("+xVal1+","+yVal1+")("+xVal2+","+yVal2+")"+crlf);
                sortie.write("\\put("+xVal2+","+yVal2+")");

                dec = calculePente(xVal1, yVal1, xVal2, yVal2);

                sortie.write("{\\vector("+dec[0]+","+dec[1]+"){1}}"+crlf);

                xVal2++;
                yVal2++;

                sortie.write("\\put("+xVal2+","+yVal2+"){\\makebox(0,0)[bl]{y}}"+crlf);

                xVal1 = (int)(echelleLocale*SRepere[0][1])+xPos;
                yVal1 = (int)(echelleLocale*SRepere[0][2])+yPos;
                xVal2 = (int)(echelleLocale*SRepere[3][1])+xPos;
                yVal2 = (int)(echelleLocale*SRepere[3][2])+yPos;
                sortie.write("\\path("+xVal1+","+yVal1+")("+xVal2+","+yVal2+")"+crlf);
                sortie.write("\\put("+xVal2+","+yVal2+")");

                dec = calculePente(xVal1, yVal1, xVal2, yVal2);

                sortie.write("{\\vector("+dec[0]+","+dec[1]+"){1}}"+crlf);

                xVal2++;
                yVal2++;

                sortie.write("\\put("+xVal2+","+yVal2+"){\\makebox(0,0)[bl]{z}}"+crlf);
            } catch (Exception exception) {}
	}

	try {
            sortie.write("\\end{picture}"+crlf);
	} catch (Exception exception) {}
    }


    /** Recherche le PGCD d'un entier a et b.
     * @param a entier a
     * @param b entier b
     * @return le PGCD de a et b
     */
    static int pgcd(int a, int b) {
        // Euclid's algorithm. pgcd(a,0) returns a and pgcd(0,b) returns b, so 0 comes back only
        // when both are 0. calculePente always passes non-negative values.
        if (b==0)
            return a;

        int x;
        while (a % b != 0) {
            x = a % b;
            a = b;
            b = x;
        }
        return b;
    }


    /** Calcule la pente pour que les fleches soient jolies.
     * @param x1 abscisse du premier point
     * @param y1 ordonnee du premier point
     * @param x2 abscisse du second point
     * @param y2 ordonnee du second point
     * @return la table des composantes du vecteur (decalage horizontal et vertical)
     * @see #pgcd(int, int)
     */
    int[] calculePente(int x1, int y1, int x2, int y2) {
	int[] dec = new int[2];
	int dx, dy;
	int pg;

	// Integer division truncates toward zero, and pgcd then reduces the pair. dx 35, dy -20 give
	// 3,-2; 40,20 give 4,2, then 2,1; 40,5 give 4,0, then 1,0. If both are under 10 in size the
	// result is 0,0; pg is then 0, so no division happens.
	dx = (x2-x1)/10;
	dy = (y2-y1)/10;
	pg = pgcd(Math.abs(dx), Math.abs(dy));

	if (pg != 0) {
            dec[0] = dx/pg;
            dec[1] = dy/pg;
	}
	else {
            dec[0] = dx;
            dec[1] = dy;
	}

	return dec;
    }


    /** Debut de la conversion en TeX.
     * @throws java.io.IOException
     * @see #imprimerEntete()
     */
    public void convertirTexDebut() throws IOException {
	sortie = new StringWriter();

	enTex = true;
	imprimerEntete();
    }


    /** Fin de la conversion en TeX.
     * @return le texte TeX
     * @throws java.io.IOException
     * @see #imprimerPiedDePage(boolean)
     */
    public String convertirTexFin() throws IOException {
	// The closing part always includes the axes.
	imprimerPiedDePage(true);

	// Later draws go back to the screen; sortie keeps its text until the next convertirTexDebut.
	enTex = false;
	return sortie.toString();
    }
    
} // fin de la classe Polyedre
