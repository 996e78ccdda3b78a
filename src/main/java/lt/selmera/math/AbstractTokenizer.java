package lt.selmera.math;

/**
 * Common API of formula tokenizers.
 */
public abstract class AbstractTokenizer {

	/**
	 * Current token.
	 */
	protected String token;

	public abstract int getPosition();

	public abstract String getPreviousToken();

	public abstract boolean hasMoreTokens();

	public abstract String nextToken();

	/**
	 * Checks if the current token is a left bracket.
	 * 
	 * @return boolean
	 */
	public boolean isLeftBracket() {
		return FormulaUtil.isLeftBracket(token);
	}

	/**
	 * Checks if the current token is a right bracket.
	 * 
	 * @return boolean
	 */
	public boolean isRightBracket() {
		return FormulaUtil.isRightBracket(token);
	}

}
