package de.obvitix.common;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small helpers for byte arrays and lists.
 */
public final class MiscUtils {

	private MiscUtils() {
	}

	/**
	 * @param parts byte arrays (null entries are skipped)
	 * @return all parts joined in the given order
	 */
	public static byte[] flattenBytes(byte[]... parts) {
		// An empty call or all-null parts give an empty array.
		return flattenBytes(Arrays.asList(parts));
	}

	/**
	 * @param parts byte arrays (null entries are skipped)
	 * @return all parts joined in the given order
	 */
	public static byte[] flattenBytes(List<byte[]> parts) {
		// ByteArrayOutputStream.writeBytes throws no IOException, so no handling is needed.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			if (part != null)
				out.writeBytes(part);
		}
		return out.toByteArray();
	}

	/**
	 * @param list the list to reduce (null gives an empty list)
	 * @param type the type the elements must have
	 * @return a new list of those elements of the list that are instances of the type, in their order
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> reduceList(List<?> list, Class<?> type) {
		// The cast is unchecked: T must be a supertype of type, or a ClassCastException surfaces
		// only where the caller uses an element. Null elements are dropped, because
		// isInstance(null) is false.
		List<T> result = new ArrayList<>();
		if (list != null) {
			for (Object element : list) {
				if (type.isInstance(element))
					result.add((T) element);
			}
		}
		return result;
	}
}
