/*
 * Declares a deprecated class with no fields, methods or constructors of its own.
 */
package lt.selmera.util;

@Deprecated
public class StringUtils {
}
