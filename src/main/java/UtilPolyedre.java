/**
 * Classe UtilPolyedre : calculs sur les vecteurs de l'espace,
 * communs a Polyedre et DefPolyedre.
 */
public class UtilPolyedre {

    /** Produit vectoriel de deux vecteurs.
     * @param u premier vecteur
     * @param v second vecteur
     * @return le vecteur u x v
     */
    public double[] vect(double[] u, double[] v) {
	double[] w = new double[3];
	w[0] = u[1]*v[2] - u[2]*v[1];
	w[1] = u[2]*v[0] - u[0]*v[2];
	w[2] = u[0]*v[1] - u[1]*v[0];
	return w;
    }


    /** Produit scalaire de deux vecteurs.
     * @param u premier vecteur
     * @param v second vecteur
     * @return le produit scalaire u.v
     */
    public double scalaire(double[] u, double[] v) {
	return u[0]*v[0] + u[1]*v[1] + u[2]*v[2];
    }


    /** Angle entre deux vecteurs.
     * @param u premier vecteur
     * @param v second vecteur
     * @return l'angle en radians, de 0 a pi
     */
    public double angleEntreVecteurs(double[] u, double[] v) {
	double norme = Math.sqrt(scalaire(u,u) * scalaire(v,v));
	return Math.acos(Math.max(-1, Math.min(1, scalaire(u,v)/norme)));
    }

} // fin de la classe UtilPolyedre
