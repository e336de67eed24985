/*
 * Checks the Repere pixel mapping after MAJ and projection onto an oblique line.
 */
package geo;

import static org.junit.Assert.*;

import org.junit.Test;

// les regles sur lesquelles reposent les taches
public class GeoTest {
	@Test
	public void repereApresMAJ() {
		Repere R = new Repere(0, 0, 10, 10, 1, 1);
		R.MAJ(100, 200, 800, 300, 50, 25);
		assertEquals(200, R.X(2));
		assertEquals(150, R.Y(2));
		assertEquals(2, R.x(200), 0);
		assertEquals(2, R.y(150), 0);
		// Y 225 is 25 px below Y0 200, so y = -25/25 = -1.
		assertEquals(-1, R.y(225), 0);
	}
	@Test
	public void projectionSurDroiteOblique() {
		Repere R = new Repere(0, 100, 200, 200, 10, 10);
		PointSurDroite p = new PointSurDroite(0, 2, new Droite(1, -1, 2)); // y = x + 2
		p.bouge(R.X(4), R.Y(0), R);
		assertEquals(2, p.y, 0); // immobile s'il n'est pas tire
		p.deplace = true;
		p.bouge(R.X(4), R.Y(0), R);
		// Mouse at (4, 0) on x - y + 2 = 0: k = (4 + 2)/2 = 3, giving (4 - 3, 0 + 3) = (1, 3).
		assertEquals(1, p.x, 1e-9);
		assertEquals(3, p.y, 1e-9);
	}
}
