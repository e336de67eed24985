/*
 * Drives the window that sincos.main opens by calling its handlers directly on the event thread,
 * then checks static points, frames and pixels of sincos.img. Each test gets a fresh window from
 * ouvre, which ferme disposes afterwards. The souris and appuie helpers repaint after every event,
 * so each check runs after a fresh redraw.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// les taches du programme, a travers la fenetre que main ouvre (sous Xvfb)
public class SincosTest {
	JFrame f;
	sincos ui;

	// sur le fil des evenements, pour que les repaint du panneau ne se melent pas au test
	static void edt(Runnable a) throws Throwable {
		try {
			// invokeAndWait wraps anything the task throws in InvocationTargetException, so the
			// cause is rethrown and JUnit reports the assertion failure itself.
			EventQueue.invokeAndWait(a);
		} catch (InvocationTargetException e) { throw e.getCause(); }
	}
	@Before
	public void ouvre() throws Throwable {
		edt(() -> {
			sincos.main(null);
			Frame[] fs = Frame.getFrames();
			// The window main just opened is taken to be the last entry of Frame.getFrames().
			f = (JFrame)fs[fs.length-1];
			ui = (sincos)f.getContentPane().getComponent(0);
			// Laying out the frame first gives the panel its size before the first paint.
			f.validate();
			peint();
		});
	}
	@After
	public void ferme() throws Throwable {
		edt(() -> f.dispose());
	}
	void peint() {
		ui.paint(ui.getGraphics());
	}
	void souris(int id, int X, int Y) {
		// The handler is called directly instead of posting the event, so its effect is complete
		// before peint runs.
		MouseEvent e = new MouseEvent(ui, id, 0, 0, X, Y, 1, false);
		if (id == MouseEvent.MOUSE_PRESSED) ui.mousePressed(e);
		else if (id == MouseEvent.MOUSE_DRAGGED) ui.mouseDragged(e);
		else if (id == MouseEvent.MOUSE_RELEASED) ui.mouseReleased(e);
		else ui.mouseMoved(e);
		peint();
	}
	// tire de (X, Y) aux pixels donnes puis lache
	void tire(int X, int Y, int... XY) {
		souris(MouseEvent.MOUSE_PRESSED, X, Y);
		for (int i = 0; i < XY.length; i += 2) souris(MouseEvent.MOUSE_DRAGGED, XY[i], XY[i+1]);
		// XY must hold at least one X, Y pair, because the release happens at the last pair.
		souris(MouseEvent.MOUSE_RELEASED, XY[XY.length-2], XY[XY.length-1]);
	}
	int pixel(int X, int Y) {
		// Masking out the alpha byte lets values be compared as plain RGB.
		return ((BufferedImage)sincos.img).getRGB(X, Y) & 0xffffff;
	}
	// une couleur dans le carre de 3 pixels autour de (X, Y)
	boolean couleur(Color c, int X, int Y) {
		// Accepting any of the 9 neighbouring pixels absorbs rounding in Repere.X and Y, so (X, Y)
		// must lie at least 1 pixel inside the image.
		for (int i = -1; i <= 1; i++) for (int j = -1; j <= 1; j++) if (pixel(X+i, Y+j) == (c.getRGB() & 0xffffff)) return true;
		return false;
	}

	@Test
	public void demarre() throws Throwable {
		edt(() -> {
			assertEquals("sincos", f.getTitle());
			assertEquals(800, f.getWidth());
			assertEquals(300, f.getHeight());
			int[] c = surCercle(-2.5); // loin des noms
			assertTrue(couleur(Color.BLUE, c[0], c[1]));
			assertTrue(couleur(Color.MAGENTA, sincos.R.X0, 5));
			assertTrue(couleur(Color.MAGENTA, ui.getWidth()-5, sincos.R.Y0));
		});
	}
	int[] surCercle(double a) {
		// Pixel position of the unit-circle point at angle a; for example, a = 0 gives (R.X(1),
		// R.Y0).
		return new int[] {sincos.R.X(Math.cos(a)), sincos.R.Y(Math.sin(a))};
	}
	@Test
	public void tireM() throws Throwable {
		edt(() -> {
			int[] m = surCercle(1), a2 = surCercle(2), a3 = surCercle(3), b3 = surCercle(-3);
			tire(m[0], m[1], a2[0], a2[1]);
			// The tolerance covers the pixel rounding of the drag target.
			assertEquals(2, sincos.M.a, 0.01);
			assertEquals(Math.sin(sincos.M.a), sincos.S.y, 1e-9);
			assertEquals(Math.cos(sincos.M.a), sincos.C.x, 1e-9);
			// au-dela de l'axe des x negatifs : une periode de plus
			tire(a2[0], a2[1], a3[0], a3[1], b3[0], b3[1]);
			// atan2 jumps from near pi to -3 here, but N1 follows the unwrapped angle: -3 + 2*pi
			// is about 3.283.
			assertEquals(-3, sincos.M.a, 0.01);
			assertEquals(sincos.O1.x+sincos.M.a+2*Math.PI, sincos.N1.x, 1e-9);
			// et en revenant, une de moins
			tire(b3[0], b3[1], a3[0], a3[1]);
			assertEquals(sincos.O1.x+sincos.M.a, sincos.N1.x, 1e-9);
			// une fenetre d'autre taille remet M et le compte des periodes au depart
			tire(a3[0], a3[1], b3[0], b3[1]);
			// After the resize, M is back at angle 1 and N1 carries no extra period.
			f.setSize(800, 320);
			f.validate();
			peint();
			assertEquals(1, sincos.M.a, 0);
			assertEquals(sincos.O1.x+sincos.M.a, sincos.N1.x, 1e-9);
			// Pixel targets are recomputed because the frame R changed with the window size.
			m = surCercle(1); a2 = surCercle(2);
			tire(m[0], m[1], a2[0], a2[1]);
			assertEquals(sincos.O1.x+sincos.M.a, sincos.N1.x, 1e-9);
		});
	}
	@Test
	public void tireJ() throws Throwable {
		edt(() -> {
			int X0 = sincos.R.X0, Y0 = sincos.R.Y0;
			// J is dragged through a point 3 px off the y-axis, yet its x stays 0, and 100 px
			// above O becomes the unit of all three frames.
			tire(X0, sincos.R.Y(1), X0+3, Y0-60, X0, Y0-100);
			assertEquals(0, sincos.J.x, 0);
			for (geo.Repere R : new geo.Repere[] {sincos.R, sincos.R1, sincos.R2}) {
				assertEquals(100, R.unitex, 0);
				assertEquals(100, R.unitey, 0);
			}
			assertEquals(Y0-100, sincos.R.Y(sincos.J.y));
			peint(); // un autre trace ne change pas l'unite
			assertEquals(100, sincos.R.unitey, 0);
			// sous O : J revient en (0, 1)
			tire(X0, Y0-100, X0, Y0+20);
			assertEquals(0, sincos.J.x, 0);
			assertEquals(1, sincos.J.y, 0);
			assertEquals(100, sincos.R.unitey, 0);
		});
	}
	@Test
	public void tireO1O2() throws Throwable {
		edt(() -> {
			int X = sincos.R.X(sincos.O1.x), Y0 = sincos.R.Y0;
			// Dragging O1 down and to the right keeps it on the x-axis while R1's origin follows
			// its pixel column.
			tire(X, Y0, X+60, Y0+20);
			assertEquals(0, sincos.O1.y, 0);
			assertEquals(X+60, sincos.R1.X0);
			assertEquals(Y0, sincos.R1.Y0);
			assertEquals(X, sincos.R2.X0);
			// O2 started at the same pixel as O1, so once O1 has moved, a press at X grabs O2.
			tire(X, Y0, X-50, Y0-20);
			assertEquals(0, sincos.O2.y, 0);
			assertEquals(X-50, sincos.R2.X0);
			assertEquals(Y0, sincos.R2.Y0);
			assertEquals(X+60, sincos.R1.X0);
		});
	}
	boolean courbe(geo.Repere R, boolean sin) {
		int X = R.X(-1);
		// x is read back from the column so the expected curve height matches that column exactly.
		double x = R.x(X);
		return couleur(Color.ORANGE, X, R.Y(sin ? Math.sin(x) : Math.cos(x)));
	}
	void appuie(java.awt.Button b) {
		// The press is simulated with the button as source and its label as command.
		ui.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		peint();
	}
	@Test
	public void boutons() throws Throwable {
		edt(() -> {
			assertFalse(courbe(sincos.R1, true));
			appuie(ui.affsin);
			assertTrue(courbe(sincos.R1, true));
			assertFalse(courbe(sincos.R2, false));
			appuie(ui.affcos);
			assertTrue(courbe(sincos.R2, false));
			// A second press of each button hides its curve again.
			appuie(ui.affsin);
			appuie(ui.affcos);
			assertFalse(courbe(sincos.R1, true));
			assertFalse(courbe(sincos.R2, false));
		});
	}
	@Test
	public void survol() throws Throwable {
		edt(() -> {
			int[] m = surCercle(1);
			souris(MouseEvent.MOUSE_MOVED, m[0], m[1]);
			assertEquals(Cursor.HAND_CURSOR, ui.getCursor().getType());
			souris(MouseEvent.MOUSE_MOVED, ui.getWidth()-20, 40);
			assertEquals(Cursor.DEFAULT_CURSOR, ui.getCursor().getType());
		});
	}
}
