import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Règle dont dépend le dessin : chaque face est orientée vers l'extérieur,
 * car la face avant ou arrière se lit sur sa normale.
 */
public class DefPolyedreTest {

	@Test
	public void facesOrienteesVersLExterieur() {
		String[] operations = {"normal", "tronqué", "nouveau", "vide", "dual"};
		for (int no = 1; no <= 48; no++) {
			if (no == 19) continue;
			for (int op = 0; op < operations.length; op++) {
				DefPolyedre d = new DefPolyedre(no, op == 1, op == 2, op == 3, false, op == 4, .3, 1.2, false);
				for (int f = 0; f < d.nbF; f++) {
					int[] face = d.F[f];
					double[] a = d.S[face[0]], b = d.S[face[1]], c = d.S[face[2]];
					double[] u = {b[0]-a[0], b[1]-a[1], b[2]-a[2]};
					double[] v = {c[0]-b[0], c[1]-b[1], c[2]-b[2]};
					assertTrue("polyèdre " + no + " " + operations[op] + ", face " + f,
						d.scalaire(d.vect(u, v), a) > 0);
				}
			}
		}
	}
}
