package com.mellatix.mobile.fastfood.restaurant.pos;

import java.util.Date;

/**
 * Extra arguments of DaoService.executeService: the number of rows to read, and the payment date
 * range that "salebydate" reads (a null end is open).
 */
public class ExtraParams {
	private long maxrecord;
	private Date fromDate;
	private Date toDate;

	public long getMaxrecord() {
		return maxrecord;
	}

	public void setMaxrecord(long maxrecord) {
		this.maxrecord = maxrecord;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
