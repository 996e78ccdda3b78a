package lt.selmera.math;

import java.util.ArrayList;
import java.util.Stack;

import lt.selmera.chart.models.DataModel;
import lt.selmera.chart.util.DoubleComparator;

/**
 * This class is used as a set of different logical functions.
 * It contains various operations and functions which evaluates by boolean expressions.
 *
 */
public class LogicalParser extends AbstractFormulaParser {

	/**
	 * Inner node classes declare their own serialVersionUID values; this one covers the parser
	 * itself.
	 */
	private static final long serialVersionUID = 5260823303352856083L;

	/**
	 * Instance of a stack.
	 */
	protected Stack<String> stack;

	/**
	 * Variable holding the output. Every symbol, which is defined on the right
	 * side to be written in the <code>output</code>.
	 */
	private ArrayList<Object> output = new ArrayList<Object>();
	
	/**
	 * List of formula parsers to be saved
	 */
	private ArrayList<FormulaParser> formulas = new ArrayList<FormulaParser>();
	
	/**
	 * Root node of tree.
	 */
	private AbstractOperation rootNode;

	/**
	 * Constructor of class.
	 * @param expr Expression.
	 * @throws Exception In case the expression is not valid, e.g. not all brackets matches etc.
	 */
	public LogicalParser(String expr) throws Exception {
		// Initialize operators and symbols
		initOperators();
		// Parse the expression into reversed polish notation
		init(expr);
		// Create the binary tree out of it
		rootNode = createTree();
	}
	
	/**
	 * Creates a formula parser out of the arguments and sets it to an output list.
	 * 
	 * @param position Position at the output list.
	 * @param oper Operation to perform.
	 * @throws Exception If operation is not found.
	 */
	private void addFormula(int position, String oper) throws Exception {
		// The constructor throws when oper is not a valid arithmetic formula, and callers turn
		// that into their own message. The new parser inherits the data model so column variables
		// resolve the same way as in the parent.
		FormulaParser fp = new FormulaParser(oper);
		// When creating new formula parsers, they have to inherit data model
		// as well from parent
		fp.setDataModel(dataModel);
		// Only the parsed root node goes into the output list. The parser itself is kept in
		// formulas so eval(Double[]), setVariable and setDataModel can still reach it.
		output.set(position, fp.rootNode);
		formulas.add(fp);
	}
	
	/**
	 * Creates tree from the input list.
	 * <h3>Algorithm</h3> Algorithm operates as follows:
	 * <ol>
	 * <li>Go through whole <code>output</code> command by command.</li>
	 * <li>If current command is not a symbol, continue with the next one.</li>
	 * <li>If the symbol is "!" then it is executed on the previous command.
	 * The operation is unary, so only the right side expression is set.</li>
	 * <li>If the operation is binary, then we execute it on the two previous
	 * commands, which are replaced by the operation node.</li>
	 * <li>Boolean constants are replaced by their nodes, "null" by a null node.</li>
	 * <li>If we got expression, then this expression is put to
	 * <code>FormulaParser</code> and then evaluated.</li>
	 * <li>The passes are repeated while the previous pass modified the list
	 * and the list does not hold a single operation yet.</li>
	 * </ol>
	 * @return AbstractOperation Root node.
	 * @throws Exception In case the error in logical function occurs
	 * or it can't be evaluated successfully.
	 */
	@SuppressWarnings("unchecked")
	private AbstractOperation createTree() throws Exception 
	{
		// Builds the tree by reducing the postfix list in place. A pass counts as a change only
		// when it folds an operator or replaces a boolean constant. Turning sub-expressions into
		// formula nodes, or "null" into a Null node, does not count. If a pass changes nothing
		// before a single operation is left, the expression is rejected, so a lone arithmetic
		// expression such as "x" with no comparison fails.
		int index = 0;
		boolean changed = true;
		/** Repeat passes while the previous one changed the output and the tree is not complete **/
		while (changed && !(output.size() == 1 && output.get(0) instanceof AbstractOperation)) {
			index = 0;
			changed = false;
			while (index < output.size()) {
				boolean isString = (output.get(index) instanceof String);
				
				try {
					if (isString) {
						String c = (String) output.get(index);
						/** Performing operation on a single argument **/
						if (c.equals("!")) {
							// Entries in nodeHash are prototypes. Cloning gives each occurrence
							// its own node, so its children are not shared with another use of the
							// same operator.
							AbstractNode n = (AbstractNode) nodeHash.get(c).clone();
							// Negation is unary: only the item just before it becomes its right
							// child, and the node takes that item's slot. After index-- and the
							// index++ below, scanning resumes right after the new node.
							setRightSide(index, n, c);
							output.remove(index);
							output.set(index - 1, n);
							index--;
							if (index < 0) {
								index = 0;
							}
							changed = true;
						} else if (FormulaUtil.isLogOperator(c)) {
							// For a binary operator, the item before it is the right operand and
							// the one before that is the left. The operator is removed first so
							// that index - 1 still points at the right operand, and the left
							// operand's slot receives the node. For "a b &&" at index 2, the list
							// shrinks to one node at index 0.
							AbstractNode n = (AbstractNode) nodeHash.get(c).clone();
							setRightSide(index, n, c);
							setLeftSide(index, n, c);
							output.remove(index);
							output.remove(index - 1);
							output.set(index - 2, n);
							index -= 2;
							if (index < 0) {
								index = 0;
							}
							changed = true;
						} else if (FormulaUtil.isBoolean(c)) {
							AbstractNode n = (AbstractNode) nodeHash.get(c).clone();
							output.set(index, n);
							changed = true;
						} else if (c.equalsIgnoreCase("null")) {
							// Not counted as a change for the pass.
							output.set(index, new Null());
						} else {
							try {
								// Any other string is parsed as an arithmetic expression. A
								// failure here is reported as two operands with no operator
								// between them.
								addFormula(index, c);
							} catch (Exception e) {
								/**
								 * In case there is double argument without
								 * operator between it
								 **/
								throw new Exception("Error in logical expresion detected. No logical operations defined.");
							}
						}
					}
					index++;
				} catch (Exception e) {
					// Wraps every exception of the step, including the messages thrown above and
					// out-of-range indices when an operator has too few operands. Callers
					// therefore only ever see this generic message.
					throw new Exception("Error in formula detected. Please, check the formula.");
				}
			}
		}

		if (!changed) {
			throw new Exception("Error in formula encountered.");
		}
		return (AbstractOperation) output.get(0);
	}
	
	/**
	 * Parses logical expression into reversed polish notation.
	 * @param expr Expression to parse.
	 */
	@SuppressWarnings("unchecked")
	private void init(String expr) throws Exception 
	{
		// Converts the infix tokens to postfix order in output. The stack only lives for this call
		// and is set to null at the end.
		stack = new Stack<String>();
		LogicalTokenizer lt = new LogicalTokenizer(expr);
		String next = null;
		while (lt.hasMoreTokens()) {
			next = lt.nextToken();

			/** In case next token is boolean constant **/
			if (FormulaUtil.isBoolean(next)) {
				output.add(next);

				/** Checking if negation is in front of negated expression **/
				if (isLast("!")) {
					// A negation waiting on top of the stack is emitted right after its boolean
					// constant, so it binds to that operand alone.
					output.add(stack.pop());
				}
			} 
			/** In case next token is logical operator **/
			else if (lt.isOperator()) {
				/** In case it is left bracket or negation */
				if (lt.isLeftBracket() || lt.isNegation()) {
					/** Push it to stack to remember the position of bracket **/
					stack.push(next);
				} 
				/** Otherwise we check the more complicated conditions **/
				else if (!stack.isEmpty()) {
					String top = stack.peek();
					/**
					 * If function got operation, which has lower priority then
					 * extract, concat and put the new one in its place.
					 **/
					if (!lt.isLeftBracket() && !lt.isRightBracket() && !FormulaUtil.isLeftBracket(top) && !FormulaUtil.isRightBracket(top) && FormulaUtil.compareOperators(next, top) < 0) {
						// Every operator that ranks higher, down to a left bracket, is popped.
						// Brackets on either side skip this branch and are handled below or pushed.
						while (!stack.isEmpty() && !FormulaUtil.isLeftBracket(stack.peek()) && FormulaUtil.compareOperators(next, stack.peek()) < 0) {
							output.add(stack.pop());
						}
						stack.push(next);
					} 
					/**
					 * Otherwise, if it is right bracket, so extract everything
					 * until first found left bracket.
					 **/
					else if (lt.isRightBracket()) {
						// peek on an emptied stack throws EmptyStackException when no left bracket
						// is found, and the catch turns it into the parenthesis message.
						try {
							while (!FormulaUtil.isLeftBracket(top)) {
								output.add(stack.pop());
								top = stack.peek();
							}
							// The left bracket itself is dropped; brackets never reach the output.
							stack.pop();

							/** Checking if negation is in front of brackets **/
							if (isLast("!")) {
								// A negation standing before the bracket applies to the whole
								// bracketed group, so it is emitted right after it.
								output.add(stack.pop());
							}
						}
						/**
						 * Some part of expression was misunderstood. Show about
						 * that
						 **/
						catch (Exception e) {
							throw new Exception("Missmatched paranthesis in formula.");
						}
					} 
					else {
						stack.push(next);
					}
				} 
				/**
				 * None of previous conditions didn't pass thereafter push it
				 * into stack.
				 **/
				else {
					stack.push(next);
				}
			}
			/**
			 * Maybe its just null or expression which needs to be calculated
			 * somehow later on.
			 */
			else if (next.equalsIgnoreCase("null") || lt.isExpression()) {
				// Numeric expressions and "null" go straight to output. Unlike boolean constants,
				// a negation before them stays on the stack.
				output.add(next);
			} 
			else {
				throw new Exception("Error in formula detected. Please, check the formula.");
			}
		}

		/**
		 * At the end put every symbol remaining in the stack to the output
		 * array.
		 */
		while (!stack.isEmpty()) {
			// Remaining operators leave in stack order, top first.
			output.add(stack.pop());
		}
		stack.clear();
		stack = null;
	}
	
	/**
	 * Initialize constant hash table of operators.
	 */
	private void initOperators() {
		// Comparison operators
		nodeHash.put("<", new Less());
		nodeHash.put(">", new Greater());
		nodeHash.put("<=", new LessOrEqual());
		nodeHash.put(">=", new GreaterOrEqual());
		nodeHash.put("==", new Equal());
		nodeHash.put("!=", new NotEqual());
		// Logical operators
		nodeHash.put("!", new Not());
		nodeHash.put("&&", new And());
		nodeHash.put("||", new Or());
		nodeHash.put("##", new XOr());
		// Constants
		nodeHash.put(".f", new False());
		nodeHash.put(".t", new True());
		nodeHash.put("false", new False());
		nodeHash.put("true", new True());
		nodeHash.put("null", new True());
	}

	/**
	 * Check if symbol is the last to be evaluated.
	 * 
	 * @param c Character.
	 * @return boolean.
	 */
	private boolean isLast(String c) {
		// Only valid while init runs, since the stack is null afterwards.
		return (!stack.isEmpty() && stack.peek().equals(c));
	}
	
	/**
	 * Sets the left side of binary tree and creates subformula parser in case
	 * it hasn't been created yet.
	 * 
	 * @param index Index of node.
	 * @param n Node's parent.
	 * @param c Operator.
	 * @throws Exception Illegal character occured in math expression.
	 */
	private void setLeftSide(int index, AbstractNode n, String c) throws Exception {	
		// The left operand sits two places before the operator. A node becomes the left child; a
		// string is parsed as a formula instead. Its message is replaced by the generic one in
		// createTree.
		if (output.get(index - 2) instanceof AbstractNode) {
			n.setLeft((AbstractNode) output.get(index - 2));
		} else {
			String value = (String) output.get(index - 2);
			try {
				addFormula(index, value);
			} catch (Exception e) {
				throw new Exception("Illegal symbol in formula -> " + value);
			}
		}
	}
	
	/**
	 * Sets the right side of binary tree and creates subformula parser in case
	 * it hasn't been created yet.
	 * 
	 * @param index Index of node.
	 * @param n Node's parent.
	 * @param c Operator.
	 * @throws Exception Illegal character occured in math expression.
	 */
	private void setRightSide(int index, AbstractNode n, String c) throws Exception {	
		// The right operand is the item just before the operator, handled the same way as in
		// setLeftSide.
		if (output.get(index - 1) instanceof AbstractNode) {
			n.setRight((AbstractNode) output.get(index - 1));
		} else {
			String value = (String) output.get(index - 1);
			try {
				addFormula(index, value);
			} catch (Exception e) {
				throw new Exception("Illegal symbol in formula -> " + value);
			}
		}
	}
	
	/* 
	 * Disposes nested formula parsers and clears the tree and operators.
	 */
	@Override
	@Deprecated
	public void dispose() {
		// Nested parsers are disposed first. After rootNode is nulled, eval fails with
		// IllegalArgumentException.
		for (FormulaParser fp : formulas) {
			fp.dispose();
		}
		formulas.clear();
		
		rootNode = null;
		
		nodeHash.clear();
	}
	
	/**
	 * Evaluates the stored logical expression.
	 * @return boolean 
	 */
	public boolean eval() {
		try {
			// A null rootNode, or any NullPointerException escaping the tree, is reported as unset
			// variables. Comparison operators swallow their own and return false.
			return rootNode.evalOperation();
		} catch (NullPointerException e) {
			throw new IllegalArgumentException(
					"The variable values probably wasn't set.");
		}
	}

	/**
	 * Evaluates the expression with all the variables set to <code>x</code>
	 * parameter.
	 * @param x Value to set to all variables.
	 * @return boolean
	 * @see #eval(Double[])
	 */
	public boolean eval(double x) {
		// x is wrapped in a one-element array.
		return eval(new Double[] { x });
	}

	/**
	 * Evaluates the expression with variables set to <code>values</code> parameter.
	 * @param values Values to initialize variables with.
	 * @return boolean
	 */
	public boolean eval(Double[] values) {
		for (FormulaParser fp : formulas) {
			// Every nested parser gets the same values array before the tree is evaluated.
			fp.setVariables(values);
		}
		try {
			return rootNode.evalOperation();
		} catch (NullPointerException e) {
			throw new IllegalArgumentException(
					"The variable values probably wasn't set.");
		}
	}
	
	/* 
	 * Override in order to connect model to nested formula parsers.
	 */
	@Override
	public void setDataModel(DataModel model) {
		super.setDataModel(model);
		
		for (FormulaParser fp : formulas) {
			// Nested parsers are created in the constructor, so the new model has to be pushed to
			// each of them.
			fp.setDataModel(model);
		}
	}
	
	/**
	 * Setting data model variables.
	 * 
	 * @param name Name of the column.
	 * @param column Column of the variable.
	 */
	public void setVariable(String name, int column) {
		for (FormulaParser fp : formulas) {
			fp.setVariable(name, column);
		}
	}
	
	/**
	 * Base of all boolean-valued nodes; createTree only accepts a tree whose root is one of these.
	 */
	abstract class AbstractOperation extends AbstractNode {

		private static final long serialVersionUID = 6169078777068798728L;

		public AbstractOperation() {
			super();
		}
		
		/* 
		 * Numerical value of a logical expression makes no sense,
		 * <code>evalOperation</code> should be used instead.
		 */
		@Override
		public Double eval() {
			throw new RuntimeException("Cannot calculate numerical value of the logical expression.");
		}
		
		public abstract boolean evalOperation() 
			throws NullPointerException;
		
	}

	class Less extends AbstractOperation {

		private static final long serialVersionUID = -8475064687356514723L;

		public Object clone() {
			return new Less();
		}

		public boolean evalOperation() {
			boolean r = false;
			try {
				// Unboxing a null operand throws NullPointerException, which is swallowed, so a
				// comparison with a null side is false. NaN sides also compare false. The other
				// ordering operators behave the same way.
				if (getLeft().eval() < getRight().eval()) {
					r = true;
				}
			} catch (NullPointerException e) {

			}
			return r;
		}

	}
	
	class LessOrEqual extends AbstractOperation {

		private static final long serialVersionUID = -8538024677769114252L;

		public Object clone() {
			return new LessOrEqual();
		}

		public boolean evalOperation() {
			boolean r = false;
			try {
				if (getLeft().eval() <= getRight().eval()) {
					r = true;
				}
			} catch (NullPointerException e) {

			}
			return r;
		}

	}
	
	class Greater extends AbstractOperation {

		private static final long serialVersionUID = -737499051487864741L;

		public Object clone() {
			return new Greater();
		}

		public boolean evalOperation() {
			boolean r = false;
			try {
				if (getLeft().eval() > getRight().eval()) {
					r = true;
				}
			} catch (NullPointerException e) {

			}
			return r;
		}

	}
	
	class GreaterOrEqual extends AbstractOperation {

		private static final long serialVersionUID = -1228279455050615177L;

		public Object clone() {
			return new GreaterOrEqual();
		}

		public boolean evalOperation() {
			boolean r = false;
			try {
				if (getLeft().eval() >= getRight().eval()) {
					r = true;
				}
			} catch (NullPointerException e) {

			}
			return r;
		}

	}
	
	class Equal extends AbstractOperation {
		
		private static final long serialVersionUID = 3186705600140820810L;

		public Object clone() {
			return new Equal();
		}

		public boolean evalOperation() {
			boolean r = true;
			
			/** Logical operation **/
			if (getLeft() instanceof AbstractOperation
					|| getRight() instanceof AbstractOperation) {
				
				// If either side is logical, both are cast, so pairing a logical side with a
				// numeric one throws ClassCastException.
				r = ((AbstractOperation) getLeft()).evalOperation() == ((AbstractOperation) getRight())
						.evalOperation();
			} 
			/** Arithmetical operation **/
			else {
				/** 
				 * Checking for nulls first. If one of the variables
				 * is null, but the other is real value, then result would be false,
				 * if one of the variables is null, but the other is real value, then result 
				 * would be false too, but if both is simultaneously null, then result is true.
				 */
				if (getLeft().eval() == null) {
					// Each side's eval runs again for every check here. Only two non-null values
					// reach DoubleComparator.equals.
					if (getRight().eval() != null) {
						r = false;
					}
				} else {
					if (getRight().eval() == null) {
						if (getLeft().eval() != null) {
							r = false;
						}
					} else {
						r = DoubleComparator.equals(getLeft().eval().doubleValue(), getRight().eval().doubleValue());
					}
				}
			}

			return r;
		}

	}
	
	class NotEqual extends AbstractOperation {
		
		private static final long serialVersionUID = -4579388835192105120L;

		public Object clone() {
			return new NotEqual();
		}
		
		public boolean evalOperation() {
			boolean r = true;
			
			/** Logical operation **/
			if (getLeft() instanceof AbstractOperation
					|| getRight() instanceof AbstractOperation) {
				
				r = ((AbstractOperation) getLeft()).evalOperation() != ((AbstractOperation) getRight())
						.evalOperation();
			} 
			/** Arithmetical operation **/
			else {
				/** 
				 * Checking for nulls first. If one of the variables
				 * is null, but the other is real value, then result would be true,
				 * if one of the variables is null, but the other is real value, then result 
				 * would be true too, but if both are simultaneously null, then result is false.
				 */
				if (getLeft().eval() == null) {
					// Both sides null gives false and exactly one null gives true. Two values give
					// false only when DoubleComparator.equals holds.
					if (getRight().eval() == null) {
						r = false;
					}
				} else {
					if (getRight().eval() == null) {
						if (getLeft().eval() == null) {
							r = false;
						}
					} else {
						if (DoubleComparator.equals(getLeft().eval().doubleValue(), getRight().eval().doubleValue()))
							r = false;
					}
				}
			}
			
			return r;
		}
		
	}
	
	class Not extends AbstractOperation {

		private static final long serialVersionUID = -7757397058679250243L;

		public Object clone() {
			return new Not();
		}

		public boolean evalOperation() {
			// Negation only has a right child, set by setRightSide.
			return !((AbstractOperation) getRight()).evalOperation();
		}

	}
	
	class And extends AbstractOperation {

		private static final long serialVersionUID = -2964745060180086782L;

		public Object clone() {
			return new And();
		}

		public boolean evalOperation() {
			// Java's && short-circuits, so the right subtree is not evaluated when the left is
			// false.
			return (((AbstractOperation) getLeft()).evalOperation() && ((AbstractOperation) getRight())
					.evalOperation());
		}

	}
	
	class Or extends AbstractOperation {
		
		private static final long serialVersionUID = 3162953735554657601L;

		public Object clone() {
			return new Or();
		}

		public boolean evalOperation() {
			// The right subtree is not evaluated when the left is true.
			return (((AbstractOperation) getLeft()).evalOperation() || ((AbstractOperation) getRight())
					.evalOperation());
		}

	}
	
	class XOr extends AbstractOperation {

		private static final long serialVersionUID = -8445608069347587731L;

		public Object clone() {
			return new XOr();
		}

		public boolean evalOperation() {
			// Both sides are always evaluated.
			boolean r = ((AbstractOperation) getLeft()).evalOperation();
			r ^= ((AbstractOperation) getRight()).evalOperation();
			return r;
		}

	}
	
	class True extends AbstractOperation {
		
		private static final long serialVersionUID = 3446513687818818127L;

		public Object clone() {
			return new True();
		}

		public boolean evalOperation() {
			return true;
		}

	}
	
	class False extends AbstractOperation {
		
		private static final long serialVersionUID = 8865925061459308335L;

		public Object clone() {
			return new False();
		}

		public boolean evalOperation() {
			return false;
		}

	}
	
	/**
	 * Not an operation: it yields a null value, which the comparison nodes handle as in Equal and
	 * NotEqual.
	 */
	class Null extends AbstractNode {
		
		private static final long serialVersionUID = 6582625148244655426L;

		public Object clone() {
			return new Null();
		}

		public Double eval() {
			return null;
		}

	}

}
