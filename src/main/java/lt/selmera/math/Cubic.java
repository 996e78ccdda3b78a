package lt.selmera.math;

/**
 * One spline segment: the cubic a + b*u + c*u^2 + d*u^3 for u in 0..1.
 */
class Cubic {

	private final double a, b, c, d;

	Cubic(double a, double b, double c, double d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	double eval(double u) {
		return ((d * u + c) * u + b) * u + a;
	}
}
