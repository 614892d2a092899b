// Stand-in for the cloud data SDK and its server: queries over what AVObject saved.
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings({"unchecked", "rawtypes"})
public class AVQuery<T extends AVObject> {
	private final String className;
	private final Map<String, Object> equal = new HashMap<>();
	private final List<AVQuery<T>> any = new ArrayList<>();
	private String descending;

	public AVQuery(String className) {
		this.className = className;
	}

	public static <T extends AVObject> AVQuery<T> or(List<AVQuery<T>> queries) {
		AVQuery<T> query = new AVQuery<>(queries.get(0).className);
		query.any.addAll(queries);
		return query;
	}

	public AVQuery<T> whereEqualTo(String key, Object value) {
		equal.put(key, value);
		return this;
	}

	public AVQuery<T> orderByDescending(String key) {
		descending = key;
		return this;
	}

	private boolean matches(AVObject object) {
		if (!object.className.equals(className)) {
			return false;
		}
		for (Map.Entry<String, Object> e : equal.entrySet()) {
			if (!Objects.equals(object.data.get(e.getKey()), e.getValue())) {
				return false;
			}
		}
		return any.isEmpty() || any.stream().anyMatch(q -> q.matches(object));
	}

	private List<T> find() {
		List<T> found = new ArrayList<>();
		for (AVObject object : AVObject.saved.values()) {
			if (matches(object)) {
				found.add((T) object.copy());
			}
		}
		if (descending != null) {
			found.sort((a, b) -> ((Comparable) b.data.get(descending)).compareTo(a.data.get(descending)));
		}
		return found;
	}

	// Like the two methods below, answers from the in-memory rows before returning, while the real
	// SDK queries the server and calls back later.
	public void findInBackground(FindCallback<T> callback) {
		callback.done(find(), null);
	}

	public void getFirstInBackground(GetCallback<T> callback) {
		List<T> found = find();
		callback.done(found.isEmpty() ? null : found.get(0), null);
	}

	public void getInBackground(String objectId, GetCallback<T> callback) {
		AVObject object = AVObject.saved.get(objectId);
		if (object == null || !matches(object)) {
			callback.done(null, new AVException("no " + className + " " + objectId));
		} else {
			callback.done((T) object.copy(), null);
		}
	}
}
