/*
 * Package-private holder for a subtotal, tax total and total, each starting at 0.00; the setters
 * store values independently and never recompute the total.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

class StockBeanTotal {
	private double subtot = 0.00;
	private double taxtot = 0.00;
	private double tot = 0.00;
	public double getSubtot() {
		return subtot;
	}
	public void setSubtot(double subtot) {
		this.subtot = subtot;
	}
	public double getTaxtot() {
		return taxtot;
	}
	public void setTaxtot(double taxtot) {
		this.taxtot = taxtot;
	}
	public double getTot() {
		return tot;
	}
	public void setTot(double tot) {
		this.tot = tot;
	}
	
	
}
