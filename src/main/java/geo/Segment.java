/*
 * Holds two points by reference and draws the line between them in pixels, with its label at the
 * midpoint.
 */
package geo;

import java.awt.Graphics;

public class Segment {
	Pt A, B;
	public Segment(Pt A, Pt B) {
		MAJ(A, B);
	}
	public void MAJ(Pt A, Pt B) {
		this.A = A; this.B = B;
	}
	// segment AB, nom au milieu
	public void trace(String nom, Repere R, Graphics g) {
		g.drawLine(R.X(A.x), R.Y(A.y), R.X(B.x), R.Y(B.y));
		g.drawString(nom, R.X((A.x+B.x)/2), R.Y((A.y+B.y)/2));
	}
}
