import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

/**
 * Outils des tests : retrouver le panneau de dessin d'une fenêtre
 * et comparer ses dessins.
 */
class Dessins {

	static PolyLabPanel panneau(Component c) {
		if (c instanceof PolyLabPanel) {
			return (PolyLabPanel) c;
		}
		if (c instanceof Container) {
			for (Component fils : ((Container) c).getComponents()) {
				PolyLabPanel p = panneau(fils);
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	/** Pixels du panneau peint dans une image de sa taille. */
	static int[] dessin(PolyLabPanel p) {
		BufferedImage image = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		p.paint(g);
		g.dispose();
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	/** Vérifie que l'action change le dessin du panneau. */
	static void change(String quoi, PolyLabPanel p, Runnable action) {
		int[] avant = dessin(p);
		action.run();
		assertFalse(quoi + " ne change pas le dessin", Arrays.equals(avant, dessin(p)));
	}
}
