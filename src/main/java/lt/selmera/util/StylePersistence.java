package lt.selmera.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Names used in the paths of saved style lines ("Name!index#" segments).
 */
public class StylePersistence {

	/**
	 * @return the class's name without its package ("Outer$Inner" for a nested class)
	 */
	protected String getClassName(Class<?> c) {
		String name = c.getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	protected String getClassName(Object o) {
		return getClassName(o.getClass());
	}

	/**
	 * @return the names of o's class and of its superclasses below Object, most specific first
	 */
	protected List<String> getClassHierarchyNames(Object o) {
		List<String> names = new ArrayList<String>();
		for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
			names.add(getClassName(c));
		}
		return names;
	}
}
