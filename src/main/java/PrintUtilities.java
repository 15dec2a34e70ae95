import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Imprime un composant sur l'imprimante choisie dans le dialogue
 * d'impression standard. Le composant tient sur une seule page.
 */
public class PrintUtilities implements Printable {
	private Component composant;
	
	public static void printComponent(Component c) {
		new PrintUtilities(c).imprimer();
	}
	
	public PrintUtilities(Component c) {
		composant = c;
	}
	
	/**
	 * Un dialogue annulé n'imprime rien. Une erreur d'impression est écrite sur la sortie
	 * standard.
	 */
	public void imprimer() {
		PrinterJob travail = PrinterJob.getPrinterJob();
		travail.setPrintable(this);
		if (travail.printDialog()) {
			try {
				travail.print();
			}
			catch (PrinterException e) {
				System.out.println(e);
			}
		}
	}
	
	/**
	 * Dessine le composant sur la page 0, décalé dans la zone imprimable de la page.
	 */
	public int print(Graphics g, PageFormat format, int noPage) {
		if (noPage > 0) {
			return NO_SUCH_PAGE;
		}
		Graphics2D g2d = (Graphics2D) g;
		g2d.translate(format.getImageableX(), format.getImageableY());
		composant.paint(g2d);
		return PAGE_EXISTS;
	}
}
