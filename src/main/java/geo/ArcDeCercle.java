package geo;

import java.awt.Graphics;

// arc de centre (xc, yc) et de rayon r, de l'angle debut sur angle radians (positif : sens direct)
public class ArcDeCercle {
	double xc, yc, r, debut, angle;
	public ArcDeCercle(double xc, double yc, double r, double debut, double angle) {
		MAJ(xc, yc, r, debut, angle);
	}
	public void MAJ(double xc, double yc, double r, double debut, double angle) {
		this.xc = xc; this.yc = yc; this.r = r;
		this.debut = debut; this.angle = angle;
	}
	public void trace(String nom, Repere R, Graphics g) {
		trace(false, nom, R, g);
	}
	// secteur plein si plein, l'arc seul sinon
	public void trace(boolean plein, String nom, Repere R, Graphics g) {
		int X = R.X(xc-r), Y = R.Y(yc+r), L = R.X(xc+r)-X, H = R.Y(yc-r)-Y;
		int d = (int)Math.round(Math.toDegrees(debut)), s = (int)Math.round(Math.toDegrees(angle));
		if (plein) g.fillArc(X, Y, L, H, d, s);
		else g.drawArc(X, Y, L, H, d, s);
		double m = debut+angle/2; // nom au milieu de l'arc
		g.drawString(nom, R.X(xc+r*Math.cos(m)), R.Y(yc+r*Math.sin(m)));
	}
}
