package lt.selmera.math;

/**
 * Holds statistical results of a data set.
 */
public class StatResults {
	/**
	 * Every statistic starts as NaN, and a getter returns NaN until its setter runs. Setters are
	 * protected, so only this package and subclasses fill results; a null passed in is returned as
	 * it is.
	 */
	private Double max = Double.NaN;
	private Double min = Double.NaN;
	private Double mean = Double.NaN;
	private Double stdev = Double.NaN;
	private Double variance = Double.NaN;
	private Double median = Double.NaN;
	
	/**
	 * @return Double the max
	 */
	public Double getMax() {
		return max;
	}
	
	/**
	 * @return Double the mean
	 */
	public Double getMean() {
		return mean;
	}
	
	/**
	 * @return Double the median
	 */
	public Double getMedian() {
		return median;
	}
	
	/**
	 * @return Double the min
	 */
	public Double getMin() {
		return min;
	}
	
	/**
	 * @return Double the stdev
	 */
	public Double getStdev() {
		return stdev;
	}
	
	/**
	 * @return Double the variance
	 */
	public Double getVariance() {
		return variance;
	}
	
	/**
	 * @param max the max to set
	 */
	protected void setMax(Double max) {
		this.max = max;
	}
	
	/**
	 * @param mean the mean to set
	 */
	protected void setMean(Double mean) {
		this.mean = mean;
	}
	
	/**
	 * @param median the median to set
	 */
	protected void setMedian(Double median) {
		this.median = median;
	}
	
	/**
	 * @param min the min to set
	 */
	protected void setMin(Double min) {
		this.min = min;
	}
	
	/**
	 * @param stdev the stdev to set
	 */
	protected void setStdev(Double stdev) {
		this.stdev = stdev;
	}
	
	/**
	 * @param variance the variance to set
	 */
	protected void setVariance(Double variance) {
		this.variance = variance;
	}
}
