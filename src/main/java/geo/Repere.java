package geo;

import java.awt.Graphics;

// repere trace sur le panneau : origine (X0, Y0) et unites en pixels, y vers le haut
public class Repere {
	public int X0, Y0, XMAX, YMAX;
	public double unitex, unitey;
	public Repere(int X0, int Y0, int XMAX, int YMAX, double unitex, double unitey) {
		MAJ(X0, Y0, XMAX, YMAX, unitex, unitey);
	}
	public void MAJ(int X0, int Y0, int XMAX, int YMAX, double unitex, double unitey) {
		this.X0 = X0; this.Y0 = Y0;
		this.XMAX = XMAX; this.YMAX = YMAX;
		this.unitex = unitex; this.unitey = unitey;
	}
	public int X(double x) {
		return (int)Math.round(X0+x*unitex);
	}
	public int Y(double y) {
		return (int)Math.round(Y0-y*unitey);
	}
	public double x(int X) {
		return (X-X0)/unitex;
	}
	public double y(int Y) {
		return (Y0-Y)/unitey;
	}
	// axes sur tout le panneau, un trait a chaque unite
	public void trace(Graphics g) {
		g.drawLine(0, Y0, XMAX, Y0);
		g.drawLine(X0, 0, X0, YMAX);
		for (double i = Math.ceil(x(0)); X(i) <= XMAX; i++) g.drawLine(X(i), Y0-2, X(i), Y0+2);
		for (double j = Math.ceil(y(YMAX)); Y(j) >= 0; j++) g.drawLine(X0-2, Y(j), X0+2, Y(j));
	}
}
