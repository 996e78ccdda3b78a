package com.mellatix.mobile.fastfood.restaurant.pos;

/**
 * A printf format for receipt columns, such as "%-18.18s%9.9s"; java.util.Formatter does the work.
 */
public class PrintfFormat {
	private final String format;

	public PrintfFormat(String format) {
		this.format = format;
	}

	public String sprintf(Object... o) {
		return String.format(format, o);
	}
}
