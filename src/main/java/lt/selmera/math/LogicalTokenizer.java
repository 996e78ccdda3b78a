package lt.selmera.math;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Special tokenizer for logical formula. Logical formula is understood
 * different, that usual math formula and needs special tokenizer. It also understands
 * other operations.
 * 
 *
 */
public class LogicalTokenizer extends AbstractTokenizer {

	/**
	 * Token list array.
	 */
	ArrayList<String> tokens = new ArrayList<String>();
	
	/**
	 * Current token position in expression.
	 */
	private int position = 0;

	/**
	 * Next token position in expression.
	 */
	private int nextPosition = 0;

	/**
	 * Previous token in expression.
	 */
	private String previousToken = null;
	
	/**
	 * Constructor of tokenizer spaecial formula.
	 * @param expression Expression to tokenize.
	 * @throws Exception If operator can't be found etc.
	 */
	public LogicalTokenizer(String expression) throws Exception {
		// Remove all spaces
		expression = expression.replace(" ", "");
		// Make it lowercase
		expression = expression.toLowerCase();
		
		// Raw tokens come from tokenize after spaces are removed and text is lowercased. This
		// local shadows the field, which receives the final token list.
		ArrayList<String> tokens = new ArrayList<String>();
		// Tokenize with special delimiter
		tokenize(expression, tokens);
		
		String expr = "";
		String next = "";
		int offset = 0;
		// Raw tokens between two operators are glued into expr. offset is the raw index where the
		// current run starts, used to fall back to the raw tokens.
		for (int i = 0; i < tokens.size(); i++) {
			next = tokens.get(i);
			
			// Went across a special symbol
			if (FormulaUtil.isLogOperator(next) && !FormulaUtil.isLeftBracket(next) && !FormulaUtil.isRightBracket(next)) {
				// Check if expression has brackets and eof
				handleBrackets(i, expr, offset, tokens);
				
				// Adding it to token list
				this.tokens.add(next);

				offset = i + 1;
				expr = "";
			}
			// In case it is the last
			else if (i + 1 == tokens.size()) {
				// The last run has no operator after it, so end is i + 1 to include this token.
				expr += next;
				
				// Check if expression has brackets and eof
				handleBrackets(i + 1, expr, offset, tokens);
			}
			// Otherwise - keep creating expression
			else {
				expr += next;
			}
		}
	}
	
	/**
	 * Add tokens to the global token array.
	 * @param start Start index.
	 * @param end End index.
	 * @param tokens Tokens.
	 */
	private void addToList(int start, int end, ArrayList<String> tokens) {
		for (int i = start; i < end; i++) {
			this.tokens.add(tokens.get(i));
		}
	}
	
	/**
	 * Checks if expression can be inserted to global token array as a whole
	 * expression, or must be added as a single character.
	 * 
	 * @param start Start.
	 * @param end End.
	 * @param expr Expression.
	 * @param tokens Tokens.
	 */
	private void evaluateExpression(int start, int end, String expr, ArrayList<String> tokens) {
		// If it is double or expression
		if (FormulaUtil.isExpression(expr)) {
			// A run that FormulaUtil accepts as an expression becomes one token; otherwise its raw
			// tokens are added one by one.
			this.tokens.add(expr);
		} else {
			addToList(start, end, tokens);
		}
	}
	
	/**
	 * Handles situation when there are brackets specified in an expression. Checks if
	 * all the brackets are correct and valid.
	 * @param end End iteration index.
	 * @param expr Expression to check.
	 * @param start Start iteration index.
	 * @param tokens Tokens containing all the expression.
	 */
	private void handleBrackets(int end, String expr, int start, ArrayList<String> tokens) {
		// Left bracket indices are collected in ascending order, right bracket indices in
		// descending order from the end.
		int i = 0, counter = 0, found_position = 0;
		ArrayList<Integer> l_br = new ArrayList<Integer>();
		ArrayList<Integer> r_br = new ArrayList<Integer>();
		
		/** Making lists of indices for expressions **/
		for (i = 0; i < expr.length(); i++) {
			if (FormulaUtil.isLeftBracket(String.valueOf(expr.charAt(i)))) {
				l_br.add(i);
			}
		}
		for (i = expr.length() - 1; i >= 0; i--) {
			if (FormulaUtil.isRightBracket(String.valueOf(expr.charAt(i)))) {
				r_br.add(i);
			}
		}
		
		if (l_br.size() != r_br.size()) {												// Not equal number of brackets
			// Excess left brackets at the very start of the run are split off as separate tokens
			// until the counts balance. For "((a+b)", left is [0, 1] and right is [5]: one "(" is
			// split off and "(a+b)" is tested as an expression. counter serves as both a character
			// and a token count, so each leading bracket must be one raw token.
			if (l_br.size() > r_br.size()) {											// Left brackets are excess
				counter = 0;
				found_position = 0;
				for (i = 0; i < l_br.size(); i++) {
					if (l_br.size() - counter == r_br.size()) {
						break;
					} else if (l_br.get(i) == i) {
						counter = i + 1;
						found_position = i;
					} else {
						break;
					}
				}
				if (counter > 0) {
					addToList(start, start + counter, tokens);
					evaluateExpression(start + counter, end, expr.substring(l_br.get(found_position) + 1), tokens);
				} else {
					addToList(start, end, tokens);
				}
			} else {																	// Right brackets are excess
				// The mirror case: excess right brackets at the end, so "a)" yields "a" and ")".
				counter = 0;
				found_position = 0;
				for (i = 0; i < r_br.size(); i++) {
					if (l_br.size() == r_br.size() - counter) {
						break;
					} else if (r_br.get(i) == expr.length() - i - 1) {
						counter = i + 1;
						found_position = i;
					} else {
						break;
					}
				}
				if (counter > 0) {
					evaluateExpression(start, end - counter, expr.substring(0, r_br.get(found_position)), tokens);
					addToList(end - counter, end, tokens);
				} else {
					addToList(start, end, tokens);
				}
			}
		} else {																		// Equal number of brakets
			evaluateExpression(start, end, expr, tokens);
		}
		
		l_br.clear();
		r_br.clear();
	}
	
	/**
	 * Tokenize expression string to array, which holds all tokens.
	 * @param expr Expression to tokenize.
	 * @param tokens Token holder.
	 */
	private void tokenize(String expr, ArrayList<String> tokens) {
		// Creating special StringTokenizer with delimeters
		StringTokenizer st = new StringTokenizer(expr, "&|!=<>()#", true);
		
		String tok1 = null, tok2 = null;
		// The loop also runs when tok1 still holds a delimiter carried over from the last step.
		while (st.hasMoreTokens() || tok1 != null) {
			if (tok1 == null) {
				tok1 = st.nextToken();
			}
			
			if (!"&|!=<>()#".contains(tok1)) {
				tokens.add(tok1);
				tok1 = null;
			} else {
				if (!st.hasMoreTokens()) {
					tokens.add(tok1);
					break;
				} else {
					tok2 = st.nextToken();
					// Two adjacent delimiters merge when together they form a logical operator,
					// such as "&&" or "<=". Otherwise the first stands alone and the second is
					// retried with the next token. Only pairs are merged.
					if (FormulaUtil.isLogOperator(tok1 + tok2)) {
						// Adding it to token list
						tokens.add(tok1 + tok2);
						tok1 = null;
					} else {
						tokens.add(tok1);
						tok1 = tok2;
					}
				}
			}
		}
	}
	
	@Override
	public int getPosition() {
		return position;
	}
	
	@Override
	public String getPreviousToken() {
		return previousToken;
	}

	@Override
	public boolean hasMoreTokens() {
		return !tokens.isEmpty();
	}

	/**
	 * Checks if token is expression (variable or double).
	 * 
	 * @return boolean
	 */
	public boolean isExpression() {
		return FormulaUtil.isExpression(token);
	}

	/**
	 * Checks if the current token is negation NOT operator ("!").
	 * 
	 * @return boolean
	 */
	public boolean isNegation() {
		return (token.equals("!")) ? true : false;
	}

	/**
	 * Check if current token is an logical operator.
	 * 
	 * @return boolean
	 */
	public boolean isOperator() {
		return FormulaUtil.isLogOperator(token);
	}
	
	@Override
	public String nextToken() {
		// position is a character offset in the spaceless, lowercased text. Check hasMoreTokens
		// first, since get(0) on an empty list throws IndexOutOfBoundsException.
		position = nextPosition;
		previousToken = token;
		token = tokens.get(0);
		tokens.remove(0);
		nextPosition += token.length();
		return token;
	}

}
