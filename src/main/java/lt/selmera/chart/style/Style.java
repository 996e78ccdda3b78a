package lt.selmera.chart.style;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The paintable settings of one chart object or view, kept by tag and attribute (see Key).
 * PaintStyle, TextStyle and GradientStyle are typed views of it. A null value is kept as set: it
 * means "none" for that part and stops the fallback of getProperty.
 */
public class Style implements Serializable {

	private static final long serialVersionUID = -2874905306457096352L;

	/** In the order the properties were first set. */
	private final Map<Key, Object> objects = new LinkedHashMap<Key, Object>();

	public Object getObject(String tag, String attribute) {
		return objects.get(new Key(tag, attribute));
	}

	/**
	 * @return the untagged value of the attribute
	 */
	public Object getObject(String attribute) {
		return getObject(null, attribute);
	}

	public void setObject(String tag, String attribute, Object value) {
		objects.put(new Key(tag, attribute), value);
	}

	/**
	 * Sets the untagged value of the attribute, the default of every tag that has none.
	 */
	public void setObject(String attribute, Object value) {
		setObject(null, attribute, value);
	}

	/**
	 * @return the value set for the tag, or, when the tag has none, the untagged default
	 */
	public Object getProperty(String tag, String attribute) {
		Key key = new Key(tag, attribute);
		if (objects.containsKey(key)) {
			return objects.get(key);
		}
		return getObject(attribute);
	}

	/**
	 * @return every property set, unmodifiable, in the order first set
	 */
	public Map<Key, Object> getObjects() {
		return Collections.unmodifiableMap(objects);
	}
}
