package geo;

// fonction numerique d'une variable reelle
public abstract class Fonction {
	public abstract boolean defini(double x); // x est dans le domaine
	public abstract double Image(double x);   // valeur en x
}
