package lt.selmera.chart.style.tags;

import java.util.Locale;

/**
 * A paintable part of a chart object. Its properties are kept in the object's Style under the tag
 * getTag() gives: by default the constant's name in lower case, so MarkerTextPaintTags.LABEL is
 * "label".
 */
public interface AbstractPaintTags {

	default String getTag() {
		return toString().toLowerCase(Locale.ROOT);
	}
}
