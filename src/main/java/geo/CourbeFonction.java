package geo;

import java.awt.Graphics;

// graphe d'une fonction
public class CourbeFonction {
	Fonction f;
	public CourbeFonction(Fonction f) {
		this.f = f;
	}
	// colonne par colonne sur la largeur du panneau, en joignant les points voisins ou f est definie
	public void trace(String nom, Repere R, Graphics g) {
		boolean dp = false; // f definie a la colonne precedente
		int Yp = 0;
		for (int X = 0; X <= R.XMAX; X++) {
			double x = R.x(X);
			boolean d = f.defini(x);
			int Y = d ? R.Y(f.Image(x)) : 0;
			if (d && dp) g.drawLine(X-1, Yp, X, Y);
			if (d && X == R.XMAX-60) g.drawString(nom, X, Y-5); // nom pres du bord droit
			dp = d; Yp = Y;
		}
	}
}
