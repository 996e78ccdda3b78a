package lt.selmera.math;

import java.util.HashMap;
import java.util.Map;

/**
 * Parses an arithmetic formula (numbers, variables, + - * / ^, unary minus and brackets, with the
 * usual precedence; ^ binds right to left and tighter than unary minus) into a tree whose nodes
 * read the current variable values when evaluated.
 */
public class FormulaParser extends AbstractFormulaParser {

	private static final long serialVersionUID = -5092784360271519406L;

	/**
	 * Root node of the parsed tree.
	 */
	AbstractNode rootNode;

	/**
	 * Current variable values; see {@link #setVariables(Double[])}.
	 */
	private Double[] values;

	/**
	 * Index into the values of each variable bound by {@link #setVariable(String, int)}.
	 */
	private Map<String, Integer> columns = new HashMap<String, Integer>();

	/**
	 * Formula being parsed and the parse position in it.
	 */
	private String expr;

	private int pos;

	/**
	 * Constructor of class.
	 * @param expr Arithmetic expression.
	 * @throws Exception In case the expression is not valid.
	 */
	public FormulaParser(String expr) throws Exception {
		nodeHash.put("+", new Add());
		nodeHash.put("-", new Subtract());
		nodeHash.put("*", new Multiply());
		nodeHash.put("/", new Divide());
		nodeHash.put("^", new Power());
		this.expr = expr;
		rootNode = parseSum();
		if (pos < expr.length()) {
			throw new Exception("Unexpected symbol at position " + pos + " in formula " + expr);
		}
	}

	/**
	 * Sets the variable values. A variable reads the value at its column, set by
	 * {@link #setVariable(String, int)}, or the first value when it has none.
	 * @param values Values.
	 */
	public void setVariables(Double[] values) {
		this.values = values;
	}

	/**
	 * Binds a variable to a column of the data model; it then reads the value at that index.
	 * @param name Name of the variable.
	 * @param column Column of the variable.
	 */
	public void setVariable(String name, int column) {
		columns.put(name, column);
	}

	@Override
	public void dispose() {
		rootNode = null;
		values = null;
		columns.clear();
		nodeHash.clear();
	}

	/**
	 * Checks if the next symbol is one of <code>symbols</code>. The formula holds no spaces:
	 * every one comes from LogicalTokenizer, which removes them.
	 */
	private boolean at(String symbols) {
		return pos < expr.length() && symbols.indexOf(expr.charAt(pos)) >= 0;
	}

	/**
	 * Reads the binary operator at the position and gives it <code>left</code> as its left child.
	 */
	private AbstractNode operator(AbstractNode left) {
		AbstractNode n = (AbstractNode) nodeHash.get(String.valueOf(expr.charAt(pos++))).clone();
		n.setLeft(left);
		return n;
	}

	private AbstractNode parseSum() throws Exception {
		AbstractNode node = parseProduct();
		while (at("+-")) {
			node = operator(node);
			node.setRight(parseProduct());
		}
		return node;
	}

	private AbstractNode parseProduct() throws Exception {
		AbstractNode node = parseUnary();
		while (at("*/")) {
			node = operator(node);
			node.setRight(parseUnary());
		}
		return node;
	}

	private AbstractNode parseUnary() throws Exception {
		if (at("-")) {
			pos++;
			AbstractNode n = new Negate();
			n.setRight(parseUnary());
			return n;
		}
		AbstractNode node = parsePrimary();
		if (at("^")) {
			node = operator(node);
			node.setRight(parseUnary());
		}
		return node;
	}

	private AbstractNode parsePrimary() throws Exception {
		if (at("(")) {
			pos++;
			AbstractNode node = parseSum();
			if (!at(")")) {
				throw new Exception("Missing right bracket at position " + pos + " in formula " + expr);
			}
			pos++;
			return node;
		}
		int start = pos;
		if (pos < expr.length() && Character.isLetter(expr.charAt(pos))) {
			while (pos < expr.length() && (Character.isLetterOrDigit(expr.charAt(pos)) || expr.charAt(pos) == '_')) {
				pos++;
			}
			return new Variable(expr.substring(start, pos));
		}
		while (pos < expr.length() && (Character.isDigit(expr.charAt(pos)) || expr.charAt(pos) == '.')) {
			pos++;
		}
		if (start == pos) {
			throw new Exception("Number, variable or bracket expected at position " + pos + " in formula " + expr);
		}
		// Throws NumberFormatException on text such as "1.2.3".
		return new Constant(Double.parseDouble(expr.substring(start, pos)));
	}

	class Variable extends AbstractNode {

		private static final long serialVersionUID = 1937764205402371590L;

		private final String name;

		Variable(String name) {
			this.name = name;
		}

		public Object clone() {
			return new Variable(name);
		}

		public Double eval() {
			Integer column = columns.get(name);
			return values[column == null ? 0 : column];
		}

	}

	static class Constant extends AbstractNode {

		private static final long serialVersionUID = 4811496338290151036L;

		private final Double value;

		Constant(Double value) {
			this.value = value;
		}

		public Object clone() {
			return new Constant(value);
		}

		public Double eval() {
			return value;
		}

	}

	static class Negate extends AbstractNode {

		private static final long serialVersionUID = -2314815532547380113L;

		public Object clone() {
			return new Negate();
		}

		public Double eval() {
			Double v = getRight().eval();
			return v == null ? null : -v;
		}

	}

	/**
	 * Binary arithmetic operation; a missing operand value gives a missing result.
	 */
	abstract static class Operation extends AbstractNode {

		private static final long serialVersionUID = 7705036655190858870L;

		public Double eval() {
			Double l = getLeft().eval();
			Double r = getRight().eval();
			return l == null || r == null ? null : apply(l, r);
		}

		abstract double apply(double l, double r);

	}

	static class Add extends Operation {

		private static final long serialVersionUID = 2896135014711578218L;

		public Object clone() {
			return new Add();
		}

		double apply(double l, double r) {
			return l + r;
		}

	}

	static class Subtract extends Operation {

		private static final long serialVersionUID = -6043358447035426601L;

		public Object clone() {
			return new Subtract();
		}

		double apply(double l, double r) {
			return l - r;
		}

	}

	static class Multiply extends Operation {

		private static final long serialVersionUID = 5572315062604987391L;

		public Object clone() {
			return new Multiply();
		}

		double apply(double l, double r) {
			return l * r;
		}

	}

	static class Divide extends Operation {

		private static final long serialVersionUID = -1873560208125773540L;

		public Object clone() {
			return new Divide();
		}

		double apply(double l, double r) {
			return l / r;
		}

	}

	static class Power extends Operation {

		private static final long serialVersionUID = 3360975004719716643L;

		public Object clone() {
			return new Power();
		}

		double apply(double l, double r) {
			return Math.pow(l, r);
		}

	}

}
