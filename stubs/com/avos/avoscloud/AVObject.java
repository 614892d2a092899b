// Stand-in for the cloud data SDK and its server: keeps saved copies in memory.
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AVObject {
	static final Map<String, AVObject> saved = new LinkedHashMap<>();
	final String className;
	final Map<String, Object> data = new HashMap<>();
	private String objectId;

	public AVObject(String className) {
		this.className = className;
	}

	public void put(String key, Object value) {
		data.put(key, value);
	}

	public String getString(String key) {
		return (String) data.get(key);
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(data.get(key));
	}

	public String getObjectId() {
		return objectId;
	}

	AVObject copy() {
		AVObject copy = new AVObject(className);
		copy.objectId = objectId;
		copy.data.putAll(data);
		return copy;
	}

	/**
	 * Stores a copy in memory and calls back before returning, while the real SDK saves to the
	 * server in the background.
	 */
	public void saveInBackground(SaveCallback callback) {
		if (objectId == null) {
			objectId = UUID.randomUUID().toString();
		}
		saved.put(objectId, copy());
		callback.done(null);
	}
}
