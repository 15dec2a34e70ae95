import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Les applets lancées en programme (initFrame) : lancement, souris, clavier et scénarios.
 * Le répertoire de travail est target/classes, où sont les textures.
 */
public class PolyLabAppletTest {
	/** L'applet dans un cadre mis en page mais non affiché, comme le fait main. */
	private PolyLabApplet applet() {
		PolyLabApplet applet = new PolyLabApplet();
		applet.initFrame();
		JFrame cadre = new JFrame();
		cadre.getContentPane().add(applet);
		cadre.pack();
		return applet;
	}

	@After
	public void fermer() {
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
	}

	private static void souris(PolyLabPanel p, int type, int x, int y) {
		MouseEvent evt = new MouseEvent(p, type, 0, 0, x, y, 1, false);
		if (type == MouseEvent.MOUSE_PRESSED) p.mousePressed(evt);
		else if (type == MouseEvent.MOUSE_DRAGGED) p.mouseDragged(evt);
		else p.mouseReleased(evt);
	}

	private static void touche(PolyLabPanel p, char c) {
		p.keyPressed(new KeyEvent(p, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, c));
	}

	/** Glisse la souris sur le dessin et rend le dessin obtenu ; relâche, laisse l'animation
	 * tourner, puis l'arrête d'un clic. */
	private static int[] glisserPuisAnimer(PolyLabPanel p) throws InterruptedException {
		souris(p, MouseEvent.MOUSE_PRESSED, 250, 250);
		souris(p, MouseEvent.MOUSE_DRAGGED, 290, 270);
		int[] apresGlisser = Dessins.dessin(p);
		souris(p, MouseEvent.MOUSE_RELEASED, 290, 270);
		Thread.sleep(150);
		souris(p, MouseEvent.MOUSE_PRESSED, 290, 270);
		Thread.sleep(100);
		return apresGlisser;
	}

	@Test
	public void lancementsAutonomes() throws Exception {
		PolyLabApplet.main(new String[0]);
		verifieLancement(PolyLabApplet.class, "Tétraèdre", 4);
		GeodeApplet.main(new String[0]);
		verifieLancement(GeodeApplet.class, "Géode 2", 80);
	}

	/** La fenêtre ouverte par main tient l'applet, ses listes et le polyèdre dessiné. */
	private static void verifieLancement(Class<?> classe, String premier, int faces) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Frame fenetre = Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().get();
			assertEquals(classe, ((JFrame) fenetre).getContentPane().getComponent(0).getClass());
			PolyLabPanel p = Dessins.panneau(fenetre);
			JComboBox<?> liste = (JComboBox<?>) ((Container) p.getParent().getComponent(1)).getComponent(0);
			assertEquals(premier, liste.getItemAt(0));
			assertEquals(faces, p.lireNbMax());
			assertFalse(Arrays.stream(Dessins.dessin(p)).allMatch(c -> c == 0xff000000));
			fenetre.dispose();
		});
	}

	@Test
	public void sourisEtClavier() throws Exception {
		PolyLabApplet applet = applet();
		PolyLabPanel p = Dessins.panneau(applet);
		int[] depart = Dessins.dessin(p);
		int[] apresGlisser = glisserPuisAnimer(p);
		assertFalse("Un glisser ne tourne pas le polyèdre", Arrays.equals(depart, apresGlisser));
		int[] arrete = Dessins.dessin(p);
		Thread.sleep(100);
		assertArrayEquals("Un clic n'arrête pas l'animation", arrete, Dessins.dessin(p));
		for (char c : "+-efptxyz".toCharArray()) {
			Dessins.change("La touche " + c, p, () -> touche(p, c));
		}
		applet.modifieOperation("Tronqué");
		Dessins.change("La touche v", p, () -> touche(p, 'v'));
	}

	@Test
	public void scenarios() throws Exception {
		String[] noms = {"Rotation", "Zoom", "Translation", "Troncature", "Etoilage", "Perforation",
			"Eclairage", "Explosion", "Montage"};
		for (String nom : noms) {
			PolyLabApplet applet = applet();
			PolyLabPanel p = Dessins.panneau(applet);
			applet.modifieScenario(nom);
			int[] depart = Dessins.dessin(p);
			int[] apresGlisser = glisserPuisAnimer(p);
			int[] anime = Dessins.dessin(p);
			if (nom.equals("Eclairage")) {
				// La lampe suit la souris ; l'animation la garde où le glisser l'a mise.
				assertFalse(nom, Arrays.equals(depart, apresGlisser));
			} else {
				assertFalse(nom, Arrays.equals(apresGlisser, anime));
			}
			if (nom.equals("Montage")) {
				// Un glisser dans la seconde d'attente ne laisse tourner qu'un fil d'animation.
				souris(p, MouseEvent.MOUSE_DRAGGED, 300, 280);
				souris(p, MouseEvent.MOUSE_RELEASED, 300, 280);
				Thread.sleep(1500);
				assertEquals(1, Thread.getAllStackTraces().values().stream().filter(pile -> Arrays.stream(pile)
					.anyMatch(e -> e.getClassName().equals("PolyLabPanel") && e.getMethodName().equals("run"))).count());
				souris(p, MouseEvent.MOUSE_PRESSED, 300, 280);
			}
		}
	}
}
