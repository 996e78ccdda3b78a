package lt.selmera.math;

import java.util.Arrays;
import java.util.List;

/**
 * Classifies formula tokens and operators.
 */
public final class FormulaUtil {

	private static final List<String> LOG_OPERATORS = Arrays.asList("<", ">", "<=", ">=", "==", "!=", "!", "&&", "||",
			"##", "(", ")");

	private static final List<String> BOOLEANS = Arrays.asList(".t", ".f", "true", "false");

	/**
	 * Logical operators from the loosest to the tightest binding.
	 */
	private static final String[][] PRECEDENCE = { { "||" }, { "##" }, { "&&" }, { "<", ">", "<=", ">=", "==", "!=" },
			{ "!" } };

	private FormulaUtil() {
	}

	/**
	 * Checks if the symbol is a logical operator or a bracket.
	 */
	public static boolean isLogOperator(String s) {
		return LOG_OPERATORS.contains(s);
	}

	/**
	 * Checks if the symbol is a boolean constant.
	 */
	public static boolean isBoolean(String s) {
		return BOOLEANS.contains(s);
	}

	public static boolean isLeftBracket(String s) {
		return "(".equals(s);
	}

	public static boolean isRightBracket(String s) {
		return ")".equals(s);
	}

	/**
	 * Compares the precedence of two logical operators.
	 * 
	 * @return Negative when <code>a</code> binds looser than <code>b</code>, zero when alike,
	 * positive when tighter.
	 */
	public static int compareOperators(String a, String b) {
		return rank(a) - rank(b);
	}

	private static int rank(String operator) {
		for (int i = 0; i < PRECEDENCE.length; i++) {
			if (Arrays.asList(PRECEDENCE[i]).contains(operator)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Checks if the text is an arithmetic expression (a number, a variable, or an arithmetic
	 * formula of them) that FormulaParser accepts.
	 */
	public static boolean isExpression(String s) {
		try {
			new FormulaParser(s);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

}
