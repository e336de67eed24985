/*
 * Shows an interactive unit-circle figure in an AWT panel. The user drags M around the circle, J
 * to set the unit, and O1 or O2 along the x axis to move the origins of the sine and cosine
 * graphs. Two buttons switch each graph on or off. Mouse handlers record which point is held and
 * track how many full turns M has made, then call repaint. paint builds every figure on first use,
 * recomputes all derived points from M, draws into an off-screen image, and then copies that image
 * to the screen.
 */
import geo.ArcDeCercle;
import geo.Cercle;
import geo.CourbeFonction;
import geo.Droite;
import geo.Fonction;
import geo.PointSurCercle;
import geo.PointSurDroite;
import geo.Pt;
import geo.Repere;
import geo.Segment;

import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;

public class sincos extends Panel implements MouseListener, MouseMotionListener, ActionListener {
	static final long serialVersionUID = 220925L;
	/**
	 * Off-screen buffer and its Graphics, kept in static fields and shared by every paint.
	 */
	static Image img;
	static Graphics g;
	static Repere R, R1, R2;
	static Pt O,   // centre du cercle
	          S,   // .(0, Rsin(a))
	          I,   // .(1, 0)
	          K,   // .(-1, 0)
	          L,   // .(0, -1)
	          N1,  // .(a, 0) abscisse de y = sin(x)
	          P1,  // =.(a, Rsin(a))
	          Q,   // Rcos(a+pi/2, Rsin(a+pi/2)) 
	          C,   // .(cos(a), 0)
	          C2,  // .(0, Rcos(a))
	          N2,  // .(a, 0) abscisse de y = cos(x)
	          P2;  // .(a, Rcos(a))
	static PointSurDroite J,
						  O1,
						  O2;
	static Cercle Ce;
	static ArcDeCercle IM,       // parametre du cercle
					   CC2;
	static Droite xpx, ypy; // axes du repere
	static PointSurCercle M;
	static Segment OM,       // a
				   CM, SM,   // sin(a)
				   OQ,       // R
				   QC2,
				   SP1, C2P2,
				   O1N1,	// abscisse de y = sin(x)
				   O2N2,	// abscisse de y = cos(x) 
				   N1P1,    // ordonnees de y = sin(x)
				   N2P2,    // ordonnees de y = cos(x)
				   OC, OC2;
	static CourbeFonction cfs, cfc;
	static sin fs;
	static cos fc;
	/**
	 * Full turns made by M, counted in mouseDragged; the graphs use M.a+2π·Nperiodes so they can
	 * run past one period.
	 */
	int Nperiodes = 0;
	/**
	 * M's angle at the previous drag event, used to spot when the angle wraps around.
	 */
	double ap = 1;
	int X, Y;
	int Xret, Yret;
	double pis2 = Math.PI/2;
	double pi3s2 = 3*Math.PI/2;
	double pi2 = 2*Math.PI; 
	Button affsin,
		   affcos;
	boolean baffsin = false,
	        baffcos = false;
	int gw, gh;	   
	public sincos() {
		setBackground(Color.WHITE);
		addMouseMotionListener(this);  
	    addMouseListener(this); 
		add(affsin = new Button("sin")); 
		affsin.addActionListener(this);
		add(affcos = new Button("cos")); 
		affcos.addActionListener(this);
		Nperiodes = 0;
	}
	  
	/**
	 * Overridden so AWT does not clear the panel first; paint fills the whole buffer itself, which
	 * avoids flicker.
	 */
	@Override
	public void update(Graphics g) {
	    paint(g);
	}
	/**
	 * Floors rather than rounds, e.g. 1.239 gives 1.23 and -1.231 gives -1.24.
	 */
	private double arrondi(double a) { // arrondi au centieme inferieur
		return 0.01*Math.floor(100*a);
	}
	@Override
	public void paint(Graphics gr) {
		// Rebuilds the off-screen buffer and every figure on the first paint and whenever the
		// panel is resized. Resizing therefore puts M, J, O1 and O2 back at their starting
		// positions, and the count of periods back to zero.
		if ((img == null) || (gw != getSize().width) || (gh != getSize().height)) {
			gw = getSize().width; gh = getSize().height;
			img = createImage(gw, gh);
			g = img.getGraphics();
			g.setFont(new Font("Arial", Font.PLAIN, 10));
			// With gh = 300 the origin sits at pixel (150, 150) and one unit is 130 pixels.
			R = new Repere(gh/2, gh/2, gw, gh, gh/2-20, gh/2-20);
			O = new Pt(0, 0);
			xpx = new Droite(0, 1, 0); // y = 0
			ypy = new Droite(1, 0, 0); // x = 0
			// O1 and O2 both start at x = 3, so the sine and cosine frames share an origin until
			// one of them is dragged.
			O1 = new PointSurDroite(3, 0, xpx);
			O2 = new PointSurDroite(3, 0, xpx);
			I = new Pt(1, 0);
			J = new PointSurDroite(0, 1, ypy);
			K = new Pt(-1, 0);
			L = new Pt(0, -1);
			R1 = new Repere(R.X(O1.x), R.Y(O1.y), gw, gh, R.unitex, R.unitey); // y = sin(x)
			R2 = new Repere(R.X(O2.x), R.Y(O2.y), gw, gh, R.unitex, R.unitey); // y = cos(x)
			Ce = new Cercle(O, 1);
			M = new PointSurCercle(1, Ce);
			Nperiodes = 0; ap = M.a; // M repart sans periode parcourue
			C = new Pt(M.x, 0);
			S = new Pt(0, M.y);
			// Q is M turned a quarter turn, so its y equals cos(a); QC2 carries that height to the
			// y axis at C2.
			Q = new Pt(-M.y, M.x);
			C2 = new Pt(0, M.x);
			// These first positions are replaced on every paint by ones built from the accumulated
			// angle.
			N1 = new Pt(O1.x+1, 0);
			P1 = new Pt(O1.x+1, M.y);
			N2 = new Pt(O1.x+1, 0);
			P2 = new Pt(O1.x+1, M.x);
			OM = new Segment(O, M);
			CM = new Segment(C, M);
			SM = new Segment(S, M);
			OQ = new Segment(O, Q);
			QC2 = new Segment(Q, C2);
			SP1 = new Segment(S, P1);
			C2P2 = new Segment(C2, P2);
			O1N1 = new Segment(O1, N1);
			O2N2 = new Segment(O2, N2);
			N1P1 = new Segment(N1, P1);
			N2P2 = new Segment(N2, P2);
			OC = new Segment(O, C);
			OC2 = new Segment(O, C2);
			CC2 = new ArcDeCercle(0, 0, M.x, 0, pis2);
			ypy = new Droite(1, 0, -O.x);
			IM = new ArcDeCercle(0, 0, 1, 0, 1);
			fs = new sin();
			fc = new cos();
			cfs = new CourbeFonction(fs);
			cfc = new CourbeFonction(fc);
		}
		g.setColor(this.getBackground());
		g.fillRect(0, 0, R.XMAX, R.YMAX);
// J regle l'unite des reperes
	    if (J.deplace) {
			// J's height above O sets the unit in pixels, and J is (0, 1) in the new unit; if J is
			// dragged to y <= 0 it is put back at (0, 1) instead.
			if (J.y>0) {
				// The distance in pixels between the origin and J becomes the new unit, e.g. Y0 =
				// 150 with J at pixel 50 gives 100.
				double unite = R.Y0-R.Y(J.y);
				R.MAJ(gh/2, gh/2, gw, gh, unite, unite); 
			}
			J.MAJ(0, 1);
		}
	    // R1 and R2 take R's unit and the pixel position of their origin point, so they are
	    // rebuilt when J or that point moves.
	    if (J.deplace || O1.deplace) R1.MAJ(R.X(O1.x), R.Y(O1.y), gw, gh, R.unitex, R.unitey);
	    if (J.deplace || O2.deplace) R2.MAJ(R.X(O2.x), R.Y(O2.y), gw, gh, R.unitex, R.unitey);
	    C.MAJ(M.x, 0);
		S.MAJ(0, M.y);
		Q.MAJ(-M.y, M.x);
		C2.MAJ(0, M.x);
		// With a = 1 and one turn counted this is 1+2π ≈ 7.28, so N1 and P1 lie about 7.28 units
		// to the right of O1.
		double absp2 = M.a+pi2*Nperiodes; // angle cumule sur les periodes parcourues
		IM.MAJ(0, 0, 1, 0, absp2);
		N1.MAJ(O1.x+absp2, 0);
		N2.MAJ(O2.x+absp2, 0);
		P1.MAJ(O1.x+absp2, M.y);
		P2.MAJ(O2.x+absp2, M.x);
		N1P1.MAJ(N1, P1);
		N2P2.MAJ(N2, P2);
		SP1.MAJ(S, P1);
		C2P2.MAJ(C2, P2);
		O1N1.MAJ(O1, N1);
		O2N2.MAJ(O2, N2);
		QC2.MAJ(Q, C2);
		OQ.MAJ(O, Q);
		OM.MAJ(O, M);
		CM.MAJ(C, M);
		SM.MAJ(S, M);
		OC.MAJ(O, C);
		OC2.MAJ(O, C2);
		// The arc keeps a positive radius |cos a| and starts at π when M.x < 0, so it still links
		// C on the x axis to C2 on the y axis.
		if (M.x>=0) CC2.MAJ(0, 0, M.x, 0, pis2);
		else CC2.MAJ(0, 0, -M.x, Math.PI, pis2);
// trace
		g.setColor(Color.BLACK);
		// Shows the last mouse position in R1's coordinates, rounded down to hundredths.
		g.drawString("("+Double.toString(arrondi(R1.x(X)))+", "+Double.toString(arrondi(R1.y(Y)))+")", 2, gh-20);
		g.setColor(Color.MAGENTA);
		R.trace(g);
		R1.trace(g);
		R2.trace(g);
		g.setColor(Color.RED);
		O.traceNom("O", R, g);
		O1.trace("O1", R, g);
		O2.trace("O2", R, g);
		J.trace("J", R, g);
		M.trace("M", R, g);
		g.setColor(Color.BLUE);
		Ce.trace("", R, g);
		I.traceNom("I", R, g);
		K.traceNom("K", R, g);
		L.traceNom("L", R, g);
		if (baffsin) {
// trace y = sin(x)
			g.setColor(Color.ORANGE);
			cfs.trace("y=sin(x)", R1, g);
			g.setColor(Color.BLACK);
			O1N1.trace("", R, g);
			N1.traceNom("N1", R, g);
			P1.trace("P1", R, g);
			g.setColor(Color.GRAY);
			N1P1.trace("", R, g);
			g.setColor(Color.CYAN);
			SP1.trace("", R, g);
		}
		if (baffcos) {			
// trace y = cos(x)
			g.setColor(Color.ORANGE);
			cfc.trace("y=cos(x)", R2, g);
			g.setColor(Color.GREEN);
			OM.trace("", R, g);
			OQ.trace("", R, g);
			C2P2.trace("", R, g);
			Q.traceNom("Q", R, g);
			C2.traceNom("C2", R, g);
			g.setColor(Color.BLACK);
			O2N2.trace("", R, g);
			N2.traceNom("N2", R, g);
			P2.trace("P2", R, g);
			g.setColor(Color.GRAY);
			QC2.trace("", R, g);
			g.setColor(Color.ORANGE);
			N2P2.trace("", R, g);
			CC2.trace("", R, g);
			OC.trace("", R, g);
			OC2.trace("", R, g);
		}
// trace en dernier les elements du cercle
		g.setColor(Color.GRAY);
		SM.trace("",R,g);
		CM.trace("",R,g);
		S.traceNom("S", R, g);
		C.traceNom("C", R, g);
		g.setColor(Color.BLACK);
		// IM is drawn last with the accumulated angle, so it stays on top of the other figures.
		IM.trace(false, "", R, g);
		gr.drawImage(img, 0, 0, this);
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		X = e.getX(); Y = e.getY();
		// Because || stops at the first true test, only the first point under the cursor is marked
		// as moving; the statement has an empty body, so only these assignments matter.
		if ((M.deplace = M.zone(X, Y, R))||
			(J.deplace = J.zone(X, Y, R))||
			((O1.deplace = O1.zone(X, Y, R))||
			 (O2.deplace = O2.zone(X, Y, R))));
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		X = e.getX(); Y = e.getY();
		M.bouge(X, Y, R);
		// The product is negative only when the angle changes sign. A change from above 2 counts
		// as a wrap-around rather than a pass through zero, e.g. ap = 3.1 to a = -3.1 adds one
		// turn, and -3.1 to 3.1 removes one; 0.1 to -0.1 changes nothing.
		if (((M.a*ap)<0)) {
			if (ap>2) Nperiodes++;
			else if (ap<-2) Nperiodes --;
		}
		ap = M.a;
		J.bouge(X, Y, R);
		O1.bouge(X, Y, R);
		O2.bouge(X, Y, R);
		this.repaint();
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {
		// Clears every flag so the next press starts again from nothing.
		O1.deplace = O2.deplace = J.deplace = M.deplace = false;
	}
	@Override
	public void mouseMoved(MouseEvent e) {
		X = e.getX(); Y = e.getY();
		// The null checks are needed because the mouse can move before the first paint has built
		// the points.
		if (M!=null&&M.zone(X, Y, R)||
			J!=null&&J.zone(X, Y, R)||
			O1!=null&&(O1.zone(X, Y, R))||
			O2!=null&&(O2.zone(X, Y, R))) setCursor(new Cursor(Cursor.HAND_CURSOR));
		else setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		this.repaint();

	}
	@Override
	public void mouseClicked(MouseEvent arg0) {
	}
	@Override
	public void mouseEntered(MouseEvent arg0) {
	}
	@Override
	public void mouseExited(MouseEvent arg0) {
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == affsin||e.getSource() == affcos) {
			// Each button flips only its own graph's flag, and repaint redraws with the new
			// setting.
			if (e.getSource() == affsin) baffsin=!baffsin; else baffcos = !baffcos;
			this.repaint();
		}
	}

	/**
	 * The frame is 800 by 300 pixels; the panel gets what is left after the window decorations.
	 */
	public static void main(String[] args) {
		int LARG  = 800;
		int HAUT = 300;
		sincos ui = new sincos();
		JFrame f = new JFrame("sincos");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.add(ui);
		f.setSize(LARG, HAUT);
		f.setVisible(true);
	}
	/**
	 * defini returns true for every x, so no part of the sine curve is left out; cos below does
	 * the same.
	 */
	protected class sin extends Fonction {
		@Override
		public boolean defini(double x) {
			return true;
		}
		@Override
		public double Image(double x) {
		    return Math.sin(x);
		}
	}
	protected class cos extends Fonction {
		@Override
		public boolean defini(double x) {
			return true;
		}
		@Override
		public double Image(double x) {
		    return Math.cos(x);
		}
	}
}
