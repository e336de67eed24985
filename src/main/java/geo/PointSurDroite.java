package geo;

// point que l'on tire le long d'une droite
public class PointSurDroite extends Pt {
	Droite d;
	public PointSurDroite(double x, double y, Droite d) {
		super(x, y);
		this.d = d;
	}
	// pied de la perpendiculaire a d menee de la souris
	public void bouge(int X, int Y, Repere R) {
		if (!deplace) return;
		double u = R.x(X), v = R.y(Y);
		double k = (d.a*u+d.b*v+d.c)/(d.a*d.a+d.b*d.b);
		MAJ(u-k*d.a, v-k*d.b);
	}
}
