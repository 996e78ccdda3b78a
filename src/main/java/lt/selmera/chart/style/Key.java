package lt.selmera.chart.style;

import java.io.Serializable;

/**
 * Address of a style property: the tag names the painted part of an object (for example "label"),
 * the attribute the property of that part (for example "font"). An empty or null tag addresses the
 * untagged property, which stands for every part without a value of its own.
 */
public class Key implements Serializable {

	private static final long serialVersionUID = 4154318327302574718L;

	private final String tag;
	private final String attribute;

	/**
	 * A null tag is kept as "", the form a style file gives for an untagged property.
	 */
	public Key(String tag, String attribute) {
		this.tag = tag == null ? "" : tag;
		this.attribute = attribute;
	}

	public String getTag() {
		return tag;
	}

	public String getAttribute() {
		return attribute;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Key)) {
			return false;
		}
		Key other = (Key) obj;
		return tag.equals(other.tag)
				&& (attribute == null ? other.attribute == null : attribute.equals(other.attribute));
	}

	@Override
	public int hashCode() {
		return tag.hashCode() * 31 + (attribute == null ? 0 : attribute.hashCode());
	}
}
