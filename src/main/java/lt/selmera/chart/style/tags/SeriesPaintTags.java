package lt.selmera.chart.style.tags;

/**
 * Parts of a series. NULL is what a series shows when it has no data; it is kept under the tag
 * "empty", beside the "empty"/"title" text.
 */
public enum SeriesPaintTags implements AbstractPaintTags {
	NULL;

	@Override
	public String getTag() {
		return "empty";
	}
}
