/*
 * Stand-in for the Star Micronics StarIO SDK (not served by any registry): the exception its port
 * calls throw.
 */
package com.starmicronics.stario;

public class StarIOPortException extends Exception {
	private static final long serialVersionUID = 1L;

	public StarIOPortException(String message) {
		super(message);
	}
}
