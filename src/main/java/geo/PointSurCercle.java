package geo;

// point que l'on tire autour d'un cercle
public class PointSurCercle extends Pt {
	public double a; // angle en radians
	Cercle c;
	public PointSurCercle(double a, Cercle c) {
		super(0, 0);
		this.c = c;
		place(a);
	}
	void place(double a) {
		this.a = a;
		MAJ(c.centre.x+c.rayon*Math.cos(a), c.centre.y+c.rayon*Math.sin(a));
	}
	// angle de la souris vu du centre, dans ]-pi, pi]
	public void bouge(int X, int Y, Repere R) {
		if (deplace) place(Math.atan2(R.y(Y)-c.centre.y, R.x(X)-c.centre.x));
	}
}
