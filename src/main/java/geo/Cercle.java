/*
 * Draws a circle from its centre point and radius as one full-turn ArcDeCercle in frame R.
 */
package geo;

import java.awt.Graphics;

public class Cercle {
	Pt centre;
	double rayon;
	public Cercle(Pt centre, double rayon) {
		this.centre = centre; this.rayon = rayon;
	}
	public void trace(String nom, Repere R, Graphics g) {
		new ArcDeCercle(centre.x, centre.y, rayon, 0, 2*Math.PI).trace(nom, R, g);
	}
}
