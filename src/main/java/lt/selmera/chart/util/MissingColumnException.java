/*
 * An unchecked error for a data model that lacks a required column, with the column type named in
 * its message.
 */
package lt.selmera.chart.util;

import lt.selmera.chart.models.DataColumnType;

public class MissingColumnException extends RuntimeException
{
	private static final long	serialVersionUID	= -1937636764992973429L;

	public MissingColumnException(DataColumnType type)
	{
		super("The " + type + " column is missing in the data model");
	}

}
