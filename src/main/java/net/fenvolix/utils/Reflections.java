package net.fenvolix.utils;

import java.lang.reflect.Field;

/**
 * Reaches fields that a class does not expose.
 */
public class Reflections {

	public interface FieldAccessor<T> {

		void set(Object target, Object value);
	}

	/**
	 * Finds the field of that name and type on the class or one of its superclasses.
	 *
	 * @throws IllegalArgumentException
	 *             If no such field exists
	 */
	public static <T> FieldAccessor<T> getField(Class<?> target, String name, Class<T> fieldType) {
		// Walks up to Object, and the first match wins, the subclass's fields before the
		// superclass's.
		for (Class<?> c = target; c != null; c = c.getSuperclass()) {
			for (final Field field : c.getDeclaredFields()) {
				// The field's type must be fieldType or a subtype of it. Asking for Object matches
				// any field of that name that is not a primitive.
				if (field.getName().equals(name) && fieldType.isAssignableFrom(field.getType())) {
					// Made accessible once here, so each set on the returned accessor skips the
					// access check.
					field.setAccessible(true);
					return (object, value) -> {
						try {
							field.set(object, value);
						} catch (IllegalAccessException e) {
							// Wrapped as unchecked, so callers of set need no try.
							throw new IllegalStateException("Cannot set the field " + name, e);
						}
					};
				}
			}
		}
		throw new IllegalArgumentException("Cannot find the field " + name + " of type " + fieldType.getName() + " on " + target.getName());
	}
}
