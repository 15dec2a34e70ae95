/*
 * Tests the PolyLab window by driving its controls directly and checking what its drawing panel
 * paints. Before each test a new frame is built, hidden, and its panel found through Dessins;
 * after each test the frame is disposed. Most checks use Dessins.change, which fails when an
 * action leaves the painted pixels the same. Other tests read the face-count spinner's bound,
 * write PNG and EPS files, print through PrintUtilities, read the TeX text, and run main in a
 * second JVM to check that the Quit item ends the program.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JRadioButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * La fenêtre PolyLab : ses contrôles, son menu Fichier et la conversion TeX.
 * La fenêtre est cachée après sa construction pour que seul le test dessine.
 */
public class PolyLabFrameTest {
	private PolyLabFrame fenetre;
	private PolyLabPanel panneau;

	@Before
	public void ouvrir() throws Exception {
		fenetre = new PolyLabFrame();
		fenetre.setVisible(false);
		// The empty task runs only after the events already queued on the Swing thread, so the
		// frame's setup is finished before the panel is looked up.
		SwingUtilities.invokeAndWait(() -> {});
		panneau = Dessins.panneau(fenetre);
	}

	@After
	public void fermer() {
		fenetre.dispose();
	}

	/**
	 * The bound is cast to Integer, so the spinner model must hold integers. The tests read it as
	 * the face count of the chosen polyhedron.
	 */
	private int maxFaces() {
		return (Integer) ((SpinnerNumberModel) fenetre.spnSpinnerNBF.getModel()).getMaximum();
	}

	@Test
	public void choixDuPolyedre() {
		fenetre.cmbComboNOM.setSelectedItem("Cube");
		assertEquals(6, maxFaces());
		fenetre.rbLabel1.setSelected(true);
		fenetre.cmbComboNOM1.setSelectedItem("Icosaèdre tronqué");
		assertEquals(32, maxFaces());
		// A prism with n sides has n + 2 faces, so 5 gives 7. An antiprism has 2n + 2, so 5 gives
		// 12.
		fenetre.rbLabel2.setSelected(true);
		fenetre.spnSpinnerPrisme.setValue(5);
		assertEquals(7, maxFaces());
		fenetre.rbLabel3.setSelected(true);
		fenetre.spnSpinnerAntiprisme.setValue(5);
		assertEquals(12, maxFaces());
		// The geode starts at 80 faces, which is 20 × 2². Level 3 gives 20 × 3² = 180.
		fenetre.rbLabel4.setSelected(true);
		assertEquals(80, maxFaces());
		Dessins.change("Géode 3", panneau, () -> fenetre.spnSpinnerGeode.setValue(3));
		assertEquals(180, maxFaces());
	}

	@Test
	public void stylesDeDessin() {
		Dessins.change("Opaque", panneau, () -> fenetre.rbRdButO.setSelected(true));
		Dessins.change("Fil de fer", panneau, () -> fenetre.rbRdButF.setSelected(true));
		Dessins.change("avec numéros", panneau, () -> fenetre.cbBoxN.setSelected(true));
		Dessins.change("da Vinci", panneau, () -> fenetre.rbRdButL.setSelected(true));
		Dessins.change("Coeff1", panneau, () -> fenetre.spnSpinnerCL.setValue(0.5));
		Dessins.change("Coeff2", panneau, () -> fenetre.spnSpinnerCLL.setValue(0.5));
		Dessins.change("Anaglyphique", panneau, () -> fenetre.rbRdButS.setSelected(true));
		Dessins.change("Focale", panneau, () -> fenetre.spnSpinnerFOC.setValue(0.5));
		Dessins.change("Séparation", panneau, () -> fenetre.spnSpinnerSEP.setValue(0.5));
		// Sans séparation, l'image bleue couvre exactement la rouge.
		fenetre.spnSpinnerSEP.setValue(0.0);
		// Red is bits 16 to 23 and blue is bits 0 to 7. With no separation, no pixel may have more
		// red than blue.
		assertTrue(Arrays.stream(Dessins.dessin(panneau)).noneMatch(c -> ((c >> 16) & 255) > (c & 255)));
		Dessins.change("Transparent", panneau, () -> fenetre.rbRdButT.setSelected(true));
		int[] transparent = Dessins.dessin(panneau);
		// String.valueOf builds the style at run time rather than from a literal. The panel must
		// compare styles by content for the drawing to match the radio button's.
		panneau.modifieStyle(String.valueOf('T'));
		assertArrayEquals("Style lu à l'exécution", transparent, Dessins.dessin(panneau));
		// Le style et le mode de couleur gardent chacun leurs réglages actifs.
		fenetre.rbRdButL.setSelected(true);
		// Each group keeps its own dependent control enabled. Choosing a colour mode must not
		// disable the style's coefficient, and changing the style must not disable btButCOM.
		fenetre.rbRdButMO.setSelected(true);
		assertTrue(fenetre.spnSpinnerCL.isEnabled());
		fenetre.rbRdButS.setSelected(true);
		assertTrue(fenetre.btButCOM.isEnabled());
	}

	@Test
	public void couleursApresMulticolore() {
		// Each mode is drawn once after Monochrome and once after Multicolore. The two drawings
		// must be equal, so the earlier mode leaves no trace.
		JRadioButton[] modes = {fenetre.rbRdButTU, fenetre.rbRdButTF, fenetre.rbRdButCT};
		for (JRadioButton mode : modes) {
			fenetre.rbRdButMO.setSelected(true);
			mode.setSelected(true);
			int[] attendu = Dessins.dessin(panneau);
			fenetre.rbRdButMU.setSelected(true);
			mode.setSelected(true);
			assertArrayEquals(mode.getText() + " après Multicolore", attendu, Dessins.dessin(panneau));
		}
		Dessins.change("Rouge/jaune", panneau, () -> fenetre.cmbComboCT.setSelectedItem("Rouge/jaune"));
		fenetre.rbRdButTU.setSelected(true);
		Dessins.change("Texture Ciel", panneau, () -> fenetre.cmbComboTU.setSelectedItem("Ciel"));
		panneau.modifieCouleurFond(Color.WHITE);
		int[] pixels = Dessins.dessin(panneau);
		// getRGB returns rows one after another, so width × 30 + 30 is the pixel at x = 30, y =
		// 30. With a white background it must be white.
		assertEquals(Color.WHITE.getRGB(), pixels[panneau.getWidth() * 30 + 30]);
		// Sans tables données, la table 2 est celle par défaut.
		new Polyedre(2).modifieTableAlternance(1);
	}

	@Test
	public void operations() {
		fenetre.cmbComboNOM.setSelectedItem("Cube");
		Dessins.change("faces tronquées", panneau, () -> fenetre.rbRdButFT.setSelected(true));
		Dessins.change("coefficient de troncature", panneau, () -> fenetre.spnSpinnerFT.setValue(0.2));
		Dessins.change("faces vidées", panneau, () -> fenetre.rbRdButFV.setSelected(true));
		Dessins.change("faces nouvelles", panneau, () -> fenetre.rbRdButFL.setSelected(true));
		Dessins.change("faces étoilées", panneau, () -> fenetre.rbRdButFE.setSelected(true));
		Dessins.change("coefficient d'étoilage", panneau, () -> fenetre.spnSpinnerFE.setValue(1.5));
		Dessins.change("polyèdre dual", panneau, () -> fenetre.rbRdButDUAL.setSelected(true));
		Dessins.change("faces normales", panneau, () -> fenetre.rbRdButFN.setSelected(true));
	}

	@Test
	public void reglagesDeLaVue() {
		Dessins.change("Rotation x", panneau, () -> fenetre.spnSpinnerRX.setValue(10));
		Dessins.change("Rotation y", panneau, () -> fenetre.spnSpinnerRY.setValue(10));
		Dessins.change("Rotation z", panneau, () -> fenetre.spnSpinnerRZ.setValue(10));
		Dessins.change("Translation x", panneau, () -> fenetre.spnSpinnerTX.setValue(20));
		Dessins.change("Translation y", panneau, () -> fenetre.spnSpinnerTY.setValue(20));
		Dessins.change("Azimuth", panneau, () -> fenetre.spnSpinnerAZ.setValue(90));
		Dessins.change("Elévation", panneau, () -> fenetre.spnSpinnerEL.setValue(90));
		// Azimuth 0 met la lampe sur l'axe z, où l'élévation ne la déplace plus.
		fenetre.spnSpinnerAZ.setValue(0);
		// At azimuth 0 the elevation spinner changes nothing, so the drawing before and after
		// setting it must be equal.
		int[] lampe = Dessins.dessin(panneau);
		fenetre.spnSpinnerEL.setValue(0);
		assertArrayEquals("Elévation à azimuth 0", lampe, Dessins.dessin(panneau));
		Dessins.change("Echelle", panneau, () -> fenetre.spnSpinnerECH.setValue(150));
		Dessins.change("Explosion", panneau, () -> fenetre.spnSpinnerEXP.setValue(0.3));
		// The face-count spinner is enabled only once "all faces" is cleared.
		fenetre.cbBoxTOUT.setSelected(false);
		assertTrue(fenetre.spnSpinnerNBF.isEnabled());
		Dessins.change("Nombre de faces", panneau, () -> fenetre.spnSpinnerNBF.setValue(1));
		// Truncated faces are chosen first, since the true-size check is tested on truncated
		// faces.
		fenetre.rbRdButFT.setSelected(true);
		Dessins.change("vraie grandeur", panneau, () -> fenetre.cbBoxVG.setSelected(true));
	}

	@Test
	public void enregistrerEnPng() throws Exception {
		File fichier = File.createTempFile("polylab", ".png");
		// The written PNG must have exactly the panel's width and height.
		fenetre.savePng(fichier.getPath());
		BufferedImage image = ImageIO.read(fichier);
		assertEquals(panneau.getWidth(), image.getWidth());
		assertEquals(panneau.getHeight(), image.getHeight());
		fichier.delete();
	}

	@Test
	public void sauverEnEps() throws Exception {
		File fichier = File.createTempFile("polylab", ".eps");
		fenetre.saveFile(fichier.getPath());
		// The bytes are decoded with the platform's default charset. The file must start with the
		// PostScript header and contain a fill operator.
		String eps = new String(Files.readAllBytes(fichier.toPath()));
		assertTrue(eps.startsWith("%!PS-Adobe"));
		assertTrue(eps.contains("fill"));
		fichier.delete();
	}

	@Test
	public void imprimerLaPageZero() {
		PageFormat format = new PageFormat();
		// The page is filled white first, so any pixel the component does not paint stays white.
		BufferedImage page = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, page.getWidth(), page.getHeight());
		PrintUtilities impression = new PrintUtilities(panneau);
		assertEquals(Printable.PAGE_EXISTS, impression.print(g, format, 0));
		// Only page 0 exists. Any higher page number returns NO_SUCH_PAGE.
		assertEquals(Printable.NO_SUCH_PAGE, impression.print(g, format, 1));
		int x = (int) format.getImageableX();
		int y = (int) format.getImageableY();
		// Drawing is shifted to the imageable origin, so the pixel two units above and left of it
		// stays white. The test expects black 30 units inside.
		assertEquals(Color.WHITE.getRGB(), page.getRGB(x - 2, y - 2));
		assertEquals(Color.BLACK.getRGB(), page.getRGB(x + 30, y + 30));
	}

	@Test
	public void conversionTex() {
		// The panel is painted before each lireTex call. After the switch to wire frame it is
		// painted again before the text is read.
		Dessins.dessin(panneau);
		String tex = panneau.lireTex();
		assertTrue(tex.startsWith("\\unitlength 1mm\n\\begin{picture}"));
		assertTrue(tex.contains("\\path("));
		assertTrue(tex.contains("{\\makebox(0,0)[bl]{z}}"));
		assertTrue(tex.endsWith("\\end{picture}\n"));
		// The first drawing has no \dottedline. After wire frame is chosen, \dottedline{1} must
		// appear.
		assertFalse(tex.contains("\\dottedline"));
		fenetre.rbRdButF.setSelected(true);
		Dessins.dessin(panneau);
		assertTrue(panneau.lireTex().contains("\\dottedline{1}"));
	}

	@Test
	public void quitter() throws Exception {
		// Surefire's test class path is used when set, else the JVM's own, so the child JVM loads
		// the same classes.
		String classes = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process programme = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, "PolyLabFrameTest")
			.inheritIO().start();
		// The child must end within 60 seconds and exit with status 0.
		assertTrue("Quitter ne termine pas le programme", programme.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, programme.exitValue());
	}

	/** Programme lancé par le test quitter : ouvre la fenêtre puis choisit Fichier > Quitter. */
	public static void main(String[] args) {
		PolyLabFrame.main(args);
		// The first listener of the Quit item is called directly with a null event. The program
		// must then end by itself.
		PolyLabFrame.thePolyLabFrame.quitterMenuItem.getActionListeners()[0].actionPerformed(null);
	}
}
