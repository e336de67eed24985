package geo;

import java.awt.Graphics;

// point du plan ; deplace et zone servent aux points que l'on tire a la souris
public class Pt {
	public double x, y;
	public boolean deplace; // en cours de deplacement
	public Pt(double x, double y) {
		MAJ(x, y);
	}
	public void MAJ(double x, double y) {
		this.x = x; this.y = y;
	}
	// le pixel (X, Y) est a moins de 5 pixels du point
	public boolean zone(int X, int Y, Repere R) {
		return Math.abs(X-R.X(x)) <= 5 && Math.abs(Y-R.Y(y)) <= 5;
	}
	public void traceNom(String nom, Repere R, Graphics g) {
		g.drawString(nom, R.X(x)+4, R.Y(y)-4);
	}
	// petit cercle et nom
	public void trace(String nom, Repere R, Graphics g) {
		g.drawOval(R.X(x)-3, R.Y(y)-3, 6, 6);
		traceNom(nom, R, g);
	}
}
