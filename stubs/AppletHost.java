/*
 * Remplaçant de l'environnement d'applet d'un navigateur, qui ne fait pas partie de PolyLab :
 * aucun ne peut être installé ici. Il crée l'applet dont la classe est donnée en argument, lui
 * donne pour base de code le dossier des textures (target/classes, ou le dossier donné en
 * second argument), appelle init() puis start() et la montre dans une fenêtre de 660x660.
 *
 * java -cp target/classes:/usr/share/java/net.sourceforge.jlibeps.jar stubs/AppletHost.java GeodeApplet
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {
	private URL baseDeCode;

	AppletHost(URL base) {
		baseDeCode = base;
	}

	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		File dossier = new File(args.length > 1 ? args[1] : "target/classes");
		applet.setStub(new AppletHost(dossier.getAbsoluteFile().toURI().toURL()));
		// Comme un navigateur, la taille de la page est donnée avant init(), qui la lit.
		applet.setSize(660, 660);
		applet.init();
		applet.start();

		JFrame fenetre = new JFrame(args[0]);
		fenetre.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		fenetre.getContentPane().add(applet);
		fenetre.setSize(660, 660);
		fenetre.setVisible(true);
	}

	public URL getCodeBase() {
		return baseDeCode;
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	// Le reste n'est pas utilisé par init() et ne fait rien.
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return null; }
	public String getParameter(String nom) { return null; }
	public void appletResize(int largeur, int hauteur) {}
	public AudioClip getAudioClip(URL url) { return null; }
	public Applet getApplet(String nom) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String cible) {}
	public void showStatus(String etat) {}
	public void setStream(String cle, InputStream flux) {}
	public InputStream getStream(String cle) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
