package net.fenvolix.utils;

/**
 * A pair of values, such as a placeholder key and its replacement.
 */
public class ObjectSet {

	private final Object a;
	private final Object b;

	/**
	 * Either value may be null; neither can change once the pair is made.
	 */
	public ObjectSet(Object a, Object b) {
		this.a = a;
		this.b = b;
	}

	public Object getA() {
		return a;
	}

	public Object getB() {
		return b;
	}
}
