/*
 * Stand-in for the Star Micronics StarIO SDK (not served by any registry): a printer's status.
 */
package com.starmicronics.stario;

public class StarPrinterStatus {
	public boolean offline;
	public boolean receiptPaperEmpty;
	public boolean coverOpen;
}
