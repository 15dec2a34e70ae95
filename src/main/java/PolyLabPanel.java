/*
 * Shows a polyhedron held by a Polyedre in a Swing panel and animates one of nine scenarios on a
 * background thread. The constructor turns the given images into texture paints, builds the
 * Polyedre and registers the panel as its own mouse and key listener. Each pass of run() changes
 * one parameter of the Polyedre and then repaints; paint() fills the background, draws the shape
 * and keeps its Graphics for the TeX export. A mouse press stops the thread, a drag applies the
 * current scenario's effect directly, and the release restarts the thread only if a drag happened.
 * dim is set only by paint() and lireTex(), so the mouse handlers and scenario 2 expect the panel
 * to have been painted at least once.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.sourceforge.jlibeps.epsgraphics.EpsGraphics2D;

@SuppressWarnings("serial")
public class PolyLabPanel extends JPanel
	implements MouseListener, MouseMotionListener, KeyListener, Runnable {

	private Polyedre platon;

	private Thread processus;

	/**
	 * Target length in ms of one animation pass; run() sleeps whatever part of it the step did not
	 * use.
	 */
	private int speed;

	/**
	 * Base period that modifieScenario restores; scenario 8 runs at 50 times this value.
	 */
	private int oldSpeed;

	/**
	 * Set by a drag and cleared by a press, so a plain click does not restart the animation.
	 */
	private boolean animation = false;

	private boolean vraieGrandeur = false;

	private double kt;

	private double ke;

	private double kl;

	private double kx;

	/**
	 * Signed step for kt; run() flips its sign at the bounds so the value goes back and forth, as
	 * do dke, dkl and dkx.
	 */
	private double dkt;

	private double dke;

	private double dkl;

	private double dkx;

	private int nbf;

	private int nbfMax;

	/**
	 * Starts at -1 so that the first pass at nbf 0 flips it to +1 and counts upward.
	 */
	private int dnbf;

	/**
	 * Rotation per step taken from the last drag; scenario 0 reuses it on each pass, so the spin
	 * continues after release.
	 */
	private double alpha;

	private double beta;

	private double alphaL;

	private double betaL;

	private int zoom;

	private int dz;

	private int posX;

	private int posY;

	/**
	 * Offset built up by scenario 2; once it passes half the panel size, the matching tx or ty
	 * changes sign.
	 */
	private double ox;

	private double oy;

	private double tx;

	private double ty;

	private double fact;

	private int scenario;

	private Dimension dim;

	/**
	 * Operations saved on entering scenario 3 or 4 and put back when another scenario is chosen.
	 */
	private boolean[] oldOperations;

	private String oldStyle;

	private String verif = "";

	private double xSouris;

	private double ySouris;

	private double xSourisOld;

	private double ySourisOld;

	private Image imageEcran;

	private TexturePaint[] textures1;

	private TexturePaint[] textures2;

	private Color couleurFond;

	/**
	 * Last Graphics passed to paint(), reused by lireTex() to draw the shape again.
	 */
	private Graphics ecran;

	public PolyLabPanel (int no, String st, int scen,
		int r, int v, int b, int sc,
		Dimension dimension, Image[] textu1, Image[] textu2,
		Color[] couleursParType1,Color[] couleursParType2) {

		// Must run first, because kt, ke and kl are passed to the Polyedre below.
		valeursParDefaut();

		textures1 = new TexturePaint[textu1.length];
		for (int li = 0; li < textu1.length; li++) {
			textures1[li] = definirTexture(textu1[li]);
		}
		textures2 = new TexturePaint[textu2.length];
		for (int li = 0; li < textu2.length; li++) {
			textures2[li] = definirTexture(textu2[li]);
		}

		platon = new Polyedre(no, scen, kt, ke, kl, r, v, b, dimension, vraieGrandeur,
			textures1, textures2, couleursParType1, couleursParType2);
		platon.modifieStyle(st);
		speed = 20;

		oldSpeed = speed;
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		scenario = sc;
		oldStyle = st;
		oldOperations = platon.lireOperations();
		setPreferredSize(new Dimension(500, 500));
		}

	public void valeursParDefaut() {
		kt = .3;
		ke = 1.2;
		kl = .9;
		kx = 0;
		dkt = .01;
		dke = .01;
		dkl = .01;
		dkx = -.005;
		nbf = 0;
		dnbf = -1;
		alpha = 0;
		beta = 0;
		alphaL = 0;
		betaL = 0;
		zoom = 0;
		dz = 1;
		posX = 0;
		posY = 0;
		ox = 0;
		oy = 0;
		tx = 0;
		ty = 0;
		fact = 0;
		couleurFond = Color.BLACK;
		}

	/**
	 * Copies the image into an RGB buffer and tiles it at its own size from the origin.
	 */
	public TexturePaint definirTexture (Image imageTexture) {
		int dx = imageTexture.getWidth(this);
		int dy = imageTexture.getHeight(this);
		BufferedImage image = new BufferedImage(dx, dy, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = image.createGraphics();
		g2d.drawImage(imageTexture, 0, 0, this);
		return new TexturePaint(image, new Rectangle(0, 0, dx, dy));
		}

	public void start() {
		// Starts a new thread only when none is registered, so repeated calls do not run two
		// loops.
		if (processus == null) {
			processus = new Thread(this);
			processus.start();
			}
		}

	public void stop() {
		// Clearing the field ends run() after its current pass.
		processus = null;
		repaint();
		}

	/**
	 * Each pass runs one step of the current scenario, then sleeps whatever is left of speed ms.
	 * For example, with speed 20 and a 5 ms step it sleeps 15 ms; a step longer than speed gets no
	 * sleep. The loop ends once processus is no longer this thread, as when stop() clears it or a
	 * later start() replaces it.
	 */
	public void run() {
		Thread moi = Thread.currentThread();
		while (processus == moi) {
			long temps = System.currentTimeMillis();
			switch (scenario) {
				case 0 : platon.rotation(0, -beta, alpha);
								 break;
				// zoom moves by 1 per pass; when it reaches 21, dz becomes -1 and the shape
				// shrinks until zoom goes below -120.
				case 1 : if ((zoom > 20) || (zoom < -120)) dz = -dz;
								 zoom += dz;
								 if (dz > 0) platon.agrandir();
								 else platon.retrecir();
								 break;
				case 2 : fact = platon.lireEchelle();
								 // The translation is divided by the Polyedre's scale so the shape
								 // moves tx screen pixels per pass.
								 if (Math.abs(ox) > dim.width/2.0) tx = -tx;
								 if (Math.abs(oy) > dim.height/2.0) ty = -ty;
								 platon.translationY(tx/fact);
								 platon.translationZ(-ty/fact);
								 ox += tx;
								 oy += ty;
								 break;
				// Starting from .3 in steps of .01, kt rises to about .5, turns back, and falls to
				// about .002.
				case 3 : if ((kt >= .499) || (kt <= .002)) dkt = -dkt;
								 kt += dkt;
								 platon.modifieTroncature(kt);
								 break;
				case 4 : if ((ke > 3) || (ke < .5)) dke = -dke;
								 ke += dke;
								 platon.modifieEtoile(ke);
								 break;
				case 5 : if ((kl >= .95) || (kl <= .5)) dkl = -dkl;
								 kl += dkl;
								 platon.modifieKL(kl);
								 break;
				case 6 : platon.modifieLumiere(alphaL, betaL);
								 break;
				case 7 : if ((kx >= .5) || (kx <= 0)) dkx = -dkx;
								 kx += dkx;
								 platon.modifieKX(kx);
								 break;
				// nbf counts from 1 up to nbfMax and back down to 0, then starts again.
				case 8 : if ((nbf == nbfMax) || (nbf == 0)) dnbf = -dnbf;
								 nbf += dnbf;
								 platon.modifieNBF(nbf);
								 break;
				}

			long tps = System.currentTimeMillis();
			long reste = speed - (tps - temps);
			if (reste > 0) {
				try {
					Thread.sleep(reste);
					}
				catch (Exception e) {}
				}

			repaint();
			}
		}

	public void paint(Graphics g) {
		super.paint(g);
		// The size is read here on each paint, so later mouse events use the current panel size.
		dim = getSize();
		g.setColor(couleurFond);
		g.fillRect(0, 0, dim.width, dim.height);
		platon.dessinePolyedre(g, dim);
		g.setColor(Color.WHITE);
		g.drawString(verif, 10, 20);
		ecran=g;
		}

	public void mousePressed(MouseEvent evt) {
		stop();
		animation = false;
		requestFocus();
		// Coordinates are measured from the centre of the panel.
		xSourisOld = (double)evt.getX() - (double)(dim.width)/2;
		ySourisOld = (double)evt.getY() - (double)(dim.height)/2;
		}

	@Override public void mouseEntered(MouseEvent evt) {}

	@Override public void mouseExited(MouseEvent evt) {}

	public void mouseReleased(MouseEvent evt) {
		if (animation) start();
		}

	@Override public void mouseClicked(MouseEvent evt) {}

	public void mouseDragged(MouseEvent evt) {
		xSouris = (double)evt.getX() - (double)(dim.width)/2;
		ySouris = (double)evt.getY() - (double)(dim.height)/2;

		double r;
		switch (scenario) {
			// r is the larger half-size; on a 500-pixel panel a 50-pixel drag gives atan2(50,
			// 250), about 0.197 rad.
			case 0 : r = Math.max((double)(dim.width)/2, (double)(dim.height)/2);
							 double dx = (xSouris - xSourisOld);
							 double dy = (ySouris - ySourisOld);
							 alpha = Math.atan2(dx, r);
							 beta = Math.atan2(dy, r);
							 platon.rotation(0.,- beta, alpha);
							 break;
			case 1 : if ((zoom > 20) || (zoom < -120)) dz = -dz;
							 zoom += dz;
							 if (dz > 0) platon.agrandir();
							 else platon.retrecir();
							 break;
			case 2 : fact = platon.lireEchelle();
							 tx = xSouris - xSourisOld;
							 ty = ySouris - ySourisOld;
							 ox += tx;
							 oy += ty;
							 platon.translationY(tx/fact);
							 platon.translationZ(-ty/fact);
							 break;
			case 6 : r = Math.max((double)(dim.width)/2, (double)(dim.height)/2);
							 // The light angles use the absolute pointer position from the centre,
							 // not the change since the last event.
							 alphaL = Math.atan2(xSouris, r);
							 betaL = Math.atan2(ySouris, r);
							 platon.modifieLumiere(alphaL, betaL);
							 break;
			// This case only updates the upper bound that the nbf animation uses.
			case 8 : nbfMax = platon.lireNBF();
							 break;
			default: break;
			}
		repaint();
		// Saved after the scenario step, so the next drag measures only the movement since this
		// event.
		xSourisOld = xSouris;
		ySourisOld = ySouris;
		animation = true;
		}

	@Override public void mouseMoved(MouseEvent evt) {}

	 public void modifieStyle(String s) {
		oldStyle = s;
		platon.modifieStyle(s);
		repaint();
		}

	public void modifiePolyedre(int no){
		 platon.modifiePolyedre(no);
		 nbfMax = platon.lireNBF();
		 nbf = 0;
		 dnbf = -1;
		 repaint();
		 }

	public void modifieAngleDepartX(double a) {
		platon.modifieAngleDepartX(a);
		repaint();
		}

	public void modifieAngleDepartY(double a) {
		platon.modifieAngleDepartY(a);
		repaint();
		}

	public void modifieAngleDepartZ(double a) {
		platon.modifieAngleDepartZ(a);
		repaint();
		}

	public void modifieEchelle(int e) {
		platon.modifieEchelle(e);
		repaint();
		}

	public void modifieTranslationX(int dx) {
		// Turns an absolute slider value into a relative move: from posX 10 to 25, the shape moves
		// by 15.
		platon.translationXabs(dx - posX);
		posX = dx;
		repaint();
		}

	public void modifieTranslationY(int dy) {
		platon.translationYabs(dy - posY);
		posY = dy;
		repaint();
		}

	public void modifieScenario(int no) {
		scenario = no;
		// Scenarios 3 and 4 save the current operations; any other scenario restores the saved
		// ones.
		if ((scenario != 3) && (scenario != 4)) {
			platon.modifieOperations(oldOperations);
			}
		else {
			oldOperations = platon.lireOperations();
			}

		nbfMax = platon.lireNBF();
		nbf = 0;
		dnbf = -1;
		// The face count is reset to its maximum, so each new scenario starts from the full
		// polyhedron.
		platon.modifieNBF(nbfMax);

		kx = 0.;
		platon.modifieKX(kx);

		if (scenario != 8) {
			speed = oldSpeed;
			}
		else speed = 50 * oldSpeed;

		if (scenario == 5) {
			// Scenario 5 forces style "L" without changing oldStyle, so leaving it brings back the
			// user's style.
			platon.modifieStyle("L");
			}
		else {
			platon.modifieStyle(oldStyle);
			}
		}

	public void modifieOperation(int no) {
		platon.modifieOperation(no);
		repaint();
		}

	public void modifieCouleur(int r, int v, int b) {
		// This colour mode and the other three below it turn off the multicolour, texture and
		// alternation flags they do not use.
		platon.modifieCouleur(r, v, b);
		platon.modifieMulticolore(false);
		platon.modifieAvecTexture(false);
		platon.modifieAlternance(false);
		repaint();
		}

	public void modifieMulticolore() {
		platon.modifieMulticolore(true);
		platon.modifieAvecTexture(false);
		platon.modifieAlternance(false);
		repaint();
		}

	public void modifieNoTexture(int no) {
		platon.modifieNoTexture(no);
		platon.modifieMulticolore(false);
		platon.modifieAvecTexture(true);
		platon.modifieAlternance(false);
		repaint();
		}

	public void modifieAlternanceTexture() {
		platon.modifieMulticolore(false);
		platon.modifieAvecTexture(true);
		platon.modifieAlternance(true);
		repaint();
		}

	public void modifieAlternanceCouleur(int no) {
		platon.modifieMulticolore(false);
		platon.modifieAvecTexture(false);
		platon.modifieAlternance(true);
		platon.modifieTableAlternance(no);
		repaint();
		}

	public void modifieCouleurFond(Color c) {
		couleurFond = c;
		// The line colour is set to contrast with the background: black on white, white on any
		// other colour.
		if (c.equals(Color.WHITE)) platon.modifieCouleurTrait(Color.BLACK);
		else platon.modifieCouleurTrait(Color.WHITE);
		repaint();
		}

	public void modifieFocale(double fo) {
		platon.modifieFocale(fo);
		repaint();
		}

	public void modifieSeparation(double se) {
		platon.modifieSeparation(se);
		repaint();
		}

	public void modifieKL(double c1, double c2) {
		platon.modifieKL(c1, c2);
		repaint();
		}

	public void modifieKT(double co) {
		platon.modifieTroncature(co);
		repaint();
		}

	public void modifieKE(double co) {
		platon.modifieEtoile(co);
		repaint();
		}

	public void modifieKX(double co) {
		platon.modifieKX(co);
		repaint();
		}

	public void modifieNBF(int no) {
		platon.modifieNBF(no);
		repaint();
		}

	public void modifieVraieGrandeur(boolean vg) {
		platon.modifieVraieGrandeur(vg);
		repaint();
		}

	public void modifieLumiere(double i, double j) {
		platon.modifieLumiere(i, j);
		repaint();
		}

	public int lireNbMax() {
		return platon.lireNBF();
		}

	public String lireEps() {
		// The normal paint() is drawn into an EPS graphics context, and its string form is
		// returned as the EPS text.
		Graphics2D g = new EpsGraphics2D("Demo");
		paint( g );
		return g.toString();
		}

	public String lireTex() {
		String s = "";
			try {
				// The drawing between the start and end calls is collected as TeX; if any step
				// throws, an empty string is returned.
				platon.convertirTexDebut();
				dim = getSize();
				platon.dessinePolyedre(ecran, dim);
				s = platon.convertirTexFin();
				}
			catch (Exception e) {}

		return s;
		}

	@Override public void keyPressed(KeyEvent evt) {
		char ch = evt.getKeyChar();
		switch (ch) {
				case '+' : platon.agrandir(); break;
				case '-' : platon.retrecir(); break;
				// 'e' and 'f' change the star factor by .1 each; no bound is checked here.
				case 'e' : ke += .1; platon.modifieEtoile(ke); break;
				case 'f' : ke -= .1; platon.modifieEtoile(ke); break;
				case 'p' : platon.modifieKX(.2); break;
				// Resets only the panel's own fields; the Polyedre keeps its current state until
				// new values are sent to it.
				case 'r' : valeursParDefaut(); break;
				// Takes one step of the same back-and-forth truncation as scenario 3.
				case 't' : if ((kt >= .499) || (kt <= .001)) dkt = -dkt;
							 kt += dkt;
							 platon.modifieTroncature(kt);
							 break;
				case 'v' : vraieGrandeur = vraieGrandeur ? false : true;
							 platon.modifieVraieGrandeur(vraieGrandeur);
							 break;
				// Each key press rotates the shape by π/90, which is 2 degrees, around the named
				// axis.
				case 'x' : platon.rotation(Math.PI/90, 0.,0.); break;
				case 'y' : platon.rotation(0.,Math.PI/90, 0.); break;
				case 'z' : platon.rotation(0.,0.,Math.PI/90); break;
				}
			repaint();
		}

	public void keyReleased(KeyEvent evt) {}

	public void keyTyped(KeyEvent evt) {}

	}
